package GalriRel.GUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Calls limitTopicLength once per key release, never on presses or auto-repeat.
 */
class AlClosure5 extends KeyAdapter {
    private final MainFrame owner;

    AlClosure5(MainFrame owner) {
        this.owner = owner;
    }

    public void keyReleased(KeyEvent e){MainFrame.accessLimitTopicLength(owner, e);}
}
