package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A key press limits the topic length, then the release applies history on Enter.
 */
class AlClosure29 extends KeyAdapter {
    private final MainFrame owner;

    AlClosure29(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on press and again on each auto-repeat while the key is held.
     */
    public void keyPressed(KeyEvent e) {
        MainFrame.limitTopicLength(owner, e);
    }

    public void keyReleased(KeyEvent e) {
        MainFrame.applyHistoryOnEnter(owner, e);
    }
}
