/*
 * Edits a joke file: a header, a subject and an ordered list of text lines, shown one per row in a
 * single-column table. The constructor copies a given Joke into the dialog's own jokeFile. The
 * side buttons, Enter and double-click then add, edit, delete and reorder entries in that list,
 * and each change ends in refreshTable, which rebuilds the table model and resets the buttons. The
 * buttons that need a selection are re-enabled by updateButtons only after a mouse or key release
 * on the table. On close, closeDialog stores the result and, for OK, copies the header and subject
 * fields into jokeFile, which callers read through getResult, getFile and getFileName.
 */
package GalriRel.GUI;

import GalriRel.Jokes.Joke;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * Диалог редактора файлов розыгрышей
 */
public class JokeEditorDialog extends JDialog{
    ////////////////////////////////////////////////////////////////////////////////    
    Joke jokeFile = new Joke();
    /**
     * Holds the time of the last mouse release on the table. Starting at 0 makes the first press
     * look long after it, so the first click can never count as a double click.
     */
    private long lastClickTime=0;
    
    /**
     * Вывод в столбцах таблицы
     */    
    DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer() {
            // This renderer is shared by every model that refreshTable builds. Setting the tooltip
            // to the full string lets a line cut off by the column width be read by hovering.
            @Override
            public void setValue(Object value) {
                if (value instanceof String) {
                    setText((String) value);
                    setToolTipText((String) value);
                } else {
                    super.setValue(value);
                }
            }
        
        };    
    ////////////////////////////////////////////////////////////////////////////////
    public JokeEditorDialog(Frame parent, boolean modal, Joke jokeFile, String fileName) {
        // initComponents must run first, because the code below writes into fields and buttons
        // that it creates.
        super(parent, modal);
        initComponents();
        
        // A null jokeFile means a new file: the name field stays editable and OK stays disabled
        // until onFileNameTyped sees a non-blank name. With a given file, the lines are appended
        // one by one to this dialog's own jokeFile list rather than taking over the caller's list
        // reference.
        if (jokeFile!=null){
            fileNameField.setText(fileName);
            this.jokeFile.setHeader(jokeFile.getHeader());
            nameField.setText(jokeFile.getHeader());
            this.jokeFile.setSubject(jokeFile.getSubject());
            topicField.setText(jokeFile.getSubject());
            if (jokeFile.getLines()!=null){
                if (jokeFile.getLines().size()>0){
                    for (int i=0;i<jokeFile.getLines().size();i++){
                        this.jokeFile.getLines().add(jokeFile.getLines().get(i));
                    }
                }
            }
            // For an existing file the name is fixed, so getFileName returns the name passed in.
            // OK is enabled at once because no name has to be typed.
            fileNameField.setEditable(false);
            fileNameField.setEnabled(false);
            okButton.setEnabled(true);
        }
        // This fills the table from the copied lines. With no lines, the empty TextTableModel set
        // in initComponents stays in place.
        refreshTable();
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Получение результата работы диалога
     * @return результат работы диалога
     */
    public int getResult() {
        // 1 after OK, 0 after Cancel, Escape or closing the window. 0 if the dialog was never
        // closed.
        return result;
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Получение созданного или отредактированного файла
     * @return отредактированный или созданный файл
     */
    public Joke getFile() {
        // Returns the dialog's own Joke. Its lines reflect every add, edit, delete and move made
        // while the dialog was open. Header and subject are updated from the fields only when the
        // dialog closed with OK.
        return jokeFile;
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    /**
     * Получение имени файла, куда нужно сохранить данные
     * @return имя файла с данными
     */
    public String getFileName() {
        // Returns whatever the field holds, untrimmed. It is empty for a new file if the dialog
        // was cancelled before a name was typed.
        return fileNameField.getText();
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        northPanel = new JPanel();
        fileNameLabel = new JLabel();
        fileNameField = new JTextField();
        nameLabel = new JLabel();
        nameField = new JTextField();
        topicLabel = new JLabel();
        topicField = new JTextField();
        centerPanel = new JPanel();
        sidePanel = new JPanel();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        separator = new JSeparator();
        upButton = new JButton();
        downButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        setTitle("Редактор файла развлечений");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                onWindowClosing(e);
            }
        });

        // The north panel is a three-row grid of label and field pairs: file name, name and topic.
        northPanel.setLayout(new GridBagLayout());

        northPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        fileNameLabel.setText("Имя файла:");
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.weightx = 1.0D;
        northPanel.add(fileNameLabel, gridBagConstraints7);

        fileNameField.setToolTipText("Имя файла на диске...");
        // Key presses close on Escape. Key released re-checks whether OK can be enabled.
        fileNameField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onFileNameEscape(e);
            }

            public void keyReleased(KeyEvent e) {
                onFileNameTyped(e);
            }
        });

        // The field's weightx of 10 against the label's 1 gives the field 10/11 of any extra
        // width. On a row with 110 spare pixels, that is 100 for the field and 10 for the label.
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints6.weightx = 10.0D;
        northPanel.add(fileNameField, gridBagConstraints6);

        nameLabel.setText("Наименование:");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints5.weightx = 1.0D;
        northPanel.add(nameLabel, gridBagConstraints5);

        nameField.setToolTipText("Описание файла развлечений...");
        nameField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onDescriptionEscape(e);
            }
        });

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 10.0D;
        northPanel.add(nameField, gridBagConstraints4);

        topicLabel.setText("Тема:");
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 1.0D;
        northPanel.add(topicLabel, gridBagConstraints3);

        topicField.setToolTipText("Теск, который будет выводиться в теме сообщений...");
        topicField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onTopicEscape(e);
            }
        });

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 10.0D;
        northPanel.add(topicField, gridBagConstraints2);

        getContentPane().add(northPanel, BorderLayout.NORTH);

        centerPanel.setLayout(new BorderLayout());

        // Six rows hold the five buttons plus the separator, so each takes an equal share of the
        // side panel's height.
        sidePanel.setLayout(new GridLayout(6, 1));

        sidePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
        addButton.setIcon(new ImageIcon(getClass().getResource("/resources/note.png")));
        addButton.setToolTipText("Добавление нового развлечения в список...");
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onAddClicked(e);
            }
        });

        addButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onAddButtonEscape(e);
            }
        });

        sidePanel.add(addButton);

        editButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_edit.png")));
        editButton.setToolTipText("Правка развлечения...");
        editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onEditClicked(e);
            }
        });

        editButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onEditButtonEscape(e);
            }
        });

        sidePanel.add(editButton);

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/resources/note_delete.png")));
        deleteButton.setToolTipText("Удаление развлечения из списка...");
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onDeleteClicked(e);
            }
        });

        deleteButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onDeleteButtonEscape(e);
            }
        });

        sidePanel.add(deleteButton);

        sidePanel.add(separator);

        upButton.setIcon(new ImageIcon(getClass().getResource("/resources/Up.png")));
        upButton.setToolTipText("Переместить в списке на одну позицию вверх...");
        upButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onUpClicked(e);
            }
        });

        upButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onUpButtonEscape(e);
            }
        });

        sidePanel.add(upButton);

        downButton.setIcon(new ImageIcon(getClass().getResource("/resources/Down.png")));
        downButton.setToolTipText("Переместить в списке на одну позицию вниз...");
        downButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onDownClicked(e);
            }
        });

        downButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onDownButtonEscape(e);
            }
        });

        sidePanel.add(downButton);

        centerPanel.add(sidePanel, BorderLayout.WEST);

        // This empty model is only a placeholder; refreshTable replaces it with a
        // DefaultTableModel as soon as there is at least one line.
        table.setModel(new TextTableModel(this, new Object [][] {
            
        }, new String [] {
            "Текст"
        }));
        // Key presses handle Escape and Enter. Key releases refresh the buttons after arrow keys
        // have moved the selection.
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onTableKeyPressed(e);
            }
            
            public void keyReleased(KeyEvent e){
                onTableKeyReleased(e);
            }
        });
        // Press and release are split to detect double clicks: the press compares the current time
        // with the previous release, then the release records the time and updates the buttons.
        table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                onTableMousePressed(e);
            }
            public void mouseReleased(MouseEvent e){
                onTableMouseReleased(e);
            }
        });

        scrollPane.setViewportView(table);

        centerPanel.add(scrollPane, BorderLayout.CENTER);

        getContentPane().add(centerPanel, BorderLayout.CENTER);

        buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        okButton.setIcon(new ImageIcon(getClass().getResource("/resources/Yes.png")));
        okButton.setText("OK");
        // OK starts disabled; the constructor enables it for an existing file, and onFileNameTyped
        // toggles it for a new one.
        okButton.setEnabled(false);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onOkClicked(e);
            }
        });

        okButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onOkButtonEscape(e);
            }
        });

        buttonPanel.add(okButton);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/resources/No.png")));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancelClicked(e);
            }
        });

        cancelButton.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                onCancelButtonEscape(e);
            }
        });

        buttonPanel.add(cancelButton);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // This centers the 620x440 window on the screen. On 1920x1080, x = (1920-620)/2 = 650 and
        // y = (1080-440)/2 = 320.
        setBounds((screenSize.width-620)/2, (screenSize.height-440)/2, 620, 440);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onAddClicked(ActionEvent e) {
        // Passes the live lines list itself, with index 0, whereas editEntry passes the row plus
        // one. The table is rebuilt only when the sub-dialog reports result 1.
        TextEditDialog dialog = new TextEditDialog((Frame)getParent(), true, "Добавление", jokeFile.getLines(), 0);
        dialog.setVisible(true);
        if (dialog.getResult()==1)
            refreshTable();
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onEditClicked(ActionEvent e) {
        // A selected row of -1 means no selection, and then nothing happens.
        if (table.getSelectedRow()>=0){
            editEntry(table.getSelectedRow());
        }
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onDeleteClicked(ActionEvent e) {
        // Deletion needs confirmation through a modal ConfirmDialog; any result other than 1
        // leaves the list unchanged.
        ConfirmDialog dialog = new ConfirmDialog((Frame)getParent(), true, "Удалить?", "Вы действительно хотите удалить развлечение из списка?");
        dialog.setVisible(true);
        if (dialog.getResult()==1){
            // Removes by the table's selected row, which matches the list index because
            // refreshTable builds the rows in list order with no sorting.
            jokeFile.getLines().remove(table.getSelectedRow());
            refreshTable();
        }
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onUpClicked(ActionEvent e) {
        // moveUp ignores an out-of-range or first-row index, but the table is rebuilt anyway,
        // which clears the selection and disables the move buttons until the next click or key
        // release.
        moveUp(table.getSelectedRow());
        refreshTable();
        
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onDownClicked(ActionEvent e) {
        // As with moving up, the rebuild clears the selection, so a line cannot be moved twice
        // without selecting it again.
        moveDown(table.getSelectedRow());
        refreshTable();
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onFileNameTyped(KeyEvent e) {
        // Enables OK only for a name that is non-blank after trimming. It runs on key release, when
        // the typed character is already in the field.
        if ((fileNameField.getText()!=null)&&(fileNameField.getText().trim().length()>0))
            okButton.setEnabled(true);
        else
            okButton.setEnabled(false);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onCancelButtonEscape(KeyEvent e) {
        // Every focusable control has its own Escape handler like this one, so Escape cancels with
        // result 0 wherever the focus is, even on the OK button.
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onOkButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onDownButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onUpButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onDeleteButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onEditButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onAddButtonEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onTopicEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onDescriptionEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onFileNameEscape(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onCancelClicked(ActionEvent e) {
        closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onOkClicked(ActionEvent e) {
        closeDialog(1);
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private void onTableKeyPressed(KeyEvent e) {
        // Escape cancels the dialog, and Enter opens the editor for the selected row.
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE)
            closeDialog(0);
        else if (e.getKeyCode()==KeyEvent.VK_ENTER){
            if (table.getSelectedRow()>=0){
                editEntry(table.getSelectedRow());
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onWindowClosing(WindowEvent e) {
        // Closing the window with the title-bar button returns 0, the same as Cancel.
        closeDialog(0);
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private int result = 0;

    // 1 - OK (данные сохраняются в файл), 0 - отмена
    private void closeDialog(int _result) {
        // With result 1, only the header and subject are copied from the fields here. The lines
        // list has already been changed in place as each edit was made, whatever the result.
        result = _result;
        if (result==1){
            jokeFile.setHeader(nameField.getText());
            jokeFile.setSubject(topicField.getText());
        }
        // Hiding the modal dialog returns control to the caller of setVisible(true), which can
        // then read getResult and getFile. Disposing afterwards frees the native window.
        setVisible(false);
        dispose();
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private void updateButtons(){
        // Add is always available. The other buttons depend on the selection and on the list size.
        addButton.setEnabled(true);
        if (table.getSelectedRowCount()>0){
            // Delete needs at least two lines, so deleting through this dialog never leaves the
            // list empty. With exactly one line, the button stays disabled.
            if (jokeFile.getLines().size()>1)
                deleteButton.setEnabled(true);
            else
                deleteButton.setEnabled(false);
            editButton.setEnabled(true);
            downButton.setEnabled(false);
            // Down is enabled only when a row exists below the selection. With 3 lines, row 1
            // gives 2 < 3, so it is enabled; row 2 gives 3 < 3, so it is disabled.
            if (table.getSelectedRow()+1<jokeFile.getLines().size()){
                downButton.setEnabled(true);
            }
            upButton.setEnabled(false);
            // Up is enabled for any selected row except the first.
            if (table.getSelectedRow()>0){
                upButton.setEnabled(true);
            }
        }
        else{
            // With no selection, everything but Add is disabled.
            deleteButton.setEnabled(false);
            downButton.setEnabled(false);
            editButton.setEnabled(false);
            upButton.setEnabled(false);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    
    private void onTableMousePressed(MouseEvent e) {
        // A press within 300 ms of the previous release counts as a double click. A release at
        // t=1000 followed by a press at t=1250 gives 250 < 300, so the selected entry opens for
        // editing.
        if (System.currentTimeMillis()-lastClickTime < 300){
            //ввод по двойному клику мыши
            if (table.getSelectedRow()>=0){
                editEntry(table.getSelectedRow());
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private void onTableMouseReleased(MouseEvent e){
        // The release time is stored after the press check, so the first click of a pair is never
        // treated as a double click itself.
        lastClickTime = System.currentTimeMillis();
        updateButtons();
    }
    ////////////////////////////////////////////////////////////////////////////////

    private void onTableKeyReleased(KeyEvent e){
        // Running on release rather than press means the table has already moved its selection, so
        // the buttons reflect the new row.
        updateButtons();
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private void refreshTable(){
        // Replacing the model drops the selection, so the buttons that need one are disabled here;
        // updateButtons re-enables them on the next release.
        addButton.setEnabled(true);
        deleteButton.setEnabled(false);
        downButton.setEnabled(false);
        editButton.setEnabled(false);
        upButton.setEnabled(false);
        // With a null or empty list, the old model is left untouched.
        if ((jokeFile.getLines()!=null)&&(jokeFile.getLines().size()>0)){
            String[][] data = new String[jokeFile.getLines().size()][1];
            for (int i=0;i<jokeFile.getLines().size();i++){
                data[i][0]=(String)jokeFile.getLines().get(i);
            }
            String[] header = {"Текст"};
            // Each refresh builds a new read-only model from a snapshot of the list. Edits made
            // elsewhere do not show until the next refreshTable.
            table.setModel(new DefaultTableModel(data, header) {
                Class[] columnClasses = new Class[] {
                    String.class
                };
                boolean[] editable = new boolean[] {
                    false
                };
                
                public Class getColumnClass(int col) {
                      return columnClasses[col];
                }

                public boolean isCellEditable(int row, int col) {
                    return editable[col];
                }            
            });
            // The renderer must be set again after every setModel, because JTable recreates its
            // columns from a new model by default and the previous column's renderer is lost. The
            // column is found by its header text.
            table.getColumn(header[0]).setCellRenderer(cellRenderer);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    private void editEntry(int nIndex){
        //Вызываем диалог редактирования записи
        TextEditDialog dialog = new TextEditDialog((Frame)getParent(), true, "Правка", jokeFile.getLines(), nIndex+1);
        // The sub-dialog is modal, so getResult is read only after it closes.
        dialog.setVisible(true);
        if (dialog.getResult()==1){
            refreshTable();
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    public void moveUp(int nIndex) {
        // Swaps the line with the one above it. For nIndex 2, entries 1 and 2 trade places. An
        // index of 0, a negative one or one past the end leaves the list unchanged.
        if ((nIndex>0)&&(nIndex<jokeFile.getLines().size())){
            String temp = (String)jokeFile.getLines().get(nIndex-1);
            jokeFile.getLines().set(nIndex-1, jokeFile.getLines().get(nIndex));
            jokeFile.getLines().set(nIndex, temp);
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
    
    public void moveDown(int nIndex) {
        // Swaps the line with the one below it. With 3 lines, nIndex 0 swaps entries 0 and 1,
        // while nIndex 2 (the last) or -1 (no selection) leaves the list unchanged.
        if ((nIndex>=0)&&(nIndex<jokeFile.getLines().size()-1)){
            String temp = (String)jokeFile.getLines().get(nIndex+1);
            jokeFile.getLines().set(nIndex+1, jokeFile.getLines().get(nIndex));
            jokeFile.getLines().set(nIndex, temp);
        }
    }
    
    // Variables declaration
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton downButton;
    private JButton editButton;
    private JButton okButton;
    private JButton upButton;
    private JLabel fileNameLabel;
    private JLabel nameLabel;
    private JLabel topicLabel;
    private JPanel buttonPanel;
    private JPanel centerPanel;
    private JPanel northPanel;
    private JPanel sidePanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private JTable table;
    private JTextField fileNameField;
    private JTextField nameField;
    private JTextField topicField;
    // End of variables declaration
    
}
