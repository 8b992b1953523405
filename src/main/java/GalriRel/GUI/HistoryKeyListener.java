package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only key presses are handled here; releases fall through to the empty KeyAdapter default.
 */
class HistoryKeyListener extends KeyAdapter {
    private final MainFrame owner;

    /**
     * Package-private, so only classes in GalriRel.GUI can build one; owner stays fixed
     * afterwards.
     */
    HistoryKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Calls applyHistoryOnEnter from keyPressed, so it runs on press and on each auto-repeat.
     */
    public void keyPressed(KeyEvent e) {
        MainFrame.accessApplyHistoryOnEnter(owner, e);
    }
}
