package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.sendMessage together with the frame it was built for.
 */
class SendMessageListener implements ActionListener {
    private final MainFrame owner;

    SendMessageListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so a slow send here freezes the user interface.
     */
    public void actionPerformed(ActionEvent e) {
        // Each action goes to the owner given at construction, whichever component fired the
        // event.
        MainFrame.accessSendMessage(owner, e);
    }
}
