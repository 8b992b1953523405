package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The press goes to onTemplatesPress and the release to applyTemplateOnClick, so one click
 * triggers both.
 */
class AlClosure33 extends MouseAdapter {
    private final MainFrame owner;

    AlClosure33(MainFrame owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        MainFrame.accessOnTemplatesPress(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        MainFrame.accessApplyTemplateOnClick(owner, e);
    }
}
