package org.cysabex.btrl.gui;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToggleButton;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.gui.components.TableTaskItemSort;
import org.cysabex.btrl.gui.components.abstracts.TableTaskItemListenerSorter;
import org.cysabex.btrl.gui.components.reports.BtrlReport;
import org.cysabex.btrl.struct.TaskItem;

/**
 * Main application window. Most field handlers commit their value on Enter, writing it to both
 * currentTaskItem and the table, and then refresh the status text and statistics.
 */
public class BtrlgMainWindow extends JFrame
{
    // Variables declaration - do not modify                     
    private javax.swing.JCheckBoxMenuItem chmnuTaskShowAll;
    private javax.swing.JComboBox cmbCategory;
        private javax.swing.JComboBox cmbCourse;
        private javax.swing.JDialog dlgAbout;
    private javax.swing.JDialog dlgImport_UserSelection;
    protected javax.swing.JDialog dlgLogin;
    private javax.swing.JDialog dlgReport;
        private javax.swing.JFormattedTextField ftxtEndTime;
        private javax.swing.JFormattedTextField ftxtStartTime;
        private javax.swing.JList lstDataImportUsers;
    private javax.swing.JMenu mnuReports;
    private javax.swing.JCheckBoxMenuItem pmchiShowDeletedTasks;
    private javax.swing.JPanel pnlSearchTasks;
        private javax.swing.JTextField txtCategory;
        private javax.swing.JTextField txtDeltaTime;
    private javax.swing.JTextField txtInterruption;
    private javax.swing.JTextField txtReportName;
    private javax.swing.JTextField txtReportPath;
    private javax.swing.JTextField txtReportTitle;
        private javax.swing.JTextField txtRequeriment;
    private javax.swing.JTextField txtTaskName;
    private javax.swing.JTextField txtWeek;
        private javax.swing.JTextArea txtaTaskDescription;
    // End of variables declaration    

    BtrlController btrlc;
    /**
     * The task shown in the details panel, or null when none is selected. The field handlers test
     * this before writing anything.
     */
    TaskItem currentTaskItem;
    TableTaskItem tableTaskItem;
    BtrlReport btrlr;
    JFrame jfrHelp;
    JToggleButton tbtnFieldsOrder;
    TableTaskItemSort tableTaskItemSort;
    private TableTaskItemListenerSorter listenerOrderTableTaskItem;
    private App app;
    
    /** 
     * Catch action when the user click the button for creating a new task item.
     * @param evt Event used to catch the click over the button.
     */
    private void btnNewTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewTaskActionPerformed
            // The statistics are refreshed after the insert so that the new task is counted.
            insertNewTaskItem();
            refreshStatistics();
    }//GEN-LAST:event_btnNewTaskActionPerformed

    /**
     * Catch action when the user click the button for deleting the selected task.
     * @param evt Event used to catch the click over the button.
     */
    private void btnDeleteSelectedTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDeleteSelectedTaskActionPerformed
            // The selected tasks are deleted first. The details panel is then disabled because its
            // task is no longer shown as active, and only after that are the status and statistics
            // updated.
            deleteSelectedTasks();
        setPanelTaskDetailsEnabled(false);
        showStatusText("Task was deleted.");
        refreshStatistics();
    }//GEN-LAST:event_btnDeleteSelectedTaskActionPerformed

    /**
     * Catch action when the user click the button for deleting all the active tasks.
     * @param evt Event used to catch the click over the button.
     */
    private void btnClearAllTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClearAllTasksActionPerformed
            // The statistics are refreshed after clearing so the totals reflect the emptied table.
            clearTasksTable();
            refreshStatistics();
    }//GEN-LAST:event_btnClearAllTasksActionPerformed

    /**
     * Closes the database connection when the window is closed and the
     * close operation is set to exit the application.
     * @param evt Event used to catch the action for closing this window.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Close the sqlite connection
        try{
            // The connection is closed only when closing this window ends the application. With
            // any other close operation the window just goes away and the connection stays open.
            // Failures are printed rather than thrown so the close itself is not interrupted.
            if(this.getDefaultCloseOperation() == EXIT_ON_CLOSE)
                btrlc.closeConnection();
        }catch(Exception e){
            e.printStackTrace();
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Show the window with description about the application and its functionalities.
     * @param evt Event used to catch the click over the button.
     */
    private void btnAboutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAboutActionPerformed
                // False because help was opened from the main window, so no login dialog should
                // appear when help is closed.
                app.showLoginWindowAfterClosingHelpWindow = false;
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_btnAboutActionPerformed

    /**
     * Hides the about dialog when it loses focus.
     * @param evt Event used to catch the action for closing/hidding the window.
     */
    private void dlgAboutWindowLostFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_dlgAboutWindowLostFocus
            dlgAbout.setVisible(false);
    }//GEN-LAST:event_dlgAboutWindowLostFocus

    /**
     * Catch action when the user click the button for updating the data of the selected task.
     * @param evt Event used to catch the click over the button.
     */
    private void btnUpdateTaskRecordActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUpdateTaskRecordActionPerformed
    }//GEN-LAST:event_btnUpdateTaskRecordActionPerformed

    /**
     * Hides the window when it is iconified (minimized).
     * @param evt Event used to catch the action for iconified (minimized) window.
     */
    private void formWindowIconified(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowIconified
            // The frame is hidden, not just minimized, and it stays hidden until something calls
            // setVisible(true) on it again.
            setVisible(false);
    }//GEN-LAST:event_formWindowIconified

    /**
     * Show a dialog for creating a new report for all the tasks in the Table of tasks.
     * @param evt Event used to catch the action for creating all tasks report file.
     */
    private void btnBuildReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuildReportActionPerformed
        dlgReport.setVisible(true);
        txtReportName.requestFocus();
    }//GEN-LAST:event_btnBuildReportActionPerformed

    /**
     * Updates the week of the current task (at most 20 characters) when the
     * user presses Enter in the field txtWeek.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void txtWeekKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtWeekKeyReleased
        // Stays null unless Enter is pressed while a task is selected.
        String text = null;
        // Enter commits the field. Every other key only goes on to updateTextColor below. The
        // handler does nothing when no task is selected.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            // Keeps at most the first 20 characters; for example, a 25-character entry is stored
            // as its first 20. Shorter text is stored unchanged, including empty text.
            if(txtWeek.getText().length()>20)
                text =  txtWeek.getText().substring(0, 20);
            else
                text = txtWeek.getText();
            currentTaskItem.setWeek(text);
            tableTaskItem.updateStringTaskField(text,"WEEK");
            showStatusText("Task Week was updated.");
            refreshStatistics();
            // The Enter event is consumed before focus moves so it is not handled again further
            // on. The Enter focus chain is name, requirement, week, start time, end time,
            // interruption, then description.
            evt.consume();
            ftxtStartTime.requestFocus();
        }
        // Runs on every key release, not only Enter, so the colour follows each change to the
        // text.
        this.updateTextColor(txtWeek, evt);
    }//GEN-LAST:event_txtWeekKeyReleased

    /**
     * Sets the end time of the current task to the current time.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void btnEndTimeCurrentTimeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEndTimeCurrentTimeActionPerformed
        if(currentTaskItem!=null){
            // The field text and the table value both come from the stored calendar through the
            // same formatter, so all three hold the same moment.
            currentTaskItem.setEndTime(new GregorianCalendar());
            ftxtEndTime.setText(TaskItem.getFormatedDateWithFixedMonth(currentTaskItem.getEndTime()));
            tableTaskItem.updateStringTaskField(ftxtEndTime.getText(),"END_TIME");
            
            // Called only after the new end time is stored, so the delta is computed from the
            // updated value.
            updateDeltaTime();

            showStatusText("Task End Time was updated.");
            refreshStatistics();
        }
    }//GEN-LAST:event_btnEndTimeCurrentTimeActionPerformed

    /**
     * Sets the start time of the current task to the current time.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void btnStartTimeCurrentTimeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnStartTimeCurrentTimeActionPerformed
        if(currentTaskItem!=null){
            // The field text and the table value both come from the stored calendar through the
            // same formatter, so all three hold the same moment.
            currentTaskItem.setStartTime(new GregorianCalendar());
            ftxtStartTime.setText(TaskItem.getFormatedDateWithFixedMonth(currentTaskItem.getStartTime()));
            tableTaskItem.updateStringTaskField(ftxtStartTime.getText(),"START_TIME");
            
            // Called only after the new start time is stored, so the delta is computed from the
            // updated value.
            updateDeltaTime();

            showStatusText("Task Start Time was updated.");
            refreshStatistics();
        }
    }//GEN-LAST:event_btnStartTimeCurrentTimeActionPerformed

    /**
     * Updates the course of the current task from the field cmbCourse when
     * the user presses Enter.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void cmbCourseKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCourseKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            currentTaskItem.setCourse(cmbCourse.getSelectedItem().toString());
            tableTaskItem.updateStringTaskField(currentTaskItem.getCourse(),"course");
            showStatusText("Task Course was updated.");
            refreshStatistics();
        }
    }//GEN-LAST:event_cmbCourseKeyReleased

    /**
     * Updates the course of the current task when an item of cmbCourse is
     * chosen with the mouse; the first item asks for a new course.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void cmbCourseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCourseActionPerformed
        // 16 is the value of InputEvent.BUTTON1_MASK, so this branch runs only for a plain left
        // click with no modifier keys held. Selections made from the keyboard do not pass this
        // test and are handled in cmbCourseKeyReleased.
        if(evt.getModifiers()==16){
            // Item 0 is reserved for entering a new course. Every other index is written to the
            // table as the course text exactly as it is shown.
            if(cmbCourse.getSelectedIndex()==0){
                inputNewCourse();
            }else{
                tableTaskItem.updateStringTaskField(cmbCourse.getSelectedItem().toString(),"COURSE");
            }
            refreshStatistics();
        }
    }//GEN-LAST:event_cmbCourseActionPerformed

    /**
     * Updates the end time of the current task from the field ftxtEndTime
     * when the user presses Enter.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void ftxtEndTimeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ftxtEndTimeKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            // The typed text is passed as-is to both the task and the table. Any parsing is left
            // to setLongEndTime.
            currentTaskItem.setLongEndTime(ftxtEndTime.getText());
            tableTaskItem.updateStringTaskField(ftxtEndTime.getText(),"END_TIME");
            
            updateDeltaTime();

            showStatusText("Task End Time was updated.");
            refreshStatistics();
            evt.consume();
            txtInterruption.requestFocus();
        }
        updateTextColor(ftxtEndTime, evt);
    }//GEN-LAST:event_ftxtEndTimeKeyReleased

    /**
     * Updates the start time of the current task from the field ftxtStartTime
     * when the user presses Enter.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void ftxtStartTimeKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_ftxtStartTimeKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            // The typed text is passed as-is to both the task and the table. Any parsing is left
            // to setLongStartTime.
            currentTaskItem.setLongStartTime(ftxtStartTime.getText());
            tableTaskItem.updateStringTaskField(ftxtStartTime.getText(),"START_TIME");
            
            updateDeltaTime();

            showStatusText("Task Start Time was updated.");
            refreshStatistics();
            ftxtEndTime.requestFocus();
        }
        updateTextColor(ftxtStartTime, evt);
    }//GEN-LAST:event_ftxtStartTimeKeyReleased

    /**
     * Updates the interruption time of the current task from the field
     * txtInterruption when the user presses Enter; invalid numbers become 0.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void txtInterruptionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInterruptionKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            try{
                // Surrounding spaces are trimmed before parsing, so " 15 " is stored as 15. Empty
                // or non-numeric text, or a value outside the int range, makes parseInt throw, and
                // the catch stores 0 instead.
                currentTaskItem.setInterrTime(Integer.parseInt(txtInterruption.getText().trim()));
                tableTaskItem.updateIntTaskField(currentTaskItem.getInterrTime(),"interr");
            }catch (NumberFormatException e){
                currentTaskItem.setInterrTime(0);
                txtDeltaTime.setText("0");
                tableTaskItem.updateIntTaskField(0,"interr");
            }

            // Runs on both paths, after the interruption value is set, so the delta reflects
            // either the parsed value or the fallback 0.
            updateDeltaTime();
            
            showStatusText("Task Interrupt Time was updated.");
            refreshStatistics();
            evt.consume();
            txtaTaskDescription.requestFocus();
        }
        updateTextColor(txtInterruption, evt);
    }//GEN-LAST:event_txtInterruptionKeyReleased

    /**
     * Updates the description of the current task (at most 255 characters)
     * from the field txtaTaskDescription when the user presses Enter.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void txtaTaskDescriptionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtaTaskDescriptionKeyReleased
        String text = null;
        // Unlike the other fields, this does not consume the event or move focus, and it does not
        // refresh the statistics.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            // The text is cut to 255 characters before it is trimmed, so leading spaces count
            // toward the limit. For example, 10 spaces followed by 250 letters keeps only 245
            // letters.
            if(txtaTaskDescription.getText().length()>255)
                text = txtaTaskDescription.getText().substring(0, 255).trim();
            else
                text = txtaTaskDescription.getText().trim();
            currentTaskItem.setDescription(text);
            tableTaskItem.updateStringTaskField(text,"description");
            showStatusText("Task Description was updated.");
        }
        updateTextColor(txtaTaskDescription, evt);
    }//GEN-LAST:event_txtaTaskDescriptionKeyReleased

    /**
     * Updates the name of the current task from the field txtTaskName when
     * the user presses Enter.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void txtTaskNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTaskNameKeyReleased
        // Enter commits the name, which is stored untrimmed and with no length limit. Focus then
        // moves to the requirement field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            currentTaskItem.setTaskName(txtTaskName.getText());
            tableTaskItem.updateStringTaskField(txtTaskName.getText(),"TASK_NAME");
            showStatusText("Task name was updated.");
            refreshStatistics();
            evt.consume();
            txtRequeriment.requestFocus();
        }
        updateTextColor(txtTaskName, evt);
    }//GEN-LAST:event_txtTaskNameKeyReleased

    /**
     * Closes the application.
     * @param evt Event used to catch the action for exiting the application.
     */
    private void mnuExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuExitActionPerformed
            closeAndExit();
    }//GEN-LAST:event_mnuExitActionPerformed

    /**
     * Closes the application.
     * @param evt Event used to catch the action for exiting the application.
     */
    private void btnExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExitActionPerformed
            closeAndExit();
    }//GEN-LAST:event_btnExitActionPerformed

    /**
     * Closes the application when the Login Dialog is closed.
     * @param evt Event used to catch the action for exiting the application.
     */
    private void dlgLoginWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_dlgLoginWindowClosing
        // Closing the login dialog ends the whole application rather than just hiding the dialog.
        closeAndExit();
    }//GEN-LAST:event_dlgLoginWindowClosing

    /**
     * Manage if a user is pressing enter inside the txtLoginUserUsername, and
     * capture this input as a request to log in the system.
     * @param evt Event used to catch the key released in the field.
     */
    private void txtLoginUserUsernameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoginUserUsernameKeyReleased
        // Enter in the username field logs in, the same as pressing the login button.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            login();
        }
    }//GEN-LAST:event_txtLoginUserUsernameKeyReleased

    /**
     * Manage if a user is pressing enter inside the txtpLoginUserPassword, and
     * capture this input as a request to log in the system.
     * @param evt Event used to catch the key released in the field.
     */
    private void txtpLoginUserPasswordKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtpLoginUserPasswordKeyReleased
        // Enter in the password field logs in, the same as pressing the login button.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            login();
        }
    }//GEN-LAST:event_txtpLoginUserPasswordKeyReleased

    /**
     * Attempt to open a session for a valid user in the application
     * @param evt Event used to catch the click over the button.
     */
    private void btnLoginActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoginActionPerformed
        login();
    }//GEN-LAST:event_btnLoginActionPerformed

    /**
     * Get access to the help system.
     * @param evt Event used to catch the click over the menu item.
     */
    private void mnuHelpContentsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuHelpContentsActionPerformed
                // False for the same reason as in btnAboutActionPerformed: help was opened from
                // the main window, not from the login dialog.
                app.showLoginWindowAfterClosingHelpWindow = false;
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_mnuHelpContentsActionPerformed

    /**
     * Logouts from the application.
     * @param evt Event used to catch the click over the menu item.
     */
    private void mnuiLogoutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiLogoutActionPerformed
            logout();
    }//GEN-LAST:event_mnuiLogoutActionPerformed

    /**
     * Create a new Task and place it into the tasks table
     * @param evt Event used to catch creating a new task.
     */
    private void mnuiTaskAddActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiTaskAddActionPerformed
            insertNewTaskItem();
            refreshStatistics();
    }//GEN-LAST:event_mnuiTaskAddActionPerformed

    /**
     * Deletes from the Table of tasks a selected task item.
     * @param evt Event used to catch deleting a selected task.
     */
    private void mnuiTaskDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiTaskDeleteActionPerformed
            // Same order as btnDeleteSelectedTaskActionPerformed: delete, disable the details
            // panel, show the status, then refresh the statistics.
            deleteSelectedTasks();
        setPanelTaskDetailsEnabled(false);
        showStatusText("Task was deleted.");
        refreshStatistics();
    }//GEN-LAST:event_mnuiTaskDeleteActionPerformed

    /**
     * Deletes all active tasks from the Table of tasks.
     * @param evt Event used to catch deleting all active tasks from the Table of tasks.
     */
    private void mnuiTaskDeleteAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiTaskDeleteAllActionPerformed
            clearTasksTable();
            refreshStatistics();
    }//GEN-LAST:event_mnuiTaskDeleteAllActionPerformed

    /**
     * Shows or Hides all deleted tasks from the Table of tasks.
     * @param evt Event used to catch showing or hidding modified/deleted tasks.
     */
    private void chmnuTaskShowAllActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chmnuTaskShowAllActionPerformed
        // The menu check box and the popup check box mirror each other. setSelected fires no
        // ActionEvent, so copying the state across does not call the other handler back.
        pmchiShowDeletedTasks.setSelected(chmnuTaskShowAll.isSelected());
        showDeletedTasks(chmnuTaskShowAll.isSelected());
    }//GEN-LAST:event_chmnuTaskShowAllActionPerformed

    /**
     * Shows the Users Management Window in order to add, delete, edit users and passwords in the system.
     * @param evt Event used to catch the operations for users management.
     */
    private void mniUserManagementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mniUserManagementActionPerformed
        showWindowUsersManagement(false);
    }//GEN-LAST:event_mniUserManagementActionPerformed

        /**
         * Shows the Users Management Window from the login screen.
         * @param evt Event used to catch the click over the button.
         */
        private void btnUserManagementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUserManagementActionPerformed
                showWindowUsersManagement(true);
        }//GEN-LAST:event_btnUserManagementActionPerformed

    /**
     * Restores the selected deleted tasks.
     * @param evt Event used to catch the action for undeleting the selected tasks.
     */
    private void pmnuiUndeleteTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiUndeleteTasksActionPerformed
        // A new undelete run starts only when no unhider exists yet or the previous one has
        // finished. Clicks made while a run is in progress are ignored, so two runs never overlap.
        if(btrlc.taskUnhidder==null || btrlc.taskUnhidder.isRunning()==false)
            // If the thread that unhides tasks is not executing, then execute it
            btrlc.undeleteSelectedTasks();
    }//GEN-LAST:event_pmnuiUndeleteTasksActionPerformed

    /**
     * Remove permanently tasks that had been deleted from the interface.
     * @param evt Event used to catch the delete the tasks definitively as an option for freeing up space in the database.
     */
    private void mnuTaskDeleteDefinitivelyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuTaskDeleteDefinitivelyActionPerformed
    	int opc = 0;
	opc = JOptionPane.showConfirmDialog(this, "This action can not be undone.\n\nAre you sure to continue?", "User confirmation is required", JOptionPane.YES_NO_CANCEL_OPTION);
	// JOptionPane.OK_OPTION has the same value as YES_OPTION, so only Yes proceeds. No, Cancel or
	// closing the dialog leaves the tasks untouched.
	if(opc==JOptionPane.OK_OPTION)
            deletePermanentlyTasks();    
    }//GEN-LAST:event_mnuTaskDeleteDefinitivelyActionPerformed

    /**
     * Shows or Hides all deleted tasks from the Table of tasks.
     * @param evt Event used to catch the action for showing or hidding all the tasks.
     */
    private void pmchiShowDeletedTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmchiShowDeletedTasksActionPerformed
        // Mirrors the popup state into the menu check box; setSelected raises no ActionEvent, so
        // the two handlers cannot loop.
        chmnuTaskShowAll.setSelected(pmchiShowDeletedTasks.isSelected());
        showDeletedTasks(pmchiShowDeletedTasks.isSelected());
    }//GEN-LAST:event_pmchiShowDeletedTasksActionPerformed

    /**
     * Adds a task at the end of the Table of tasks.
     * @param evt Event used to catch the action of adding a new task to the Table of tasks.
     */
    private void pmnuiAddTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiAddTaskActionPerformed
            insertNewTaskItem();
            refreshStatistics();
    }//GEN-LAST:event_pmnuiAddTaskActionPerformed

    /**
     * Removes from the Table of tasks a selected task item.
     * @param evt Event used to catch the action of deleting the selected task from the Table of tasks.
     */
    private void pmnuiDeleteSelectedTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiDeleteSelectedTasksActionPerformed
            // Same order as btnDeleteSelectedTaskActionPerformed: delete, disable the details
            // panel, show the status, then refresh the statistics.
            deleteSelectedTasks();
        setPanelTaskDetailsEnabled(false);
        showStatusText("Task was deleted.");
        refreshStatistics();
    }//GEN-LAST:event_pmnuiDeleteSelectedTasksActionPerformed

    /**
     * Asks for confirmation and then permanently removes the deleted tasks.
     * @param evt Event used to catch the click over the menu item.
     */
    private void pmnuiClearAllTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiClearAllTasksActionPerformed
    	int opc = 0;
	opc = JOptionPane.showConfirmDialog(this, "This action can not be undone.\n\nAre you sure to continue?", "User confirmation is required", JOptionPane.YES_NO_CANCEL_OPTION);
	// OK_OPTION equals YES_OPTION, so the permanent removal runs only on Yes. No, Cancel or
	// closing the dialog does nothing.
	if(opc==JOptionPane.OK_OPTION)
            deletePermanentlyTasks();
    }//GEN-LAST:event_pmnuiClearAllTasksActionPerformed

    /**
     * Shows or hides the search panel.
     * @param evt Event used to toggle the search panel. 
     */
    private void mniSearchPanelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mniSearchPanelActionPerformed
        // Acts as a toggle: the panel's new visibility is the opposite of its current one.
        showSearchPanel(!pnlSearchTasks.isVisible());     
    }//GEN-LAST:event_mniSearchPanelActionPerformed

    /**
     * Hides the search panel.
     * @param evt Event used to hide the search panel. 
     */
    private void btnCloseSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCloseSearchActionPerformed
        showSearchPanel(false);
    }//GEN-LAST:event_btnCloseSearchActionPerformed

    /**
     * Looks for the keywords specified in the Search field.
     * @param evt Event used to search.
     */
    private void btnSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSearchActionPerformed
        search();
    }//GEN-LAST:event_btnSearchActionPerformed

    /**
     * Catch return for search.
     * @param evt Event used to catch the text for looking up. 
     */
    private void txtSearchKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtSearchKeyReleased
        if(evt.getKeyCode()== KeyEvent.VK_ENTER)
            search();
    }//GEN-LAST:event_txtSearchKeyReleased

    private void mnuNewBackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuNewBackupActionPerformed
        backupDatabase();
    }//GEN-LAST:event_mnuNewBackupActionPerformed

    /**
     * Use the menu item to show or hide the options to sort the table.
     * @param evt 
     */
    private void mnuiSortOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiSortOptionsActionPerformed
        // The menu item drives the toggle button, and the panel's visibility then follows the
        // button. This keeps the button and the panel in the same state whichever control was
        // used.
        tbtnFieldsOrder.setSelected(!tbtnFieldsOrder.isSelected());
        setPanelSortOptionsVisible(tbtnFieldsOrder.isSelected());
    }//GEN-LAST:event_mnuiSortOptionsActionPerformed

    /**
     * Create a new order filter.
     * @param evt 
     */
    private void btnAddFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddFilterActionPerformed
        tableTaskItemSort.addSortField();
    }//GEN-LAST:event_btnAddFilterActionPerformed

    private void btnSortClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSortClearActionPerformed
        tableTaskItemSort.clear();
    }//GEN-LAST:event_btnSortClearActionPerformed

    private void btnSortActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSortActionPerformed
        // Sorts the table using the fields currently listed in the sort-options table, in the
        // order they appear there.
        listenerOrderTableTaskItem.sort(tableTaskItemSort.getData());
    }//GEN-LAST:event_btnSortActionPerformed

    /**
     * Removes the selected rows from the table
     * @param evt 
     */
    private void btnRemoveFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRemoveFilterActionPerformed
        tableTaskItemSort.removeSelectedRows();
    }//GEN-LAST:event_btnRemoveFilterActionPerformed

    /**
     * Restores a backup of the database.
     * @param evt 
     */
    private void mnuiRestoreBackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiRestoreBackupActionPerformed
        restoreDatabase();
    }//GEN-LAST:event_mnuiRestoreBackupActionPerformed

    private void btnReportBuildCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportBuildCancelActionPerformed
        dlgReport.setVisible(false);
    }//GEN-LAST:event_btnReportBuildCancelActionPerformed

    private void btnReportPathChooseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportPathChooseActionPerformed
        // Ask the user for the folder of the report
        File f = chooseFileDirectory("Choose a directory where you want to create the report.");
        // A null result means the user cancelled the chooser, so the path already in the field is
        // kept.
        if(f!=null){
            // Show the chosen folder
            txtReportPath.setText(f.getAbsolutePath());
        }
    }//GEN-LAST:event_btnReportPathChooseActionPerformed

    private void btnReportCreateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportCreateActionPerformed
        createReport();
    }//GEN-LAST:event_btnReportCreateActionPerformed

    private void mnuiClearHistoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiClearHistoryActionPerformed
        btrlr.clearCache(mnuReports);
        showStatusText("Reports history cleaned successfully.");
    }//GEN-LAST:event_mnuiClearHistoryActionPerformed

    private void mnuiCreateReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiCreateReportActionPerformed
        dlgReport.setVisible(true);
        txtReportName.requestFocus();
    }//GEN-LAST:event_mnuiCreateReportActionPerformed

    /**
     * When the user presses enter when in the txtReportName the selected
     * focus is passed to the txtReportPath
     * @param evt 
     */
    private void txtReportNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportNameKeyReleased
        // Enter moves through the report dialog from the name field to the path field, then to the
        // title field, and Enter in the title field creates the report.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtReportPath.requestFocus();
    }//GEN-LAST:event_txtReportNameKeyReleased

    /**
     * When the user presses enter when in the txtReportPath the selected
     * focus is passed to the txtReportTitle
     * @param evt 
     */
    private void txtReportPathKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportPathKeyPressed
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            txtReportTitle.requestFocus();
    }//GEN-LAST:event_txtReportPathKeyPressed

    /**
     * When the user presses enter when in the txtReportTitle the report
     * is created
     * @param evt 
     */
    private void txtReportTitleKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportTitleKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            createReport();
    }//GEN-LAST:event_txtReportTitleKeyReleased

    private void btnOpenReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOpenReportActionPerformed
        openReportFile();
    }//GEN-LAST:event_btnOpenReportActionPerformed

    private void mnuiReportOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiReportOpenActionPerformed
        openReportFile();
    }//GEN-LAST:event_mnuiReportOpenActionPerformed

    private void btnSearchOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSearchOptionsActionPerformed
    	showSearchAdvancedOptions();
    }//GEN-LAST:event_btnSearchOptionsActionPerformed

    private void pmnuiTaskEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiTaskEditActionPerformed
        // From the popup menu, editing is allowed only when a task is selected and that task is
        // active.
        if(currentTaskItem!=null && currentTaskItem.isActive()){
            setPanelTaskDetailsEnabled(true);
        }
    }//GEN-LAST:event_pmnuiTaskEditActionPerformed

    private void mnuiTaskEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiTaskEditActionPerformed
        setPanelTaskDetailsEnabled(true);
    }//GEN-LAST:event_mnuiTaskEditActionPerformed

    private void btnEditTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditTaskActionPerformed
        setPanelTaskDetailsEnabled(true);
    }//GEN-LAST:event_btnEditTaskActionPerformed

    private void btnUserDataImportCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUserDataImportCancelActionPerformed
        dlgImport_UserSelection.setVisible(false);
    }//GEN-LAST:event_btnUserDataImportCancelActionPerformed

    private void mnuiImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiImportActionPerformed
        showUsersDialogToImportData();
    }//GEN-LAST:event_mnuiImportActionPerformed

    /**
     * Hides the dialog when the escape key is pressed
     * @param evt 
     */
    private void dlgImport_UserSelectionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_dlgImport_UserSelectionKeyReleased
        // Escape clears the list selection before hiding the dialog, so the next time it opens no
        // user is preselected.
        if(evt.getKeyCode()== KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
        }
    }//GEN-LAST:event_dlgImport_UserSelectionKeyReleased

    /**
     * Escape closes the dialog in the same way as dlgImport_UserSelectionKeyReleased, and Enter
     * imports from the selected user. All other keys are ignored.
     */
    private void lstDataImportUsersKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_lstDataImportUsersKeyReleased
        // Escape the dialog
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
            return;
        }

        // Import data
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            importData();
            return;
        }
    }//GEN-LAST:event_lstDataImportUsersKeyReleased

    /**
     * Starts the process of importing data from the other user
     * @param evt 
     */
    private void btnUserDataImportAcceptActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUserDataImportAcceptActionPerformed
        importData();
    }//GEN-LAST:event_btnUserDataImportAcceptActionPerformed

    private void btnUserDataImportAcceptKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnUserDataImportAcceptKeyReleased
        // Escape the dialog
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
            return;
        }
    }//GEN-LAST:event_btnUserDataImportAcceptKeyReleased

    private void btnUserDataImportCancelKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnUserDataImportCancelKeyReleased
        // Escape the dialog
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
            return;
        }
    }//GEN-LAST:event_btnUserDataImportCancelKeyReleased

    private void btnLoginHelpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoginHelpActionPerformed
        // This flag is set before the help window is shown so that the help window's close
        // handling reads the current value. True here means the hidden login dialog should come
        // back once help is closed.
        app.showLoginWindowAfterClosingHelpWindow = true;
        if(dlgLogin.isVisible())
            dlgLogin.setVisible(false);
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_btnLoginHelpActionPerformed

    private void cmbCategoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoryActionPerformed
        // As in cmbCourseActionPerformed, 16 is the value of InputEvent.BUTTON1_MASK, so only a
        // plain left click selection is handled here.
        if(evt.getModifiers()==16){
            // Item 0 is reserved for entering a new category. Any other choice is copied to
            // txtCategory and written to the table.
            if(cmbCategory.getSelectedIndex()==0){
                inputNewCategory();
            }else{
                txtCategory.setText(cmbCategory.getSelectedItem().toString());
                tableTaskItem.updateStringTaskField(cmbCategory.getSelectedItem().toString(),"CATEGORY");
            }
        }
    }//GEN-LAST:event_cmbCategoryActionPerformed

    private void cmbCategoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoryKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            currentTaskItem.setCourse(cmbCategory.getSelectedItem().toString());
            tableTaskItem.updateStringTaskField(currentTaskItem.getCategory(),"CATEGORY");
            showStatusText("Task Category was updated.");
        }
    }//GEN-LAST:event_cmbCategoryKeyReleased

    private void txtRequerimentKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRequerimentKeyReleased
        // Enter commits the requirement, which is stored untrimmed. Focus then moves to the week
        // field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null && currentTaskItem!=null){
            currentTaskItem.setRequeriment(txtRequeriment.getText());
            tableTaskItem.updateStringTaskField(txtRequeriment.getText(),"REQUERIMENT");
            showStatusText("Task requeriment was updated.");
            evt.consume();
            txtWeek.requestFocus();
        }
        updateTextColor(txtRequeriment, evt);
    }//GEN-LAST:event_txtRequerimentKeyReleased

}
