package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases reach onAddressClick; presses and clicks are ignored.
 */
class AlClosure9 extends MouseAdapter {
    private final MainFrame owner;

    AlClosure9(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void mouseReleased(MouseEvent e) {
        MainFrame.accessOnAddressClick(owner, e);
    }
}
