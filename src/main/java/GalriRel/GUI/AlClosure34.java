package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model with two String columns; both arrays must stay two long.
 */
class AlClosure34 extends DefaultTableModel {
    private final MainFrame owner;

    AlClosure34(MainFrame owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    /**
     * Reuses the cached MainFrame.stringClass, setting it on first use if still null.
     */
    Class[] columnTypes = new Class[] {
      MainFrame.stringClass == null ? (MainFrame.stringClass = MainFrame.classForName("java.lang.String")) : MainFrame.stringClass,
      MainFrame.stringClass == null ? (MainFrame.stringClass = MainFrame.classForName("java.lang.String")) : MainFrame.stringClass
    };
    /**
     * Any column index above 1 throws ArrayIndexOutOfBoundsException here.
     */
    boolean[] cellEditable = new boolean[] {
      false, false
    };

    /**
     * Returns the declared type used by a JTable for rendering and sorting this column.
     */
    public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return cellEditable[columnIndex];
    }
}
