/*
 * Re-activates deleted tasks by setting ACTIVE to 1 for each given id. The updates go to the
 * database in batches, while a Swing progress bar and label report how far the loop has reached.
 */
package org.cysabex.btrl.data;

import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

public class TaskRecoveryBatchCommands
{
	public int maxBatch;

	public TaskRecoveryBatchCommands() { this(50); }

	public TaskRecoveryBatchCommands(int maxBatchSize) { this.maxBatch = maxBatchSize; }
	
	public void undeleteTasks(Connection conn, int[] tasksId, JProgressBar prb, JLabel lbl)
	{
		int i = 0;
		int countBatch = 0;
		Statement stmt = null;
		String query = "UPDATE TASKS SET ACTIVE = 1 WHERE ID_TASK = %d";
		String msg = "Processing task %d / " + tasksId.length;

		try
		{
			prb.setMaximum(tasksId.length);
			prb.setValue(0);

			stmt = conn.createStatement();

			while(i < tasksId.length)
			{
				// The pending batch is sent before a new update is added, once it holds more than
				// maxBatch statements; with the default of 50, each batch sent inside the loop
				// holds 51 updates.
				if(countBatch > maxBatch)
				{
					lbl.setText("Recovering deleted tasks...");
					prb.setIndeterminate(true);
					stmt.executeBatch();
					stmt.clearBatch();
					countBatch = 0;
					prb.setIndeterminate(false);
					lbl.setText("");
				}

				stmt.addBatch(String.format(query, tasksId[i]));
				countBatch++;
				i++;

				/* Setting the progress bar values. Updating the label */
				lbl.setText(String.format(msg, i));
				prb.setValue(i);				
			}

			// countBatch is zero here only when tasksId is empty, so an empty array sends nothing.
			if(countBatch != 0)
			{
				prb.setIndeterminate(true);
				stmt.executeBatch();
				prb.setIndeterminate(false);
			}
		}
		catch(Exception e) { e.printStackTrace(); }
		finally
		{
			try { stmt.close(); }
			catch(Exception ex) { ex.printStackTrace(); }
		}
	}
}
