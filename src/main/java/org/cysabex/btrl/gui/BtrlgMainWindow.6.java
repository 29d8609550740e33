package org.cysabex.btrl.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.cysabex.btrl.gui.components.ChartTaskGenerator;
import org.cysabex.btrl.gui.components.TableTaskDeltaDefault;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.gui.components.TableTaskItemSort;
import org.cysabex.btrl.gui.components.abstracts.FileFilterBackup;
import org.cysabex.btrl.gui.components.abstracts.TableTaskItemListenerSorter;
import org.cysabex.btrl.gui.components.reports.BtrlReport;
import org.cysabex.btrl.struct.TaskItem;
import org.cysabex.btrl.struct.User;
import org.jdesktop.swingx.JXTitledPanel;
import org.jfree.chart.ChartPanel;

public class BtrlgMainWindow extends JFrame
{            	
    public void setActionsEnabled(boolean value) {
        btnClearAllTasks.setEnabled(value);
        btnDeleteSelectedTask.setEnabled(value);
        btnNewTask.setEnabled(value);
        
    }
    /**
     * delete the selecteds Task items in the database.
     */
    protected void deleteSelectedTasks() {
        int _continue = 0;
        // Confirmation is asked only when more than one row is selected. A single selected row is
        // deleted without a prompt. Any answer other than YES (0), including cancel or closing the
        // dialog, keeps the tasks.
        if (tableTaskItem.getSelectedRows() != null &&
                tableTaskItem.getSelectedRows().length > 1) {
            _continue = JOptionPane.showConfirmDialog(this.rootPane, "You are attemping to delete multiple tasks.\n" +
                    "Are you sure to continue?", "Multiple Tasks selected for delete", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (_continue != 0) {
                return;
            }
        }
        tableTaskItem.deleteSelectedTasks();
        refreshStatistics();
        // The removed task may have been the one being edited, so the reference is dropped.
        currentTaskItem = null;
    }
    
    /**
     * Clears the database items and execute refresh function on items table.
     */
    private void clearTasksTable() {
        int resp = JOptionPane.showConfirmDialog(this.rootPane, "This operation will delete all task content information.\n" +
                                                "Are You sure to continue?", "Caution!", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
        // Only YES (0) clears the data. Each combo box is then reset to hold only its prompt
        // entry.
        if (resp == 0) {
            btrlc.deleteAllTaskInfo();
            cmbCourse.removeAllItems();
            cmbCourse.addItem("Enter a New Course for this task...");
            cmbCategory.removeAllItems();
            cmbCategory.addItem("Enter a New Category-Task...");
            tableTaskItem.refresh(this.btrlc);
            setPanelTaskDetailsEnabled(false);
            showStatusText("All tasks was deleted.");
        }
    }
    
    public void refreshStatistics () {
        // The first exception stops the remaining refreshes, and it is only printed. Tables, panes
        // and charts after the failing call keep their old content.
        try {        
            tableTaskDeltaByDay.refresh(btrlc);
            tableTaskDeltaByWeek.refresh(btrlc);
            tableTaskDeltaByCourse.refresh(btrlc);
            tableTaskDeltaByTaskName.refresh(btrlc);

            epnlTaskDeltaByDay.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByDay));
            epnlTaskDeltaByWeek.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByWeek));
            epnlTaskDeltaByCourse.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse));
            epnlTaskDeltaByTaskName.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByTaskName));
            
            charts.updateCharts(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }
    

    /**
     * Shows a text string into status label.
     * @param text The string to show on the status bar.
     */
    public void showStatusText (String text) {
        // A null text shows an empty status bar instead of leaving the previous message.
        if (text == null) {
            lblStatus.setText("");
        } else {
            lblStatus.setText(text);
        }
    }
    
    /**********************************************************
     * Reporting features
     **********************************************************/

    
    private void createReport () {
        String title = null;
        //validate report path.
        if (txtReportPath.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this.rootPane, "You do not chose a valid directory to create the report.\n\n" +
                                "Report will not be generated.", "Invalid directory name", JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        //validate report name
        if (txtReportName.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this.rootPane, "You need to type a name for the report.\n\n" +
                                "Report will not be generated.", "Invalid directory name", JOptionPane.ERROR_MESSAGE);
            return;
        }
                
        //build the report.
        title = txtReportTitle.getText();
        // Only an empty title gets the default. A title made only of spaces is kept as typed.
        if (title.isEmpty())
            title = "Task Report by Project - Bringer Task Recording";
        btrlr.buildReport(
                new File(txtReportPath.getText() + File.separator + txtReportName.getText()), title);
    }
    
    /**
     * opens a report
     */
    private void openReportFile() {
        File file = chooseFile("Choose a report file to open...", false);
        String ext = null;
        int option = 0;
        // chooseFile returns null on cancel or when the dialog throws.
        if (file == null) {
            JOptionPane.showMessageDialog(this.rootPane, "You do not chose a report file to open.", "No report file was selected.", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The name is lower-cased, so ".HTML" and ".Htm" are accepted as well.
        ext = file.getName().toLowerCase(); //gets the format of the report file.
        
        if (!ext.endsWith(".html") && !ext.endsWith(".htm")) {
            JOptionPane.showMessageDialog(this.rootPane, "You do not chose a valid report file to open.\n\n" +
                                "Report will not be showed.", "Invalid file type.", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            btrlr.openReport(this, file.getCanonicalPath());
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this.rootPane, "An error was occurred while program tried to open your report file." +
                                "\n\nPlease try again.", "Error on report file opening..", JOptionPane.ERROR_MESSAGE);           
        }
    }

    /**
     * Shows a dialog to select a valid folder.
     * @param title title of the open-save folder dialog.
     * @return the selected folder.
     * 
     */
    private File chooseFileDirectory(String title)
    {
        // fileChooser is shared by several methods, so the selection mode, title and type are set
        // again on every call.
        this.fileChooser.setMultiSelectionEnabled(false);
        //select only the directories to open
        this.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        this.fileChooser.setDialogTitle(title);
        this.fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        
        File file = null;

        //show the select folder dialog and save the selected folder.
        try {
            // Only APPROVE_OPTION gives a folder. Cancel, error or an exception all give null.
            if (this.fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
                file = this.fileChooser.getSelectedFile();
        } catch (Exception e) {//no folder is returned if any exception occurs.
            e.printStackTrace();
            file = null ;
        }
            
        return file;
    }

    /**
     * Choose a file to present to the user for his data editing.
     * 
     * @param title title of the file chooser dialog.
     * @param save determines if dialog is for save or open a file.
     * @return the chose file.
     */
    private File chooseFile(String title, boolean save)
    {
        int resp = JFileChooser.APPROVE_OPTION;
        
        this.fileChooser.setMultiSelectionEnabled(false);
        //select only the files to open
        this.fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
        this.fileChooser.setDialogTitle(title);
        this.fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        
        File file = null;

        
        //show the select file dialog and save the selected file.
        try {
            // showSaveDialog and showOpenDialog set the dialog type themselves, so the OPEN_DIALOG
            // set above only matters before the dialog is shown.
            if (save)
                resp = this.fileChooser.showSaveDialog(this);
            else 
                resp = this.fileChooser.showOpenDialog(this);
            if (resp == JFileChooser.CANCEL_OPTION)
                return file;
                
            file = this.fileChooser.getSelectedFile();
        } catch (Exception e) { //no file is returned if any exception occurs.
            e.printStackTrace();
            file = null ;
        }
    return file;
    }    
    
    /**********************************************************
     * Misc functions
     **********************************************************/
    /**
     * Sets the info about the user who's trying to connect to application.
     */
    private void login() {
        String userName = txtLoginUserUsername.getText().trim();
        String password = new String(txtpLoginUserPassword.getPassword());
        String title = "Bringer Task Record Log v.1.0 ";
        String titleUser = "";
        // The show-all menu item and the controller flag are cleared before any validation, so
        // every login, including a failed attempt, starts with deleted tasks hidden.
        this.chmnuTaskShowAll.setSelected(false);
        btrlc.showingDeletedTasks = false;
        try {
            //validations for incorrect user
            if (userName.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Username can not be empty.", "Incorrect Username", JOptionPane.ERROR_MESSAGE);
                this.dlgLogin.requestFocus();
                return;
            }
            else if (userName.equals("root")) {
                JOptionPane.showMessageDialog(this, "root is a non-valid user.\n\nPlease try using other username or add a new one.", "Forbidden Username", JOptionPane.ERROR_MESSAGE);
                this.dlgLogin.requestFocus();
                return;
            }
            else {
                User u = btrlc.validateUser(userName, password);
                
                if (u == null) {
                    JOptionPane.showMessageDialog(this, "Username or password are wrong.\nPlease try again.", "Incorrect Login", JOptionPane.ERROR_MESSAGE);
                    this.dlgLogin.requestFocus();
                    return;
                }
                else { //user is valid and password correct
                    btrlc.currentUser = u;
                    //show the user's full name or the user's name.
                    if (u.getFirstName() != null && !u.getFirstName().isEmpty())
                        titleUser += u.getFirstName() + " ";
                    if (u.getLastName() != null && !u.getLastName().isEmpty())
                        titleUser += u.getLastName();
                    //if user has no first and last name then show the user name.
                    if (titleUser.trim().isEmpty()) {
                        title += " - " + u.getUserName();
                    }
                    else
                        title += " - " + titleUser;
                    
                    this.setTitle(title);
                    createStatisticsTables();
                    
                    //load charts images or refresh images.
                    if (charts != null && charts.isChartsCreated())
                        charts.updateCharts(false);
                    else
                        createStatisticsCharts();
                    
                    //init Reports Engine
                    initReportsEngine();
                    setUSerSettingsToComponents();
                   //Hide the login window and show the main window
                    dlgLogin.setVisible(false);
                    // The sorter listener and the system tray entry are created only while
                    // previousRunning is false, so that a later login does not add them a second
                    // time.
                    if (!previousRunning) {
                        listenerOrderTableTaskItem = new TableTaskItemListenerSorter
                                (BtrlgMainWindow.this, tableTaskItem);
                        toSysTray(); //places the app in the system tray.
                    }
                    // The task table is filled before the frame is shown, so the user never sees
                    // an empty table. The login dialog is hidden just before this.
                    this.refreshTableTasks(true);
                    this.setVisible(true);
                }
            }
            
        } 
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, "An error ocurred while application was validating your data.\n\n" +
                                        "Program will exit.", "Error on Login validation.", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            this.closeAndExit();
        }
        

    }

    /**
     * performs the logout actions calling the respective methods.
     */
    private void logout() {
        // Setting this to true makes the login dialog come back when the users-management window
        // is closed after logout.
        app.showLoginWindowAfterClosingWindowUsersManagement = true;
        btrlc.logout();
        this.setVisible(false);
        // Both fields are cleared, so the next person sees an empty login form.
        txtLoginUserUsername.setText("");
        txtpLoginUserPassword.setText("");
        this.dlgLogin.setVisible(true);
    }
    
    /**
     * Shows the window to manage the users.
     */
    private void showWindowUsersManagement(boolean fromLoginScreen) {
        String rootPassword = JOptionPane.showInputDialog(this.rootPane, "Please, type the root password:", "Autentication is required.", JOptionPane.QUESTION_MESSAGE);
        
        // The flag is set before the cancel check. From the login screen, a cancelled prompt (null
        // password) is still passed on, so the users window decides what happens next.
        app.showLoginWindowAfterClosingWindowUsersManagement = fromLoginScreen;
        
        if (!fromLoginScreen && rootPassword == null) //user cancel the operation.
            return;
        app.showWindowUsersManagement(rootPassword); //shows the window to manage users.
    }
    
    public User getCurrentUser () {
        return btrlc.currentUser;
    }
    
    /**
     * Sets the progress panel visibility.
     * @param value The value to set visibility.
     */
    public void setProgressAgreaVisible (boolean value) {
        pnlObserver.setVisible(value);
        lblObserver.setVisible(value);
        prbObserver.setVisible(value);
    }
    
    /**
     * gets the observer label.
     * @return The label of the progress area.
     */
    public JLabel getObserverLabel () {
        return lblObserver;
    }
    
    /**
     * gets the observer progress bar.
     * @return The progress bar of the progress area.
     */
    public JProgressBar getObserverProgressBar () {
        return prbObserver;
    }    

    /**
     * gets the table tasks item table element.
     * @return The JTable which has the task items.
     */
    
    public TableTaskItem getTableTaskItem () {
        return tableTaskItem;
    }

    /**
     * Deletes the tasks permanently and refreshes the tasks table.
     */
    public void deletePermanentlyTasks () {
        btrlc.deletePermanentlyTasks();
        this.tableTaskItem.refresh(this.btrlc);
    }

    /**
     * Shows or hides the search task panel.
     * @param value Determines if is showed or not the search task panel.
     */
    public void setPanelSearchVisible (boolean value) {
        // The text is cleared first. When the panel is hidden, search() then runs with empty text
        // and puts the full task list back in the table.
        txtSearch.setText("");
        if (!value)
            search();
        this.pnlSearchTasks.setVisible(value);
        if (this.pnlSearchTasks.isVisible())
            txtSearch.requestFocus();
    }

    /**
     * Searchs the string into database according to the options set by the user.
     */
    private void search () {
        //If no text is given then shows all tasks.
        if (txtSearch.getText().isEmpty()) {
            tableTaskItem.setData(btrlc.getTaskItems(), false);            
        }
        else //sets only the search results.
            tableTaskItem.setData(btrlc.getTasksBySearchCriteria
                    (txtSearch.getText(), tableTaskItemSort.getData(),
                    chbSearchMatchCase.isSelected(),
                    chbSearchWholeWords.isSelected(),
                    chbSearchIncludeDeletedTasks.isSelected()), false);
        this.tableTaskItem.addNotify();
    }
    
    /**
     * Backup the database.
     */
    private void backupDatabase () {
        // This method uses its own chooser, so the shared fileChooser keeps its settings.
        JFileChooser jfc = new JFileChooser();
        File file = null;
        jfc.setDialogType(JFileChooser.SAVE_DIALOG);
        jfc.setMultiSelectionEnabled(false);
        jfc.setDialogTitle("Select a file or type a filename to backup database data.");
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (jfc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
            file = jfc.getSelectedFile();
        if (file != null) {
            btrlc.backupDatabase(file.getAbsolutePath());
            this.refreshTableTasks(true);
            JOptionPane.showMessageDialog(this, "Database was backup successfully.",
                    "Data backup finished", JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    private void restoreDatabase () {
        JFileChooser jfc = new JFileChooser();
        File file = null;
        jfc.setDialogType(JFileChooser.OPEN_DIALOG);
        jfc.setMultiSelectionEnabled(false);
        jfc.setDialogTitle("Select the zip file with the backup database data:");
        jfc.setFileFilter(new FileFilterBackup("zip", "Compressed data backup."));
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            file = jfc.getSelectedFile();
            if (file != null) {
                try {
                // Errors are only printed. The success message is shown only when the restore
                // returns normally.
                btrlc.restoreDatabase(file.getAbsolutePath());
                    JOptionPane.showMessageDialog(this, "Database was restored successfully.",
                            "Data restore finished", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    
    private void setPanelSortOptionsVisible (boolean value) {
        this.tpnlFieldsOrder.setVisible(value);
    }

    /**
     * Sets the visibility for dialogReports.
     * @param value The value to set visibility.
     */
    public void setDialogReportsVisible (boolean value) {
        dlgReport.setVisible(value);
    }
    public JMenu getMenuReports () {
        return mnuReports;
    }
    
    public ChartTaskGenerator getChartsEngine () {
        return this.charts;
    }
    
    public void showSearchAdvancedOptions () {
        Dimension d = pnlSearchTasks.getSize();
        pnlSearchAdvancedOptions.setVisible(!pnlSearchAdvancedOptions.isVisible());
        
        // The icon and tooltip describe the mode the button switches to next: 60 px tall with the
        // advanced options shown, 30 px with them hidden. The preferred size is set as well as the
        // size, so the layout keeps the new height.
        if (pnlSearchAdvancedOptions.isVisible()) {
            d.height = 60;
            btnSearchOptions.setIcon(iconSearchBasicOptions);
            btnSearchOptions.setToolTipText("Show basic search options.");
        }
        else {
            d.height = 30;
            btnSearchOptions.setIcon(iconSearchAdvancedOptions);
            btnSearchOptions.setToolTipText("Show advanced search options.");
        }
        
        pnlSearchTasks.setSize(d);
        pnlSearchTasks.setPreferredSize(d);
    }    

    public void showSearchPanel (boolean value) {
        setPanelSearchVisible(value);
        // While searching, the sort-options panel is forced open and its toggle is selected, and
        // the chart is hidden to make room for them. The chart comes back when the search panel
        // closes.
        if (this.pnlSearchTasks.isVisible()) {
            this.tpnlFieldsOrder.setVisible(true);
            this.tbtnFieldsOrder.setSelected(true);
            this.chartPanelTaskDeltaAll.setVisible(false);
        }
        else
            this.chartPanelTaskDeltaAll.setVisible(true);
    }

    private void showUsersDialogToImportData () {
        User []u = null;
        String rootPassword = JOptionPane.showInputDialog(this, "Type root password", "Root password is required.", JOptionPane.QUESTION_MESSAGE);
        int resp = 0;
        try {
            if (btrlc.validateUser("root", rootPassword) == null) {//incorrect root password
                JOptionPane.showMessageDialog(this, "Root password is incorrect. Please, retry again.", "Wrong password.", JOptionPane.ERROR_MESSAGE);
                return;
            }
            u = btrlc.getUsers();
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // The shared chooser is left in directories-only mode after this; chooseFile and
            // chooseFileDirectory set their own mode on every call, so they are not affected. Any
            // result other than APPROVE_OPTION (0), including cancel, ends the import here.
            resp = fileChooser.showOpenDialog(this);
            if (resp != 0)
                return;
            oldDatabasePath = fileChooser.getSelectedFile().getAbsolutePath();
            oldDatabasePath = fileChooser.getSelectedFile().getAbsolutePath();
            lstDataImportUsers.clearSelection();
            lstDataImportUsers.setListData(u);
            dlgImport_UserSelection.setVisible(true);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error on user data retrieving.\n\nProgram will exit now.", "Grave Error...", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            // A failure while reading users ends the whole application, with status 0.
            System.exit(0);
        }
    }
    
    /**
     * Tries to import user data.
     */
    public void importData () {
        User u = null;
        try {
            // An index below zero means that no user is selected in the list.
            if (lstDataImportUsers.getSelectedIndex() < 0) {
                JOptionPane.showMessageDialog(this, "You must to select one user to continue importing data.", "User selection is required.", JOptionPane.ERROR_MESSAGE);
                return;
            }
            u = (User)lstDataImportUsers.getSelectedValue();
            dlgImport_UserSelection.setVisible(false);
            // The progress widgets are reset before the dialog is shown, so values from an earlier
            // import are not displayed. oldDatabasePath was set when the source folder was chosen.
            prbOperationProgress.setValue(0);
            lblOperationProgress.setText("");
            dlgOperationProgress.setVisible(true);
            btrlc.importData(this, u.getIdUser(), this.getRootPane(),
                    dlgOperationProgress,
                    prbOperationProgress,
                    lblOperationProgress,
                    oldDatabasePath);
        }
        catch (Exception e) {
            // On failure the progress dialog is closed first, so it does not stay open behind the
            // error message.
            dlgOperationProgress.setVisible(false);
            JOptionPane.showMessageDialog(this, "Error on file opening.\n\nPlease verify that file exists.", "File opening error...", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    /**
     * Enables or disables the menus, shows or hides the tabs and sets the cursor.
     * @param value true to enable all functions, false to disable them.
     */
    public void enableAllFunctions (boolean value) {
        mnuFile.setEnabled(value);
        mnuTask.setEnabled(value);
        mnuTools.setEnabled(value);
        mnuHelp.setEnabled(value);
        // The tabs are hidden, not just disabled, while functions are off, and the busy cursor is
        // shown until they are enabled again.
        jTabbedPane1.setVisible(value);
        if (value)
            this.setCursor(CURSOR_NORMAL);
        else
            this.setCursor(CURSOR_BUSY);
            
    }

    //Fields constants Colors
    public final static Color colorDataModified = new Color(126, 88, 49);
    public final static Color colorDefault = Color.BLACK;
    public final static Color colorDataSaved = new Color(14, 126, 70);
        
    BtrlController btrlc;
    
    TaskItem currentTaskItem;    
    
    //components
    private boolean previousRunning; //determines if is previously running the application (from sysTray).
    
    TableTaskItem tableTaskItem;
    TableTaskDeltaDefault tableTaskDeltaByDay;
    TableTaskDeltaDefault tableTaskDeltaByWeek;
    TableTaskDeltaDefault tableTaskDeltaByCourse;
    TableTaskDeltaDefault tableTaskDeltaByTaskName;
    
    
    JToggleButton tbtnFieldsOrder;
    TableTaskItemSort tableTaskItemSort; //Object to save the sorting options set by user.
    private TableTaskItemListenerSorter listenerOrderTableTaskItem;
    
    
    ChartPanel chartPanelTaskDeltaAll; //the chart panel for all the charts.
    ChartTaskGenerator charts;
    
    
    /* Reporter */
    BtrlReport btrlr;
    
    private App app;
    private JFileChooser fileChooser;
    private String oldDatabasePath; //path chosen to import data from.
    
	// JFormDesigner - Variables declaration - DO NOT MODIFY//GEN-BEGIN:variables
    private JButton btnClearAllTasks;
    private JButton btnDeleteSelectedTask;
    private JButton btnNewTask;
    private JButton btnSearchOptions;
    private JCheckBox chbSearchIncludeDeletedTasks;
    private JCheckBox chbSearchMatchCase;
    private JCheckBox chbSearchWholeWords;
    private JCheckBoxMenuItem chmnuTaskShowAll;
    private JComboBox cmbCategory;
    private JComboBox cmbCourse;
    private JDialog dlgImport_UserSelection;
    protected JDialog dlgLogin;
    private JDialog dlgOperationProgress;
    private JDialog dlgReport;
    private JEditorPane epnlTaskDeltaByCourse;
    private JEditorPane epnlTaskDeltaByDay;
    private JEditorPane epnlTaskDeltaByTaskName;
    private JEditorPane epnlTaskDeltaByWeek;
    private JTabbedPane jTabbedPane1;
    private JLabel lblObserver;
    private JLabel lblOperationProgress;
    private JLabel lblStatus;
    private JList lstDataImportUsers;
    private JMenu mnuFile;
    private JMenu mnuHelp;
    private JMenu mnuReports;
    private JMenu mnuTask;
    private JMenu mnuTools;
    private JPanel pnlObserver;
    private JPanel pnlSearchAdvancedOptions;
    private JPanel pnlSearchTasks;
    private JProgressBar prbObserver;
    private JProgressBar prbOperationProgress;
    private JXTitledPanel tpnlFieldsOrder;
    private JTextField txtLoginUserUsername;
    private JTextField txtReportName;
    private JTextField txtReportPath;
    private JTextField txtReportTitle;
    private JTextField txtSearch;
    private JPasswordField txtpLoginUserPassword;
    // JFormDesigner - End of variables declaration//GEN-END:variables
    public final static Cursor CURSOR_BUSY = new Cursor(Cursor.WAIT_CURSOR);
    public final static Cursor CURSOR_NORMAL = new Cursor(Cursor.DEFAULT_CURSOR);
    
    public static ImageIcon iconSearchAdvancedOptions;
    public static ImageIcon iconSearchBasicOptions;
    
    public static final Color colorEnabled = new Color(0xA4C3F8);
    public static final Color colorDisabled = new Color(187, 217, 248);
    
}
