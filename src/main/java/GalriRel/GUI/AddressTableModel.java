/*
 * Read-only table model with one String column, used as the address book dialog's first model;
 * column class and editability come from fixed per-column arrays, so no cell is editable.
 */
package GalriRel.GUI;

import javax.swing.table.DefaultTableModel;

class AddressTableModel extends DefaultTableModel {

    Class[] columnClasses = new Class[]{String.class};

    boolean[] editable = new boolean[]{false};

    private final AddressBookDialog owner;

    AddressTableModel(AddressBookDialog owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editable[columnIndex];
    }
}
