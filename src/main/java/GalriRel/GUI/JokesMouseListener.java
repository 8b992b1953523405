package GalriRel.GUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press goes to previewJoke and the release to onJokesClick, so a second press soon after a
 * release opens the preview.
 */
class JokesMouseListener extends MouseAdapter {
    private final MainFrame owner;

    JokesMouseListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Presses of any mouse button are forwarded; the event goes on unchanged.
     */
    public void mousePressed(MouseEvent e) {
        MainFrame.accessPreviewJoke(owner, e);
    }

    public void mouseReleased(MouseEvent e) {
        MainFrame.accessOnJokesClick(owner, e);
    }
}
