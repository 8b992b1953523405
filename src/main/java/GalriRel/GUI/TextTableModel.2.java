package GalriRel.GUI;

/**
 * A single-column, read-only model whose column reports String. The arrays are indexed by column,
 * so adding a column needs an entry in both arrays.
 */
class TextTableModel extends javax.swing.table.DefaultTableModel {
    private final ArchiveViewDialog owner;
    Class[] types = new Class[] {
        java.lang.String.class
    };
    boolean[] canEdit = new boolean[] {
        false
    };

    TextTableModel(ArchiveViewDialog dialog, Object data[][], Object columnNames[]) {
        super(data, columnNames);
        this.owner = dialog;
    
    }

    public Class getColumnClass(int i) {
        return types[i];
    }

    public boolean isCellEditable(int i, int j) {
        return canEdit[j];
    }
}
