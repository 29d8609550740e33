package org.cysabex.btrl.gui.components.models;

import java.sql.ResultSet;

import javax.swing.table.AbstractTableModel;

/**
 * Classe usada como model de uma JTable para mostrar a soma dos
 * deltas por objecto de uma tarefa (task) ou por categoria.
 */
public class DefaultTableModelTaskDelta extends AbstractTableModel {
    
    /**
     * The ResultSet is read on every call. It must be scrollable, because getRowCount moves to the
     * last row and getValueAt jumps with absolute().
     */
    private ResultSet rstData;  // dados da consulta do banco
    private String fieldName;   // nome do campo (task ou category)
    private String columnName;  // nome da coluna 
    
    /**
     * Construtor.
     * 
     * @param data Dados para ser montado o Model.
     *             
     * @param dbFieldName O nome do campo da tabela no banco de dados.
     * 
     * @param columnName O nome da coluna. 
     */
    public DefaultTableModelTaskDelta(ResultSet data, 
                                      String dbFieldName,
                                      String columnName) {
        
        fieldName = dbFieldName;
        this.columnName = columnName;
        rstData = data;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        if (rstData == null) {
            return 0;
        }
        
        try {
            if (rstData.isClosed()) {
                return 0;
            }
            
            // last() returns false on an empty set, which gives 0 rows. Otherwise the row number
            // of the last record is the count, e.g. 12 records give 12.
            if (rstData.last() != true) {
                return 0;
            }
            
            return rstData.getRow();
        }
        catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        // Column 0 is the grouping field and column 1 is the delta sum.
        return 2;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // Table rows start at 0 and ResultSet rows start at 1, so table row 0 reads record 1.
            rstData.absolute(rowIndex + 1);
            
            if (columnIndex == 0) {
                return rstData.getString(fieldName);
            }
            
            // Any column other than 0 reads DELTA. A read failure shows "#ERROR#" in the cell.
            return rstData.getInt("DELTA");
        }
        catch (Exception e) {
            return "#ERROR#";
        }
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int columnIndex) {
        
        if (columnIndex == 0) {
            return columnName;
        }
        
        return "Delta Time in Minutes";
    }
}
