package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

/**
 * Single-column read-only String model; only column index 0 is valid.
 */
class RecipientsTableModel extends DefaultTableModel {
    /**
     * owner is stored at construction and never reassigned.
     */
    private final MainFrame owner;

    RecipientsTableModel(MainFrame owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    /**
     * The single column holds text.
     */
    Class[] columnTypes = new Class[] {
      String.class
    };
    /**
     * Every entry is false, so a JTable never opens a cell editor here; keep it as long as
     * columnTypes.
     */
    boolean[] cellEditable = new boolean[] {
      false
    };

    /**
     * Any index other than 0 throws ArrayIndexOutOfBoundsException.
     */
    public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The row index is ignored: editability is decided per column only.
        return cellEditable[columnIndex];
    }
}
