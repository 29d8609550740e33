package org.cysabex.btrl.gui.components.models;

import java.sql.ResultSet;

import javax.swing.table.AbstractTableModel;

/**
 * Model of the row-header table: one column holding the row number, counted from 1, for each row
 * of the ResultSet shown beside it.
 */
public class TableModelTaskItemIndex extends AbstractTableModel {

    ResultSet data;

    public TableModelTaskItemIndex(ResultSet data) {
        this.data = data;
    }

    public void setData(ResultSet data) {
        this.data = data;
        // The table beside it fires its own change; this one follows so that its row count is repainted.
        fireTableDataChanged();
    }

    public synchronized int getRowCount() {
        if (data == null) {
            return 0;
        }

        try {
            // Counted as the other models count: an empty, closed or failing set gives 0 rows.
            if (data.isClosed() || data.last() != true) {
                return 0;
            }

            return data.getRow();
        }
        catch (Exception e) {
            return 0;
        }
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return rowIndex + 1;
    }

    public String getColumnName(int columnIndex) {
        return "#";
    }
}
