package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The press goes to previewJokeOnEnter and the release to recordKeyTime.
 */
class JokesKeyListener extends KeyAdapter {
    private final MainFrame owner;

    JokesKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Runs on press and on every auto-repeat, not only once per release.
     */
    public void keyPressed(KeyEvent e) {
        // Every key press is forwarded unfiltered, whichever key it is.
        MainFrame.accessPreviewJokeOnEnter(owner, e);
    }

    public void keyReleased(KeyEvent e) {
        // Every key release is forwarded, whichever key it was.
        MainFrame.accessRecordKeyTime(owner, e);
    }
}
