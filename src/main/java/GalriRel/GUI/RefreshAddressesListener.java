package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.refreshAddresses together with the frame it was built for.
 */
class RefreshAddressesListener implements ActionListener {
    private final MainFrame owner;

    RefreshAddressesListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged; which frame is refreshed depends only on the owner
        // given at construction.
        MainFrame.accessRefreshAddresses(owner, e);
    }
}
