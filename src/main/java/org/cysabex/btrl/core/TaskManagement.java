package org.cysabex.btrl.core;

import java.sql.Connection;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.cysabex.btrl.data.TaskRecoveryBatchCommands;
import org.cysabex.btrl.gui.BtrlgMainWindow;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.struct.TaskItem;

/**
 * This class is responsible for managing non-database operations over
 * task data, like recovering a deleted task. Usually this class is 
 * created on user request to manage deleted records stored in the
 * database, but sometimes we need to detach this operation in a thread
 * to not blocking the GUI while waiting for the same operation to end. 
 *
 */
public class TaskManagement implements Runnable {
	//App main window instance
	private BtrlgMainWindow app;
	//Instance of current database connection opened with the program
	private Connection conn;
	//Working condition (determine if this object is still
	//doing work somewhere)
	private boolean running;
	
	public TaskManagement(BtrlgMainWindow app, Connection conn)
	{
		this.app = app;
		this.conn = conn;
	}
	
	public boolean isRunning()
	{
		return this.running;
	}
	
	/**
	 * Recovers tasks selected by the user in the GUI. Following the progress
	 * of the operation through progress bar.
	 * 
	 * @see TaskRecoveryBatchCommands#undeleteTasks(Connection, int[], JProgressBar, JLabel)
	 */
	public void recoverTasks()
	{
		// Runs on whichever thread calls it. run() delegates here so the recovery can be started
		// on a worker thread.
		TableTaskItem tti = app.getTableTaskItem();
		JLabel lbl = app.getObserverLabel();
		JProgressBar prb = app.getObserverProgressBar();
		//The rows selected by the user
		int[] sr = tti.getSelectedRows();
		// tids lines up with the selected rows by position. A selected row with no task item
		// leaves its slot at 0, and that 0 is still passed to undeleteTasks.
		int[] tids = new int[sr.length];
		//A task item temporally resided
		TaskItem ti = null;
		//This is the component that actually handles the whole operation to undelete
		TaskRecoveryBatchCommands trbc = null;
		
		running = true;
		try {
			app.setProgressAreaVisible(true);
			lbl.setText("Checking tasks to be recovered...");
			// The bar counts selected rows, so with 3 rows selected it moves to 1, 2 and 3 while
			// the IDs are collected.
			prb.setMaximum(sr.length);
			prb.setValue(0);
			prb.setIndeterminate(false);
			
			for(int i = 0; i < sr.length; i++)
			{
				//Retrieve the task item of the selected row
				ti = tti.getRow(sr[i]);
				//The row may not be actually there (avoid getting those ghost rows!)
				if (ti != null)
					//Get table's ID for each selected row by user
					tids[i] = ti.getIndex();
				prb.setValue(i + 1);
				lbl.setText(String.format("Recovered record %d / %d", i+1, sr.length));
			}
			
			//Once we have got our table IDs, let's do the batch recover!
			trbc = new TaskRecoveryBatchCommands();
			//Give him all the table ids and connection, and the task will be done for us!
			trbc.undeleteTasks(conn, tids, prb, lbl);
			
			//Refresh table to reflect the changes
			tti.refresh();
			
			//Refresh remaining tasks statistics
			app.refreshStatistics();
		}
		catch(Exception e){
			JOptionPane.showMessageDialog(app, "Error ocurred when program tried to recovery deleted tasks.",
					"Error on tasks recovering", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
		}
		finally {
			// Runs on success and on error, so the progress area never stays visible.
			app.setProgressAreaVisible(false);
			running = false;
		}
	}
	
	@Override
	public void run() {
		recoverTasks();
	}
}
