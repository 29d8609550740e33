package org.cysabex.btrl.gui;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JSplitPane;
import javax.swing.JTable;

import org.junit.Test;

/**
 * J15: the column widths and split-pane dividers saved at exit come back at the next login.
 */
public class AppSettingsManagerTest
{
	@Test public void tableWidthsAndDividersAreSavedAndRestored() throws Exception
	{
		TestDatabase.prepareWorkingDirectory();
		AppSettingsManager asm = new AppSettingsManager();
		asm.init();
		asm.setProperty("database_path", "/some/dir");

		JTable saved = new JTable(2, 3);
		saved.getColumnModel().getColumn(0).setWidth(40);
		saved.getColumnModel().getColumn(2).setWidth(210);
		JSplitPane split = new JSplitPane();
		split.setName("splTaskDeltaByDay");
		split.setDividerLocation(333);
		asm.saveTableSettings("table_tasks_width_column", saved);
		asm.saveSplitPaneSettings(split);

		AppSettingsManager next = new AppSettingsManager();
		next.init();
		JTable restored = new JTable(2, 4);
		next.loadTableSettings("table_tasks_width_column", restored);
		assertEquals(40, restored.getColumnModel().getColumn(0).getPreferredWidth());
		assertEquals(210, restored.getColumnModel().getColumn(2).getPreferredWidth());
		assertEquals("a column never saved gets 75", 75, restored.getColumnModel().getColumn(3).getPreferredWidth());
		assertEquals(333, next.getSplitPaneDividerLocation(split));
		assertEquals("/some/dir", next.getStringPropertyValue("database_path"));

		JSplitPane unsaved = new JSplitPane();
		unsaved.setName("splNeverSaved");
		assertEquals(150, next.getSplitPaneDividerLocation(unsaved));
		new File(AppSettingsManager.SETTINGS_FILE_PATH).delete();
	}
}
