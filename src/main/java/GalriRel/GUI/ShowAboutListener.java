package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.showAbout together with the frame it was built for.
 */
class ShowAboutListener implements ActionListener {
    private final MainFrame owner;

    ShowAboutListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        // The event is handed on as is; the owner set at construction receives every action.
        MainFrame.accessShowAbout(owner, e);
    }
}
