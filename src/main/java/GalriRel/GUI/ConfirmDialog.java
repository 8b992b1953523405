package GalriRel.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Диалог подтверждения (Да/Нет)
 */
public class ConfirmDialog extends JDialog{
    /**
     * Title and question are set after initComponents, because messagePane is only created there.
     */
    public ConfirmDialog(Frame parent, boolean modal, String title, String question) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        // Shown as plain text in a read-only pane, so long questions scroll.
        messagePane.setText(question);
    }

    /**
     * 1 - нажата кнопка Да, 0 - Нет, Escape или закрытие окна.
     */
    public int getResult() {
        return result;
    }

    private void initComponents() {
        buttonPanel = new JPanel();
        yesButton = new JButton();
        noButton = new JButton();
        scrollPane = new JScrollPane();
        messagePane = new JTextPane();

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeDialog(0);
            }
        });
        // Escape в любом элементе окна - отказ...
        KeyAdapter escapeListener = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) closeDialog(0);
            }
        };

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        yesButton.setIcon(new ImageIcon(getClass().getResource("/resources/Yes.png")));
        yesButton.setText("Да");
        yesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeDialog(1);
            }
        });
        // Key events reach only the focused component, so Escape needs this listener on each
        // focusable part.
        yesButton.addKeyListener(escapeListener);
        buttonPanel.add(yesButton);

        noButton.setIcon(new ImageIcon(getClass().getResource("/resources/No.png")));
        noButton.setText("Нет");
        noButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeDialog(0);
            }
        });
        noButton.addKeyListener(escapeListener);
        buttonPanel.add(noButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        messagePane.setEditable(false);
        // The read-only pane can still hold focus, so it gets the Escape listener too.
        messagePane.addKeyListener(escapeListener);
        scrollPane.setViewportView(messagePane);

        getContentPane().add(scrollPane, BorderLayout.CENTER);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Fixed 400 by 180, centred: on a 1280x1024 screen the corner is at (440, 422).
        setBounds((screenSize.width-400)/2, (screenSize.height-180)/2, 400, 180);
    }

    /**
     * Starts at 0, so every close path except Да reports 0; read it after a modal dialog returns.
     */
    private int result = 0;

    /**
     * result is stored before hiding, so getResult already holds the answer once the dialog is
     * gone.
     */
    private void closeDialog(int res) {
        result=res;
        setVisible(false);
        dispose();
    }

    private JButton yesButton;
    private JButton noButton;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private JTextPane messagePane;
}
