package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Handles key releases only, so a held key triggers onAddressKeyReleased once.
 */
class AddressKeyListener extends KeyAdapter {
    private final MainFrame owner;

    AddressKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void keyReleased(KeyEvent e) {
        // Releases of every key are forwarded, not only printable ones; the event goes on
        // unchanged.
        MainFrame.accessOnAddressKeyReleased(owner, e);
    }
}
