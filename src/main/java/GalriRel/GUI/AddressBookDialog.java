/*
 * Modal dialog for keeping an ordered list of MailGroup address books, shown by name in a
 * one-column table with add, edit, delete, move-up and move-down buttons plus Yes and No. The
 * caller's groups are copied into the dialog's own vector. Each change to that vector is followed
 * by reloadTable, which rebuilds the table model and leaves only Add enabled; updateButtons
 * restores the other buttons from the selection after each mouse or key release on the table. Add
 * and edit pass the same vector to EntryDialog. All exits go through close, and the caller then
 * reads getResult and getItems.
 */
package GalriRel.GUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableModel;

import GalriRel.Configs.MailGroup;

/**
 * Окно - записная книга адресов.
 */
public class AddressBookDialog extends JDialog {

    /**
     * Коллекция элементов "адресная книга"
     */
    private Vector items = new Vector();
    /**
     * Время последнего клика
     */
    private long lastClickTime = 0;

    /**
     * Создание объекта класса <code>AddressBookDialog</code>.
     *
     * @param parent родительское окно
     * @param modal признак модальности окна
     * @param groups список адресных книг
     */
    public AddressBookDialog(Frame parent, boolean modal, Vector groups) {
        // The modal argument is passed on here, but initComponents later calls setModal(true), so
        // the dialog always blocks its caller until it is closed.
        super(parent, modal);
        initComponents();
        // Groups are copied one by one into the dialog's own vector, so deleting or reordering
        // changes only that vector, not the caller's; the MailGroup objects themselves are shared.
        // An empty vector skips the loop and leaves the table empty.
        if (groups.size() > 0)
            for (int i = 0; i < groups.size(); i++) {
                items.add(groups.get(i));
            }
        // Must run after initComponents, because it replaces the table model and sets the states
        // of the buttons created there.
        reloadTable();
    }

    /**
     * Результат работы окна
     */
    private int result = 0;

    /**
     * @return результат работы окна (<code>1</code> - нажатие кнопки Да, или <code>0</code> - отмена)
     */
    public int getResult() {
        return result;
    }

    /**
     * @return список групп адресной книги
     */
    public Vector getItems() {
        // Returns the same vector object that add and edit pass to EntryDialog, not a copy.
        return items;
    }
      
    /**
     * Builds the widgets and wires their listeners; the table model set here is replaced by
     * reloadTable as soon as the constructor continues.
     */
    private void initComponents() {
        buttonPanel = new JPanel();
        yesButton = new JButton();
        noButton = new JButton();
        contentPanel = new JPanel();
        toolbarPanel = new JPanel();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        separator = new JSeparator();
        upButton = new JButton();
        downButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();

        setTitle("Работа с АК");
        setFont(new Font("A.D. MONO", Font.PLAIN, 10));
        setModal(true);
        setResizable(false);
        // Closing the window from its title bar counts as cancel, with result 0.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                onWindowClosing(evt);
            }
        });

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Icons are loaded from the /resources folder at the classpath root.
        yesButton.setIcon(new ImageIcon(getClass().getResource("/resources/Yes.png")));

        yesButton.setText("Да");
        yesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmSelection(evt);
            }
        });
        // Each button gets its own Escape handler because key events go only to the focused
        // component; Escape on any of them cancels with result 0.
        yesButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onYesKeyPressed(evt);
            }
        });

        buttonPanel.add(yesButton);

        noButton.setIcon(new ImageIcon(getClass().getResource("/resources/No.png")));

        noButton.setText("Нет");
        noButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancel(evt);
            }
        });
        noButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onNoKeyPressed(evt);
            }
        });

        buttonPanel.add(noButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        contentPanel.setLayout(new BorderLayout());

        // Six rows hold the add, edit and delete buttons, the separator, and the up and down
        // buttons, in that order.
        toolbarPanel.setLayout(new GridLayout(6, 1));

        toolbarPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/Plus.png")));

        addButton.setToolTipText("Добавление нового абонента в список...");
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addEntry(evt);
            }
        });
        addButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onAddKeyPressed(evt);
            }
        });

        toolbarPanel.add(addButton);

        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/graphics-tablet.png")));

        editButton.setToolTipText("Правка данных об выбранном абоненте...");
        editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                editSelected(evt);
            }
        });
        editButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onEditKeyPressed(evt);
            }
        });

        toolbarPanel.add(editButton);

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/Minus.png")));

        deleteButton.setToolTipText("Удаление абонента из списка...");
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmDelete(evt);
            }
        });
        deleteButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onDeleteKeyPressed(evt);
            }
        });

        toolbarPanel.add(deleteButton);

        toolbarPanel.add(separator);

        upButton.setIcon(new ImageIcon(getClass().getResource("/resources/Up.png")));

        upButton.setToolTipText("Переместить в списке имя абонента на одну позицию вверх...");
        upButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveUp(evt);
            }
        });
        upButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onUpKeyPressed(evt);
            }
        });

        toolbarPanel.add(upButton);

        downButton.setIcon(new ImageIcon(getClass().getResource("/resources/Down.png")));

        downButton.setToolTipText("Переместить в списке имя абонента на одну позицию вниз...");
        downButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                moveDown(evt);
            }
        });
        downButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onDownKeyPressed(evt);
            }
        });

        toolbarPanel.add(downButton);

        contentPanel.add(toolbarPanel, BorderLayout.WEST);

        table.setModel(new AddressTableModel(this, new Object[][]{

        }, new String[]{
            "Наименование"
        }));
        // Key press handles Enter and Escape; key release refreshes the buttons after keyboard
        // navigation has moved the selection.
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                onTableKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                onTableKeyReleased(evt);
            }
        });
        // Press and release together detect a double click: release stamps the time and press
        // compares against it.
        table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                onTableMousePressed(evt);
            }
            public void mouseReleased(MouseEvent evt) {
                onTableMouseReleased(evt);
            }
        });

        scrollPane.setViewportView(table);

        contentPanel.add(scrollPane, BorderLayout.CENTER);

        getContentPane().add(contentPanel, BorderLayout.CENTER);

        // Centres the fixed 250 by 400 window: on a 1920 by 1080 screen it is placed at x 835, y
        // 340.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-250)/2, (screenSize.height-400)/2, 250, 400);
    }

    private void editSelected(ActionEvent evt) {
        // Nothing happens with no selection, where getSelectedRow returns -1.
        if (table.getSelectedRow() >= 0) {
            editEntry(table.getSelectedRow());
        }
    }

    private void confirmDelete(ActionEvent evt) {
        // The confirmation dialog is created with modal set to true; the removal happens only if
        // its getResult then returns 1.
        ConfirmDialog cdlg = new ConfirmDialog((Frame)getParent(), true, "Удалить?", "Вы действительно хотите удалить выбранную адресную книгу из списка?");
        cdlg.setVisible(true);
        if (cdlg.getResult() == 1) {
            // The table row index equals the vector index because reloadTable builds the rows in
            // vector order.
            items.remove(table.getSelectedRow());
            reloadTable();
        }
    }

    private void moveDown(ActionEvent evt) {
        // With no selection the index is -1, which moveEntryDown ignores; the table is rebuilt
        // either way and the buttons go back to the no-selection state.
        moveEntryDown(table.getSelectedRow());
        reloadTable();
    }

    private void moveUp(ActionEvent evt) {
        // As with moving down, -1 or row 0 leaves the list unchanged, but the table is still
        // rebuilt.
        moveEntryUp(table.getSelectedRow());
        reloadTable();
    }

    private void onYesKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onNoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onDeleteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onEditKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onAddKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onUpKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onDownKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onTableKeyReleased(KeyEvent evt) {
        // Keeps the button states in step after arrow keys change the selected row.
        updateButtons();
    }

    private void onTableKeyPressed(KeyEvent evt) {
        // Enter opens the edit dialog for the selected row; with no selection it does nothing.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && table.getSelectedRow() >= 0) editEntry(table.getSelectedRow());
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) close(0);
    }

    private void onTableMouseReleased(MouseEvent evt) {
        // Records when the click ended so that the next press can be measured against it.
        lastClickTime = System.currentTimeMillis();
        updateButtons();
    }

    private void onTableMousePressed(MouseEvent evt) {
        // повторное нажатие в течение 300 мс считается двойным щелчком
        if (System.currentTimeMillis() - lastClickTime < 300) {
            if (table.getSelectedRow() >= 0) {
                editEntry(table.getSelectedRow());
            }
        }
    }

    private void addEntry(ActionEvent event) {
        // Index 0 is passed when adding, while editEntry passes row plus one, so an edit never
        // passes 0. The table is rebuilt only if the dialog returns 1.
        EntryDialog dlg = new EntryDialog((Frame)getParent(), true, "Добавление", items, 0);
        dlg.setVisible(true);
        if (dlg.getResult() == 1) reloadTable();
    }

    private void confirmSelection(ActionEvent evt) {
        // Result 1; the caller then reads the edited list through getItems.
        close(1);
    }

    private void cancel(ActionEvent evt) {
        close(0);
    }

    private void onWindowClosing(WindowEvent evt) {
        close(0);
    }

    private void close(int result) {
        // The result is stored before hiding because, for a modal dialog, setVisible(false) lets
        // the caller's setVisible(true) return, after which it reads getResult.
        this.result = result;
        setVisible(false);
        dispose();
    }

    private void updateButtons() {
        // Add is always available; the other buttons depend on the selection.
        addButton.setEnabled(true);
        if (table.getSelectedRowCount() > 0) {
            // Delete is enabled only when more than one group exists, so the last group cannot be
            // removed with the button.
            if (items.size() > 1) deleteButton.setEnabled(true); else deleteButton.setEnabled(false);
            editButton.setEnabled(true);
            downButton.setEnabled(false);
            // Down needs a row below: with 3 items, row 1 gives 2 < 3 and is enabled, while row 2
            // gives 3 < 3 and is not.
            if (table.getSelectedRow()+1 < items.size()) downButton.setEnabled(true);
            upButton.setEnabled(false);
            // Up needs a row above, so row 0 leaves it disabled.
            if (table.getSelectedRow() > 0) upButton.setEnabled(true);
        } else {
            deleteButton.setEnabled(false);
            downButton.setEnabled(false);
            editButton.setEnabled(false);
            upButton.setEnabled(false);
        }
    }

    private void reloadTable() {
        // Sets the same states that updateButtons gives with no selection; the other buttons come
        // back after the next mouse or key release on the table.
        addButton.setEnabled(true);
        deleteButton.setEnabled(false);
        downButton.setEnabled(false);
        editButton.setEnabled(false);
        upButton.setEnabled(false);

        // One row per group, holding only the group's name, in vector order so that the row index
        // equals the vector index.
        Object[][] obj = new Object[items.size()][];
        if ((items != null) && (items.size() > 0)) {
            for (int i = 0; i < items.size(); i++) {
                MailGroup group = (MailGroup) items.get(i);
                Object[] crow = {group.getName()};
                obj[i] = crow;
            }
        }
        final String[] names = {"Наименование"};
        // A fresh model with a single read-only String column replaces the old one on every
        // reload.
        table.setModel(new DefaultTableModel(obj, names) {

            Class[] types = new Class[]{java.lang.String.class};
            boolean[] canEdit = new boolean[]{false};

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
    }

    private void editEntry(int entry) {
        // The row index is shifted by one, so row 0 is passed as 1; only addEntry passes 0.
        EntryDialog dlg = new EntryDialog((Frame)getParent(), true, "Правка", items, entry+1);
        dlg.setVisible(true);
        if (dlg.getResult() == 1) reloadTable();
    }

    /**
     * Переместить элемент с указанной позиции на позицию выше.
     *
     * @param entry индекс в списке - элемент, который нужно переместить
     */
    public void moveEntryUp(int entry) {
        // Out-of-range indices, including -1 for no selection and 0 for the first row, leave the
        // list unchanged.
        if ((entry > 0) && (entry < items.size())) {
            MailGroup r1 = (MailGroup) items.get(entry-1);
            MailGroup r2 = (MailGroup) items.get(entry);

            // Swaps neighbours: for entry 2, the items at 1 and 2 trade places.
            items.set(entry-1, r2);
            items.set(entry, r1);

        }
    }

    private void moveEntryDown(int entry) {
        // Acts only when a row exists below, so the last index and -1 are ignored.
        if ((entry >= 0) && (entry < items.size()-1)) {
            MailGroup r1 = (MailGroup) items.get(entry+1);
            MailGroup r2 = (MailGroup) items.get(entry);

            // For entry 0, the items at 0 and 1 trade places.
            items.set(entry+1, r2);
            items.set(entry, r1);

        }
    }

    /**
     * Widgets created in initComponents and used by the event handlers and the button-state logic.
     */
    private JPanel buttonPanel;
    private JButton noButton;
    private JButton addButton;
    private JButton deleteButton;
    private JButton downButton;
    private JButton editButton;
    private JButton upButton;
    private JPanel contentPanel;
    private JPanel toolbarPanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private JTable table;
    private JButton yesButton;
}
