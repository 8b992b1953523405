package GalriRel.GUI;

import GalriRel.Configs.SentMessage;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a SentMessage by its subject, with recipient and text in the tooltip.
 */
class RecipientCellRenderer extends DefaultTableCellRenderer {
    private final MainFrame owner;

    RecipientCellRenderer(MainFrame owner) {
        this.owner = owner;
    }

    /**
     * Other values, including null, keep the default renderer's text.
     */
    public void setValue(Object value) {
        if (value instanceof SentMessage) {
            SentMessage sm = (SentMessage)value;
            // The cell shows the recipient's name; with group Основная the tooltip starts
            // "(Основная) " followed by the recipient address.
            setText(sm.getRecipientName());
            // The tooltip reads like "(recipient) text".
            setToolTipText("(" + sm.getGroupName() + ") " + sm.getRecipientAddress());
        } else {
            super.setValue(value);
        }
    }
}
