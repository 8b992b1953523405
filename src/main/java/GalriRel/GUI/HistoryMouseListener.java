package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sends mouse presses and releases to two separate MainFrame handlers.
 */
class HistoryMouseListener extends MouseAdapter {
    private final MainFrame owner;

    HistoryMouseListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * The press checks for a double click, the release stamps its time.
     */
    public void mousePressed(MouseEvent e) {
        MainFrame.accessApplyHistoryOnClick(owner, e);
    }

    /**
     * Releases from any mouse button go to onHistoryPress, and presses go to applyHistoryOnClick;
     * keep that pairing.
     */
    public void mouseReleased(MouseEvent e) {
        MainFrame.accessOnHistoryPress(owner, e);
    }
}
