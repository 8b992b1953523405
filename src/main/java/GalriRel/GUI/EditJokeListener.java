package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.editJoke together with the frame it was built for.
 */
class EditJokeListener implements ActionListener {
    private final MainFrame owner;

    /**
     * Package-private, so only classes in GalriRel.GUI can build one; owner stays fixed
     * afterwards.
     */
    EditJokeListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessEditJoke(owner, e);
    }
}
