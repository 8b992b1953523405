package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.enjoyRandomJoke together with the frame it was built for.
 */
class AlClosure11 implements ActionListener {
    private final MainFrame owner;

    AlClosure11(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessEnjoyRandomJoke(owner, e);
    }
}
