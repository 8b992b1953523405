package GalriRel.GUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Handles the window close request; other window events are ignored.
 */
class MainWindowListener extends WindowAdapter {
    private final MainFrame owner;

    /**
     * Package-private, so only classes in GalriRel.GUI can build one; owner stays fixed.
     */
    MainWindowListener(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Whether the window actually closes depends on the frame's default close operation.
     */
    public void windowClosing(WindowEvent e) { MainFrame.accessOnWindowClose(owner, e);}
}
