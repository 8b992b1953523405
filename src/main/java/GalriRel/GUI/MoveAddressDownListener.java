package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.moveAddressDown together with the frame it was built for.
 */
class MoveAddressDownListener implements ActionListener {
    private final MainFrame owner;

    MoveAddressDownListener(MainFrame owner) {
        // Package-private, so only classes in GalriRel.GUI can build one; owner is fixed for the
        // listener's life.
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessMoveAddressDown(owner, e);
    }
}
