package GalriRel.GUI;

import GalriRel.Configs.SendParams;

import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * Диалог добавления/правки записи
 */
public class EntryEditDialog extends javax.swing.JDialog {

    private Vector entries = new Vector();
    private int editIndex = 0;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton noButton;
    private javax.swing.JCheckBox translitCheckBox;
    private javax.swing.JLabel emailLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel splitLabel;
    private javax.swing.JLabel symbolsLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JPanel emailPanel;
    private javax.swing.JPanel translitPanel;
    private javax.swing.JPanel namePanel;
    private javax.swing.JPanel splitPanel;
    private javax.swing.JTextField emailField;
    private javax.swing.JTextField nameField;
    private javax.swing.JTextField splitField;
    private javax.swing.JButton yesButton;

    /**
     * 1 after Yes has saved an entry into the vector, and 0 after any cancel path, including
     * Escape in any field and closing the window.
     */
    private int result = 0;

    /**
     * Creates new form EntryEditDialog
     */
    public EntryEditDialog(java.awt.Frame parent, boolean modal, String title, Vector entries, int selIndex) {
        super(parent, modal);
        initComponents();

        this.entries = entries;
        editIndex = selIndex;

        // For example, selIndex 3 fills the fields from entries.get(2). The same offset is applied
        // again when saving.
        if (selIndex > 0) {
            nameField.setText(((SendParams) entries.get(selIndex - 1)).getName());
            emailField.setText(((SendParams) entries.get(selIndex - 1)).getAddress());
            translitCheckBox.setSelected(((SendParams) entries.get(selIndex - 1)).getTranslit());
            splitField.setText(Integer.toString(((SendParams) entries.get(selIndex - 1)).getSplitLength()));
        }

        setTitle(title);
    }

    public int getResult() {
        return result;
    }

    private void initComponents() {
        formPanel = new javax.swing.JPanel();
        namePanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        emailPanel = new javax.swing.JPanel();
        emailLabel = new javax.swing.JLabel();
        emailField = new javax.swing.JTextField();
        translitPanel = new javax.swing.JPanel();
        translitCheckBox = new javax.swing.JCheckBox();
        splitPanel = new javax.swing.JPanel();
        splitLabel = new javax.swing.JLabel();
        splitField = new javax.swing.JTextField();
        symbolsLabel = new javax.swing.JLabel();
        buttonPanel = new javax.swing.JPanel();
        yesButton = new javax.swing.JButton();
        noButton = new javax.swing.JButton();

        setTitle("Добавление/Правка...");
        setFont(new java.awt.Font("A.D. MONO", java.awt.Font.PLAIN, 10));
        setModal(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                handleWindowClosing(evt);
            }
        });

        formPanel.setLayout(new java.awt.GridBagLayout());

        namePanel.setLayout(new java.awt.BorderLayout());

        nameLabel.setText("Имя:");
        namePanel.add(nameLabel, java.awt.BorderLayout.WEST);

        nameField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleNameKey(evt);
            }
        });

        namePanel.add(nameField, java.awt.BorderLayout.CENTER);

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 1;
        gridBagConstraints4.insets = new java.awt.Insets(0, 0, 5, 0);
        formPanel.add(namePanel, gridBagConstraints4);

        emailPanel.setLayout(new java.awt.BorderLayout());

        emailLabel.setText("eMail:");
        emailPanel.add(emailLabel, java.awt.BorderLayout.WEST);

        emailField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleEmailKey(evt);
            }
        });

        emailPanel.add(emailField, java.awt.BorderLayout.CENTER);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 1;
        gridBagConstraints3.insets = new java.awt.Insets(5, 0, 5, 0);
        formPanel.add(emailPanel, gridBagConstraints3);

        translitPanel.setLayout(new java.awt.BorderLayout());

        translitCheckBox.setText("Перевод в транслит:");
        translitCheckBox.setToolTipText("Перевод ПРИВЕТ в PRIVET...");
        translitCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        translitCheckBox.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleTranslitKey(evt);
            }
        });

        translitPanel.add(translitCheckBox, java.awt.BorderLayout.CENTER);

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.weightx = 1;
        gridBagConstraints5.insets = new java.awt.Insets(5, 0, 0, 0);
        formPanel.add(translitPanel, gridBagConstraints5);

        splitPanel.setLayout(new java.awt.BorderLayout());

        splitLabel.setText("Разбивать по:");
        splitPanel.add(splitLabel, java.awt.BorderLayout.WEST);

        splitField.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        splitField.setToolTipText("0 - не разбивать; >0 - разбивать по указанному количеству символов...");
        splitField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleSplitKey(evt);
            }
        });

        splitPanel.add(splitField, java.awt.BorderLayout.CENTER);

        symbolsLabel.setText("символов.");
        splitPanel.add(symbolsLabel, java.awt.BorderLayout.EAST);

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.weightx = 1;
        gridBagConstraints7.insets = new java.awt.Insets(5, 0, 5, 0);
        formPanel.add(splitPanel, gridBagConstraints7);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        yesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/Yes.png")));
        yesButton.setText("Да");
        yesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveEntry(evt);
            }
        });
        yesButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleYesKey(evt);
            }
        });

        buttonPanel.add(yesButton);

        noButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/No.png")));
        noButton.setText("Нет");
        noButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                handleNoAction(evt);
            }
        });
        noButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleNoKey(evt);
            }
        });

        buttonPanel.add(noButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 410x240 window. For example, on a 1920x1080 screen it is placed at
        // (755, 420).
        setBounds((screenSize.width - 410) / 2, (screenSize.height - 240) / 2, 410, 240);
    }

    private void handleNoKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleYesKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleSplitKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleTranslitKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleEmailKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleNameKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    /**
     * The entry is built from the fields and stored before the dialog closes, so the caller sees
     * the changed vector once getResult returns 1.
     */
    private void saveEntry(java.awt.event.ActionEvent evt) {
        SendParams entry = new SendParams();
        entry.setName(nameField.getText());
        entry.setAddress(emailField.getText());
        entry.setTranslit(translitCheckBox.isSelected());

        // Text that is not an integer, or is empty, is ignored, so the split length keeps whatever
        // SendParams has as its default. The entry is still saved, and no error is shown.
        try {
            entry.setSplitLength(Integer.parseInt(splitField.getText()));
        } catch (Exception ex) {
        }

        // Editing replaces the element in place at the same 1-based offset used by the
        // constructor. Adding appends the entry to the end.
        if (editIndex > 0) {
            entries.setElementAt(entry, editIndex - 1);
        } else entries.add(entry);

        closeWithResult(1);
    }

    private void handleNoAction(java.awt.event.ActionEvent evt) {
        closeWithResult(0);
    }

    private void handleWindowClosing(java.awt.event.WindowEvent evt) {
        closeWithResult(0);
    }

    /**
     * This does not modify entries, so cancelling leaves the vector as it was.
     */
    private void closeWithResult(int res) {
        result = res;

        setVisible(false);
        dispose();
    }
}
