package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes key presses and releases from one component to two different MainFrame handlers.
 */
class TemplatesKeyListener extends KeyAdapter {
    private final MainFrame owner;

    TemplatesKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Fires on every press, including auto-repeat while the key is held down.
     */
    public void keyPressed(KeyEvent e) {
        MainFrame.accessApplyTemplateOnEnter(owner, e);
    }

    public void keyReleased(KeyEvent e) {
        // Each key stroke reaches both handlers: the press handler first, then this one on
        // release.
        MainFrame.accessOnTemplatesKeyReleased(owner, e);
    }
}
