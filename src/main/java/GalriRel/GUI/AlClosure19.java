package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.deleteTemplate together with the frame it was built for.
 */
class AlClosure19 implements ActionListener {
    private final MainFrame owner;

    AlClosure19(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessDeleteTemplate(owner, e);
    }
}
