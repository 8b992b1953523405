package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * A key press goes to onMessageKey, then the release to onMessageKeyReleased.
 */
class MessageKeyListener extends KeyAdapter {
    private final MainFrame owner;

    MessageKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on press and again on each auto-repeat while the key is held.
     */
    public void keyPressed(KeyEvent e) {
        MainFrame.accessOnMessageKey(owner, e);
    }

    public void keyReleased(KeyEvent e) {
        // Every key release is forwarded, whichever key it was, after the press went to
        // onMessageKey.
        MainFrame.accessOnMessageKeyReleased(owner, e);
    }
}
