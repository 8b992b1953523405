package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press goes to onJokesClick and the release to previewJoke, so one click triggers both.
 */
class AlClosure2 extends MouseAdapter {
    private final MainFrame owner;

    AlClosure2(MainFrame owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        MainFrame.accessOnJokesClick(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        MainFrame.accessPreviewJoke(owner, e);
    }
}
