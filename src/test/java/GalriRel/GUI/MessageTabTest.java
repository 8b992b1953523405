package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SendParams;
import GalriRel.Configs.Settings;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** Address books, recipients and composing on the "Сообщение" tab. */
class MessageTabTest extends GuiTestSupport {

    @Test
    void addressBooksAreAddedRenamedMovedAndDeleted() throws Exception {
        MainFrame frame = start();
        AddressBookDialog books = open(frame, "addressBookButton", AddressBookDialog.class);
        JTable table = get(books, "table");

        EntryDialog add = open(books, "addButton", EntryDialog.class);
        edt(() -> find(add, JTextField.class, null).setText("Друзья"));
        answer(add, "Да");

        // Row 0 is the default book "Основная" that a fresh start provides.
        select(table, 0, 0);
        EntryDialog rename = open(books, "editButton", EntryDialog.class);
        assertEquals("Основная", find(rename, JTextField.class, null).getText());
        edt(() -> find(rename, JTextField.class, null).setText("Семья"));
        answer(rename, "Да");

        // After the rename the books are Семья, Друзья; moving row 1 up puts Друзья first.
        select(table, 1, 1);
        click(books, "upButton");
        assertEquals("Друзья", table.getValueAt(0, 0));
        select(table, 1, 1);
        // Deletes Семья, now at row 1, leaving only Друзья.
        answer(open(books, "deleteButton", ConfirmDialog.class), "Да");
        assertEquals(1, table.getRowCount());
        // "Да" closes the book dialog and the change reaches the saved settings file.
        answer(books, "Да");

        JComboBox combo = get(frame, "addressBookCombo");
        assertEquals(1, combo.getItemCount());
        assertEquals("Друзья", combo.getItemAt(0));
        assertEquals("Друзья", ((MailGroup) loadConfig().getGroups().get(0)).getName());
    }

    @Test
    void choosingABookListsItsRecipients() throws Exception {
        Settings settings = new Settings();
        MailGroup work = new MailGroup();
        work.setName("Работа");
        work.getEntries().add(recipient("Борис", "boris@example.org"));
        settings.getGroups().add(work);
        saveConfig(settings);
        MainFrame frame = start();
        JTable table = get(frame, "addressTable");
        // Combo index 0 is the default book, which has no recipients; "Работа" is index 1.
        assertEquals(0, table.getRowCount());
        edt(() -> ((JComboBox) get(frame, "addressBookCombo")).setSelectedIndex(1));
        assertEquals(1, table.getRowCount());
        assertEquals("Борис", table.getValueAt(0, 0));
    }

    @Test
    void recipientsAreAddedEditedMovedAndDeleted() throws Exception {
        MainFrame frame = start();
        JTable table = get(frame, "addressTable");
        addRecipient(frame, "Анна", "anna@example.org");
        addRecipient(frame, "Борис", "boris@example.org");
        assertEquals(2, table.getRowCount());

        select(table, 1, 1);
        EntryEditDialog edit = open(frame, "editRecipientButton", EntryEditDialog.class);
        assertEquals("boris@example.org", ((JTextField) get(edit, "emailField")).getText());
        edt(() -> {
            ((JCheckBox) get(edit, "translitCheckBox")).setSelected(true);
            ((JTextField) get(edit, "splitField")).setText("70");
        });
        answer(edit, "Да");

        select(table, 1, 1);
        click(frame, "moveRecipientUpButton");
        assertEquals("Борис", table.getValueAt(0, 0));
        select(table, 0, 0);
        click(frame, "moveRecipientDownButton");
        assertEquals("Анна", table.getValueAt(0, 0));

        select(table, 0, 0);
        answer(open(frame, "removeRecipientButton", ConfirmDialog.class), "Да");
        assertEquals(1, table.getRowCount());

        close(frame);
        SendParams boris = (SendParams) ((MailGroup) loadConfig().getGroups().get(0)).getEntries().get(0);
        assertEquals("Борис", boris.getName());
        assertTrue(boris.getTranslit());
        assertEquals(70, boris.getSplitLength());
    }

    @Test
    void topicIsCutAndSendNeedsTextAndARecipient() throws Exception {
        Settings settings = new Settings();
        ((MailGroup) settings.getGroups().get(0)).getEntries().add(recipient("Анна", "anna@example.org"));
        saveConfig(settings);
        MainFrame frame = start();
        JTextField topic = get(frame, "topicField");
        JTextArea message = get(frame, "messageArea");
        JButton send = get(frame, "sendButton");

        type(topic, "Очень длинная тема письма");
        // The topic is cut to 15 characters: "Очень длинная т" is the first 15.
        assertEquals("Очень длинная т", topic.getText());
        type(message, "Текст");
        // With the 15-character topic and the 5-character text the label reads 22.
        assertEquals("22", ((JLabel) get(frame, "lengthLabel")).getText());
        // Text alone is not enough: send stays off until a recipient row is selected.
        assertFalse(send.isEnabled());
        select(get(frame, "addressTable"), 0, 0);
        assertTrue(send.isEnabled());
        edt(() -> { topic.setText(""); message.setText(""); });
        // setText fires no key event, so a Backspace release is needed for the send button to be
        // rechecked.
        key(message, KeyEvent.KEY_RELEASED, KeyEvent.VK_BACK_SPACE);
        assertFalse(send.isEnabled());
    }

    @Test
    void escapeOrNoInRecipientTemplateAndSettingsDialogsChangesNothing() throws Exception {
        Settings settings = new Settings();
        settings.setSender("me@example.org");
        ((MailGroup) settings.getGroups().get(0)).getEntries().add(recipient("Анна", "anna@example.org"));
        saveConfig(settings);
        MainFrame frame = start();

        select(get(frame, "addressTable"), 0, 0);
        EntryEditDialog edit = open(frame, "editRecipientButton", EntryEditDialog.class);
        JTextField name = get(edit, "nameField");
        edt(() -> name.setText("Другое имя"));
        // Escape in the recipient dialog must drop the new name; the check after closing proves
        // it.
        hit(name, KeyEvent.VK_ESCAPE);
        waitFor(() -> !edit.isShowing());

        MessageEditDialog template = open(frame, "addTemplateButton", MessageEditDialog.class);
        edt(() -> ((JTextField) get(template, "topicField")).setText("Тема"));
        // "Нет" must discard the template even though a topic was entered.
        answer(template, "Нет");

        MailSettingsDialog config = open(frame, "configButton", MailSettingsDialog.class);
        JTextField sender = get(config, "senderField");
        edt(() -> sender.setText("other@example.org"));
        hit(sender, KeyEvent.VK_ESCAPE);
        waitFor(() -> !config.isShowing());

        close(frame);
        // All three dialogs were dismissed without saving, so the file keeps the values written
        // before start.
        Settings saved = loadConfig();
        assertEquals("Анна", ((SendParams) ((MailGroup) saved.getGroups().get(0)).getEntries().get(0)).getName());
        assertEquals(0, saved.getTemplates().size());
        assertEquals("me@example.org", saved.getSender());
    }

    /**
     * Only name and address are set; the other SendParams fields keep their defaults.
     */
    static SendParams recipient(String name, String address) {
        SendParams p = new SendParams();
        p.setName(name);
        p.setAddress(address);
        return p;
    }

    private static void addRecipient(MainFrame frame, String name, String address) throws Exception {
        EntryEditDialog add = open(frame, "addRecipientButton", EntryEditDialog.class);
        edt(() -> {
            ((JTextField) get(add, "nameField")).setText(name);
            ((JTextField) get(add, "emailField")).setText(address);
        });
        answer(add, "Да");
    }
}
