package GalriRel.GUI;

import GalriRel.Configs.Settings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts MainFrame in the tests' working folder (target/test-work) and drives its controls the
 * way a user does: buttons are clicked, keys and mouse events are dispatched to the components.
 */
abstract class GuiTestSupport {

    @BeforeEach
    void cleanFolder() {
        // All tests share one working folder, so each starts without settings, log or jokes from
        // the test before.
        new File("GalriRel.dat").delete();
        new File("GalriRel.log").delete();
        File[] jokes = new File("jokes").listFiles();
        // listFiles returns null while the jokes folder does not exist; the folder itself is kept.
        if (jokes != null) for (File f : jokes) f.delete();
    }

    @AfterEach
    void disposeWindows() throws Exception {
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }

    /** Runs r on the event thread; fails, not hangs, when r does not end (an unexpected modal dialog). */
    static void edt(Runnable r) throws Exception {
        FutureTask<Void> task = new FutureTask<>(r, null);
        SwingUtilities.invokeLater(task);
        // A timeout throws TimeoutException; an exception thrown by r comes back wrapped in
        // ExecutionException.
        task.get(20, TimeUnit.SECONDS);
    }

    /** For a control that opens a modal dialog: the test goes on while the dialog is shown. */
    static void later(Runnable r) {
        SwingUtilities.invokeLater(r);
    }

    static MainFrame start() throws Exception {
        MainFrame[] frame = new MainFrame[1];
        edt(() -> { frame[0] = new MainFrame(); frame[0].setVisible(true); });
        return frame[0];
    }

    static void close(MainFrame frame) throws Exception {
        edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        frame.waitForClose();
    }

    static void saveConfig(Settings settings) throws Exception {
        // Uses the file name the frame reads at start, so saveConfig must run before start().
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("GalriRel.dat"))) {
            out.writeObject(settings);
        }
    }

    static Settings loadConfig() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("GalriRel.dat"))) {
            return (Settings) in.readObject();
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void click(Object owner, String buttonField) throws Exception {
        AbstractButton button = get(owner, buttonField);
        edt(button::doClick);
    }

    /** Clicks a button that opens a modal dialog and returns the dialog once it is shown. */
    static <T extends Window> T open(Object owner, String buttonField, Class<T> type) throws Exception {
        AbstractButton button = get(owner, buttonField);
        // doClick is queued with invokeLater because a modal dialog would block edt until its
        // timeout.
        later(button::doClick);
        return waitWindow(type);
    }

    static <T extends Window> T waitWindow(Class<T> type) throws Exception {
        // Polls up to 500 times every 20 ms, about ten seconds, before failing.
        for (int i = 0; i < 500; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Returns silently after about ten seconds even if the condition stays false; the empty
        // edt call lets queued events run first.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) Thread.sleep(20);
        edt(() -> {});
    }

    /** Clicks the dialog's button with this text and waits for the dialog to close. */
    static void answer(Window dialog, String text) throws Exception {
        AbstractButton button = find(dialog, AbstractButton.class, text);
        edt(button::doClick);
        waitFor(() -> !dialog.isShowing());
    }

    static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            // With text null the first component of the type wins; otherwise only a button with
            // exactly that label matches.
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void key(Component c, int id, int code) throws Exception {
        edt(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    /** Presses and releases a key; the press goes through later, as it may open a dialog. */
    static void hit(Component c, int code) throws Exception {
        later(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
        // The release runs after the queued press, since both go through the event queue in order.
        key(c, KeyEvent.KEY_RELEASED, code);
    }

    static void type(Component c, String text) throws Exception {
        for (char ch : text.toCharArray()) {
            for (int id : new int[]{KeyEvent.KEY_PRESSED, KeyEvent.KEY_TYPED, KeyEvent.KEY_RELEASED}) {
                // KEY_TYPED events must carry VK_UNDEFINED as key code, so all three events use
                // it.
                edt(() -> c.dispatchEvent(new KeyEvent(c, id, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ch)));
            }
        }
    }

    /** Selects rows as the keyboard does: the table's key release handler runs after it. */
    static void select(JTable table, int first, int last) throws Exception {
        edt(() -> table.setRowSelectionInterval(first, last));
        // setRowSelectionInterval fires no key event; the Shift release runs the table's key
        // handler.
        key(table, KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT);
    }

    /** One click on a row, more than 300 ms after any click before it. */
    static void clickRow(JTable table, int row) throws Exception {
        clickRow(table, row, 0);
    }

    /** The same with modifiers held, such as InputEvent.CTRL_DOWN_MASK, which toggles the row. */
    static void clickRow(JTable table, int row, int modifiers) throws Exception {
        // The pause keeps consecutive clickRow calls more than 300 ms apart.
        Thread.sleep(300);
        edt(() -> table.dispatchEvent(mouse(table, row, MouseEvent.MOUSE_PRESSED, 1, modifiers)));
        edt(() -> table.dispatchEvent(mouse(table, row, MouseEvent.MOUSE_RELEASED, 1, modifiers)));
    }

    /** Two clicks on a row; the second press goes through later, as it may open a dialog. */
    static void doubleClickRow(JTable table, int row) throws Exception {
        clickRow(table, row);
        later(() -> table.dispatchEvent(mouse(table, row, MouseEvent.MOUSE_PRESSED, 2, 0)));
        edt(() -> table.dispatchEvent(mouse(table, row, MouseEvent.MOUSE_RELEASED, 2, 0)));
    }

    private static MouseEvent mouse(JTable table, int row, int id, int count, int modifiers) {
        Rectangle r = table.getCellRect(row, 0, true);
        // Button 1 is held only in the press; a release carries no button-down mask.
        int buttons = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
        // Aimed 2 px inside the cell's top-left corner, so the point falls on that row in column
        // 0.
        return new MouseEvent(table, id, System.currentTimeMillis(), buttons | modifiers, r.x + 2, r.y + 2, count, false, MouseEvent.BUTTON1);
    }
}
