/*
 * Keeps an ordered list of sort criteria, each a task field with an ascending or descending order,
 * and shows it as a two-column table whose cells are all editable. Rows are added, removed or
 * cleared through the list methods, and an edit changes the criterion object in that row rather
 * than replacing it; getData hands out the list itself, so callers see and share those changes.
 */
package org.cysabex.btrl.gui.components.models;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.cysabex.btrl.struct.TaskItemSort;
import org.cysabex.btrl.struct.TaskItemSort.OrderType;
import org.cysabex.btrl.struct.TaskItemSort.TaskItemFieldDescription;

/**
 * Model para ordenacao mutiplos objetos
 */
public class TableModelTaskItemSort extends AbstractTableModel {
    
    // nomes das colunas
    private static final String[] colNames = { "Task Field", "Order Type" };
    
    // dados de tipo de ordenacao
    List<TaskItemSort> data = new ArrayList<TaskItemSort>();

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return data.size();
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return 2;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        switch (columnIndex) {
            case 0: 
                // Column 0 shows the field's description rather than the field itself, the same
                // type setValueAt expects back for this column; any other column gives null.
                return data.get(rowIndex).getFieldDescription();
                
            case 1: 
                return data.get(rowIndex).getOrderType(); 
        }
        
        return null;
    } 

    /*
     * (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
     */
    public void setValueAt(Object value, int row, int column) {
        // Rows at or past the end are ignored instead of throwing.
        if (row >= data.size()) {
            return;
        }
        
        try {
            switch (column) {
                case 0: 
                    // The cast holds when the editor supplies a TaskItemFieldDescription; any
                    // other value throws ClassCastException, which the catch below only prints,
                    // leaving the row unchanged.
                    data.get(row).updateTaskItemField(
                            (TaskItemFieldDescription) value);
                    
                    break;
                
                case 1: 
                    data.get(row).setOrderType((OrderType) value);
                    return;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    } 
    
    /*
     * (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int columnIndex) {
        // Only indexes 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
        return colNames[columnIndex];
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }
    
    /**
     * Adiciona um tipo de ordenacao
     * 
     * @param tio Tipo de ordenacao
     */
    public void add(TaskItemSort tio) {
        data.add(tio);
    }
    
    /**
     * Remove uma ordenacao
     * 
     * @param index Indice da ordenacao
     */
    public void remove(int index) {
        
        // Out-of-range indexes, such as -1, are silently ignored.
        if (index >= 0 && index < data.size()) {
            data.remove(index);
        }
    }

    /**
     * Remove uma ordenacao
     * 
     * @param tio Tipo de ordenacao
     */
    public void remove(TaskItemSort tio) {
        // Removes only the first criterion equal to tio by equals; nothing happens if none
        // matches.
        data.remove(tio);
    }
    
    public TaskItemSort getRowDataAt(int row) {
        // A row at or past the end gives null instead of an exception.
        if (data.size() > row) {
            return data.get(row);
        }
        
        return null;
    }
    
    public void clear() {
        data.clear();
    }
    
    public List<TaskItemSort> getData() {
        // Returns the backing list, not a copy.
        return data;
    }
}
