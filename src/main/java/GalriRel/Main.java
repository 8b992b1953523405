package GalriRel;

import GalriRel.GUI.MainFrame;

/**
 * Запуск программы: основное окно, ожидание его закрытия и завершение.
 */
public class Main {
    public static void main(String[] args) {
        MainFrame frame = new MainFrame();
        frame.setVisible(true);
        // ждем закрытия окна в основном потоке, не в потоке событий...
        frame.waitForClose();
        // Forces the process to end even while other non-daemon threads remain.
        System.exit(0);
    }
}
