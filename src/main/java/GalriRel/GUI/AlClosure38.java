package GalriRel.GUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles the window close request; other window events are ignored.
 */
class AlClosure38 extends WindowAdapter {
    private final MainFrame owner;

    AlClosure38(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Whether the window actually closes depends on the frame's default close operation.
     */
    public void windowClosing(WindowEvent e) { MainFrame.accessOnWindowClose(owner, e);}
}
