package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards menu or button actions to MainFrame.addJoke together with the frame it was built for.
 */
class AddJokeListener implements ActionListener {
    private final MainFrame owner;

    /**
     * Package-private, so only classes in GalriRel.GUI can build one; owner stays fixed
     * afterwards.
     */
    AddJokeListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so addJoke must not block for long.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessAddJoke(owner, e);
    }
}
