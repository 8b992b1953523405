package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model with four String columns; the type and editable arrays must both hold four
 * entries.
 */
class HistoryTableModel extends DefaultTableModel {
    private final MainFrame owner;

    HistoryTableModel(MainFrame owner, Object[][] data, Object[] columnNames) {
        // super runs before the field initializers, so columnTypes and cellEditable are still null
        // during it.
        super(data, columnNames);
        this.owner = owner;
    }

    /**
     * Every column holds text.
     */
    Class[] columnTypes = new Class[] {
      String.class,
      String.class,
      String.class,
      String.class
    };
    /**
     * A column index of 4 or more throws ArrayIndexOutOfBoundsException here instead of returning
     * false.
     */
    boolean[] cellEditable = new boolean[] {
      false, false, false, false
    };

    /**
     * Returns the declared type, so every column uses String rendering and sorting.
     */
    public Class getColumnClass(int columnIndex) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException rather than falling back
        // to Object.
        return columnTypes[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // rowIndex is ignored, so every row answers the same, and all four columns say false.
        return cellEditable[columnIndex];
    }
}
