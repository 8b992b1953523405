package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Calls limitTopicLength once per key release, never on presses or auto-repeat.
 */
class TopicKeyListener extends KeyAdapter {
    private final MainFrame owner;

    TopicKeyListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * On release the typed character is already in the field's text.
     */
    public void keyReleased(KeyEvent e){MainFrame.accessLimitTopicLength(owner, e);}
}
