/*
 * Draws every row-index cell with one shared label whose background fades horizontally from
 * near-white to grey, with text and icon right-aligned.
 */
package org.cysabex.btrl.gui.components.renders;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class TableRenderTaskItemIndex implements TableCellRenderer{

    LabelGradienteHorizontal lblg;
    ImageIcon ic;

    public TableRenderTaskItemIndex() {
        lblg = new LabelGradienteHorizontal(); 
        lblg.setColor1(new Color(0xf8f8f8));
        lblg.setColor2(new Color(0xe0e0e0));

        lblg.setHorizontalAlignment(SwingConstants.RIGHT);
        lblg.setHorizontalTextPosition(SwingConstants.RIGHT);
    }

    public Component getTableCellRendererComponent(JTable table, 
                                                   Object object,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, 
                                                   int column) {
        
        // A selected row shows the icon held in ic and no text; since the label is shared, each
        // branch sets both text and icon so nothing carries over from the previous cell.
        if (isSelected) {
            lblg.setIcon(ic);
            lblg.setText("");
        }
        else {
            // The trailing space keeps the number off the cell's right edge.
            lblg.setText(object.toString() +  " ");
            lblg.setIcon(null);
        }
        
        return lblg;
    }
}
