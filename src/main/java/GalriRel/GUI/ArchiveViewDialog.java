package GalriRel.GUI;

import GalriRel.Jokes.Joke;

import java.awt.event.KeyEvent;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Диалог просмотра файла развлечений
 */
public class ArchiveViewDialog extends javax.swing.JDialog {

    /**
     * Stays an empty Joke when the constructor receives null, so populateTable still has an object
     * to query and simply leaves the table empty.
     */
    private Joke jokeBook = new Joke();

    /**
     * Filled only when the dialog closes with result 1; otherwise it keeps the empty string, so
     * callers should check getResult first.
     */
    private String selectedValue = "";
    /**
     * Time of the last mouse release on the table, compared against the next press to detect a
     * double click.
     */
    private long lastReleaseTime = 0;
    
    // отображатор ячейки таблицы, который выводит строку как текст и дублирует её во всплывающей подсказке

    DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer() {
        public void setValue(Object value) {
            if (value instanceof String) {
                setText((String) value);
                setToolTipText((String) value);
            } else super.setValue(value);
        }
    };

    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel fileNameLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JLabel topicLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JPanel tablePanel;
    private javax.swing.JScrollPane tableScroll;
    private javax.swing.JTable table;
    private javax.swing.JTextField fileNameField;
    private javax.swing.JTextField descriptionField;
    private javax.swing.JTextField topicField;
    private javax.swing.JButton okButton;

    /**
     * 1 means a row was chosen and selectedValue holds its text; 0 means the dialog was cancelled
     * or closed. The caller reads this after the dialog is hidden.
     */
    private int result = 0;

    /** Creates new form ArchiveViewDialog */
    public ArchiveViewDialog(java.awt.Frame parent, boolean modal, Joke loadedLines, String fileName) {
        super(parent, modal);
        initComponents();

        if (loadedLines != null) {
            jokeBook = loadedLines;
            fileNameField.setText(fileName);
            descriptionField.setText(loadedLines.getHeader());
            topicField.setText(loadedLines.getSubject());
        }

        populateTable();
    }

    public int getResult() {
        return result;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    private void initComponents() {
        formPanel = new javax.swing.JPanel();
        fileNameLabel = new javax.swing.JLabel();
        fileNameField = new javax.swing.JTextField();
        titleLabel = new javax.swing.JLabel();
        descriptionField = new javax.swing.JTextField();
        topicLabel = new javax.swing.JLabel();
        topicField = new javax.swing.JTextField();
        tablePanel = new javax.swing.JPanel();
        tableScroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        setTitle("Просмотр файла развлечений");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                handleWindowClosing(evt);
            }
        });

        formPanel.setLayout(new java.awt.GridBagLayout());

        formPanel.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        fileNameLabel.setText("Имя файла:");
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 1;
        formPanel.add(fileNameLabel, gridBagConstraints4);

        fileNameField.setEditable(false);
        fileNameField.setToolTipText("Имя файла на диске...");
        fileNameField.setEnabled(false);
        fileNameField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleNameFieldKey(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                updateOkButton(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 10;
        formPanel.add(fileNameField, gridBagConstraints);

        titleLabel.setText("Наименование:");
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridy = 1;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.weightx = 1;
        formPanel.add(titleLabel, gridBagConstraints7);

        descriptionField.setEditable(false);
        descriptionField.setToolTipText("Описание файла развлечений...");
        descriptionField.setEnabled(false);
        descriptionField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleDescriptionKey(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.weightx = 10;
        formPanel.add(descriptionField, gridBagConstraints6);

        topicLabel.setText("Тема:");
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridy = 2;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.weightx = 1;
        formPanel.add(topicLabel, gridBagConstraints9);

        topicField.setEditable(false);
        topicField.setToolTipText("Теск, который будет выводиться в теме сообщений...");
        topicField.setEnabled(false);
        topicField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleTopicKey(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridy = 2;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints8.weightx = 10;
        formPanel.add(topicField, gridBagConstraints8);

        getContentPane().add(formPanel, java.awt.BorderLayout.NORTH);

        tablePanel.setLayout(new java.awt.BorderLayout());

        table.setModel(new TextTableModel(
                this, new Object[][]{
                },
                new String[]{
                    "Текст"
                }
        ));
        table.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleTableKeyPress(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent e) {
                handleTableKeyRelease(e);
            }
        });
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                handleDoubleClick(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                recordRelease(evt);
            }
        });

        tableScroll.setViewportView(table);

        tablePanel.add(tableScroll, java.awt.BorderLayout.CENTER);

        getContentPane().add(tablePanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/Yes.png")));
        okButton.setText("OK");
        okButton.setEnabled(false);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                handleOkAction(evt);
            }
        });
        okButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleOkKey(evt);
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/No.png")));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                handleCancelAction(evt);
            }
        });
        cancelButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                handleCancelKey(evt);
            }
        });

        buttonPanel.add(cancelButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the fixed 620x440 window on the screen. For example, on a 1920x1080 screen it is
        // placed at (650, 320).
        setBounds((screenSize.width - 620) / 2, (screenSize.height - 440) / 2, 620, 440);
    }

    /**
     * A press within 300 ms of the previous release counts as a double click. For example, a
     * release at 1000 ms and a press at 1250 ms closes the dialog with the selected row, while a
     * press at 1350 ms does not. A double click on empty space does nothing because no row is
     * selected.
     */
    private void handleDoubleClick(java.awt.event.MouseEvent evt) {
        if ((System.currentTimeMillis() - lastReleaseTime) < 300) {
            if (table.getSelectedRow() >= 0) {
                closeWithResult(1);
            }
        }
    }

    /**
     * Besides timing, this turns OK on while a row is selected and off when a Ctrl click has
     * cleared the selection, since the button starts out disabled.
     */
    private void recordRelease(java.awt.event.MouseEvent evt) {
        lastReleaseTime = System.currentTimeMillis();

        if (table.getSelectedRow() >= 0) {
            okButton.setEnabled(true);
        } else okButton.setEnabled(false);
    }

    /**
     * The key code cannot equal both Enter and Escape at once, so this branch never closes the
     * dialog. Only the OK update below, on or off with the row selection, has an effect.
     */
    private void handleTableKeyRelease(java.awt.event.KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && (e.getKeyCode() == KeyEvent.VK_ESCAPE)) {
            closeWithResult(1);
        }

        if (table.getSelectedRow() >= 0) {
            okButton.setEnabled(true);
        } else okButton.setEnabled(false);
    }

    /**
     * This is tied to a field that is created non-editable and disabled, so it enables or disables
     * OK from the file name text only if that field ever receives typed keys.
     */
    private void updateOkButton(java.awt.event.KeyEvent evt) {
        if ((fileNameField.getText() != null) && (fileNameField.getText().trim().length() > 0)) {
            okButton.setEnabled(true);
        } else okButton.setEnabled(false);
    }

    private void handleCancelKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    /**
     * Enter closes with the selected row only when a row is selected. Escape always cancels.
     */
    private void handleTableKeyPress(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        } else if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (table.getSelectedRow() >= 0) {
                closeWithResult(1);
            }
        }
    }

    private void handleOkKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleTopicKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleDescriptionKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleNameFieldKey(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void handleCancelAction(java.awt.event.ActionEvent evt) {
        closeWithResult(0);
    }

    private void handleOkAction(java.awt.event.ActionEvent evt) {
        closeWithResult(1);
    }

    private void handleWindowClosing(java.awt.event.WindowEvent evt) {
        closeWithResult(0);
    }

    /**
     * selectedValue must be read before dispose, and only when a row is selected. Every path that
     * passes 1 checks for a selected row first, except the OK button. That button is enabled only
     * while a row is selected in the table, or through updateOkButton. With no selection,
     * getSelectedRow returns -1 and get(-1) would throw.
     */
    private void closeWithResult(int res) {
        result = res;
        if (result == 1) {
            // The table row index is used directly as the index into the lines list. This holds
            // because the table is neither sorted nor filtered and is built from that list in the
            // same order.
            selectedValue = (String) jokeBook.getLines().get(table.getSelectedRow());
        }

        setVisible(false);
        dispose();
    }

    /**
     * The table model is replaced only when there are lines. Otherwise the empty TextTableModel
     * from initComponents remains. Each line becomes one single-column, read-only row, shown
     * through cellRenderer so that long text is also visible as a tooltip.
     */
    private void populateTable() {
        if ((jokeBook.getLines() != null) && (jokeBook.getLines().size() > 0)) {
            String[][] data = new String[jokeBook.getLines().size()][1];
            for (int i = 0; i < jokeBook.getLines().size(); i++) {
                data[i][0] = (String) jokeBook.getLines().get(i);
            }
            String[] column = new String[]{
                "Текст"
            };

            table.setModel(new javax.swing.table.DefaultTableModel(data, column) {
                Class[] types = new Class[]{
                    String.class
                };
                boolean[] canEdit = new boolean[]{
                    false
                };

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });

            // The column is looked up by its header text, so this string must match the identifier
            // passed to the model above.
            table.getColumn(column[0]).setCellRenderer(cellRenderer);
        }
    }

}
