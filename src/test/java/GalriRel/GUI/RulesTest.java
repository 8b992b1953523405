package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Configs.Contact;
import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SentMessage;
import GalriRel.Configs.Settings;

import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The rules the address book, template, history and settings jobs rest on. */
class RulesTest extends GuiTestSupport {

    @Test
    void historyKeepsTheNewestUpToTheLimit() {
        Settings settings = new Settings();
        // With a limit of 2, a third message drops the oldest, "1"; order stays oldest first.
        settings.setHistoryLimit(2);
        for (String topic : new String[]{"1", "2", "3"}) {
            settings.addToHistory(new SentMessage("Основная", "Анна", "anna@example.org", topic, "Текст"));
        }
        assertEquals(2, settings.getSentHistory().size());
        assertEquals("2", ((SentMessage) settings.getSentHistory().get(0)).getTopic());
        assertEquals("3", ((SentMessage) settings.getSentHistory().get(1)).getTopic());
    }

    @Test
    void movesAtTheEndsOfTheListChangeNothing() {
        Settings settings = new Settings();
        MailGroup group = new MailGroup();
        for (String name : new String[]{"A", "B"}) {
            Contact contact = new Contact();
            contact.setTopic(name);
            settings.getTemplates().add(contact);
            group.getEntries().add(MessageTabTest.recipient(name, name));
        }
        settings.moveTemplateUp(0);
        settings.moveTemplateDown(1);
        // Out-of-range -1 and moves past either end must leave the list unchanged and not throw.
        settings.moveTemplateUp(-1);
        assertEquals("A", ((Contact) settings.getTemplates().get(0)).getTopic());
        group.moveEntryUp(0);
        group.moveEntryDown(1);
        group.moveEntryDown(-1);
        assertEquals("A", ((GalriRel.Configs.SendParams) group.getEntries().get(0)).getName());
        assertEquals(2, group.getEntries().size());
    }

    @Test
    void historyLimitFallsBackAsWrittenInTheSettingsDialog() throws Exception {
        // Empty text keeps the previous limit 8, "0" becomes 10, and "много" gives 100.
        assertEquals(8, limitAfterTyping(""));
        assertEquals(10, limitAfterTyping("0"));
        assertEquals(100, limitAfterTyping("много"));
    }

    private static int limitAfterTyping(String text) throws Exception {
        Settings settings = new Settings();
        settings.setHistoryLimit(8);
        edt(() -> {
            MailSettingsDialog dialog = new MailSettingsDialog(null, true, settings);
            ((JTextField) get(dialog, "historyLimitField")).setText(text);
            ((JButton) get(dialog, "yesButton")).doClick();
        });
        // Read after edt returns, so the dialog's handler has finished.
        return settings.getHistoryLimit();
    }

    @Test
    void entryDialogAddsANewBookOrRenamesKeepingRecipients() throws Exception {
        Vector groups = new Settings().getGroups();
        ((MailGroup) groups.get(0)).getEntries().add(MessageTabTest.recipient("Анна", "anna@example.org"));
        edt(() -> {
            EntryDialog add = new EntryDialog(null, true, "Добавление", groups, 0);
            find(add, JTextField.class, null).setText("Новая");
            find(add, JButton.class, "Да").doClick();
            EntryDialog rename = new EntryDialog(null, true, "Правка", groups, 1);
            find(rename, JTextField.class, null).setText("Старая");
            find(rename, JButton.class, "Да").doClick();
        });
        // The new book is appended after the existing one, with no recipients.
        assertEquals(2, groups.size());
        assertEquals("Старая", ((MailGroup) groups.get(0)).getName());
        // The rename changed only the name: the first book keeps its one recipient.
        assertEquals(1, ((MailGroup) groups.get(0)).getEntries().size());
        assertEquals("Новая", ((MailGroup) groups.get(1)).getName());
        assertEquals(0, ((MailGroup) groups.get(1)).getEntries().size());
    }
}
