package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Configs.Contact;
import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SentMessage;
import GalriRel.Configs.Settings;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class TemplatesHistorySettingsTest extends GuiTestSupport {

    @Test
    void templatesAreAddedEditedMovedDeletedAndApplied() throws Exception {
        MainFrame frame = start();
        JTabbedPane tabs = get(frame, "tabbedPane");
        edt(() -> tabs.setSelectedIndex(2));
        JTable table = get(frame, "templatesTable");
        addTemplate(frame, "Первый", "Текст один");
        addTemplate(frame, "Второй", "Текст два");

        select(table, 1, 1);
        click(frame, "moveTemplateUpButton");
        assertEquals("Второй", table.getValueAt(0, 0));
        select(table, 0, 0);
        click(frame, "moveTemplateDownButton");
        assertEquals("Первый", table.getValueAt(0, 0));

        select(table, 1, 1);
        MessageEditDialog edit = open(frame, "editTemplateButton", MessageEditDialog.class);
        assertEquals("Второй", ((JTextField) get(edit, "topicField")).getText());
        edt(() -> ((JTextArea) get(edit, "textArea")).setText("Текст 2"));
        answer(edit, "Да");

        select(table, 0, 0);
        answer(open(frame, "deleteTemplateButton", ConfirmDialog.class), "Да");
        assertEquals(1, table.getRowCount());

        JTextField topic = get(frame, "topicField");
        JTextArea message = get(frame, "messageArea");
        select(table, 0, 0);
        hit(table, KeyEvent.VK_ENTER);
        assertEquals("Второй", topic.getText());
        assertEquals("Текст 2", message.getText());
        assertEquals(0, tabs.getSelectedIndex());

        edt(() -> { topic.setText(""); message.setText(""); tabs.setSelectedIndex(2); });
        clickRow(table, 0);
        assertEquals("", topic.getText() + message.getText());
        assertEquals(2, tabs.getSelectedIndex());
        doubleClickRow(table, 0);
        assertEquals("Второй", topic.getText());
        assertEquals("Текст 2", message.getText());
        assertEquals(0, tabs.getSelectedIndex());

        close(frame);
        assertEquals("Текст 2", ((Contact) loadConfig().getTemplates().get(0)).getText());
    }

    @Test
    void historyRowRestoresBookRecipientTopicAndText() throws Exception {
        Settings settings = new Settings();
        MailGroup work = new MailGroup();
        work.setName("Работа");
        work.getEntries().add(MessageTabTest.recipient("Анна", "anna@example.org"));
        work.getEntries().add(MessageTabTest.recipient("Борис", "boris@example.org"));
        settings.getGroups().add(work);
        settings.addToHistory(new SentMessage("Работа", "Борис", "boris@example.org", "Старая", "Текст старый"));
        settings.addToHistory(new SentMessage("Работа", "Анна", "anna@example.org", "Новая", "Текст новый"));
        saveConfig(settings);
        MainFrame frame = start();
        JTabbedPane tabs = get(frame, "tabbedPane");
        edt(() -> tabs.setSelectedIndex(1));
        JTable history = get(frame, "historyTable");
        assertEquals("Новая", history.getValueAt(0, 2));

        select(history, 1, 1);
        hit(history, KeyEvent.VK_ENTER);
        assertEquals(1, ((JComboBox) get(frame, "addressBookCombo")).getSelectedIndex());
        assertEquals(1, ((JTable) get(frame, "addressTable")).getSelectedRow());
        assertEquals("Старая", ((JTextField) get(frame, "topicField")).getText());
        assertEquals("Текст старый", ((JTextArea) get(frame, "messageArea")).getText());
        assertEquals(0, tabs.getSelectedIndex());

        edt(() -> tabs.setSelectedIndex(1));
        clickRow(history, 0);
        assertEquals(1, tabs.getSelectedIndex());
        doubleClickRow(history, 0);
        assertEquals(0, ((JTable) get(frame, "addressTable")).getSelectedRow());
        assertEquals("Текст новый", ((JTextArea) get(frame, "messageArea")).getText());
    }

    @Test
    void settingsAreShownAndKeptAcrossRestart() throws Exception {
        Settings settings = new Settings();
        settings.setSender("me@example.org");
        settings.setHost("mail.example.org");
        settings.setHistoryLimit(5);
        saveConfig(settings);
        MainFrame frame = start();
        MailSettingsDialog dialog = open(frame, "configButton", MailSettingsDialog.class);
        assertEquals("me@example.org", ((JTextField) get(dialog, "senderField")).getText());
        assertEquals("mail.example.org", ((JTextField) get(dialog, "smtpField")).getText());
        assertEquals("5", ((JTextField) get(dialog, "historyLimitField")).getText());
        edt(() -> {
            ((JTextField) get(dialog, "senderField")).setText("you@example.org");
            ((JTextField) get(dialog, "smtpField")).setText("localhost");
            ((JTextField) get(dialog, "historyLimitField")).setText("7");
        });
        answer(dialog, "Да");
        close(frame);

        MainFrame again = start();
        Settings config = get(again, "config");
        assertEquals("you@example.org", config.getSender());
        assertEquals("localhost", config.getHost());
        assertEquals(7, config.getHistoryLimit());
    }

    private static void addTemplate(MainFrame frame, String topic, String text) throws Exception {
        MessageEditDialog add = open(frame, "addTemplateButton", MessageEditDialog.class);
        edt(() -> {
            ((JTextField) get(add, "topicField")).setText(topic);
            ((JTextArea) get(add, "textArea")).setText(text);
        });
        answer(add, "Да");
    }
}
