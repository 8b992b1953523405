package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only mouse releases reach onAddressClick; presses and clicks are ignored.
 */
class AddressMouseListener extends MouseAdapter {
    private final MainFrame owner;

    AddressMouseListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void mouseReleased(MouseEvent e) {
        // Releases from any mouse button are forwarded; the event goes on unchanged.
        MainFrame.accessOnAddressClick(owner, e);
    }
}
