package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only model with two String columns; both arrays must stay two long.
 */
class TemplatesTableModel extends DefaultTableModel {
    private final MainFrame owner;

    TemplatesTableModel(MainFrame owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    /**
     * Both columns hold text.
     */
    Class[] columnTypes = new Class[] {
      String.class,
      String.class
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
        // Keep columnTypes the same length as the model's column names, or a valid column throws
        // here.
        return columnTypes[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The row index is ignored; with every entry false the table never starts a cell editor.
        return cellEditable[columnIndex];
    }
}
