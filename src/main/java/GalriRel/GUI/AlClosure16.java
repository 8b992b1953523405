package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends mouse presses and releases to two separate MainFrame handlers.
 */
class AlClosure16 extends MouseAdapter {
    private final MainFrame owner;

    AlClosure16(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Press and release can both fire for one click, so both handlers may run in turn.
     */
    public void mousePressed(MouseEvent e) {
        MainFrame.accessOnHistoryPress(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        MainFrame.accessApplyHistoryOnClick(owner, e);
    }
}
