package org.cysabex.btrl.gui;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.cysabex.btrl.core.BackupUtility;
import org.cysabex.btrl.core.DataImporter;
import org.cysabex.btrl.core.TaskManagement;
import org.cysabex.btrl.core.bl.DialogIterationListener;
import org.cysabex.btrl.data.SystemCommands;
import org.cysabex.btrl.data.TaskDbConnection;
import org.cysabex.btrl.data.TaskItemCommands;
import org.cysabex.btrl.data.UserCommands;
import org.cysabex.btrl.struct.MinMaxTaskDeltaTime;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItem;
import org.cysabex.btrl.struct.TaskItemSort;
import org.cysabex.btrl.struct.User;

public class BtrlController {

	/*
	 * ========================================================================
	 * STATICS
	 * ========================================================================
	 */
	public static final String DATA_FILE_PATH = "data.dat";

	/*
	 * ========================================================================
	 * FIELDS
	 * ========================================================================
	 */
	AppSettingsManager asm;
	BtrlgMainWindow app;
	Set<String> coursesSet;
	Set<String> categoriesSet;
	List<String> coursesList;
	List<String> categoriesList;
	TaskDbConnection tdbc;
	Statement stmtTasks;
	Statement stmtTaskDeltaByCourse;
	Statement stmtTaskDeltaByWeek;
	Statement stmtTaskDeltaByTaskName;
	Statement stmtTaskDeltaByDay;
	ResultSet rstTasks;
	ResultSet rstTaskDeltaByCourse;
	ResultSet rstTaskDeltaByWeek;
	ResultSet rstTaskDeltaByTaskName;
	ResultSet rstTaskDeltaByDay;
	User currentUser;
	TaskManagement taskUnhidder;
	// Controller class will take care if deletedTasks should be included on every query or not.
	boolean showingDeletedTasks;

	/*
	 * ========================================================================
	 * Constructor
	 * ========================================================================
	 */
	public BtrlController(BtrlgMainWindow app) {
		this.app = app;
		coursesSet = new HashSet<String>();
		coursesList = new ArrayList<String>();
		categoriesSet = new HashSet<String>();
		categoriesList = new ArrayList<String>();
		try {
			// Creation of application settings object.
			asm = new AppSettingsManager();
			asm.init();

			tdbc = new TaskDbConnection();
			// The initial database location comes from the "database_path" setting;
			// configureDatabase can point tdbc elsewhere later.
			tdbc.configure(asm.getStringPropertyValue("database_path"));
		} catch (Exception e) {
			// With no window to report to, a settings or database setup failure propagates as a
			// RuntimeException. With a window, the error dialog is shown and construction
			// continues.
			if (app == null) {
				throw new RuntimeException(e);
			} else {
				app.showErrorMessage("Several Error on data retrieving.",
						"An error was ocurred while application was loading data.\nSystem will exit.", e, true);
			}
		}

		// initially we will not show deletedTasks
		showingDeletedTasks = false;
	}

	/*
	 * ========================================================================
	 * METHODS TO PROVIDE TO MAIN WINDOW FOR WORKING WITH SEVERAL QUERIES ON
	 * DATABASE.
	 * ========================================================================
	 */

	/**
	 * Open a connection to the database
	 */
	public void connect() throws Exception {
		tdbc.openConnection();
	}

	/**
	 * Configures the controller to connect to the specified database
	 * 
	 * @param databasePath
	 *            String with de absolute path
	 */
	public void configureDatabase(String databasePath) throws Exception {
		tdbc.configure(databasePath);
	}

	/**
	 * Verifies is the database file really exists on the specified path
	 * 
	 * @return true is it exists, false otherwise
	 */
	public boolean isDatabasePathCorrect() {
		// Any exception while reading the configured path is reported as a missing file.
		File f = null;
		try {
			// verify de database file
			f = new File(tdbc.getDatabasePath());
			return f.exists();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public void setApp(BtrlgMainWindow app) {
		this.app = app;
	}

	public AppSettingsManager getSettings() {
		return asm;
	}

	/**
	 * Manually closes connection to database.
	 * 
	 */
	public void closeConnection() {
		try {
			tdbc.closeConnection();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Obtain a list of Task Items from database.
	 */
	public QueryResult getTaskItems() {
		QueryResult qr = null;
		try {
			// Every per-user query reads currentUser.getIdUser(), so a user must be set before any
			// of them is called.
			qr = TaskItemCommands.getActiveTasks(tdbc.getConnection(), stmtTasks, rstTasks, currentUser.getIdUser(), showingDeletedTasks);
			// rstTasks always tracks the newest task result set, so deleteAllTaskInfo and logout
			// can close it.
			rstTasks = qr.getResultSet();
		} catch (Exception e) {
			rstTasks = null;
		}
		return qr;
	}

	/**
	 * Obtains a list of Task Items sheared by a specific sort criteria {@link org.cysabex.btrl.struct.TaskItemSort}
	 * 
	 * @param tis
	 */
	public QueryResult getAllTaskItems(TaskItemSort tis) {
		QueryResult qr = null;
		try {
			// The user id is boxed here because this overload of getAllTasks takes an Integer.
			qr = TaskItemCommands.getAllTasks(tdbc.getConnection(), stmtTasks, rstTasks, tis, Integer.valueOf(currentUser.getIdUser()), showingDeletedTasks);
			rstTasks = qr.getResultSet();
		} catch (Exception e) {
			e.printStackTrace();
			rstTasks = null;
		}

		return qr;
	}

	/**
	 * Obtains a list of Task Items sheared by one or more sort criteria, see {@link org.cysabex.btrl.struct.TaskItemSort} for more information.
	 * 
	 * @param criteria
	 *            : A List of {@link org.cysabex.btrl.struct.TaskItemSort} that will be used to sort the retrieval of information.
	 * @return <b>QueryResult</b>
	 */
	public QueryResult getAllTaskItems(List<TaskItemSort> criteria) {
		QueryResult qr = null;
		try {
			// Same query as the single-criterion overload, with the criteria list passed through
			// unchanged.
			qr = TaskItemCommands.getAllTasks(tdbc.getConnection(), stmtTasks, rstTasks, criteria, Integer.valueOf(currentUser.getIdUser()), showingDeletedTasks);
			rstTasks = qr.getResultSet();
		} catch (Exception e) {
			e.printStackTrace();
			rstTasks = null;
		}
		return qr;
	}

	/**
	 * Tells to controller if it should show only active or active AND deleted tasks on every query operation.
	 * 
	 * @return boolean {@link BtrlController#showingDeletedTasks}
	 */
	public boolean isShowingDeletedTasks() {
		return showingDeletedTasks;
	}

	/**
	 * Set on controller if it should show only active or active AND deleted tasks on every query operation.
	 * 
	 * @param value
	 *            : boolean TURE if user what to show deleted tasks
	 */
	public void setShowingDeletedTasks(boolean value) {
		this.showingDeletedTasks = value;
	}

	/**
	 * Set as deleted to a specific TaskItem, this task will not appear in main view.
	 * 
	 * @param ti
	 *            {@link org.cysabex.btrl.struct.TaskItem}
	 */
	public void deleteTask(TaskItem ti) {
		try {
			TaskItemCommands.deleteTask(tdbc.getConnection(), ti);
		} catch (Exception e) {
			// Errors are shown to the user with a non-fatal flag, unlike constructor failures,
			// which are reported with the fatal flag.
			app.showErrorMessage("Error on Task Deletion.", "An error ocurred while application was deleting selected tasks.", e, false);
		}
	}

	/**
	 * Obtains a list of all courses present on database.
	 */
	public List<String> getCoursesList() {
		// The cached list is replaced by whatever the database returns, and coursesSet learns its
		// names, so addCourse refuses a course already listed.
		coursesList = TaskItemCommands.getCourses(tdbc.getConnection());
		coursesSet.addAll(coursesList);
		return coursesList;
	}

	/**
	 * Obtains a list of all categories present on database.
	 */
	public List<String> getCategoriesList() {
		// The cached list is replaced by whatever the database returns, and categoriesSet learns
		// its names, lower-cased as addCategory keeps them.
		categoriesList = TaskItemCommands.getCategories(tdbc.getConnection());
		for (String category : categoriesList)
			categoriesSet.add(category.toLowerCase());
		return categoriesList;
	}

	/**
	 * Inserts one TaskItem into database.
	 * 
	 * @param ti
	 *            {@link org.cysabex.btrl.struct.TaskItem}
	 */
	public void addTaskItem(TaskItem ti) {
		try {
			// The task is always stamped with the current user's id before insertion, overwriting
			// any id it carried.
			ti.setIdUser(currentUser.getIdUser());
			TaskItemCommands.insertTask(tdbc.getConnection(), ti);
		} catch (Exception e) {
			app.showErrorMessage("Error on insertint new task.", "An error ocurred while application was trying to insert your task.", e, false);
		}
	}

	public void updateTaskItem(TaskItem ti) {
		try {

			TaskItemCommands.updateTask(tdbc.getConnection(), ti);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts one course String into the collection and into the List<<String>> of courses.
	 * 
	 * @param courseName
	 *            String
	 * @return boolean TRUE if course insertion was successful, FALSE otherwise.
	 */
	public boolean addCourse(String courseName) {
		// Set and list change together: a name is appended to coursesList only when coursesSet did
		// not already hold it, so the list has no duplicates from this method.
		if (coursesSet.add(courseName)) {
			coursesList.add(courseName);
			return true;
		}
		return false;
	}

	/**
	 * Inserts one category String onto collection and to the List<<String>> of categories.
	 * 
	 * @param category
	 *            String
	 * @return boolean: TRUE if the insertion of category was successful, FALSE otherwise.
	 */
	public boolean addCategory(String category) {
		// The set stores the lower-cased name while the list keeps the spelling as typed, so
		// "Math" and "math" count as one category and only the first spelling is listed.
		// addCourse, by contrast, compares names case-sensitively.
		if (categoriesSet.add(category.toLowerCase())) {
			categoriesList.add(category);
			return true;
		}
		return false;
	}

	/**
	 * Deletes all Task Items from data base.
	 */
	public void deleteAllTaskInfo() {
		try {
			// The open task result set is closed before the table is truncated.
			if (rstTasks != null) {
				rstTasks.close();
			}
			TaskItemCommands.truncateTable(tdbc.getConnection());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Obtains a {@link java.sql.ResultSet} with the name of the day, and the sum of the delta time of all task items which occurred in that week day.
	 * 
	 * @return {@link java.sql.ResultSet}: day, deltaTime
	 */
	public ResultSet getResultSetTaskDeltaByDay() throws Exception {
		// If the query fails, the field keeps its earlier value, so the caller may get the
		// previous result set or null. The same holds for the other three delta queries below.
		try {
			rstTaskDeltaByDay = TaskItemCommands.getTaskDeltaByDay(tdbc.getConnection(), stmtTaskDeltaByDay, rstTaskDeltaByDay, currentUser.getIdUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rstTaskDeltaByDay;
	}

	/**
	 * Obtains a {@link java.sql.ResultSet} with the name of the week day and the sum of the delta time of task items occurred in that week day.
	 * 
	 * @return {@link java.sql.ResultSet}: weekDay, deltaTime
	 */
	public ResultSet getResultSetTaskDeltaByWeek() throws Exception {
		try {
			rstTaskDeltaByWeek = TaskItemCommands.getTaskDeltaByWeek(tdbc.getConnection(), stmtTaskDeltaByWeek, rstTaskDeltaByWeek, currentUser.getIdUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rstTaskDeltaByWeek;
	}

	/**
	 * Obtains a {@link java.sql.ResultSet} with course taskName and the sum of all the delta times of task items which are related with that course.
	 * 
	 * @return {@link java.sql.ResultSet}: course, deltaTime
	 */
	public ResultSet getResultSetTaskDeltaByCourse() throws Exception {
		try {
			rstTaskDeltaByCourse = TaskItemCommands.getTaskDeltaByCourse(tdbc.getConnection(), stmtTaskDeltaByCourse, rstTaskDeltaByCourse, currentUser.getIdUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rstTaskDeltaByCourse;
	}

	/**
	 * Obtains a {@link java.sql.ResultSet} with taskItem and its sum of delta times sorted by that task item.
	 * 
	 * @return {@link java.sql.ResultSet}: delta
	 */
	public ResultSet getResultSetTaskDeltaByTaskName() throws Exception {
		try {
			rstTaskDeltaByTaskName = TaskItemCommands.getTaskDeltaByTaskName(tdbc.getConnection(), stmtTaskDeltaByTaskName, rstTaskDeltaByTaskName,
					currentUser.getIdUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rstTaskDeltaByTaskName;
	}

	public ResultSet getCoursesForReport() throws Exception {
		return TaskItemCommands.getCoursesByUserForReport(tdbc.getConnection(), currentUser.getIdUser());
	}

	public ResultSet getTaskDeltaByCourseForReport(String course) throws Exception {
		return TaskItemCommands.getTaskDeltaByCourseForReport(tdbc.getConnection(), course, currentUser.getIdUser());
	}

	public ResultSet getCourseDeltaForReport(String course) throws Exception {
		return TaskItemCommands.getCourseDeltaForReport(tdbc.getConnection(), course, currentUser.getIdUser());
	}

	/**
	 * Specifies the type of criteria used for calculating and generating view of maximum and minimum delta time in html format.
	 * 
	 * @param typeDelta
	 *            {@link BtrlController#TYPE_DELTA_MIN_MAX}
	 * @return html string with minimum and maximum values for specific delta criteria.
	 */
	public String getMinMaxDelta(TYPE_DELTA_MIN_MAX typeDelta) {

		String out = "<html><body style=\"width: 100%; background-image: -webkit-linear-gradient(bottom, #1717BD 5%, #FFFFFF 100%);\"><table style=\"width: 100%; border-color: #93B5FE; border-style: ridge;\"><tr><th colspan=\"2\" style=\"text-align: center;\">Task Day Maximum and Minimum Delta Time</th></tr>";
		MinMaxTaskDeltaTime minMax = null;
		// Every failure inside this try ends in an empty string: a null typeDelta makes the switch
		// throw, and the default branch leaves minMax null so the next lines throw. Both are
		// caught below.
		try {

			switch (typeDelta) {
			case DeltaMinMaxByDay:
				minMax = TaskItemCommands.getMinMaxSumDeltaTimeByDay(tdbc.getConnection(), currentUser.getIdUser());
				break;
			case DeltaMinMaxByWeek:
				minMax = TaskItemCommands.getMinMaxSumDeltaTimeByWeek(tdbc.getConnection(), currentUser.getIdUser());
				break;
			case DeltaMinMaxByCourse:
				minMax = TaskItemCommands.getMinMaxSumDeltaTimeByCourse(tdbc.getConnection(), currentUser.getIdUser());
				break;
			case DeltaMinMaxByTaskName:
				minMax = TaskItemCommands.getMinMaxSumDeltaTimeByTaskName(tdbc.getConnection(), currentUser.getIdUser());
				break;
			default:
				break;
			}

			out += "<tr><td style=\"text-align: right; width: 50%;\">Minimum:</td>";
			out += "<td><input style=\"width: 100%; text-align: center;\" type=\"text\" value=\"" + minMax.getMinValue()
					+ " Seconds\" /></td>";
			out += "</tr>";

			out += "<tr><td style=\"text-align: right; width: 50%;\">Maximum:</td>";
			out += "<td><input style=\"width: 100%; text-align: center;\" type=\"text\" value=\"" + minMax.getMaxValue()
					+ " Seconds\" /></td>";
			out += "</tr>";

		} catch (Exception e) {
			e.printStackTrace();
			out = null;
		} finally {
			if (out != null)
				out += "</body></html>";
			else
				out = "";
		}

		return out;

	}

	public boolean isFirstTime() throws Exception {
		return SystemCommands.isFirstTime(tdbc.getConnection());
	}

	public List<String> getUsersList() throws Exception {
		return UserCommands.getUserNameList(tdbc.getConnection());
	}

	public boolean insertNewUser(String userName) throws Exception {
		return UserCommands.insertUser(tdbc.getConnection(), userName);
	}

	public User getUser(String userName) throws Exception {
		return UserCommands.getUserByUserName(tdbc.getConnection(), userName);
	}

	public User validateUser(String userName, String password) throws Exception {
		User u = UserCommands.getUserByUserName(tdbc.getConnection(), userName);

		// Null is returned both for an unknown user and for a wrong password, so the caller cannot
		// tell the two cases apart.
		if (u != null && u.getPassword().equals(password))
			return u;
		else
			return null;
	}

	public void updateUserDataWithPassword(User u, boolean withPassword) {
		try {
			if (withPassword) {
				UserCommands.updateUserWithPassword(tdbc.getConnection(), u);
			} else {
				UserCommands.updateUserWithNoPassword(tdbc.getConnection(), u);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void logout() {
		// Result sets are closed before the statements that produced them. All closes share one
		// try, so the first exception skips the remaining ones.
		try {
			if (rstTaskDeltaByCourse != null) {
				rstTaskDeltaByCourse.close();
			}
			if (rstTaskDeltaByDay != null) {
				rstTaskDeltaByDay.close();
			}
			if (rstTaskDeltaByTaskName != null) {
				rstTaskDeltaByTaskName.close();
			}
			if (rstTaskDeltaByWeek != null) {
				rstTaskDeltaByWeek.close();
			}
			if (rstTasks != null) {
				rstTasks.close();
			}
			if (stmtTaskDeltaByCourse != null) {
				stmtTaskDeltaByCourse.close();
			}
			if (stmtTaskDeltaByDay != null) {
				stmtTaskDeltaByDay.close();
			}
			if (stmtTaskDeltaByTaskName != null) {
				stmtTaskDeltaByTaskName.close();
			}
			if (stmtTaskDeltaByWeek != null) {
				stmtTaskDeltaByWeek.close();
			}
			if (stmtTasks != null) {
				stmtTasks.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Invokes the undeleting process from {@link BtrlController#taskUnhidder} on a new thread. Does nothing if that process is
	 * already running.
	 */
	public void undeleteSelectedTasks() {
		Thread t = null;
		// One TaskManagement is created on first use and reused, bound to the connection current
		// at that moment. The isRunning check keeps a second thread from starting while one is
		// still working.
		if (taskUnhidder == null) {
			taskUnhidder = new TaskManagement(app, tdbc.getConnection());
		}
		if (taskUnhidder.isRunning()) {
			return;
		}
		t = new Thread(taskUnhidder);
		t.start();
	}

	public void deletePermanentlyTasks() {
		try {
			TaskItemCommands.deleteTasksPhysically(this.tdbc.getConnection());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public QueryResult getTasksBySearchCriteria(String value, List<TaskItemSort> criteria, boolean matchCase, boolean wholeWord, boolean includeDeletedTasks) {
		QueryResult qr = null;
		try {
			// This search uses its includeDeletedTasks argument, not showingDeletedTasks. On
			// failure rstTasks keeps its previous value and null is returned.
			qr = TaskItemCommands.getTasksByStringCriteria(tdbc.getConnection(), rstTasks, value, currentUser.getIdUser(), criteria, matchCase, wholeWord,
					includeDeletedTasks);
			rstTasks = qr.getResultSet();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return qr;
	}

	/**
	 * @return true if the backup file was written, false otherwise.
	 */
	public boolean backupDatabase(String filePath) {
		try {
			// The connection is closed before the database directory is copied and reopened
			// afterwards, also when the copy throws.
			this.closeConnection();

			BackupUtility.backupDatabase(this.tdbc.getDatabasePathDir(), TaskDbConnection.DATABASE_NAME, filePath);
			System.out.println("Data backup finished.");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				this.tdbc.openConnection();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The undeleter is bound to the closed connection, so the next undelete makes a new one.
			taskUnhidder = null;
		}
	}

	public void restoreDatabase(final String filePath) {
		// The restore runs on its own thread with all window functions disabled. The process exits
		// after both success and failure, so the restored files are only used after a restart.
		new Thread(new Runnable() {
			String msg = null;
			@Override
			public void run() {
				
				try {
					app.showStatusText("Restoring backup. Please wait until recovery is finished...");
					app.enableAllFunctions(false);
					closeConnection();
					BackupUtility.restoreDatabaseFromBackup(filePath, tdbc.getDatabasePathDir(), TaskDbConnection.DATABASE_NAME);
					app.showStatusText("Backup restored successfully");
					msg = "Data backup restored successfully.\n\nApplication will exit now. Please start it again to apply the changes.";
					JOptionPane.showMessageDialog(app, msg, "Backup restore finished.", JOptionPane.INFORMATION_MESSAGE);
					System.exit(0);
				} catch (Exception e) {
					msg = "An error was occurred while program tries to restore your backup data.\n\nApplication will exit now.";
					JOptionPane.showMessageDialog(app, msg ,"Error on backup restoring.", JOptionPane.ERROR_MESSAGE);
					e.printStackTrace();
					System.exit(0);
				}
			}
		}).start();
		
	}

	public User[] getUsers() throws Exception {
		return UserCommands.getUsers(this.tdbc.getConnection());
	}
	
	/**
	 * Invokes an instance of the {@link DataImporter} class which will import all the data from an old database into an empty one.
	 * @param app: {@link BtrlgMainWindow}
	 * @param idUser: int, the id of the user for which database will import data.
	 * @param progressFather: {@link JComponent}
	 * @param dialog: {@link JDialog}
	 * @param prbProgress: {@link JProgressBar}: the jprogressbar showing the current stage.
	 * @param lblProgress: {@link JLabel} progress description
	 * @param oldDatabasePath: string with the old database path
	 * @throws Exception
	 */
	protected void importData(BtrlgMainWindow app, int idUser, JComponent progressFather, JDialog dialog, JProgressBar prbProgress, JLabel lblProgress, String oldDatabasePath) throws Exception{
		// The listener drives the given progress bar, label and dialog while DataImporter copies
		// the old database into this connection.
		DialogIterationListener dil = new DialogIterationListener(prbProgress, lblProgress,dialog);
		
		DataImporter di = new DataImporter(app, oldDatabasePath, dil,
										   progressFather, this.tdbc);
		di.importData(idUser);
	}

	/**
	 * Public Enumeration created only to differentiate the way the user wishes
	 * to view the Minimum and Maximum sum delta time.
	 * 
	 */
	public enum TYPE_DELTA_MIN_MAX {
		DeltaMinMaxByDay, DeltaMinMaxByWeek, DeltaMinMaxByCourse, DeltaMinMaxByTaskName
	}

}
