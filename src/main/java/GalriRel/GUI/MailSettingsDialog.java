/*
 * A modal dialog for editing the sender address, SMTP host and message-history limit held in a
 * Settings object. The constructor builds the widgets and fills the fields from the supplied
 * Settings. The Yes button writes the field values back into that same object and records result
 * 1. Escape in any field or button, the No button, and closing the window all record result 0
 * without writing anything. The caller shows the dialog and then reads getResult to learn which
 * way it was closed.
 */
package GalriRel.GUI;

import GalriRel.Configs.Settings;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MailSettingsDialog extends JDialog {

    public MailSettingsDialog(Frame parent, boolean modal, Settings config) {
        // The Settings given here replaces the one from the field initializer. It must not be
        // null, because its getters are called straight away to fill the fields.
        super(parent, modal);
        initComponents();
        this.config = config;
        senderField.setText(config.getSender());
        smtpField.setText(config.getHost());
        historyLimitField.setText(Integer.toString(config.getHistoryLimit()));
    }

    /**
     * Returns 1 only after saveSettings has run, and 0 after any other way of closing. It also
     * returns 0 if the dialog has not been closed yet.
     */
    public int getResult() {
        return result;
    }

    private void initComponents() {

        formPanel = new JPanel();
        mailPanel = new JPanel();
        senderPanel = new JPanel();
        senderLabel = new JLabel();
        senderField = new JTextField();
        smtpPanel = new JPanel();
        smtpLabel = new JLabel();
        smtpField = new JTextField();
        historyPanel = new JPanel();
        historyLimitLabel = new JLabel();
        historyLimitField = new JTextField();
        buttonPanel = new JPanel();
        yesButton = new JButton();
        noButton = new JButton();

        setTitle("Настройки...");
        setFont(new java.awt.Font("A.D. MONO", java.awt.Font.PLAIN, 10)); // NOI18N
        // This call makes the dialog modal whatever the constructor's modal argument was.
        setModal(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        formPanel.setLayout(new java.awt.GridBagLayout());

        // Two rows, with the column count worked out by the layout: the sender row and then the
        // SMTP row.
        mailPanel.setLayout(new java.awt.GridLayout(2, 0));

        mailPanel.setBorder(new javax.swing.border.TitledBorder("Почтовые настройки:"));
        senderPanel.setLayout(new java.awt.BorderLayout());

        senderLabel.setText("eMail отправителя:");
        senderPanel.add(senderLabel, java.awt.BorderLayout.WEST);

        senderField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                onSenderKey(evt);
            }
        });

        senderPanel.add(senderField, java.awt.BorderLayout.CENTER);

        mailPanel.add(senderPanel);

        smtpPanel.setLayout(new java.awt.BorderLayout());

        smtpLabel.setText("адрес SMTP сервера:");
        smtpPanel.add(smtpLabel, java.awt.BorderLayout.WEST);

        smtpField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                onSmtpKey(evt);
            }
        });

        smtpPanel.add(smtpField, java.awt.BorderLayout.CENTER);

        mailPanel.add(smtpPanel);

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // With gridx fixed at 0 and gridy left at its default, each panel added to formPanel goes
        // below the previous one. The horizontal fill and weight stretch each panel to the
        // dialog's width.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        formPanel.add(mailPanel, gridBagConstraints);

        historyPanel.setLayout(new java.awt.BorderLayout());

        historyLimitLabel.setText("Максимальное количество сообщений в истории:");
        historyPanel.add(historyLimitLabel, java.awt.BorderLayout.WEST);

        historyLimitField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        historyLimitField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                onHistoryKey(evt);
            }
        });

        historyPanel.add(historyLimitField, java.awt.BorderLayout.CENTER);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        // Leaves 5 pixels between the history row and the button bar.
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 0);
        formPanel.add(historyPanel, gridBagConstraints1);

        getContentPane().add(formPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        yesButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/Yes.png"))); // NOI18N
        yesButton.setText("Да");
        yesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSettings(evt);
            }
        });
        yesButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                onYesKey(evt);
            }
        });

        buttonPanel.add(yesButton);

        noButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/No.png"))); // NOI18N
        noButton.setText("Нет");
        noButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancel(evt);
            }
        });
        noButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                onNoKey(evt);
            }
        });

        buttonPanel.add(noButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int width = 400;
        int height = 220;
        // Centres the dialog on the screen. For example, on a 1920x1080 screen it is placed at
        // x=(1920-400)/2=760 and y=(1080-220)/2=430.
        setBounds((screen.width - width) / 2, (screen.height - height) / 2, width, height);
    }

    /**
     * Each of the five key handlers only sees keys while its own component has focus. Together
     * they let Escape cancel from any focused input.
     */
    private void onNoKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void onYesKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void onHistoryKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void onSmtpKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }

    private void onSenderKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            closeWithResult(0);
        }
    }
    /**
     * The sender and host are always copied, even when they are empty. The history limit is
     * skipped when its field is empty, so the old value is kept. A value such as "25" is stored as
     * 25. "0" or "-3" becomes 10. Text that does not parse, such as "abc", " 25" with a space, or
     * a number too big for an int, becomes 100.
     */
    private void saveSettings(ActionEvent event) {
        config.setSender(senderField.getText());
        config.setHost(smtpField.getText());
        if (historyLimitField.getText() == null || historyLimitField.getText().length() <= 0) {
        } else {
            int historyLimit;
            try {
                historyLimit = Integer.parseInt(historyLimitField.getText());
                if (historyLimit < 1) {
                    historyLimit = 10;
                }
            } catch (NumberFormatException ex) {
                historyLimit = 100;
            }
            config.setHistoryLimit(historyLimit);
        }
        closeWithResult(1);
    }

    private void cancel(ActionEvent event) {
        closeWithResult(0);
    }

    private void onWindowClosing(WindowEvent evt) {
        closeWithResult(0);
    }

    /**
     * The result must be set before setVisible(false), because hiding a modal dialog lets the
     * caller's blocked setVisible(true) return, and the caller then reads getResult. The dispose
     * call frees the window's native resources.
     */
    private void closeWithResult(int i) {
        result = i;
        setVisible(false);
        dispose();
    }
    /**
     * This is a placeholder only until the constructor assigns the caller's Settings. That
     * caller's object is the one that saveSettings changes.
     */
    Settings config = new Settings();
    /**
     * 0 means closed without saving and 1 means saved. It is set only by closeWithResult.
     */
    private int result = 0;
    private JPanel buttonPanel;
    private JButton noButton;
    private JLabel senderLabel;
    private JLabel historyLimitLabel;
    private JLabel smtpLabel;
    private JPanel formPanel;
    private JPanel senderPanel;
    private JPanel mailPanel;
    private JPanel historyPanel;
    private JPanel smtpPanel;
    private JTextField senderField;
    private JTextField historyLimitField;
    private JTextField smtpField;
    private JButton yesButton;
}
