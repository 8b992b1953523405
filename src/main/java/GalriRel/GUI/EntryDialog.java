package GalriRel.GUI;

import GalriRel.Configs.MailGroup;

import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * Диалог добавления/правки наименования адресной книги
 */
public class EntryDialog extends javax.swing.JDialog {

    private Vector groups = new Vector();
    private int editIndex = 0;
    private javax.swing.JTextField nameField;

    /**
     * 1 после Да, 0 после Нет, Escape или закрытия окна.
     */
    private int result = 0;

    /**
     * selIndex is 1-based like EntryEditDialog: 0 appends a new, empty address book, N renames
     * groups.get(N-1) and keeps its recipients.
     */
    public EntryDialog(java.awt.Frame parent, boolean modal, String title, Vector groups, int selIndex) {
        super(parent, modal);
        // Keeps the caller's Vector itself, so Да adds or renames directly in the caller's list.
        this.groups = groups;
        editIndex = selIndex;

        setTitle(title);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeWithResult(0);
            }
        });
        java.awt.event.KeyAdapter escapeListener = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    closeWithResult(0);
                }
            }
        };

        javax.swing.JPanel namePanel = new javax.swing.JPanel(new java.awt.BorderLayout());
        namePanel.add(new javax.swing.JLabel("Наименование:"), java.awt.BorderLayout.WEST);
        nameField = new javax.swing.JTextField();
        nameField.addKeyListener(escapeListener);
        // selIndex 0 leaves the field blank; selIndex 3 loads the name of groups.get(2).
        if (selIndex > 0) {
            nameField.setText(((MailGroup) groups.get(selIndex - 1)).getName());
        }
        namePanel.add(nameField, java.awt.BorderLayout.CENTER);
        getContentPane().add(namePanel, java.awt.BorderLayout.NORTH);

        javax.swing.JPanel buttonPanel = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        javax.swing.JButton yesButton = new javax.swing.JButton("Да", new javax.swing.ImageIcon(getClass().getResource("/resources/Yes.png")));
        yesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveEntry();
            }
        });
        // Key events go only to the focused component, so both buttons and the field carry the
        // Escape listener.
        yesButton.addKeyListener(escapeListener);
        buttonPanel.add(yesButton);
        javax.swing.JButton noButton = new javax.swing.JButton("Нет", new javax.swing.ImageIcon(getClass().getResource("/resources/No.png")));
        noButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeWithResult(0);
            }
        });
        noButton.addKeyListener(escapeListener);
        buttonPanel.add(noButton);
        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Fixed 360 by 110 and not resizable; on a 1920x1080 screen the corner is at (780, 485).
        setBounds((screenSize.width - 360) / 2, (screenSize.height - 110) / 2, 360, 110);
    }

    public int getResult() {
        return result;
    }

    /**
     * The typed text is saved as is, with no check for blank or duplicate names.
     */
    private void saveEntry() {
        if (editIndex > 0) {
            ((MailGroup) groups.get(editIndex - 1)).setName(nameField.getText());
        } else {
            MailGroup group = new MailGroup();
            group.setName(nameField.getText());
            groups.add(group);
        }
        // Set only after the list was changed, so a result of 1 means groups now differs.
        closeWithResult(1);
    }

    private void closeWithResult(int res) {
        result = res;
        setVisible(false);
        dispose();
    }
}
