/*
 * Renders each cell as this same gradient label, reset on every call: text from the value,
 * centered for "*" and right-aligned otherwise, with a white-to-grey gradient normally and a flat
 * blue fill when selected.
 */
package org.cysabex.btrl.gui.components.renders;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TableHeaderRenderTaskItemIndex 
    extends LabelGradiente
    implements TableCellRenderer {

    Color grad1Normal       = Color.WHITE;
    Color grad2Normal       = new Color(0xe0e0e0);
    
    /**
     * Both selected colors are equal, so the selected gradient is a flat fill.
     */
    Color grad1Seleccionado = new Color(0x5590f0);
    Color grad2Seleccionado = new Color(0x5590f0);
    
    
    public TableHeaderRenderTaskItemIndex() {
        
        // Sets the unselected gradient so the label starts out the same as an unselected cell.
        setGradient(grad1Normal, grad2Normal);
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, 
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        String str = value.toString();
        
        setText(str);
        
        // Compares with equals, so only a value equal to the string "*" is centered.
        if (value.equals("*")) {
            setHorizontalAlignment(CENTER);            
        }
        else {
            setHorizontalAlignment(RIGHT);
        }
        
        /**
         * Se a celula estiver selecionada...
         */
        if (isSelected) {
            setGradient(grad1Seleccionado, grad2Seleccionado);
        }
        /**
         * Se a celula estiver deselecionada...
         */
        else {
            setGradient(grad1Normal, grad2Normal);
        }
        
        return this;
    }
}
