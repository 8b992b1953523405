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

/**
 * Окно информации о программе
 */
public class AboutDialog extends JDialog{
    public AboutDialog(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("О программе");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });

        // The label text is HTML, so each &amp; shows as one ampersand.
        JLabel textLabel = new JLabel("<html><b>GalriRel &amp;&amp; Mail light sender</b><br>Версия 3.5</html>",
                new ImageIcon(getClass().getResource("/resources/About.png")), JLabel.CENTER);
        getContentPane().add(textLabel, BorderLayout.CENTER);

        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                close();
            }
        });
        buttonPanel.add(okButton);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Fixed 300 by 160, centred: on a 1920x1080 screen the corner is at (810, 460).
        setBounds((screenSize.width-300)/2, (screenSize.height-160)/2, 300, 160);
    }

    /**
     * Both the close box and OK end here.
     */
    private void close() {
        setVisible(false);
        dispose();
    }
}
