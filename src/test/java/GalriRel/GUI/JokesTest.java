package GalriRel.GUI;

import static org.junit.jupiter.api.Assertions.*;

import GalriRel.Jokes.Joke;
import GalriRel.Jokes.JokeImporter;
import GalriRel.Jokes.JokeStore;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The "Развлечения" tab: jokes/NAME.jtxt in KOI8-R imported into jokes/NAME.jokes. */
class JokesTest extends GuiTestSupport {

    private static void writeJtxt(String name, String text) throws Exception {
        Files.createDirectories(Path.of("jokes"));
        // Written in KOI8-R, the encoding the importer is expected to read.
        Files.write(Path.of("jokes", name), text.getBytes(Charset.forName("KOI8-R")));
    }

    private static MainFrame startOnJokesTab() throws Exception {
        MainFrame frame = start();
        edt(() -> ((JTabbedPane) get(frame, "tabbedPane")).setSelectedIndex(3));
        return frame;
    }

    @Test
    void jtxtIsImportedAtStartAndListed() throws Exception {
        // File layout as used here: header line, topic line, then one joke per line.
        writeJtxt("fun.jtxt", "Анекдоты\nСмешное\nПервый анекдот\nВторой анекдот\n");
        MainFrame frame = startOnJokesTab();
        JTable table = get(frame, "jokesTable");
        assertEquals(1, table.getRowCount());
        assertEquals("Смешное", table.getValueAt(0, 0));
        assertEquals("Анекдоты", table.getValueAt(0, 1));
        // Column 2 counts joke lines: two lines after header and topic.
        assertEquals(2, table.getValueAt(0, 2));
        assertEquals("Второй анекдот", JokeStore.load("jokes", "fun.jokes").getLines().get(1));
    }

    @Test
    void doubleClickOrEnterOnARowPreviewsAndTheChosenJokeBecomesTheMessage() throws Exception {
        writeJtxt("fun.jtxt", "Анекдоты\nСмешное\nПервый анекдот\nВторой анекдот\n");
        MainFrame frame = startOnJokesTab();
        JTable table = get(frame, "jokesTable");
        doubleClickRow(table, 0);
        answer(waitWindow(ArchiveViewDialog.class), "Cancel");
        assertEquals("", ((JTextField) get(frame, "topicField")).getText());
        hit(table, KeyEvent.VK_ENTER);
        ArchiveViewDialog view = waitWindow(ArchiveViewDialog.class);
        JTable lines = get(view, "table");
        clickRow(lines, 1);
        // Ctrl-click on the selected row toggles it off; with nothing selected OK is disabled, and
        // a plain click selects it again.
        clickRow(lines, 1, InputEvent.CTRL_DOWN_MASK);
        assertFalse(((JButton) get(view, "okButton")).isEnabled());
        clickRow(lines, 1);
        answer(view, "OK");
        assertEquals("Смешное", ((JTextField) get(frame, "topicField")).getText());
        assertEquals("Второй анекдот", ((JTextArea) get(frame, "messageArea")).getText());
        // Choosing a joke switches back to tab 0, the message tab.
        assertEquals(0, ((JTabbedPane) get(frame, "tabbedPane")).getSelectedIndex());
    }

    @Test
    void smileButtonPutsARandomJokeIntoTopicAndText() throws Exception {
        writeJtxt("one.jtxt", "Анекдоты\nОдин\nЕдинственный анекдот\n");
        MainFrame frame = start();
        click(frame, "enjoyButton");
        assertEquals("Один", ((JTextField) get(frame, "topicField")).getText());
        assertEquals("Единственный анекдот", ((JTextArea) get(frame, "messageArea")).getText());
    }

    @Test
    void deleteRemovesBothFilesAndTheJokeDoesNotComeBack() throws Exception {
        writeJtxt("fun.jtxt", "Анекдоты\nСмешное\nПервый анекдот\n");
        MainFrame frame = startOnJokesTab();
        JTable table = get(frame, "jokesTable");
        clickRow(table, 0);
        // Deleting needs the row selected first and a "Да" confirmation.
        answer(open(frame, "deleteJokeButton", ConfirmDialog.class), "Да");
        assertEquals(0, table.getRowCount());
        assertFalse(new File("jokes/fun.jokes").exists());
        assertFalse(new File("jokes/fun.jtxt").exists());
        // A restart must not re-import the deleted joke, since both files are gone.
        close(frame);
        assertEquals(0, ((JTable) get(startOnJokesTab(), "jokesTable")).getRowCount());
    }

    @Test
    void newJokeFileIsCreatedAndEditedThroughTheEditor() throws Exception {
        MainFrame frame = startOnJokesTab();
        JokeEditorDialog closed = open(frame, "newJokeButton", JokeEditorDialog.class);
        // The first editor is closed with the window button, which must create nothing.
        edt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        JokeEditorDialog editor = open(frame, "newJokeButton", JokeEditorDialog.class);
        JButton ok = get(editor, "okButton");
        assertFalse(ok.isEnabled());
        JTextField fileName = get(editor, "fileNameField");
        type(fileName, "n");
        assertTrue(ok.isEnabled());
        hit(fileName, KeyEvent.VK_BACK_SPACE);
        // Removing the only character must disable OK again.
        assertFalse(ok.isEnabled());
        type(fileName, "n");
        edt(() -> {
            ((JTextField) get(editor, "nameField")).setText("Мои");
            ((JTextField) get(editor, "topicField")).setText("Шутка");
        });
        TextEditDialog line = open(editor, "addButton", TextEditDialog.class);
        edt(() -> ((JTextArea) get(line, "textArea")).setText("Смешно"));
        answer(line, "Да");
        answer(editor, "OK");
        JTable table = get(frame, "jokesTable");
        assertEquals("Шутка", table.getValueAt(0, 0));
        assertEquals(1, table.getValueAt(0, 2));

        clickRow(table, 0);
        JokeEditorDialog edit = open(frame, "editJokeButton", JokeEditorDialog.class);
        JTable lines = get(edit, "table");
        // Selection is set directly; Enter on the lines table opens the line editor for it.
        edt(() -> lines.setRowSelectionInterval(0, 0));
        hit(lines, KeyEvent.VK_ENTER);
        TextEditDialog change = waitWindow(TextEditDialog.class);
        assertEquals("Смешно", ((JTextArea) get(change, "textArea")).getText());
        edt(() -> ((JTextArea) get(change, "textArea")).setText("Очень смешно"));
        answer(change, "Да");
        answer(edit, "OK");
        assertEquals("Очень смешно", JokeStore.load("jokes", "n.jokes").getLines().get(0));
        // Neither the closed editor nor the emptied file name left a file with an empty name.
        assertFalse(new File("jokes/.jokes").exists());
    }

    @Test
    void importerRules() throws Exception {
        // An empty first line, the header, imports no jokes at all.
        writeJtxt("empty.jtxt", "\nТема\nАнекдот\n");
        new JokeImporter("jokes", "empty.jtxt").importJoke();
        assertEquals(0, JokeStore.load("jokes", "empty.jokes").getLines().size());

        // The blank line is skipped, so two jokes remain and "Последний" is the second.
        writeJtxt("gap.jtxt", "Анекдоты\nТема\nПервый\n\nПоследний\n");
        new JokeImporter("jokes", "gap.jtxt").importJoke();
        Joke gap = JokeStore.load("jokes", "gap.jokes");
        assertEquals(2, gap.getLines().size());
        assertEquals("Последний", gap.getLines().get(1));

        File source = new File("jokes/gap.jtxt");
        writeJtxt("gap.jtxt", "Другие\nТема\nНовый\n");
        // The source is made ten seconds older than the .jokes file, so the existing import is
        // kept and the header stays.
        source.setLastModified(new File("jokes/gap.jokes").lastModified() - 10000);
        new JokeImporter("jokes", "gap.jtxt").importJoke();
        assertEquals("Анекдоты", JokeStore.load("jokes", "gap.jokes").getHeader());
    }
}
