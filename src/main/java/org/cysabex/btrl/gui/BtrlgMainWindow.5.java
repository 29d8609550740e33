package org.cysabex.btrl.gui;

import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceRoyale;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import org.cysabex.btrl.gui.components.TableTaskDeltaDefault;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.struct.TaskItem;

public class BtrlgMainWindow extends JFrame {
	// Variables declaration
	private JButton btnEndTimeCurrentTime;
	private JButton btnStartTimeCurrentTime;
	private JButton btnUpdateTaskRecord;
	private JComboBox cmbCategory;
	private JComboBox cmbCourse;
	private JFormattedTextField ftxtEndTime;
	private JFormattedTextField ftxtStartTime;
	private JLabel lblCategory;
	private JLabel lblCourse;
	private JLabel lblDeltaTime;
	private JLabel lblEndTime;
	private JLabel lblInterruptionTime;
	private JLabel lblStartTime;
	private JLabel lblTaskDescription;
	private JLabel lblTaskName;
	private JLabel lblWeek;
	private JLabel lblrequeriment;
	private JPopupMenu pmnuTableTaskItem;
	private JPanel pnlTaskDetails;
	private JSplitPane splTaskDeltaByCourse;
	private JSplitPane splTaskDeltaByDay;
	private JSplitPane splTaskDeltaByTaskName;
	private JSplitPane splTaskDeltabyWeek;
	private JTextField txtCategory;
	private JTextField txtDeltaTime;
	private JTextField txtInterruption;
	private JTextField txtRequeriment;
	private JTextField txtTaskName;
	private JTextField txtWeek;
	private JTextArea txtaTaskDescription;
	// End of variables declaration
	BtrlController btrlc;
	TaskItem currentTaskItem;
	TableTaskItem tableTaskItem;
	TableTaskDeltaDefault tableTaskDeltaByDay;
	TableTaskDeltaDefault tableTaskDeltaByWeek;
	TableTaskDeltaDefault tableTaskDeltaByCourse;
	TableTaskDeltaDefault tableTaskDeltaByTaskName;
	public final static Color colorDataModified = new Color(126, 88, 49);
	public final static Color colorDefault = Color.BLACK;
	public final static Color colorDataSaved = new Color(14, 126, 70);
	/**
	 * A packed RGB int: red in bits 16–23, green 8–15, blue 0–7, with alpha 255.
	 */
	public final static Color colorEnabled = new Color(10798072);
	public final static Color colorDisabled = new Color(187, 217, 248);

	/**
	 * Enter writes the category to both the task and its table row, then moves focus to the task
	 * name. The colour update runs on every key release.
	 */
	private void txtCategoryKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCategoryKeyReleased
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (currentTaskItem != null) {
				if (currentTaskItem != null) {
					currentTaskItem.setCategory(txtCategory.getText());
					tableTaskItem.updateStringTaskField(txtCategory.getText(),
							"CATEGORY");
					showStatusText("Task category was updated.");
					evt.consume();
					txtTaskName.requestFocus();
				}
			}
		}
		updateTextColor(this.txtCategory, evt);
	}// GEN-LAST:event_txtCategoryKeyReleased

	/**
	 * Left click copies the main table's selection onto the index table and loads that task. One
	 * click locks the panel; a double click unlocks it only for a task that is not active. Right
	 * click opens the popup at the pointer.
	 */
	private void tableTaskItemMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_tableTaskItemMouseClicked
		if (evt.getButton() == MouseEvent.BUTTON1) {
			if (tableTaskItem.getSelectedRow() < 0) {
				return;
			}
			tableTaskItem.getTableIndex().setRowSelectionInterval(
					tableTaskItem.getSelectedRow(),
					tableTaskItem.getSelectedRow());
			currentTaskItem = tableTaskItem.getRow(tableTaskItem
					.getSelectedRow());
			showCurrentTaskInfo();
			if (evt.getClickCount() == 1) {
				// disable edition
				setPanelTaskDetailsEnabled(false);
			} else if (evt.getClickCount() == 2 && !currentTaskItem.isActive()) {
				// enable edition
				setPanelTaskDetailsEnabled(true);
			}
		} else if (evt.getButton() == MouseEvent.BUTTON3) {
			pmnuTableTaskItem.show(tableTaskItem, evt.getX(), evt.getY());
		}
	}// GEN-LAST:event_tableTaskItemMouseClicked

	/**
	 * Delete consumes the event so the table does not handle it as well, then removes the selected
	 * tasks. A released Control returns early, so a modifier alone does not lock the panel.
	 * Navigation keys resync the index table and reload the task; every other key locks the panel.
	 */
	private void tableTaskItemKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_tableTaskItemKeyReleased
		if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
			evt.consume();
			deleteSelectedTasks();
			// Clean the selection...
			tableTaskItem.clearSelection();
			return;
		} else if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {
			return;
		} else if (evt.getKeyCode() == KeyEvent.VK_E) {
			if (tableTaskItem.getSelectedRow() <= 0) {
				setPanelTaskDetailsEnabled(currentTaskItem.isActive());
			}
			return;
		} else if (evt.getKeyCode() == KeyEvent.VK_UP
				|| evt.getKeyCode() == KeyEvent.VK_DOWN
				|| evt.getKeyCode() == KeyEvent.VK_ENTER) {
			tableTaskItem.getTableIndex().setRowSelectionInterval(
					tableTaskItem.getSelectedRow(),
					tableTaskItem.getSelectedRow());
			currentTaskItem = tableTaskItem.getRow(tableTaskItem
					.getSelectedRow());
			showCurrentTaskInfo();
			setPanelTaskDetailsEnabled(false);
		} else {
			setPanelTaskDetailsEnabled(false);
		}
	}// GEN-LAST:event_tableTaskItemKeyReleased

	/**
	 * Only navigation keys with a selection in the index table are handled. Their row is mirrored
	 * onto the main table, and editing is enabled only when the task is not active.
	 */
	private void tableTaskItemIndexKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_tableTaskItemIndexKeyReleased
		if (!(evt.getKeyCode() == KeyEvent.VK_UP
				|| evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_ENTER)) {
			return;
		}
		if (tableTaskItem.getTableIndex().getSelectedRow() < 0) {
			return;
		}
		tableTaskItem.setRowSelectionInterval(tableTaskItem.getTableIndex()
				.getSelectedRow(), tableTaskItem.getTableIndex()
				.getSelectedRow());
		currentTaskItem = tableTaskItem.getRow(tableTaskItem.getSelectedRow());
		showCurrentTaskInfo();
		setPanelTaskDetailsEnabled(!currentTaskItem.isActive());
	}// GEN-LAST:event_tableTaskItemIndexKeyReleased

	/**
	 * Enter marks the text as saved. The ranges are exclusive: 34–39, 16–20 and 112–120, plus the
	 * listed single codes, leave the colour unchanged. Any other key marks the text as modified.
	 */
	private void updateTextColor(JTextField txt, KeyEvent evt) {
		// Navigation, modifier, function and lock keys leave the colour as is
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txt.setForeground(BtrlgMainWindow.colorDataSaved);
		} else if (evt.getKeyCode() > 33
				&& evt.getKeyCode() < 40) {
		} else if (evt.getKeyCode() > 15
				&& evt.getKeyCode() < 21) {
		} else if (evt.getKeyCode() > 111
				&& evt.getKeyCode() < 121) {
		} else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE
				|| evt.getKeyCode() == 144 || evt.getKeyCode() == 127
				|| evt.getKeyCode() == 155 || evt.getKeyCode() == 145
				|| evt.getKeyCode() == 154 || evt.getKeyCode() == 524)
			;
		else {
			txt.setForeground(BtrlgMainWindow.colorDataModified);
		}
	}

	/**
	 * Same rules as the JTextField overload, applied to the description area.
	 */
	private void updateTextColor(JTextArea txta, KeyEvent evt) {
		// Navigation, modifier, function and lock keys leave the colour as is
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txta.setForeground(BtrlgMainWindow.colorDataSaved);
		} else if (evt.getKeyCode() > 33
				&& evt.getKeyCode() < 40) {
		} else if (evt.getKeyCode() > 15
				&& evt.getKeyCode() < 21) {
		} else if (evt.getKeyCode() > 111
				&& evt.getKeyCode() < 121) {
		} else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE
				|| evt.getKeyCode() == 144 || evt.getKeyCode() == 127
				|| evt.getKeyCode() == 155 || evt.getKeyCode() == 145
				|| evt.getKeyCode() == 154 || evt.getKeyCode() == 524)
			;
		else {
			txta.setForeground(BtrlgMainWindow.colorDataModified);
		}
	}

	/**
	 * Everything sits in one try, so an exception in an early step skips every later save. The
	 * process still exits. The setting keys must match those read in setUSerSettingsToComponents.
	 */
	private void closeAndExit() {
		try {
			btrlc.closeConnection();
			// Settings
			this.btrlc.getSettings().saveTableSettings(
					"table_tasks_width_column", tableTaskItem);
			this.btrlc.getSettings()
					.saveTableSettings(
							"table_tasks_deltabyday_width_column",
							tableTaskDeltaByDay);
			this.btrlc
					.getSettings()
					.saveTableSettings(
							"table_tasks_deltabyweek_width_column",
							tableTaskDeltaByWeek);
			this.btrlc
					.getSettings()
					.saveTableSettings(
							"table_tasks_deltabyproject_width_column",
							tableTaskDeltaByCourse);
			this.btrlc
					.getSettings()
					.saveTableSettings(
							"table_tasks_deltabytaskname_width_column",
							tableTaskDeltaByTaskName);
			// Split Panes' Settings
			this.btrlc.getSettings().saveSplitPaneSettings(splTaskDeltaByDay);
			this.btrlc.getSettings()
					.saveSplitPaneSettings(splTaskDeltabyWeek);
			this.btrlc.getSettings().saveSplitPaneSettings(
					splTaskDeltaByCourse);
			this.btrlc.getSettings().saveSplitPaneSettings(
					splTaskDeltaByTaskName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		System.exit(0);
	}

	/**
	 * Keys must stay identical to those written in closeAndExit. The course table is stored under
	 * the "deltabyproject" key.
	 */
	private void setUSerSettingsToComponents() {
		this.btrlc.getSettings().loadTableSettings(
				"table_tasks_width_column", tableTaskItem);
		this.btrlc.getSettings()
				.loadTableSettings(
						"table_tasks_deltabyday_width_column",
						tableTaskDeltaByDay);
		this.btrlc
				.getSettings()
				.loadTableSettings(
						"table_tasks_deltabyweek_width_column",
						tableTaskDeltaByWeek);
		this.btrlc
				.getSettings()
				.loadTableSettings(
						"table_tasks_deltabyproject_width_column",
						tableTaskDeltaByCourse);
		this.btrlc
				.getSettings()
				.loadTableSettings(
						"table_tasks_deltabytaskname_width_column",
						tableTaskDeltaByTaskName);
		// Set SplitPanes Divider Location
		splTaskDeltaByDay.setDividerLocation(this.btrlc.getSettings()
				.getSplitPaneDividerLocation(splTaskDeltaByDay));
		splTaskDeltabyWeek.setDividerLocation(this.btrlc.getSettings()
				.getSplitPaneDividerLocation(splTaskDeltabyWeek));
		splTaskDeltaByCourse.setDividerLocation(this.btrlc.getSettings()
				.getSplitPaneDividerLocation(splTaskDeltaByCourse));
		splTaskDeltaByTaskName.setDividerLocation(this.btrlc.getSettings()
				.getSplitPaneDividerLocation(splTaskDeltaByTaskName));
	}

	public BtrlController getController() {
		return btrlc;
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// The look and feel is chosen by OS name; any other OS keeps the default. The mac
		// properties must be set before the first window is created, which happens only in the
		// invokeLater below.
		String osName = System.getProperty("os.name").toLowerCase();
		try {
			if (osName.contains("windows")) {
				UIManager
						.setLookAndFeel("org.fife.plaf.Office2003.Office2003LookAndFeel");
			} else if (osName.contains("linux")) {
				PlasticLookAndFeel.setPlasticTheme(new ExperienceRoyale());
				UIManager.setLookAndFeel(new Plastic3DLookAndFeel());
			} else if (osName.contains("mac")) {
				System.setProperty("apple.laf.useScreenMenuBar", "true");
				System.setProperty(
						"com.apple.mrj.application.apple.menu.about.name",
						"Bringer Task Record Log");
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
			}
		} catch (Exception ex) {
			// NOTE: Not a problem if a custom look & feel is not loaded.
		}
		// The window is built and shown on the event dispatch thread.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new BtrlgMainWindow().setVisible(true);
			}
		});
	}

	/**
	 * Does nothing while no task is current.
	 */
	protected void showCurrentTaskInfo() {
		String str = null;
		ActionListener[] listeners = null;
		if (currentTaskItem == null) {
			return;
		}
		if (currentTaskItem.getCourse() != null) {
			// JComboBox fires an ActionEvent on setSelectedItem, so the listeners are detached
			// while the combo is synced to the task and then re-added in the same order. Without
			// this, just showing a task would run the course handlers.
			listeners = cmbCourse.getActionListeners();
			for (ActionListener al : listeners) {
				cmbCourse.removeActionListener(al);
			}
			cmbCourse.setSelectedItem(currentTaskItem.getCourse());
			for (ActionListener al : listeners) {
				cmbCourse.addActionListener(al);
			}
		}
		// Course is synced whenever it is non-null, but category only when it is also non-blank; a
		// blank category leaves the combo on its previous entry.
		if (currentTaskItem.getCategory() != null
				&& !currentTaskItem.getCategory().trim().isEmpty()) {
			listeners = cmbCategory.getActionListeners();
			for (ActionListener al : listeners) {
				cmbCategory.removeActionListener(al);
			}
			cmbCategory.setSelectedItem(currentTaskItem.getCategory());
			for (ActionListener al : listeners) {
				cmbCategory.addActionListener(al);
			}
		}
		txtRequeriment.setText(currentTaskItem.getRequeriment());
		txtCategory.setText(currentTaskItem.getCategory());
		txtWeek.setText(currentTaskItem.getWeek());
		txtTaskName.setText(currentTaskItem.getTaskName());
		txtaTaskDescription.setText(currentTaskItem.getDescription());
		str = TaskItem.getFormatedDate(currentTaskItem.getStartTime());
		// The placeholder is 19 characters long. Any formatted start time of another length is
		// shown as the all-zero placeholder instead of the formatted value.
		if (str.length() != "00/00/0000 00:00:00".length()) {
			ftxtStartTime.setText("00/00/0000 00:00:00");
		} else {
			ftxtStartTime.setText(TaskItem.getFormatedDate(currentTaskItem
					.getStartTime()));
		}
		str = TaskItem.getFormatedDate(currentTaskItem.getEndTime());
		if (str.length() != "00/00/0000 00:00:00".length()) {
			ftxtEndTime.setText("00/00/0000 00:00:00");
		} else {
			ftxtEndTime.setText(str);
		}
		txtInterruption.setText("" + currentTaskItem.getInterrTime());
		updateDeltaTime();
		// Loading a task resets every field to the default colour so marks from the previous task
		// do not carry over.
		txtCategory.setForeground(BtrlgMainWindow.colorDefault);
		txtRequeriment.setForeground(BtrlgMainWindow.colorDefault);
		txtWeek.setForeground(BtrlgMainWindow.colorDefault);
		txtTaskName.setForeground(BtrlgMainWindow.colorDefault);
		ftxtStartTime.setForeground(BtrlgMainWindow.colorDefault);
		ftxtEndTime.setForeground(BtrlgMainWindow.colorDefault);
		txtInterruption.setForeground(BtrlgMainWindow.colorDefault);
		txtaTaskDescription.setForeground(BtrlgMainWindow.colorDefault);
	}

	protected void insertNewTaskItem() {
		// With fewer than two entries a course must be entered first. A false return (cancelled,
		// blank or refused) aborts the insert.
		if (cmbCourse.getItemCount() < 2) {
			if (!inputNewCourse()) {
				return;
			}
		}
		// addItem appends, so the last index is the most recently added course and category.
		cmbCourse.setSelectedIndex(cmbCourse.getItemCount() - 1);
		cmbCategory.setSelectedIndex(cmbCategory.getItemCount() - 1);
		currentTaskItem = new TaskItem();
		if (cmbCourse.getSelectedItem() != null) {
			currentTaskItem.setCourse(cmbCourse.getSelectedItem().toString());
		}
		if (cmbCategory.getSelectedItem() != null) {
			currentTaskItem
					.setCategory(cmbCategory.getSelectedItem().toString());
		}
		currentTaskItem.setWeek("");
		currentTaskItem.startTaskTime();
		this.btrlc.addTaskItem(currentTaskItem);
		refreshTableTasks(true);
		// The new task is taken to be the last row once the refresh has scrolled and selected it.
		currentTaskItem = tableTaskItem.getRow(tableTaskItem.getRowCount() - 1);
		showCurrentTaskInfo();
		if (!pnlTaskDetails.isEnabled()) {
			setPanelTaskDetailsEnabled(true);
		}
		txtTaskName.requestFocus();
		showStatusText("A New Task was added.");
	}

	public void deleteTaskItem() {
		int[] rows = tableTaskItem.getSelectedRows();
		int[] ids = null;
		if (rows == null) {
			return;
		}
	}

	/**
	 * Refresh the Table Items...
	 * 
	 * @param scrollToLast
	 *            If the state of the table must be set to move toward the last
	 *            row or not. The selected row will change after this sentence.
	 */
	public void refreshTableTasks(boolean scrollToLast) {
		try {
			tableTaskItem.setData(this.btrlc.getTaskItems(), false);
			tableTaskItem.addNotify();
			// Without scrollToLast the selection is left as it is. Otherwise the last row and
			// column 0 are selected, and an empty table gets no selection.
			if (!scrollToLast) {
				return;
			}
			// AUTO-Scroll
			tableTaskItem.scrollToLast();
			// AUTO-ROW-SELECTION
			if (tableTaskItem.getRowCount() >= 1) {
				tableTaskItem.setRowSelectionInterval(
						tableTaskItem.getRowCount() - 1,
						tableTaskItem.getRowCount() - 1);
				tableTaskItem.setColumnSelectionInterval(0, 0);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void showDeletedTasks(boolean value) {
		this.btrlc.setShowingDeletedTasks(value);
		refreshTableTasks(true);
	}

	/**
	 * Returns true when index 0 is not selected, meaning no new course was requested. It returns
	 * false on cancel, a blank name or a refusal from addCourse. The name is trimmed only for the
	 * blank check.
	 */
	protected boolean inputNewCourse() {
		String courseName = null;
		// NOTE: Function should be used when Course Combo-box's selection is
		// index zero...
		if (cmbCourse.getSelectedIndex() == 0) {
			courseName = JOptionPane.showInputDialog(this,
					"Enter a new Course Name:", "New Course",
					JOptionPane.QUESTION_MESSAGE);
			if (courseName != null && !courseName.trim().isEmpty()) {
				if (this.btrlc.addCourse(courseName)) {
					cmbCourse.addItem(courseName);
					cmbCourse.setSelectedItem(courseName.toUpperCase());
					if (currentTaskItem != null) {
						currentTaskItem.setCourse(courseName);
						if (tableTaskItem.getRowCount() > 0) {
							tableTaskItem.updateStringTaskField(courseName,
									"course");
						}
					}
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	/**
	 * Insert a new category from a dialog pane.
	 * 
	 * @return true if the new category was inserted or no new category was
	 *         requested, false other wise.
	 */
	protected boolean inputNewCategory() {
		String category = null;
		// NOTE: Function should be used when Category Comboboxes selection is
		// index zero...
		if (cmbCategory.getSelectedIndex() == 0) {
			category = JOptionPane.showInputDialog(this,
					"Enter a new Task-Category:", "New Task-Category",
					JOptionPane.QUESTION_MESSAGE);
			// The name is trimmed only for the blank check and is stored exactly as typed.
			if (category != null && !category.trim().isEmpty()) {
				if (this.btrlc.addCategory(category)) {
					cmbCategory.addItem(category);
					cmbCategory.setSelectedItem(category);
					txtCategory.setText(category);
					if (currentTaskItem != null) {
						currentTaskItem.setCategory(category);
						if (tableTaskItem.getRowCount() > 0) {
							tableTaskItem.updateStringTaskField(category,
									"CATEGORY");
						}
					}
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	/**
	 * Shows the delta in minutes of the row selected in the main table.
	 */
	protected void updateDeltaTime() {
		txtDeltaTime
				.setText(""
						+ tableTaskItem.getRow(tableTaskItem.getSelectedRow())
								.getDeltaInMinutes());
	}

	public void showErrorMessage(String title, String description,
			Exception e, boolean exit) {
		// The dialog is modal, so the stack trace and the exit happen only after it is dismissed.
		JOptionPane.showMessageDialog(this, description, title,
				JOptionPane.ERROR_MESSAGE);
		if (e != null) {
			e.printStackTrace();
		}
		if (exit) {
			System.exit(0);
		}
	}

	/** Sets all the elements of the panel enabled or not */
	public void setPanelTaskDetailsEnabled(boolean value) {
		if (value) {
			pnlTaskDetails.setBackground(BtrlgMainWindow.colorEnabled);
		} else {
			pnlTaskDetails.setBackground(BtrlgMainWindow.colorDisabled);
		}
		pnlTaskDetails.setEnabled(value);
		lblCourse.setEnabled(value);
		lblDeltaTime.setEnabled(value);
		lblEndTime.setEnabled(value);
		lblInterruptionTime.setEnabled(value);
		lblStartTime.setEnabled(value);
		lblTaskDescription.setEnabled(value);
		lblTaskName.setEnabled(value);
		lblWeek.setEnabled(value);
		txtDeltaTime.setEnabled(value);
		txtInterruption.setEnabled(value);
		txtTaskName.setEnabled(value);
		txtWeek.setEnabled(value);
		txtaTaskDescription.setEnabled(value);
		ftxtEndTime.setEnabled(value);
		ftxtStartTime.setEnabled(value);
		cmbCourse.setEnabled(value);
		btnStartTimeCurrentTime.setEnabled(value);
		btnEndTimeCurrentTime.setEnabled(value);
		btnUpdateTaskRecord.setEnabled(value);
		cmbCategory.setEnabled(value);
		lblCategory.setEnabled(value);
		txtRequeriment.setEnabled(value);
		lblrequeriment.setEnabled(value);
		txtCategory.setEnabled(value);
	}

	/** Sets the editable fields and buttons of the panel enabled or not */
	public void setPanelTaskDetailsEditable(boolean value) {
		txtDeltaTime.setEnabled(value);
		txtInterruption.setEnabled(value);
		txtTaskName.setEnabled(value);
		txtWeek.setEnabled(value);
		txtaTaskDescription.setEnabled(value);
		ftxtEndTime.setEnabled(value);
		ftxtStartTime.setEnabled(value);
		cmbCourse.setEnabled(value);
		btnStartTimeCurrentTime.setEnabled(value);
		btnEndTimeCurrentTime.setEnabled(value);
		btnUpdateTaskRecord.setEnabled(value);
	}
}
