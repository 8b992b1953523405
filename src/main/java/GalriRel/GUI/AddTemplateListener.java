package GalriRel.GUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to MainFrame.addTemplate together with the frame it was built for.
 */
class AddTemplateListener implements ActionListener {
    private final MainFrame owner;

    /**
     * Package-private, so only classes in GalriRel.GUI can build one; owner stays fixed
     * afterwards.
     */
    AddTemplateListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on the event dispatch thread, so the handler should return quickly.
     */
    public void actionPerformed(ActionEvent e) {
        MainFrame.accessAddTemplate(owner, e);
    }
}
