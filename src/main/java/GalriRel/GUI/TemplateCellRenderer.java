package GalriRel.GUI;

import GalriRel.Configs.Contact;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a Contact by its address, and uses the same address as the tooltip.
 */
class TemplateCellRenderer extends DefaultTableCellRenderer {
    private final MainFrame owner;

    TemplateCellRenderer(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Values that are not a Contact, null included, fall back to default rendering.
     */
    public void setValue(Object value) {
        if (value instanceof Contact) {
            Contact c = (Contact)value;
            // Text and tooltip are both set, so a value too long for the column can still be read
            // in full.
            setText(c.getText());
            setToolTipText(c.getText());
        } else {
            super.setValue(value);
        }
    }
}
