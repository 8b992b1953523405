/*
 * Shows an error message in a fixed-size dialog with a stop icon on the left, scrollable text in
 * the center and an OK button at the bottom. The constructor builds the components and then fills
 * in the text. OK and the window's close button both go through closeDialog, which hides and
 * disposes the dialog.
 */
package GalriRel.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Диалог сообщения об ошибках
 */
public class ErrorDialog extends JDialog{
    /**
     * The message is set after initComponents because messagePane is only created there; the text
     * is shown as given, scrolling when it does not fit the 400x230 window.
     */
    public ErrorDialog(Frame parent, boolean modal, String errorMessage) {
        super(parent, modal);
        initComponents();
        messagePane.setText(errorMessage);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        buttonPanel = new JPanel();
        okButton = new JButton();
        iconLabel = new JLabel();
        scrollPane = new JScrollPane();
        messagePane = new JTextPane();

        setTitle("Ошибка");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onWindowClosing(e);
            }
        });

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOkClicked(e);
            }
        });

        buttonPanel.add(okButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // The icon is looked up on the classpath under /resources.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/resources/Stop.png")));
        getContentPane().add(iconLabel, BorderLayout.WEST);

        scrollPane.setViewportView(messagePane);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // This centers the window on the screen. On a 1920x1080 screen, x = (1920-400)/2 = 760 and
        // y = (1080-230)/2 = 425.
        setBounds((screenSize.width-400)/2, (screenSize.height-230)/2, 400, 230);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onOkClicked(ActionEvent e) {
        closeDialog(1);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onWindowClosing(WindowEvent e) {
        closeDialog(1);
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private int result = 1;

    /**
     * For a modal dialog, setVisible(false) returns control to the code that showed it, and
     * dispose frees the window's native resources.
     */
    private void closeDialog(int res) {
        result=res;
        setVisible(false);
        dispose();
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    // Variables declaration
    private JButton okButton;
    private JLabel iconLabel;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private JTextPane messagePane;
    // End of variables declaration

}
