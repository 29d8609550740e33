/*
 * Runs the controller's backup and restore and its import of an older database on databases under
 * temporary folders. The backup test checks that the connection is reopened after each backup
 * attempt and that restoring brings back only the rows present when the backup was made. The
 * import test copies a database larger than one batch, plus a table with fewer columns, into the
 * current user's tasks and checks the progress bar, the copied values and the error message for a
 * folder holding no database.
 */
package org.cysabex.btrl.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.cysabex.btrl.core.BackupUtility;
import org.cysabex.btrl.core.DataImporter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Backup and restore, and import of an old database, as BtrlController runs them.
 */
public class BackupAndImportTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void restoredBackupGivesBackTheRowsOfItsTime() throws Exception
	{
		TestDatabase db = new TestDatabase(tmp.newFolder("data"));
		int ann = db.addUser("ann", "");
		db.addTask(ann, "Math", "1", "kept", "", "01/02/2025 10:00:00", "01/02/2025 11:00:00", 0, "", 1);
		String backup = new File(tmp.getRoot(), "monday").getAbsolutePath();

		// The name is given without extension; the file written is that name plus ".zip".
		db.btrlc.backupDatabase(backup);
		assertTrue(new File(backup + ".zip").isFile());
		assertEquals("the connection is open again", 1, db.count("1 = 1"));
		// A path under a plain file cannot be created, so backupDatabase returns false, and the
		// count after it shows the connection is open again even after that failure.
		assertFalse("no file can be written there", db.btrlc.backupDatabase(new File(tmp.newFile("plain"), "b").getAbsolutePath()));
		assertEquals("the connection is open again", 1, db.count("1 = 1"));
		// Added after the backup, so the restore must drop it.
		db.addTask(ann, "Math", "1", "later", "", "02/02/2025 10:00:00", "02/02/2025 11:00:00", 0, "", 1);
		db.close();

		BackupUtility.restoreDatabaseFromBackup(backup + ".zip", db.dir.getAbsolutePath(), "taskdata");
		// The restore works on the files with the connection closed, so it has to be reconnected
		// before the rows are read.
		db.btrlc.connect();
		assertEquals(Arrays.asList("kept"), TestDatabase.column(db.conn().createStatement(
			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery("SELECT * FROM TASKS"), "TASK_NAME"));
		db.close();

		// ".zip" is added only when the name does not already end with it in any letter case, so
		// "a.ZIP" and "a.zip.zip" stay unchanged.
		assertEquals("a.zip", BackupUtility.normalizeFileName("a"));
		assertEquals("a.ZIP", BackupUtility.normalizeFileName("a.ZIP"));
		assertEquals("a.zip.zip", BackupUtility.normalizeFileName("a.zip.zip"));
	}

	@Test public void importCopiesEveryOldTaskForTheChosenUser() throws Exception
	{
		TestDatabase old = new TestDatabase(tmp.newFolder("old"));
		// Two rows more than one batch, so the import needs a second batch holding the last two
		// rows.
		int rows = DataImporter.MAX_BATCH_SIZE + 2;
		// With auto-commit off, all rows are inserted in one transaction, committed below.
		old.conn().setAutoCommit(false);
		for(int i = 0; i < rows; i++)
		{
			// Row 0 has apostrophes to check quoting; for row 7 the end time is 10:17 and the
			// interruption 7 % 4 = 3, as checked below. The rows belong to user 7, who does not
			// exist in the new database.
			old.addTask(7, "Course " + (i % 3), "" + (i % 5), i == 0 ? "O'Brien's essay" : "task " + i, "d",
				"01/02/2025 10:00:00", "01/02/2025 10:" + (10 + i % 40) + ":00", i % 4, "cat", 1);
		}
		old.conn().commit();
		old.close();

		TestDatabase db = new TestDatabase(tmp.newFolder("data"));
		int ann = db.addUser("ann", "");
		db.addTask(ann, "Math", "1", "mine", "", "01/01/2025 10:00:00", "01/01/2025 11:00:00", 0, "", 1);
		db.btrlc.currentUser = db.btrlc.getUser("ann");
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		JProgressBar bar = new JProgressBar();

		// An empty list means the import showed no message.
		assertEquals(Arrays.asList(), importData(db, window, ann, old.dir, bar));
		assertEquals("the bar runs over the old rows", rows, bar.getMaximum());
		assertEquals(rows, bar.getValue());
		// Every imported row is now under ann, none under user 7: the old rows plus ann's own
		// task.
		assertEquals(rows + 1, db.count("ID_USER = " + ann));
		assertEquals(rows + 1, db.count("1 = 1"));
		assertEquals(1, db.count("TASK_NAME = 'O''Brien''s essay' AND COURSE = 'Course 0' AND WEEK = '0' AND INTERR = 0"));
		assertEquals(1, db.count("TASK_NAME = 'task 7' AND END_TIME = '01/02/2025 10:17:00' AND INTERR = 3 AND CATEGORY = 'cat'"));
		// The main window's table is refreshed with the imported rows.
		assertEquals(rows + 1, window.getTableTaskItem().getRowCount());

		// an older table whose user column came last
		File older = tmp.newFolder("older");
		Connection conn = DriverManager.getConnection("jdbc:h2:" + older + "/taskdata", "sa", "");
		conn.createStatement().execute("CREATE TABLE TASKS (ID_TASK IDENTITY, TASK_NAME VARCHAR(255), "
			+ "START_TIME VARCHAR(19), INTERR INT, ID_USER INT)");
		conn.createStatement().execute("INSERT INTO TASKS (TASK_NAME, START_TIME, INTERR, ID_USER) "
			+ "VALUES ('older', '01/02/2025 10:00:00', 5, 3)");
		conn.close();
		assertEquals(Arrays.asList(), importData(db, window, ann, older, bar));
		// The old user id 3 is replaced by ann, and INTERR is taken by name even though ID_USER
		// comes last in the older table.
		assertEquals(1, db.count("TASK_NAME = 'older' AND INTERR = 5 AND ID_USER = " + ann));

		// A folder holding no database gives exactly one error message.
		List<String> messages = importData(db, window, ann, tmp.newFolder("empty"), bar);
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).startsWith("Error on importing"));
		window.dispose();
		db.close();
	}

	/** Imports as File > Import data... does, closing the messages it shows, and returns them. */
	private static List<String> importData(final TestDatabase db, final BtrlgMainWindow window, final int idUser,
		final File oldDir, final JProgressBar bar) throws Exception
	{
		final JDialog progress = new JDialog();
		// Shown before the import, which is expected to hide it when done; the loop below waits up
		// to 300 times 100 ms for that.
		progress.setVisible(true);
		return TestDatabase.answeringDialogs(new Runnable()
			{
				public void run()
				{
					try
					{
						db.btrlc.importData(window, idUser, window.getRootPane(), progress, bar, new JLabel(),
							oldDir.getAbsolutePath());
						for(int i = 0; i < 300 && progress.isVisible(); i++) { Thread.sleep(100); }
						assertFalse(progress.isVisible());
					}
					catch(Exception e) { throw new RuntimeException(e); }
				}
			});
	}
}
