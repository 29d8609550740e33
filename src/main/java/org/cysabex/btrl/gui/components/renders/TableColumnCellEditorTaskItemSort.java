/*
 * Two shared combo boxes, one listing every task field description and one every order type, offer
 * the values that TableModelTaskItemSort.setValueAt casts to for its two columns.
 */
package org.cysabex.btrl.gui.components.renders;

import javax.swing.JComboBox;

import org.cysabex.btrl.struct.TaskItemSort.OrderType;
import org.cysabex.btrl.struct.TaskItemSort.TaskItemFieldDescription;

/**
 * Classe com os editores de celula para a Jtable de ordenacao.
 */
public class TableColumnCellEditorTaskItemSort {

    public final static JComboBox<TaskItemFieldDescription> ComboBoxTaskFields =
        new JComboBox<TaskItemFieldDescription>(TaskItemFieldDescription.values());
    
    public final static JComboBox<OrderType> ComboBoxOrderType =
        new JComboBox<OrderType>(OrderType.values());
}
