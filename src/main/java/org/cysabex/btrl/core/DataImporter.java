package org.cysabex.btrl.core;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.cysabex.btrl.core.bl.DialogIterationListener;
import org.cysabex.btrl.core.bl.IterationProgressListener;
import org.cysabex.btrl.data.TaskDbConnection;
import org.cysabex.btrl.gui.BtrlgMainWindow;

/**
 * Encapsulates all action needed by the program to import data from previous
 * database toi current working database used by the program. Most of the
 * data are simply copied from previous database to current working database, but
 * attributes related to users and full storage of tasks to be compatible with
 * the app are handled differently to import data without errors.
 */
public class DataImporter implements Runnable {
	/**
	 * Rows sent per executeBatch and commit. For example, 2500 rows commit as 1000 and 1000 inside
	 * the loop, then the last 500 after it.
	 */
	public final static int MAX_BATCH_SIZE = 1000;
	
	//Contains the inferred data type of every column of the imported table;
	//this map is rebuilt with every new imported task table
	//(see inferValueTypes method).
	private Map<String, Class> mapTypes;
	//Listens change to the current iteration while the data import from
	//previous database is running
	private IterationProgressListener listener;
	//instance of opened current database (commiting and read/insert data into
	//this database take place on this object)
	private TaskDbConnection tdbcCurrentDatabase;
	//instance of opened old database (read data from this database only will
	//take place on this object)
	private TaskDbConnection tdbcOldDatabase;
	//instance of main window used by the program
	private BtrlgMainWindow app;
	//Path of database which contains old task records
	private String oldDatabasePath;
	//GUI component containing the elements that 'triggered'  the action that needs
	//the data import (sometimes we'll need the GUI, so this is only for that).
	private JComponent father;
	//Id user used for import the old values
	private int idUser;
	//Indicate current running state of the importer
	private boolean running;
	
	/**
	 * The old database is not opened here. importData opens it, and running stays false until
	 * run() starts.
	 */
	public DataImporter(BtrlgMainWindow app, String oldDatabasePath, IterationProgressListener listener,
							JComponent father, TaskDbConnection tdbc)
	{
		this.app = app;
		this.tdbcCurrentDatabase = tdbc;
		this.oldDatabasePath = oldDatabasePath;
		this.listener = listener;
		this.father = father;
		this.running = false;
	}
	
	/**
	 * Tells if this instance of importer is actually running
	 * @return true if this importer class is still importing data, false if not.
	 */
	public boolean isRunning()
	{
		return this.running;
	}
	
	/**
	 * Imports all data from older database to the current used working database.
	 * <br>NOTE: This method should be called only if given database is opened!
	 * @param idUser newdb user used to properly tag older tasks
	 */
	public void importData(final int idUser)
	{
		try
		{
			// Kept for build_SQL_insert_sentence, which writes this id into every TASKS insert.
			this.idUser = idUser;
			
			tdbcOldDatabase = new TaskDbConnection();
			tdbcOldDatabase.configure(oldDatabasePath);
			// Opened on the caller's thread, so an open failure is reported here and no worker
			// thread is started.
			tdbcOldDatabase.openConnection();
			
			//Spawn new Thread for executing the real import operation
			(new Thread(this)).start();
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(father, "Error on opening database file in:\n" + oldDatabasePath
				+ "\n\n" + "Data import was aborted.",
				"Error on data import.", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			
			// run() will not be reached on this path, so the progress dialog has to be hidden
			// here.
			if (listener instanceof DialogIterationListener)
				((DialogIterationListener)listener).setDialogVisible(false);
		}
	}
	
	public void run() 
	{
		running = true;
		
		try
		{
			// With autocommit off, rows become permanent only at the explicit commits in
			// dropResultSet.
			tdbcCurrentDatabase.getConnection().setAutoCommit(false);
			
			// Drop resulset from table to another one of same data model
			dropResultSet("TASKS", "TASKS");
			
			// Refresh GUI components
			app.refreshTableTasks(true);
			app.refreshStatistics();
		}
		catch(Exception e) {
			e.printStackTrace();
			// Batches already committed stay; the rows of the failed one are dropped.
			try { tdbcCurrentDatabase.getConnection().rollback(); }
			catch(Exception ex) { ex.printStackTrace(); }
			JOptionPane.showMessageDialog(father, "Error on importing the tasks of the database in:\n"
				+ oldDatabasePath + "\n\n" + "Data import was aborted.",
				"Error on data import.", JOptionPane.ERROR_MESSAGE);
		}
		
		// Kept in its own try so autocommit is restored, the old database closed and the dialog
		// hidden even when the import above failed.
		try {
			tdbcCurrentDatabase.getConnection().setAutoCommit(true);
			tdbcOldDatabase.closeConnection();
		}
		catch(Exception e) { e.printStackTrace(); }
		
		if (listener instanceof DialogIterationListener)
			((DialogIterationListener)listener).setDialogVisible(false);
		
		running = false;
	}
	
	private void dropResultSet(String sourceTable, String destinationTable) throws Exception
	{
		Statement stmt;
    	ResultSetMetaData rsmd;
    	ResultSet rs;
    	String[] columnNames;
    	int count, batchCount;
    	int maxRecords;
    
    	stmt = null;
    	rsmd = null;
    	rs = null;
    	columnNames = null;
    	count = batchCount = 0;
    	maxRecords = 0;

    	listener.setMessage("Retrieving old tasks records...");
    	listener.setIndeterminate(true);
    	
    	//Scrollable result set, so records can be counted and traversed again
    	rs = tdbcOldDatabase.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery("SELECT * FROM " + sourceTable);
    	
    	//We'll know how many records we have from previous database!
    	if (rs.last() == false)
    		return;
    	// After last(), the row number equals the record count, e.g. 250 for 250 rows. An empty
    	// table has already returned at this point, so nothing is inserted or committed.
    	maxRecords = rs.getRow();
    	listener.setMinIteration(0); //always starts from 0
    	listener.setMaxIteration(maxRecords);
    	listener.setCurrentIteration(0);
    	
    	rsmd = rs.getMetaData();

    	columnNames = new String[rsmd.getColumnCount()];
    	
    	//Get column names first!
    	//We'll take the name of each field (column)
    	for(int i = 0; i < columnNames.length; i++)
    		columnNames[i] = rsmd.getColumnName(i+1);
    	
    	// Types must be known before any insert is built. Inference rescans every row once per
    	// column, which is why the result set is scrollable.
    	inferValueTypes(rs, columnNames);
    	
    	listener.setMessage("Importing old tasks records...");
		listener.setIndeterminate(false);
    	
    	stmt = tdbcCurrentDatabase.getConnection().createStatement();
    	
    	// Rewinds because type inference left the cursor past the last row.
    	for (rs.beforeFirst(); rs.next(); ) {
    		// The full batch is flushed before the current row is added. The final, partial batch
    		// is sent after the loop.
    		if (batchCount == MAX_BATCH_SIZE) {
    			listener.setIndeterminate(true);
    			stmt.executeBatch();
    			tdbcCurrentDatabase.getConnection().commit();
    			stmt.clearBatch();
    			batchCount = 0;
    			listener.setIndeterminate(false);
    		}
    		stmt.addBatch(build_SQL_insert_sentence(destinationTable, columnNames, rs));
    		batchCount++;
    		listener.notify(++count);
    	}
    	
    	// Sends whatever is left. When the row count is an exact multiple of MAX_BATCH_SIZE, this
    	// batch is empty.
    	listener.setIndeterminate(true);
    	stmt.executeBatch();
    	tdbcCurrentDatabase.getConnection().commit();
    	stmt.clearBatch();
    	stmt.close();
    	listener.setIndeterminate(false);
    }
	
	//Doubles single quotes so the value can be placed inside an SQL string literal
	private static String escapeSql(String value)
	{
		// Null passes through unchanged. For example, it's becomes it''s.
		return value != null ? value.replace("'", "''") : null;
	}
	
	/**
	 * Builds a literal INSERT statement from the current row. For TASKS, ID_TASK and ID_USER are
	 * dropped from the copied values and idUser is appended. Numeric columns go unquoted; all
	 * others are quoted and escaped. For example, with columns ID_TASK, NAME and a numeric HOURS,
	 * a row with "a'b", 2.5 and idUser 7 gives INSERT INTO TASKS(NAME, HOURS, ID_USER)
	 * VALUES('a''b', 2.5, 7).
	 */
	private String build_SQL_insert_sentence(String destinationTable, String[] fields, ResultSet rs) throws Exception
	{
		String predicate = "INSERT INTO " + destinationTable + "(";
		String strTmp = null;
		//We don't need the ID attributes from old database, as the new db
		//generates its own values for that purpose, so discard them
		for(int i = 0; i < fields.length-1; i++)
			predicate += (destinationTable.equals("TASKS") && (fields[i].equals("ID_USER")
							|| fields[i].equals("ID_TASK"))) ? "" : fields[i] + ", " ;
		predicate += (destinationTable.equals("TASKS") && (fields[fields.length-1].equals("ID_USER")
						|| fields[fields.length-1].equals("ID_TASK"))) ? "" : fields[(fields.length-1)];
		// An ID column in the last place leaves the separator of the column before it
		if (predicate.endsWith(", "))
			predicate = predicate.substring(0, predicate.length() - 2);
		//For TASKS table the user id column is always filled by ourselves
		if (destinationTable.equals("TASKS"))
			predicate += ", ID_USER";
		predicate += ") VALUES(";

		for(int i = 0; i < fields.length-1; i++)
			if (destinationTable.equals("TASKS") && !fields[i].equals("ID_USER")
							&& !fields[i].equals("ID_TASK"))
				if(mapTypes.get(fields[i]) == int.class
					|| mapTypes.get(fields[i]) == double.class)
					predicate += rs.getString(fields[i]) + ", ";
				else
					predicate += "\'" + escapeSql(rs.getString(fields[i])) + "\', ";
		
		//The last column is handled apart: a null text value is imported
		//as an empty string
		if (destinationTable.equals("TASKS") &&
				!fields[fields.length-1].equals("ID_USER")
				&& !fields[fields.length-1].equals("ID_TASK"))
		{
			if (mapTypes.get(fields[fields.length-1]) == int.class ||
					mapTypes.get(fields[fields.length-1]) == double.class)
				predicate += rs.getString(fields[fields.length-1]);
			else {
				strTmp = rs.getString(fields[fields.length-1]);
				predicate += "\'" + (strTmp != null ? escapeSql(strTmp) : "") + "\'";
			}
		}
		if (predicate.endsWith(", "))
			predicate = predicate.substring(0, predicate.length() - 2);
		//Send the corresponding user id value (if needed)
		if (destinationTable.equals("TASKS"))
			predicate += ", " + idUser;
		predicate += ")";
		
		return predicate;
	}
	
	private void inferValueTypes(ResultSet rs, String[] columnNames) throws Exception
    {
    	// Rebuilt on every call so no types carry over from a previous table. Every column ends up
    	// mapped: int is tried first, then double, with String as the fallback.
    	mapTypes = new HashMap<String, Class>();
    	
    	//Determine which value types has all the records for every field (column)
    	//of the given old result set.
    	for (int i = 0; i < columnNames.length; i++)
    		if (!isInteger(rs, columnNames[i]))
    			if(!isDouble(rs, columnNames[i]))
    				mapTypes.put(columnNames[i], java.lang.String.class);
    }
	
	/**
	 * True only if getInt succeeds on every row, and the first failure returns false at once. The
	 * cursor is left past the end or on the failing row, so callers must rewind. The progress
	 * value counts rows checked.
	 */
	private boolean isInteger(ResultSet rs, String columnName) throws Exception
	{
		int count = 0;
		
		rs.beforeFirst();
		listener.setCurrentIteration(count);
		listener.setMessage("Checking integrity values for column [" + columnName + "] -> Attempts 1/2");
		
		while (rs.next()) {
			try {
				rs.getInt(columnName);
				listener.setCurrentIteration(++count);
			}
			catch (Exception e) {
				return false;
			}
		}
		
		// Integer.TYPE is int.class, the value build_SQL_insert_sentence compares against.
		mapTypes.put(columnName, java.lang.Integer.TYPE);
		return true;
	}
	
	/**
	 * Same scan as isInteger, using getDouble.
	 */
	private boolean isDouble(ResultSet rs, String columnName) throws Exception
	{
		int count = 0;
		
		rs.beforeFirst();
		listener.setCurrentIteration(count);
		listener.setMessage("Checking integrity values for column [" + columnName + "] -> Attempts 2/2");
		
		while (rs.next()) {
			try {
				rs.getDouble(columnName);
				listener.setCurrentIteration(++count);
			}
			catch (Exception e) {
				return false;
			}
		}
		
		// Double.TYPE is double.class, the value build_SQL_insert_sentence compares against.
		mapTypes.put(columnName, java.lang.Double.TYPE);
		return true;
	}

}
