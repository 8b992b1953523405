package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Configs.Contact;
import GalriRel.Configs.MailGroup;
import GalriRel.Configs.SendParams;
import GalriRel.Configs.Settings;
import GalriRel.monitor.StatusMonitor;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class StartTest extends GuiTestSupport {

    @Test
    void startShowsSavedBooksAndTemplatesAndCloseSavesConfig() throws Exception {
        Settings settings = new Settings();
        MailGroup work = new MailGroup();
        work.setName("Работа");
        SendParams anna = new SendParams();
        anna.setName("Анна");
        work.getEntries().add(anna);
        settings.getGroups().add(work);
        Contact template = new Contact();
        template.setTopic("Привет");
        template.setText("Как дела?");
        settings.getTemplates().add(template);
        saveConfig(settings);

        MainFrame frame = start();
        JTabbedPane tabs = get(frame, "tabbedPane");
        assertEquals("Сообщение История Шаблоны Развлечения",
                tabs.getTitleAt(0) + " " + tabs.getTitleAt(1) + " " + tabs.getTitleAt(2) + " " + tabs.getTitleAt(3));
        JComboBox combo = get(frame, "addressBookCombo");
        assertEquals(2, combo.getItemCount());
        assertEquals("Работа", combo.getItemAt(1));
        edt(() -> combo.setSelectedIndex(1));
        JTable addresses = get(frame, "addressTable");
        assertEquals("Анна", addresses.getValueAt(0, 0));
        JTable templates = get(frame, "templatesTable");
        assertEquals("Привет", templates.getValueAt(0, 0));
        assertNotNull(find(frame.getContentPane(), StatusMonitor.class, null));

        Files.delete(Path.of("GalriRel.dat"));
        close(frame);
        assertFalse(frame.isDisplayable());
        assertEquals(2, loadConfig().getGroups().size());
        assertTrue(Files.readString(Path.of("GalriRel.log")).trim().endsWith("Stop..."));
    }

    @Test
    void helpButtonOpensTheHelpSet() throws Exception {
        MainFrame frame = start();
        later(((javax.swing.JButton) get(frame, "helpButton"))::doClick);
        waitFor(() -> helpWindow() != null);
        assertNotNull(helpWindow());
        for (Window w : Window.getWindows()) assertFalse(w instanceof ErrorDialog && w.isShowing());
    }

    private static Frame helpWindow() {
        for (Window w : Window.getWindows()) {
            if (w instanceof Frame && w.isShowing() && ((Frame) w).getTitle().startsWith("Помощь")) return (Frame) w;
        }
        return null;
    }

    @Test
    void aboutBoxOpensAndCloses() throws Exception {
        MainFrame frame = start();
        AboutDialog about = open(frame, "aboutButton", AboutDialog.class);
        answer(about, "OK");
        assertFalse(about.isShowing());
    }
}
