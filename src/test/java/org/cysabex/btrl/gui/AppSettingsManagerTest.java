/*
 * Checks that AppSettingsManager keeps table column widths, split pane dividers and plain
 * properties across instances. One test saves through one manager and reads through a fresh one
 * built on the same settings file, and another runs the main window's closeAndExit with exit
 * blocked, then checks that stored layout values survive. Each test deletes the settings file at
 * its end so the next starts without it.
 */
package org.cysabex.btrl.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;

import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The column widths and split-pane dividers saved at exit come back at the next login.
 */
public class AppSettingsManagerTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void tableWidthsAndDividersAreSavedAndRestored() throws Exception
	{
		TestDatabase.prepareWorkingDirectory();
		AppSettingsManager asm = new AppSettingsManager();
		asm.init();
		// Set directly and read back at the end through a fresh manager, showing that the property
		// reaches the file without a separate save call in the test.
		asm.setProperty("database_path", "/some/dir");

		// Only columns 0 and 2 get widths; column 1 keeps its default.
		JTable saved = new JTable(2, 3);
		saved.getColumnModel().getColumn(0).setWidth(40);
		saved.getColumnModel().getColumn(2).setWidth(210);
		JSplitPane split = new JSplitPane();
		// The name becomes part of the stored key, as "splTaskDeltaByDayDividerLocation" in the
		// second test shows.
		split.setName("splTaskDeltaByDay");
		split.setDividerLocation(333);
		asm.saveTableSettings("table_tasks_width_column", saved);
		asm.saveSplitPaneSettings(split);

		AppSettingsManager next = new AppSettingsManager();
		next.init();
		// Four columns against three saved, so column 3 has no stored width and must get the
		// default of 75; saved widths come back as preferred widths.
		JTable restored = new JTable(2, 4);
		next.loadTableSettings("table_tasks_width_column", restored);
		assertEquals(40, restored.getColumnModel().getColumn(0).getPreferredWidth());
		assertEquals(210, restored.getColumnModel().getColumn(2).getPreferredWidth());
		assertEquals("a column never saved gets 75", 75, restored.getColumnModel().getColumn(3).getPreferredWidth());
		assertEquals(333, next.getSplitPaneDividerLocation(split));
		assertEquals("/some/dir", next.getStringPropertyValue("database_path"));

		JSplitPane unsaved = new JSplitPane();
		unsaved.setName("splNeverSaved");
		// A split pane whose name was never saved falls back to 150.
		assertEquals(150, next.getSplitPaneDividerLocation(unsaved));
		new File(AppSettingsManager.SETTINGS_FILE_PATH).delete();
	}

	@Test public void exitBeforeAnyLoginKeepsTheStoredLayout() throws Exception
	{
		TestDatabase db = new TestDatabase(tmp.getRoot());
		db.btrlc.getSettings().setProperty("table_tasks_width_column0", "123");
		db.btrlc.getSettings().setProperty("splTaskDeltaByDayDividerLocation", "333");
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		Method closeAndExit = BtrlgMainWindow.class.getDeclaredMethod("closeAndExit");
		closeAndExit.setAccessible(true);
		// System.exit is turned into an exception, so the test sees what closing the login dialog leaves.
		System.setSecurityManager(new SecurityManager()
			{
				// The empty check allows every other permission, so only the exit is blocked.
				public void checkPermission(Permission perm) { }

				public void checkExit(int status) { throw new SecurityException("exit"); }
			});
		// The SecurityException arrives wrapped in an InvocationTargetException; the finally
		// removes the manager so later tests can exit normally.
		try { closeAndExit.invoke(window); }
		catch(InvocationTargetException e) { assertEquals("exit", e.getCause().getMessage()); }
		finally { System.setSecurityManager(null); }

		AppSettingsManager next = new AppSettingsManager();
		next.init();
		// The values stored before the window opened are still there, so closing without a login
		// keeps them.
		assertEquals("123", next.getStringPropertyValue("table_tasks_width_column0"));
		assertEquals("333", next.getStringPropertyValue("splTaskDeltaByDayDividerLocation"));
		window.dispose();
		new File(AppSettingsManager.SETTINGS_FILE_PATH).delete();
	}
}
