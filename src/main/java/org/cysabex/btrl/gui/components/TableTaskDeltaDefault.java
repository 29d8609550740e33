/*
 * Shows per-group task time deltas in a JTable whose model is built from a result set. The table
 * is paired with a TableTaskItemIndex built from the same rows, and a mouse release on either
 * table selects the same row in the other. refresh fetches a new result set from the controller by
 * field name and rebuilds both tables. ChartTaskGenerator reads column 1 of this table for its
 * per-group charts.
 */
package org.cysabex.btrl.gui.components;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JTable;

import org.cysabex.btrl.gui.BtrlController;
import org.cysabex.btrl.gui.components.models.DefaultTableModelTaskDelta;

public class TableTaskDeltaDefault extends JTable {

	DefaultTableModelTaskDelta dtmtd;
	TableTaskItemIndex ttii;
	
	String fieldName;
	String columnName;

	/**
	 * fieldName and columnName must be set before setData, since the model is built from them; the
	 * width calls need at least two columns.
	 */
	public TableTaskDeltaDefault (ResultSet rstData, String fieldName, String columnName) {
		
		this.fieldName = fieldName;
		this.columnName = columnName;
		
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		setData(rstData);
		
		setGridColor(new Color(0x00DEE4FF));
	  	
		getColumnModel().getColumn(0).setWidth(90);
	  	getColumnModel().getColumn(0).setPreferredWidth(getColumnModel().getColumn(0).getWidth());
	  	getColumnModel().getColumn(1).setWidth(120);
	  	getColumnModel().getColumn(1).setPreferredWidth(getColumnModel().getColumn(1).getWidth());
	  	
	}
	
	/**
	 * Call once after construction, when ttii exists; each call adds another pair of listeners.
	 */
	public void addInternalListeners() {

		this.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent evt) {
				thisMouseReleased(evt);
			}
		});
		
		this.ttii.addMouseListener(new MouseAdapter() { 
			public void mouseReleased(MouseEvent evt) {
				ttiiMouseReleased(evt);
			}
		});
		
    }

    private void thisMouseReleased(MouseEvent evt) {
        final int rowIndex = this.rowAtPoint(evt.getPoint());
        if (rowIndex < 0) return;
        ttii.setRowSelectionInterval(rowIndex, rowIndex);
    }
    
    private void ttiiMouseReleased(MouseEvent evt) {
        // The point comes from the index table but is resolved against this table, which lines up
        // because setRowHeight keeps both row heights equal.
        final int rowIndex = this.rowAtPoint(evt.getPoint());
        if (rowIndex < 0) return;
        this.setRowSelectionInterval(rowIndex, rowIndex);
    }
    
	/**
	 * Its name differs from getValueAt, so this overrides nothing, and cell reads, including the
	 * chart's, still go to the model.
	 */
	public synchronized Object getVaueAt(int row, int col) {
		return "0";
	}
	
	/**
	 * Replaces the model on every call, while the index table is created once and then only
	 * refilled.
	 */
	public void setData(ResultSet rstData) {
		
        dtmtd = new DefaultTableModelTaskDelta(rstData, fieldName, columnName); 
		setModel(dtmtd); 
		
		if(ttii == null) {
			ttii = new TableTaskItemIndex(rstData);
		}  else  {
			ttii.setData(rstData);
		}
		
		this.addNotify();
		
	}
	
	public TableTaskItemIndex getTableIndex() {
		return ttii;
	}

	public void setRowHeight(int rowHeight) {
		super.setRowHeight(rowHeight);
		
		// JTable's own constructor calls setRowHeight before ttii is assigned, hence the null
		// check.
		if(ttii != null) {
			ttii.setRowHeight(rowHeight);
		}
	}
	
	public void setColumnDescriptionWidth(int columnDescriptionWidth) {
		
		this.getColumnModel().getColumn(0).setWidth(columnDescriptionWidth);
	  	this.getColumnModel().getColumn(0).setPreferredWidth(this.getColumnModel().getColumn(0).getWidth());
		
	}
	
	/**
	 * An unknown fieldName or a failing controller call leaves rst null, and the finally block
	 * still passes that null to setData.
	 */
	public void refresh(BtrlController btrlc) {

		ResultSet rst = null;
		
		try {

			if(this.fieldName.equals("TASK_DAY")) {

				rst = btrlc.getResultSetTaskDeltaByDay();
			
			} else if(this.fieldName.equals("WEEK")) {

				rst = btrlc.getResultSetTaskDeltaByWeek();

			} else if(this.fieldName.equals("COURSE")) {

				rst = btrlc.getResultSetTaskDeltaByCourse();

			} else if(this.fieldName.equals("TASK_NAME")) {

				rst = btrlc.getResultSetTaskDeltaByTaskName();

			} 
		
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			
			this.setData(rst);
	
		}

	}

}
