package GalriRel.GUI;

import javax.swing.JDialog;
import javax.swing.table.DefaultTableModel;

/**
 * A read-only one-column table model with String cells, used as the initial, empty model of the
 * joke editor and of the joke viewer.
 */
class TextTableModel extends DefaultTableModel {

    Class[] columnClasses = new Class[] {
        String.class
    };
    
    boolean[] editable = new boolean[] {
        false
    };

    TextTableModel(JDialog dialog,Object[][] data,Object[] columnNames){
        super(data,columnNames);
        owner = dialog;
    }

    public Class getColumnClass(int col) {
          return columnClasses[col];
    }

    /**
     * Every cell is read-only. The length of editable must match the number of columns, otherwise
     * any column index past the end throws.
     */
    public boolean isCellEditable(int row, int col) {
        return editable[col];
    }            
    private final JDialog owner;
}
