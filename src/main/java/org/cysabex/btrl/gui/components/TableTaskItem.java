/*
 * Shows task rows from a scrollable, updatable JDBC result set held in a QueryResult. A
 * TableModelTaskItem feeds the cells, a TableRenderTaskItem draws them, and a companion
 * TableTaskItemIndex is kept on the same result set and row height. Edits move the result-set
 * cursor to the selected view row plus one, write through updateString or updateInt and updateRow,
 * then fire a model change and restore the selection. refresh re-runs the stored query and swaps
 * in the new result set. getRowStatus classifies a row from its START_TIME and END_TIME text and
 * the delta held in model column 10.
 */
package org.cysabex.btrl.gui.components;

import java.awt.Color;
import java.awt.Rectangle;
import java.sql.ResultSet;

import javax.swing.JTable;

import org.cysabex.btrl.gui.BtrlController;
import org.cysabex.btrl.gui.components.models.TableModelTaskItem;
import org.cysabex.btrl.gui.components.renders.TableRenderTaskItem;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItem;

public class TableTaskItem extends JTable{
  /**
   * Outcomes of getRowStatus; TaskNegativeDelta marks a finished row whose column 10 delta is
   * below zero.
   */
  public static enum TASK_STATUS { TaskCurrent,
		  						   TaskFinished,
                    		       TaskError,
                    		       TaskNegativeDelta
	  						     }
	  
	  
  TableTaskItemIndex ttii;
  TableModelTaskItem tmti;
  TableRenderTaskItem trti;
  
  QueryResult data;
  /**
   * Row and column remembered by the field updates; starting at -1 makes the first update always
   * record the current selection.
   */
  int lastSelectedRow = -1;
  int lastSelectedColumn;
  
  /**
   * setData runs first so the cell model and index table exist before the grid colour and renderer
   * are applied.
   */
  public TableTaskItem(QueryResult data){
	setData(data, true);
    setGridColor(new Color(239,239,239));
    setRowSelectionAllowed(false);
    setColumnSelectionAllowed(false);
    setCellSelectionEnabled(true);
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    if (data != null){
      // With data present, the index table built during setData is replaced by a new one over the
      // same result set, which also takes this table's grid colour.
      ttii = new TableTaskItemIndex(data.getResultSet());
      ttii.setGridColor(getGridColor());
    }
    trti = new TableRenderTaskItem(this);
    setDefaultRenderer(Object.class, trti);
  }
  
  public TableTaskItemIndex getTableIndex(){
    return ttii;
  }
  
  public void setData(QueryResult data, boolean resizeColumns){
    this.data = data;
	updateModel();
  }

  
  /**
   * On the first call this creates the cell model and the index table, even over a null result
   * set; later calls only hand both the new result set and so need a non-null QueryResult.
   */
  private void updateModel(){
	if (tmti == null){
	  if (data != null){
		tmti = new TableModelTaskItem(data.getResultSet());
	  }else{
		tmti = new TableModelTaskItem(null);
	  }
	  setModel(tmti);
	}else{
	  tmti.setData(data.getResultSet());
	}
  	if (ttii == null){
	  if (data != null){
        ttii = new TableTaskItemIndex(data.getResultSet());
	  }else{
	    ttii = new TableTaskItemIndex(null);
	  }
  	}else{
  	  ttii.setData(data.getResultSet());
  	}
  }
  
  public ResultSet getData(){
    return data.getResultSet();
  }
  
  /**
   * Reads the model by fixed column positions 0 to 9 and 11. Null text cells become empty strings,
   * null times stay null, a null index becomes -1 and a null interruption time 0. Column 11 must
   * parse to 1 for the task to be active; a null there or any parse failure is caught and null is
   * returned.
   */
  public synchronized TaskItem getRow(int rowIndex){
    TaskItem ti = null;
    
    if (data == null)
      return null;
    try{
      ti = new TaskItem();
      ti.setIndex((tmti.getValueAt(rowIndex, 0) != null) ? Integer.valueOf(tmti.getValueAt(rowIndex, 0).toString()).intValue() : -1);

      ti.setCourse((tmti.getValueAt(rowIndex, 1) != null) ? tmti.getValueAt(rowIndex, 1).toString() : "");
      ti.setCategory((tmti.getValueAt(rowIndex, 2) != null) ? tmti.getValueAt(rowIndex, 2).toString() : "");
      ti.setRequeriment((tmti.getValueAt(rowIndex, 3) != null) ? tmti.getValueAt(rowIndex, 3).toString() : "");
      ti.setWeek((tmti.getValueAt(rowIndex, 4) != null) ? tmti.getValueAt(rowIndex, 4).toString() : "");
      ti.setTaskName((tmti.getValueAt(rowIndex, 5) != null) ? tmti.getValueAt(rowIndex, 5).toString() : "");
      ti.setDescription((tmti.getValueAt(rowIndex, 6) != null) ? tmti.getValueAt(rowIndex, 6).toString() : "");
      ti.setLongStartTime((tmti.getValueAt(rowIndex, 7) != null) ? tmti.getValueAt(rowIndex, 7).toString() : null);
      ti.setLongEndTime((tmti.getValueAt(rowIndex, 8) != null) ? tmti.getValueAt(rowIndex, 8).toString() : null);
      ti.setInterrTime((tmti.getValueAt(rowIndex, 9) != null) ? Integer.valueOf(tmti.getValueAt(rowIndex, 9).toString()).intValue() : 0);
      ti.setActive(Integer.valueOf(tmti.getValueAt(rowIndex, 11).toString().trim()).intValue() == 1);
      return ti;
    }catch(Exception e){
      e.printStackTrace();
      setVisible(true);
      return null;
    }

  }
  
  public synchronized Double getRowDelta(int row){
    if (data == null)
      return null;
    try{
	  // A cell that is not a Double makes the cast fail, which the catch turns into null.
	  return (Double) tmti.getValueAt(row, 10);
	}catch(Exception e){
      return null;	
	}
  }
  
  @Override
  public void setRowHeight(int rowHeight){
    // Keeps the index table's rows the same height so both tables line up.
    super.setRowHeight(rowHeight);
    if (ttii != null)
      ttii.setRowHeight(rowHeight);
  }
  
  public void scrollToLast(){
    Rectangle rect = null;
    if (data == null)
      return;    
    try{  
      // last() is false on an empty result set, so nothing is scrolled or selected.
      if (!data.getResultSet().last()){
        return;
      }
      // getRow is 1-based, so subtracting one gives the view row; 12 rows give view row 11.
      rect = getCellRect(data.getResultSet().getRow() - 1, 0, true);
      scrollRectToVisible(rect);
      clearSelection();
	  setRowSelectionInterval(data.getResultSet().getRow() - 1,data.getResultSet().getRow() - 1);
    }catch(Exception e){
      e.printStackTrace();
      return;
    }
  }
  
  /**
   * Same as scrollToLast but for the first result-set row, which becomes view row 0.
   */
  public void scrollToFirst(){
    Rectangle rect = null;
    if (data == null)
      return;    
    try{  
      if (!data.getResultSet().first()){
        return;
      }
      rect = getCellRect(data.getResultSet().getRow() - 1, 0, true);
      scrollRectToVisible(rect);
      clearSelection();
	  setRowSelectionInterval(data.getResultSet().getRow() - 1,data.getResultSet().getRow() - 1);

    }catch(Exception e){
      e.printStackTrace();
      return;
    }
  }
  
  /**
   * The row and column are recorded only when the selected row differs from the recorded one.
   * Repeated edits on one row therefore restore the column that was selected when that row was
   * first edited.
   */
  public void updateStringTaskField(String value, String field){
    int selectedRow = 0;
    if ((data == null) || (getSelectedRow() < 0))
      return;
    selectedRow = getSelectedRow();
    if (lastSelectedRow != selectedRow){
      lastSelectedRow = selectedRow;
      lastSelectedColumn = getSelectedColumn();
    }
    try{
      // absolute() takes 1-based positions, so view row 3 is result-set row 4.
      data.getResultSet().absolute(lastSelectedRow+1);
      data.getResultSet().updateString(field, value);
      data.getResultSet().updateRow();
  	  // Firing a full data change drops the table's selection, hence the reselection below.
  	  tmti.fireTableDataChanged();
      setRowSelectionInterval(lastSelectedRow,lastSelectedRow);
      setColumnSelectionInterval(lastSelectedColumn,lastSelectedColumn);
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  
  /**
   * Integer counterpart of updateStringTaskField, with the same selection bookkeeping.
   */
  public void updateIntTaskField(int value, String field){
    int selectedRow = 0;
    if ((data == null) || (getSelectedRow() < 0))
      return;
    selectedRow = getSelectedRow();
    if (lastSelectedRow != selectedRow){
      lastSelectedRow = selectedRow;
      lastSelectedColumn = getSelectedColumn();
    }
    try{
      data.getResultSet().absolute(selectedRow+1);
      data.getResultSet().updateInt(field, value);
      data.getResultSet().updateRow();
  	  tmti.fireTableDataChanged();
      setRowSelectionInterval(lastSelectedRow,lastSelectedRow);
      setColumnSelectionInterval(lastSelectedColumn,lastSelectedColumn);
    }catch(Exception e){
      e.printStackTrace();
    }
  }  
  
  /**
   * Rows are marked inactive by setting ACTIVE to 0 rather than deleted, then the query is re-run.
   * Each selected view index plus one is used as the result-set position. An exception stops the
   * loop and skips the refresh.
   */
  public void deleteSelectedTasks(){
	int[] selectedRows = getSelectedRows(); 
	if (selectedRows == null)
		return;
	try{
      for (int i=0;i<selectedRows.length;i++){
        data.getResultSet().absolute(selectedRows[i] + 1);
        data.getResultSet().updateInt("ACTIVE",0);  	
        data.getResultSet().updateRow();
      }
      refresh();
	}catch(Exception e){
      e.printStackTrace();
	}
  }
  
  public void refresh(BtrlController btrlc){
	// Takes a fresh QueryResult from the controller, then addNotify re-registers this table and
	// the index table.
	setData(btrlc.getTaskItems(), false);
	addNotify();	  
  } 
  
  public void refresh(){
	ResultSet rs = null;
    if (data == null){
      tmti.setData(null);
    }
    try{
      // Runs the stored query again on the statement that produced the current result set. The old
      // set is closed and the new one stored before updateModel passes it to both models.
      rs = data.getResultSet().getStatement().executeQuery(data.getQuery());
      data.getResultSet().close();
      data.setResultSet(rs);
      updateModel();
  	  tmti.fireTableDataChanged();
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  
  public void refreshShallow(){
    // Redraws from the current result set without querying again.
    tmti.fireTableDataChanged();
  }  
	  
  public void refreshSelectedRow(){
	if (getSelectedRow() < 0)
	  return;

	try{
	  data.getResultSet().absolute(getSelectedRow() + 1);
	  // refreshRow reloads only the selected row's values from the database.
	  data.getResultSet().refreshRow();
	  addNotify();
	}catch(Exception e){
	  e.printStackTrace();
	}
  }
  
  @Override
  public void addNotify(){
    super.addNotify();
    // Relies on ttii existing, which the constructor's setData call ensures.
    ttii.addNotify();
  }
  
  public TASK_STATUS getRowStatus(int row){
    String strStartTime = null;
    String strEndTime = null;
    String strDelta = null;
    // Rows beyond the model's count are treated as current.
    if (row >= getRowCount())
  	  return TASK_STATUS.TaskCurrent;
    try{
      data.getResultSet().absolute(row+1);
      strStartTime = data.getResultSet().getString("START_TIME");
      // The zero placeholder or any length other than 19, the length of that pattern, counts as a
      // data error.
      if (strStartTime.equals("00/00/0000 00:00:00") || strStartTime.trim().length() != 19)
    	return TASK_STATUS.TaskError;
      strEndTime = data.getResultSet().getString("END_TIME");
      
      // A zero end time means the task is still running.
      if (strEndTime.equals("00/00/0000 00:00:00")){
    	return TASK_STATUS.TaskCurrent;
      }else{
      	if (strEndTime.length() != 19)
      	  return TASK_STATUS.TaskError;
      	
        // The delta text decides the rest: "#DATA_ERROR" is an error, a value below zero a
        // negative delta, anything else finished. Nulls and parse failures reach the catch as
        // TaskError.
        strDelta = tmti.getValueAt(row, 10).toString();
        
        if (strDelta.equals("#DATA_ERROR")){
          return TASK_STATUS.TaskError;
        }
        
        if (Double.valueOf(strDelta) < 0)
          return TASK_STATUS.TaskNegativeDelta;
        else
          return TASK_STATUS.TaskFinished;
      }      
    }catch(Exception e){
      return TASK_STATUS.TaskError;
    }  
  }
  
  public boolean isTaskDeleted(int row){
    try{
      data.getResultSet().absolute(row+1);
      // ACTIVE is read as a boolean, so 0 means deleted; any failure reports the row as not
      // deleted.
      return !data.getResultSet().getBoolean("ACTIVE");
    }catch(Exception e){
      return false;
    }
  }
  
  public int getRowCount(){
    // Returns 0 while tmti is still null, for example before updateModel has run.
    return (tmti != null) ? tmti.getRowCount() : 0;
  }
}
