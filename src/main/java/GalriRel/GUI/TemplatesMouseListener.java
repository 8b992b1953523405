package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The press goes to applyTemplateOnClick and the release to onTemplatesPress, so a second press
 * soon after a release applies the template.
 */
class TemplatesMouseListener extends MouseAdapter {
    private final MainFrame owner;

    TemplatesMouseListener(MainFrame owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        // A single click reaches both handlers in order, applyTemplateOnClick on press, then
        // onTemplatesPress on release.
        MainFrame.accessApplyTemplateOnClick(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        MainFrame.accessOnTemplatesPress(owner, e);
    }
}
