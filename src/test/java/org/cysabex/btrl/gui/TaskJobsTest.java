/*
 * Exercises adding, updating, deleting, recovering, sorting, searching and statistics through
 * BtrlController on a fresh database for each test. Before each test, users ann and ben are added
 * and ann becomes the current user, so ben's rows check that each query keeps to the current user.
 * The last two tests build BtrlgMainWindow, log in and drive it with posted or dispatched events,
 * reading private fields through TestDatabase.field. Results are compared as lists of a column's
 * values.
 */
package org.cysabex.btrl.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.cysabex.btrl.data.TaskRecoveryBatchCommands;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItem;
import org.cysabex.btrl.struct.TaskItemSort;
import org.cysabex.btrl.struct.TaskItemSort.OrderType;
import org.cysabex.btrl.struct.TaskItemSort.TaskItemField;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Adding, editing, deleting, sorting, searching and the statistics through BtrlController and
 * TaskItemCommands as the main window calls them, on a copy of the bundled database holding tasks
 * of two users.
 */
public class TaskJobsTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private TestDatabase db;
	private int ann;
	private int ben;

	@Before public void open() throws Exception
	{
		db = new TestDatabase(tmp.getRoot());
		ann = db.addUser("ann", "");
		ben = db.addUser("ben", "");
		// The controller's queries filter by this user, so ben's rows must never appear in the
		// results.
		db.btrlc.currentUser = db.btrlc.getUser("ann");
	}

	@After public void close() { db.close(); }

	@Test public void addedTaskIsReadBackForTheUserAndUpdated() throws Exception
	{
		// Ben's task is there only to prove that ann's list leaves it out.
		db.addTask(ben, "Other", "1", "Ben's", "", "01/01/2025 08:00:00", "01/01/2025 09:00:00", 0, "", 1);
		TaskItem ti = new TaskItem();
		ti.setCourse("Math");
		ti.setTaskName("Algebra");
		// Calendar months count from 0, so month 1 is February and the start is stored as
		// "03/02/2025 09:05:07".
		ti.setStartTime(new GregorianCalendar(2025, 1, 3, 9, 5, 7));
		db.btrlc.addTaskItem(ti);

		ResultSet rs = db.btrlc.getTaskItems().getResultSet();
		assertEquals(Arrays.asList("Algebra"), TestDatabase.column(rs, "TASK_NAME"));
		assertEquals(Arrays.asList("03/02/2025 09:05:07"), TestDatabase.column(rs, "START_TIME"));
		assertEquals("a new task is running", Arrays.asList("00/00/0000 00:00:00"), TestDatabase.column(rs, "END_TIME"));
		assertEquals(Arrays.asList("" + ann), TestDatabase.column(rs, "ID_USER"));

		rs.first();
		// The update finds its row by this index, so it must be the stored ID_TASK.
		ti.setIndex(rs.getInt("ID_TASK"));
		ti.setTaskName("Geometry");
		ti.setEndTime(new GregorianCalendar(2025, 1, 3, 10, 0, 0));
		ti.setInterrTime(5);
		db.btrlc.updateTaskItem(ti);
		rs = db.btrlc.getTaskItems().getResultSet();
		assertEquals(Arrays.asList("Geometry"), TestDatabase.column(rs, "TASK_NAME"));
		assertEquals(Arrays.asList("03/02/2025 10:00:00"), TestDatabase.column(rs, "END_TIME"));
		assertEquals(Arrays.asList("5"), TestDatabase.column(rs, "INTERR"));
	}

	@Test public void deletedTasksAreHiddenShownRecoveredAndPurged() throws Exception
	{
		// Ann gets seven active tasks; ben's single task is inactive from the start.
		for(int i = 1; i <= 7; i++)
			{ db.addTask(ann, "Math", "1", "t" + i, "", "01/01/2025 08:00:00", "01/01/2025 09:00:00", 0, "", 1); }
		db.addTask(ben, "Other", "1", "b", "", "01/01/2025 08:00:00", "01/01/2025 09:00:00", 0, "", 0);

		ResultSet rs = db.btrlc.getTaskItems().getResultSet();
		int[] ids = new int[6];
		for(int i = 0; i < 6; i++)
		{
			// The first six rows are read in order from the set fetched before any deletion.
			rs.absolute(i + 1);
			ids[i] = rs.getInt("ID_TASK");
			TaskItem ti = new TaskItem();
			ti.setIndex(ids[i]);
			db.btrlc.deleteTask(ti);
		}
		assertEquals(Arrays.asList("t7"), TestDatabase.column(db.btrlc.getTaskItems().getResultSet(), "TASK_NAME"));
		db.btrlc.setShowingDeletedTasks(true);
		// Showing deleted tasks brings back all seven of ann's tasks, still without ben's.
		assertEquals(7, TestDatabase.column(db.btrlc.getTaskItems().getResultSet(), "TASK_NAME").size());
		db.btrlc.setShowingDeletedTasks(false);

		// more rows than one batch of two
		new TaskRecoveryBatchCommands(2).undeleteTasks(db.conn(), Arrays.copyOf(ids, 5), new JProgressBar(), new JLabel());
		// t7 plus the five recovered; the sixth deleted task stays hidden.
		assertEquals(6, TestDatabase.column(db.btrlc.getTaskItems().getResultSet(), "TASK_NAME").size());

		// Ann had 7 tasks with one still deleted, so the purge leaves her 6, and it also removes
		// ben's inactive row.
		db.btrlc.deletePermanentlyTasks();
		assertEquals(0, db.count("ACTIVE = 0"));
		assertEquals(6, db.count("ID_USER = " + ann));

		db.btrlc.deleteAllTaskInfo();
		assertEquals(0, db.count("1 = 1"));
	}

	@Test public void tasksSortByTimeDeltaAndSeveralFields() throws Exception
	{
		// Deltas in minutes, minus interruption: jan-30 45, feb-02 30 - 20 = 10, dec-31 120.
		db.addTask(ann, "B", "1", "jan-30", "", "30/01/2025 10:00:00", "30/01/2025 10:45:00", 0, "", 1);
		db.addTask(ann, "A", "2", "feb-02", "", "02/02/2025 10:00:00", "02/02/2025 10:30:00", 20, "", 1);
		db.addTask(ann, "A", "1", "dec-31", "", "31/12/2024 10:00:00", "31/12/2024 12:00:00", 0, "", 1);
		db.addTask(ben, "A", "1", "ben", "", "01/01/2025 10:00:00", "01/01/2025 10:01:00", 0, "", 1);

		assertEquals(Arrays.asList("dec-31", "jan-30", "feb-02"),
			names(db.btrlc.getAllTaskItems(new TaskItemSort(TaskItemField.START_TIME, OrderType.ASC))));
		// Ascending delta gives 10, 45, 120, which shows that the interruption is subtracted.
		assertEquals(Arrays.asList("feb-02", "jan-30", "dec-31"),
			names(db.btrlc.getAllTaskItems(new TaskItemSort(TaskItemField.DELTA, OrderType.ASC))));
		assertEquals(Arrays.asList("dec-31", "jan-30", "feb-02"),
			names(db.btrlc.getAllTaskItems(new TaskItemSort(TaskItemField.DELTA, OrderType.DESC))));
		// Course A comes first, with week 2 before week 1 inside it, then course B; ben's A task
		// is left out.
		assertEquals(Arrays.asList("feb-02", "dec-31", "jan-30"), names(db.btrlc.getAllTaskItems(Arrays.asList(
			new TaskItemSort(TaskItemField.COURSE, OrderType.ASC), new TaskItemSort(TaskItemField.WEEK, OrderType.DESC)))));
	}

	@Test public void searchMatchesInFourModesForTheUserOnly() throws Exception
	{
		db.addTask(ann, "Math", "1", "Read O'Brien", "Chapter one", "01/01/2025 08:00:00", "01/01/2025 09:00:00", 0, "", 1);
		db.addTask(ann, "math", "2", "Exercises", "old", "02/01/2025 08:00:00", "02/01/2025 09:00:00", 0, "", 0);
		db.addTask(ben, "Math", "1", "Ben's math", "", "01/01/2025 08:00:00", "01/01/2025 09:00:00", 0, "", 1);
		List<TaskItemSort> byName = Arrays.asList(new TaskItemSort(TaskItemField.TASK_NAME, OrderType.ASC));

		// The three flags are match case, whole word and include deleted; "Math" with exact case
		// matches only the first course, not "math".
		assertEquals(Arrays.asList("Read O'Brien"), search("Math", byName, true, true, true));
		assertEquals(Arrays.asList("Exercises", "Read O'Brien"), search("MATH", byName, false, true, true));
		// Without deleted tasks, the inactive Exercises row drops out.
		assertEquals(Arrays.asList("Read O'Brien"), search("MATH", byName, false, true, false));
		// "Mat" is only part of a word, so a whole-word search finds nothing.
		assertEquals(Arrays.asList(), search("Mat", byName, true, true, true));
		assertEquals(Arrays.asList("Read O'Brien"), search("hapter", byName, true, false, true));
		assertEquals(Arrays.asList(), search("CHAPTER", byName, true, false, true));
		// The apostrophe in the search text must be quoted to match O'Brien.
		assertEquals(Arrays.asList("Read O'Brien"), search("o'b", byName, false, false, true));
		// The text is also matched against the start and end times.
		assertEquals(Arrays.asList("Exercises", "Read O'Brien"), search("/01/2025", byName, false, false, true));
	}

	@Test public void statisticsSumFinishedTasksByDayWeekCourseAndName() throws Exception
	{
		// Algebra counts 90 - 15 = 75 plus 20 = 95 on 01/02, which is also the week 1 and Math
		// total.
		db.addTask(ann, "Math", "1", "Algebra", "", "01/02/2025 10:00:00", "01/02/2025 11:30:00", 15, "", 1);
		db.addTask(ann, "Math", "1", "Algebra", "", "01/02/2025 14:00:00", "01/02/2025 14:20:00", 0, "", 1);
		db.addTask(ann, "Art", "2", "Drawing", "", "03/02/2025 09:00:00", "03/02/2025 09:40:00", 0, "", 1);
		// The running, deleted, ben's and erased tasks are all left out of every sum; only
		// finished tasks of ann count.
		db.addTask(ann, "Art", "2", "Running", "", "03/02/2025 10:00:00", "00/00/0000 00:00:00", 0, "", 1);
		db.addTask(ann, "Art", "2", "Deleted", "", "03/02/2025 10:00:00", "03/02/2025 18:00:00", 0, "", 0);
		db.addTask(ben, "Art", "2", "Ben's", "", "03/02/2025 10:00:00", "03/02/2025 18:00:00", 0, "", 1);
		// an end time erased in the details panel, and a task of 46 seconds: no whole minute
		db.addTask(ann, "Art", "2", "Erased", "", "03/02/2025 11:00:00", "17/12/       :  :  ", 0, "", 1);
		// 46 seconds round down to 0, yet the row still counts, so 05/02 appears with 0.
		db.addTask(ann, "Math", "1", "Short", "", "05/02/2025 19:05:14", "05/02/2025 19:06:00", 0, "", 1);

		assertEquals(Arrays.asList("01/02/2025=95", "03/02/2025=40", "05/02/2025=0"), sums(db.btrlc.getResultSetTaskDeltaByDay(), "TASK_DAY"));
		assertEquals(Arrays.asList("1=95", "2=40"), sums(db.btrlc.getResultSetTaskDeltaByWeek(), "WEEK"));
		assertEquals(Arrays.asList("Art=40", "Math=95"), sums(db.btrlc.getResultSetTaskDeltaByCourse(), "COURSE"));
		assertEquals(Arrays.asList("Algebra=95", "Drawing=40", "Short=0"), sums(db.btrlc.getResultSetTaskDeltaByTaskName(), "TASK_NAME"));

		// Min and max come back as text, so the pattern finds the numbers after "value=\"".
		String minMax = db.btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse);
		assertTrue(minMax, minMax.matches(".*Minimum:.*value=\"40 .*Maximum:.*value=\"95 .*"));
		minMax = db.btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByDay);
		assertTrue(minMax, minMax.matches(".*Minimum:.*value=\"0 .*Maximum:.*value=\"95 .*"));
	}

	@Test public void addingWithTheMouseLeavesTheSelectedTaskAsItIs() throws Exception
	{
		db.addTask(ann, "Physics 101", "1", "Lab work", "", "01/02/2025 10:00:00", "01/02/2025 11:00:00", 0, "Lab", 1);
		db.addTask(ann, "Art", "1", "Drawing", "", "02/02/2025 10:00:00", "02/02/2025 11:00:00", 0, "Draw", 1);
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		TestDatabase.login(window, "ann", "");
		// After login the last row, Drawing, is the selected one.
		assertEquals("the last row is selected", 1, window.getTableTaskItem().getSelectedRow());

		// a left click on the toolbar button, dispatched as the event queue dispatches a real one
		JButton add = (JButton) TestDatabase.field(window, "btnNewTask");
		for(int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
		{
			// Posting to the system queue makes the button see a press and a release, as from a
			// real click.
			Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(add, id,
				System.currentTimeMillis(), InputEvent.BUTTON1_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
		}
		// The empty runnable runs only after the events posted before it, so this waits until the
		// click has been handled.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });

		// The click added one task and left Drawing's name, course and category unchanged; the new
		// task is running with course Physics 101 and category Lab.
		assertEquals(3, db.count("ID_USER = " + ann));
		assertEquals(1, db.count("TASK_NAME = 'Drawing' AND COURSE = 'Art' AND CATEGORY = 'Draw'"));
		assertEquals(1, db.count("END_TIME = '00/00/0000 00:00:00' AND COURSE = 'Physics 101' AND CATEGORY = 'Lab'"));
		window.dispose();
	}

	@Test public void detailsPanelAndTableKeysKeepTheTaskRight() throws Exception
	{
		db.addTask(ann, "Art", "1", "Drawing", "", "02/02/2025 10:00:00", "02/02/2025 11:00:00", 10, "Draw", 1);
		db.addTask(ann, "Art", "1", "Painting", "", "03/02/2025 10:00:00", "03/02/2025 11:00:00", 5, "Colour", 1);
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		TestDatabase.login(window, "ann", "");
		// Adding an existing course or category returns false; "draw" matches the stored "Draw",
		// so the category check ignores letter case.
		assertFalse("a stored course is not listed twice", db.btrlc.addCourse("Art"));
		assertFalse("nor a stored category", db.btrlc.addCategory("draw"));

		TableTaskItem table = window.getTableTaskItem();
		// The click lands on the first row, the Painting task, whose details the edits below
		// change.
		table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		window.setPanelTaskDetailsEnabled(true);
		JTextField interruption = (JTextField) TestDatabase.field(window, "txtInterruption");
		// Text that is not a number is stored as 0, and Enter writes it straight away, so only
		// this task's interruption becomes 0.
		interruption.setText("ten");
		interruption.dispatchEvent(new KeyEvent(interruption, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals("the field shows the 0 stored", "0", interruption.getText());
		assertEquals(1, db.count("INTERR = 0"));
		JComboBox category = (JComboBox) TestDatabase.field(window, "cmbCategory");
		category.setSelectedItem("Draw");
		category.dispatchEvent(new KeyEvent(category, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		assertEquals(1, db.count("TASK_NAME = 'Painting' AND COURSE = 'Art' AND CATEGORY = 'Draw'"));

		// With no row selected, a key in the table must leave the details panel disabled.
		table.clearSelection();
		table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
		assertFalse(((JPanel) TestDatabase.field(window, "pnlTaskDetails")).isEnabled());

		// a click on the header beside the columns sorts nothing, and #TID# clicked twice sorts down
		Object sorter = TestDatabase.field(window, "listenerOrderTableTaskItem");
		Field running = sorter.getClass().getDeclaredField("running");
		running.setAccessible(true);
		for(int x : new int[] { 5, -5, 5 })
		{
			table.getTableHeader().dispatchEvent(new MouseEvent(table.getTableHeader(), MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, x, 5, 1, false, MouseEvent.BUTTON1));
			// Waits up to 50 times 100 ms for the sorter's running flag to clear, so each click's
			// sort finishes before the next click.
			for(int i = 0; i < 50 && running.getBoolean(sorter); i++) { Thread.sleep(100); }
		}
		assertEquals("Painting", table.getRow(0).getTaskName());
		window.dispose();
	}

	private List<String> search(String text, List<TaskItemSort> order, boolean matchCase, boolean wholeWord,
		boolean includeDeleted) throws Exception
	{
		return names(db.btrlc.getTasksBySearchCriteria(text, order, matchCase, wholeWord, includeDeleted));
	}

	private static List<String> names(QueryResult qr) throws Exception
	{
		return TestDatabase.column(qr.getResultSet(), "TASK_NAME");
	}

	/** Rows as "group=delta", ordered by the group so that the view's order does not matter. */
	private static List<String> sums(ResultSet rs, String group) throws Exception
	{
		// A TreeSet sorts the "group=delta" strings, so the assertions do not depend on the view's
		// row order.
		java.util.TreeSet<String> rows = new java.util.TreeSet<String>();
		// Rewinding first lets the same set be read again even after it was scrolled.
		rs.beforeFirst();
		while(rs.next()) { rows.add(rs.getString(group) + "=" + rs.getInt("DELTA")); }
		return new java.util.ArrayList<String>(rows);
	}
}
