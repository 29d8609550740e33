/*
 * Editable list of sort rules, each a TaskItemSort pairing a task field with an ascending or
 * descending order, held in a TableModelTaskItemSort. Column 0 edits the field and column 1 the
 * order through combo boxes. Rows are added, removed or cleared here and read back through
 * getData.
 */
package org.cysabex.btrl.gui.components;

import java.awt.Color;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import org.cysabex.btrl.gui.components.models.TableModelTaskItemSort;
import org.cysabex.btrl.gui.components.renders.TableColumnCellEditorTaskItemSort;
import org.cysabex.btrl.gui.components.renders.TableRenderTaskItemSort;
import org.cysabex.btrl.struct.TaskItemSort;

public class TableTaskItemSort extends JTable{
  TableModelTaskItemSort tmtio = new TableModelTaskItemSort();
  TableRenderTaskItemSort trtis = new TableRenderTaskItemSort();
  
  public TableTaskItemSort(){
    super();
    setModel(tmtio);
    getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(TableColumnCellEditorTaskItemSort.ComboBoxTaskFields));
    getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(TableColumnCellEditorTaskItemSort.ComboBoxOrderType));
    setGridColor(new Color(224,234,244));
    setDefaultRenderer(Object.class, trtis);
    setRowHeight(25);
  }
  
  public void addSortField(){
    // New rules default to task name ascending; addNotify re-registers the table so the new row
    // shows.
    tmtio.add(new TaskItemSort(TaskItemSort.TaskItemField.TASK_NAME,TaskItemSort.OrderType.ASC));
    addNotify();
  }
  
  public void removeSelectedRows(){
    TaskItemSort[] srows = null;
    if ((getSelectedRows() == null) || (getSelectedRows().length < 1))
      return;
    // Selected rows are resolved to their TaskItemSort objects before any removal, because
    // removing by index one at a time would shift the indices of the selected rows still waiting.
    srows = new TaskItemSort[getSelectedRows().length];
    for (int i=0;i<getSelectedRows().length;i++)
      srows[i] = tmtio.getRowDataAt(getSelectedRows()[i]);
    for (TaskItemSort tio:srows)
      tmtio.remove(tio);
    clearSelection();
    tmtio.fireTableDataChanged();
  }
  
  public void clear(){
    // Empties the model, then re-registers the table so the empty list shows.
    tmtio.clear();
    addNotify();
  }
  
  public List<TaskItemSort> getData(){
    return tmtio.getData();
  }
}
