/*
 * Tests report creation from the main window, and the list of recent reports. The first test logs
 * ann in, calls the window's private createReport through the helper and reads back the HTML it
 * writes. It waits for the stylesheet file, because some of the writing finishes after the call
 * returns. The second test works on ReportCacheManager alone. Its list is the static CACHE_LIST,
 * shared by every instance; it is written to a cache file and read back by a new instance, and a
 * settings file filled by the test must come out unchanged.
 */
package org.cysabex.btrl.gui.components.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.cysabex.btrl.gui.App;
import org.cysabex.btrl.gui.AppSettingsManager;
import org.cysabex.btrl.gui.BtrlgMainWindow;
import org.cysabex.btrl.gui.TestDatabase;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File > Create new report... writes the logged-in user's report, and the recent reports are
 * kept in a file of their own.
 */
public class ReportTest
{
	/**
	 * JUnit creates this folder before each test and deletes it afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void reportHoldsEachCourseWithItsTasksAndTotals() throws Exception
	{
		// The database goes in one subfolder so the reports can be written to another beside it.
		TestDatabase db = new TestDatabase(tmp.newFolder("data"));
		int ann = db.addUser("ann", "");
		int ben = db.addUser("ben", "");
		db.addTask(ann, "Math", "1", "Algebra", "Chapter 1", "01/02/2025 10:00:00", "01/02/2025 11:30:00", 15, "", 1);
		db.addTask(ann, "Math", "2", "Geometry", "", "02/02/2025 10:00:00", "02/02/2025 10:30:00", 0, "", 1);
		db.addTask(ann, "Art", "1", "Drawing", "", "03/02/2025 09:00:00", "03/02/2025 11:00:00", 0, "", 1);
		db.addTask(ben, "Music", "1", "Piano", "", "03/02/2025 09:00:00", "03/02/2025 11:00:00", 0, "", 1);
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		TestDatabase.login(window, "ann", "");
		File dir = tmp.newFolder("out");

		// The first call is made before a path or name is typed, and it is refused with exactly
		// one message.
		assertEquals(1, TestDatabase.call(window, "createReport").size());
		text(window, "txtReportPath").setText(dir.getAbsolutePath());
		assertTrue(TestDatabase.call(window, "createReport").get(0).startsWith("You need to type a name"));

		// Once both name and title are set, the report is written with no message. It goes to a
		// folder named after the report, with its stylesheet in a css subfolder.
		text(window, "txtReportName").setText("week5");
		text(window, "txtReportTitle").setText("Ann's tasks");
		assertEquals(Arrays.asList(), TestDatabase.call(window, "createReport"));
		File report = new File(dir, "week5/week5.html");
		// The test polls for the stylesheet up to 100 times, 100 ms apart, so at most ten seconds.
		for(int i = 0; i < 100 && !new File(dir, "week5/css/report.css").exists(); i++) { Thread.sleep(100); }

		String html = new String(Files.readAllBytes(report.toPath()), "UTF-8");
		assertTrue(html.contains("<title>Ann's tasks</title>"));
		assertTrue(html.contains("href=\"css/report.css\""));
		assertTrue(html.contains("<h2>Math</h2>") && html.contains("<h2>Art</h2>"));
		assertFalse("only the user's tasks", html.contains("Piano"));
		assertTrue(html.contains("<td>Algebra</td><td>Chapter 1</td>"));
		// Algebra runs 10:00 to 11:30, which is 90 minutes; less 15 of interruption that gives 75,
		// or 1.25 hours.
		assertTrue(html.contains("<td class=\"number\">15</td><td class=\"number\">75</td><td class=\"number\">1.25</td>"));
		// Math adds Algebra and Geometry: interruptions 15 + 0 = 15, minutes 75 + 30 = 105, hours
		// 1.75.
		assertTrue("Math totals", html.contains("<td class=\"number\">15</td><td class=\"number\">105</td><td class=\"number\">1.75</td>"));
		// Drawing runs 09:00 to 11:00, so 120 minutes or 2.00 hours; this is also Art's total, as
		// Art has no other task.
		assertTrue(html, html.contains("<td class=\"number\">0</td><td class=\"number\">120</td><td class=\"number\">2.00</td>"));

		// a report named "html" is written as html/html.html
		BtrlReport reports = (BtrlReport) TestDatabase.field(window, "btrlr");
		// Before the second report starts, the test waits up to ten seconds for the first run to
		// report that it is no longer running.
		for(int i = 0; i < 100 && reports.btrlb.isRunning(); i++) { Thread.sleep(100); }
		text(window, "txtReportName").setText("html");
		assertEquals(Arrays.asList(), TestDatabase.call(window, "createReport"));
		for(int i = 0; i < 100 && !new File(dir, "html/css/report.css").exists(); i++) { Thread.sleep(100); }
		// The second report is checked only once its stylesheet has appeared, as the first one
		// was.
		assertTrue(new File(dir, "html/html.html").isFile());
		window.dispose();
		db.close();
	}

	@Test public void recentReportsKeepTheirOrderAndAtMostTenAcrossARestart() throws Exception
	{
		// After the working directory is prepared, the settings are replaced with one known line,
		// which is checked at the end.
		TestDatabase.prepareWorkingDirectory();
		File settings = new File(AppSettingsManager.SETTINGS_FILE_PATH);
		Files.write(settings.toPath(), "database_path=/some/dir\n".getBytes("UTF-8"));
		List<String> paths = new ArrayList<String>();
		// Twelve real files are made, two more than the list keeps.
		for(int i = 0; i < 12; i++) { paths.add(tmp.newFile("r" + i + ".html").getAbsolutePath()); }

		ReportCacheManager cache = new ReportCacheManager();
		// addPath accepts a new path to an existing file, but refuses a duplicate or a missing
		// file.
		assertTrue(cache.addPath(paths.get(0)));
		assertFalse("a duplicate", cache.addPath(paths.get(0)));
		assertFalse("a missing file", cache.addPath(new File(tmp.getRoot(), "gone.html").getAbsolutePath()));
		for(String p : paths.subList(1, 12)) { cache.addPath(p); }
		// After twelve adds, the two oldest, r0 and r1, are gone, and the other ten keep the order
		// they were added in.
		assertEquals(paths.subList(2, 12), ReportCacheManager.CACHE_LIST);
		cache.writeCacheFile();

		// r5 is deleted between the write and the read, so a file that has vanished since the
		// write must be left out. The rest keep their order.
		new File(paths.get(5)).delete();
		// The new instance reads into the same static list the first one filled.
		new ReportCacheManager().readCacheFile();
		List<String> expected = new ArrayList<String>(paths.subList(2, 12));
		expected.remove(paths.get(5));
		assertEquals(expected, ReportCacheManager.CACHE_LIST);
		// Neither writing nor reading the cache may change the settings file.
		assertEquals("database_path=/some/dir\n", new String(Files.readAllBytes(settings.toPath()), "UTF-8"));
		settings.delete();
	}

	/**
	 * Reads one of the window's private text fields by name.
	 */
	private static JTextField text(BtrlgMainWindow window, String name) throws Exception
	{
		return (JTextField) TestDatabase.field(window, name);
	}
}
