/*
 * Side table that shows the index column beside a TableTaskItem over the same result set. It uses
 * its own TableModelTaskItemIndex and draws every cell with a header-style renderer.
 */
package org.cysabex.btrl.gui.components;

import java.sql.ResultSet;

import javax.swing.JTable;

import org.cysabex.btrl.gui.components.models.TableModelTaskItemIndex;
import org.cysabex.btrl.gui.components.renders.TableHeaderRenderTaskItemIndex;

public class TableTaskItemIndex extends JTable{
  ResultSet data;
  
  TableModelTaskItemIndex tmtii;
  TableHeaderRenderTaskItemIndex thrtii;
  
  public TableTaskItemIndex(ResultSet data){
    this.data = data;
    tmtii = new TableModelTaskItemIndex(this.data);
    setModel(tmtii);
    thrtii = new TableHeaderRenderTaskItemIndex();
    setDefaultRenderer(Object.class, thrtii);
  }
  
  /**
   * Only the model is repointed; the data field keeps the result set given to the constructor.
   */
  public void setData(ResultSet data){
    tmtii.setData(data);
  }
}
