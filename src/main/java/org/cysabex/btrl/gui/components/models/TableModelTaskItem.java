package org.cysabex.btrl.gui.components.models;

import java.sql.ResultSet;

import javax.swing.table.AbstractTableModel;

import org.cysabex.btrl.struct.TaskItem;

/**
 * Classe modelo de dados para o Table de atividades
 */
public class TableModelTaskItem extends AbstractTableModel {

    // conjunto de registros com os dados do ResultSet da
    // consulta 'selectAllTasks'
    ResultSet data;
    
    /**
     * Consturtor.
     * 
     * @param data Conjunto de dados para ser montado o
     *             Model.
     */
    public TableModelTaskItem(ResultSet data) {
        // The ResultSet is read on every call and must be scrollable, for last() and absolute().
        this.data = data;
    }
    
    /**
     * Metodo usado para mudar os registro que possam ser pesquisados
     * na tabela. Usado para atualizar a tabela atual em eventos de
     * pesquisa, visualizacao de categoria, etc... 
     * 
     * @param data Conjunto de dados onde sera montada a tabela.
     */
    public void setData(ResultSet data) {
        // Only the reference is replaced. No table change event is fired here.
        this.data = data;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public synchronized int getRowCount() {
        // These methods are synchronized because they all move the same cursor: getRowCount leaves
        // it on the last row and getValueAt moves it to the requested row.
        if (data == null) {
            return 0;
        }
        
        try {
            // An empty set, or any error, counts as 0 rows.
            if (data.last() != true) {
                return 0;
            }
            
            return data.getRow();
        }
        catch (Exception e) {
            return 0;
        }
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public synchronized int getColumnCount() {
        // Eleven columns, indices 0 to 10. They match getColumnName and the column-to-field
        // mapping in TableTaskItemListenerSorter.
        return 11;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public synchronized Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // Converts the 0-based table row to the 1-based ResultSet row. Every read below
            // depends on this positioning.
            data.absolute(rowIndex + 1);
            
            
            switch (columnIndex) {
                case 0: 
                    return data.getInt("ID_TASK");
                    
                case 1: 
                    return data.getString("COURSE");
                    
                case 2: 
                    return data.getString("CATEGORY");
                    
                case 3: 
                    return data.getString("REQUERIMENT");
                    
                case 4: 
                    return data.getString("WEEK");
                    
                case 5: 
                    return data.getString("TASK_NAME");
                    
                case 6: 
                    return data.getString("DESCRIPTION");
                    
                case 7: 
                {
                    String startTimeDb = data.getString("START_TIME");
                    
                    // data nula (por exemplo, tarefa em andamento) e
                    // mostrada como um marcador vazio
                    return ((startTimeDb == null) ? " : : " : startTimeDb);
                }
                    
                case 8: 
                {
                    String stopTimeDb = data.getString("END_TIME");
                    
                    return ((stopTimeDb == null) ? " : : " : stopTimeDb);
                }
                    
                case 9: 
                    return data.getString("INTERR");
                    
                case 10: 
                    // The delta is not a stored column. It is computed from the row the cursor was
                    // just moved to.
                    return getDelta();
                    
                case 11: 
                    return data.getInt("ACTIVE");
                    
            }
        }
        catch (Exception e) {
            // se campo de data ou hora, retorna uma data errada...
            if ((columnIndex == 7) || (columnIndex == 8)) {
                return "00/00/0000 00:00:00";
            }
            else {
                // Every column other than the two time columns shows this marker when its read
                // fails.
                return "#DATA_ERROR";
            }
        }
        
        // Reached only for column indices that the switch does not handle.
        return "#ERROR#";
    }
    
    /**
     * Pega o delta de uma tarefa
     * 
     * @return O tempo liquido de atividade (em minutos)
     * @throws Exception 
     */
    public synchronized Double getDelta() throws Exception {
        
        // Reads the row at the current cursor position, so callers must position the cursor first.
        // Exceptions reach getValueAt, which shows "#DATA_ERROR".
        return TaskItem.getDeltaInMinutes(data.getString("START_TIME") ,
                                          data.getString("END_TIME")   ,
                                          data.getInt("INTERR")        );
    }
    
    /*
     * (non-Javadoc)
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int columnIndex) {
        
        // These indices must stay in step with the cases in getValueAt.
        switch (columnIndex) {
            case 0: 
                return "#TID#";
                
            case 1: 
                return "Course";
                
            case 2: 
                return "Category";
                
            case 3: 
                return "Requeriment";
                
            case 4: 
                return "Week";
                
            case 5: 
                return "Task";
                
            case 6: 
                return "Description";
                
            case 7: 
                return "Start Time";
                
            case 8: 
                return "Stop Time";
            
            case 9: 
                return "Interr. Time (minutes)";
                
            case 10: 
                return "Delta (minutes)";
                
        }
        
        return "#ERROR#";
    }
}
