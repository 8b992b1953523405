package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model with columns String, String, Integer; every cell rejects editing.
 */
class JokesTableModel extends DefaultTableModel {
    private final MainFrame owner;

    JokesTableModel(MainFrame owner, Object[][] data, Object[] columnNames) {
        // super runs before the field initializers, so columnTypes and cellEditable are still null
        // during it.
        super(data, columnNames);
        this.owner = owner;
    }

    /**
     * One type per column; this array's length must match the column count.
     */
    Class[] columnTypes = new Class[] {
      String.class,
      String.class,
      Integer.class
    };
    /**
     * One flag per column; an index past the third column throws ArrayIndexOutOfBoundsException.
     */
    boolean[] cellEditable = new boolean[] {
      false, false, false
    };

    /**
     * The declared column class lets a JTable pick its renderer and sort order, for example
     * numeric for column 2.
     */
    public Class getColumnClass(int columnIndex) {
        // An index of 3 or more throws ArrayIndexOutOfBoundsException rather than falling back to
        // Object.
        return columnTypes[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // rowIndex is ignored, so every row answers the same for its column.
        return cellEditable[columnIndex];
    }
}
