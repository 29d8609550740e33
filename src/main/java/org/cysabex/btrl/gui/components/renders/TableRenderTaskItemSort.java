/*
 * Paints each cell of the sort-criteria table with one shared opaque label: the value's text, an
 * ascending or descending icon in the order column, and white or blue colors depending on
 * selection.
 */
package org.cysabex.btrl.gui.components.renders;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.cysabex.btrl.struct.TaskItemSort;

public class TableRenderTaskItemSort  implements TableCellRenderer {

    JLabel lbl; // label para customizar as celulas
    
    public final Color bckNormalCell  = Color.WHITE;
    public final Color bckSelectedCell = new Color(0x0066FF);
    
    public final Color frgNormalCell  = Color.BLACK;
    public final Color frgSelectedCell = Color.WHITE;
    
    ImageIcon imgIconSortAsc,  // icone de ordenacao ascendente
              imgIconSortDesc; // icone de ordenacao descendente
    
    public TableRenderTaskItemSort() {
        lbl = new JLabel();
        // JLabel is transparent by default; without this the background colors set below would not
        // be painted.
        lbl.setOpaque(true);
        
        // Both icons are loaded once from the classpath here and reused for every cell.
        imgIconSortAsc =  new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/sort_ascending.png"));
        imgIconSortDesc =  new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/sort_descending.png"));
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, 
                                                   boolean isSelected, boolean hasFocus, 
                                                   int row, int column) {
        if (value == null) {
            lbl.setText("");
        } else {
            lbl.setText(value.toString());
        }
        
        if (column == 1) {
            // Identity comparison is enough because the order values are enum constants; a value
            // of any other kind gets no icon.
            if ((value != null) && (value == TaskItemSort.OrderType.ASC)) {
                lbl.setIcon(imgIconSortAsc);
            }
            else if ((value != null) && (value == TaskItemSort.OrderType.DESC)) {
                lbl.setIcon(imgIconSortDesc);
            }
            else {
                lbl.setIcon(null);
            }
        }
        else {
            // The label is shared between cells, so the icon must be cleared here or the field
            // column would keep an icon left by the order column.
            lbl.setIcon(null);
        }
        
        if (isSelected) {
            lbl.setBackground(bckSelectedCell);
            lbl.setForeground(frgSelectedCell);
        }
        else {
            lbl.setBackground(bckNormalCell);
            lbl.setForeground(frgNormalCell);
        }
        
        return lbl;
    }

}
