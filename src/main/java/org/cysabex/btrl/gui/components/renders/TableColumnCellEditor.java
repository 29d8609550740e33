package org.cysabex.btrl.gui.components.renders;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor that returns one shared JCheckBox for every cell, set to the cell's value.
 */
public class TableColumnCellEditor extends AbstractCellEditor
                                   implements TableCellEditor {
    
    JCheckBox chb;

    public TableColumnCellEditor() {
        chb = new JCheckBox();
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
     */
    public JComponent getTableCellEditorComponent(JTable table, 
                                             Object     value, 
                                             boolean    isSelected,
                                             int        rowIndex, 
                                             int        vColIndex) {
        chb.setSelected(Boolean.TRUE.equals(value));
        return chb;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.CellEditor#getCellEditorValue()
     */
    public Object getCellEditorValue() {
        // Returns the selection state boxed as a Boolean.
        return chb.isSelected();
    }
}
