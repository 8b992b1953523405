package GalriRel.GUI;

import GalriRel.Configs.SentMessage;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a SentMessage by its message text, and also uses that text as the tooltip.
 */
class MessageCellRenderer extends DefaultTableCellRenderer {
    private final MainFrame owner;

    MessageCellRenderer(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Values that are not a SentMessage, null included, fall back to default rendering.
     */
    public void setValue(Object value) {
        if (value instanceof SentMessage) {
            SentMessage sm = (SentMessage)value;
            setText(sm.getMessage());
            // When getMessage returns null, setToolTipText(null) turns the tooltip off for that
            // cell.
            setToolTipText(sm.getMessage());
        } else {
            super.setValue(value);
        }
    }
}
