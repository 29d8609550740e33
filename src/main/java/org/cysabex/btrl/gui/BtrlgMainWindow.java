/*
 * Runs the main window of a task time log behind a modal login dialog. After login, a tasks tab
 * edits task records and four statistics tabs show time totals by day, week, course and task name
 * beside charts. An edit goes from a detail field into currentTaskItem and the task table, and
 * refreshStatistics then reloads the statistics tables, their min/max panes and the charts. The
 * statistics tables, charts, report engine, sort listener and tray icon are created only by login.
 * Closing goes through closeAndExit, which stores column widths and divider positions under the
 * keys that login reads back.
 */
package org.cysabex.btrl.gui;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.File;
import java.sql.ResultSet;
import java.text.ParseException;
import java.util.GregorianCalendar;
import java.util.List;
import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

import com.jgoodies.looks.plastic.Plastic3DLookAndFeel;
import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceRoyale;
import net.sourceforge.helpgui.gui.MainFrame;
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

/**
 * Main application frame. It wires the generated form components to a BtrlController and the task
 * tables, and creates its own controller when none is given.
 * Besides the tabs, it builds the about, login, report, import-user
 * and progress dialogs once, and keeps them to be shown again.
 * Most field handlers commit their value on Enter, writing it to both
 * currentTaskItem and the table, and then refresh the status text and statistics.
 */
@SuppressWarnings("serial")
public class BtrlgMainWindow extends javax.swing.JFrame {

    /**
     * toSysTray sets this to true during the first successful login, and nothing sets it back.
     * login uses it to build the sort listener and tray icon only once. While it is still false,
     * closeAndExit exits before saving any layout settings.
     */
    private boolean previousRunning; //determines if is previously running the application (from sysTray).
    /** Form's fields */
    JToggleButton tbtnFieldsOrder;
    /**
     * Its rows are the sort criteria that btnSortActionPerformed passes to the sorter, and search
     * sends them to the controller together with the search text.
     */
    TableTaskItemSort tableTaskItemSort; //Object to save the sorting options set by user.
    /**
     * Owner of the cross-window flags set by the help, logout and users-management handlers. It is
     * assigned after myInit, so it is null while myInit runs, and it stays null when the
     * no-argument constructor is used.
     */
    private App app;
    /**
     * Chooser shared by chooseFile, chooseFileDirectory and showUsersDialogToImportData. Each of
     * them sets the selection mode it needs just before showing it.
     */
    private JFileChooser fileChooser;
    /**
     * Static icons that showSearchAdvancedOptions swaps onto btnSearchOptions. Every window's
     * myInit assigns them again.
     */
    public static ImageIcon iconSearchAdvancedOptions;
    public static ImageIcon iconSearchBasicOptions;
    private JButton btnAbout;
    private JButton btnAddFilter;
    private JButton btnBuildReport;
    private JButton btnClearAllTasks;
    private JButton btnCloseSearch;
    private JButton btnDeleteSelectedTask;
    private JButton btnEditTask;
    private JButton btnEndTimeCurrentTime;
    private JButton btnExit;
    private JButton btnLogin;
    private JButton btnLoginHelp;
    private JButton btnNewTask;
    private JButton btnOpenReport;
    private JButton btnRemoveFilter;
    private JButton btnReportBuildCancel;
    private JButton btnReportCreate;
    private JButton btnReportPathChoose;
    private JButton btnSearch;
    private JButton btnSearchOptions;
    private JButton btnSort;
    private JButton btnSortClear;
    private JButton btnStartTimeCurrentTime;
    private JButton btnUpdateTaskRecord;
    private JButton btnUserDataImportAccept;
    private JButton btnUserDataImportCancel;
    private JButton btnUserManagement;
    private JCheckBox chbSearchIncludeDeletedTasks;
    private JCheckBox chbSearchMatchCase;
    private JCheckBox chbSearchWholeWords;
    private JCheckBoxMenuItem chmnuTaskShowAll;
    private JComboBox cmbCategory;
    private JComboBox cmbCourse;
    private JDialog dlgAbout;
    private JDialog dlgImport_UserSelection;
    /**
     * The login dialog is modal, so a call that shows it blocks until login, exit or help hides it
     * again.
     */
    protected JDialog dlgLogin;
    /**
     * The progress dialog for imports. importData shows it and hides it itself when the import
     * call throws.
     */
    private JDialog dlgOperationProgress;
    private JDialog dlgReport;
    private JEditorPane epnlTaskDeltaByCourse;
    private JEditorPane epnlTaskDeltaByDay;
    private JEditorPane epnlTaskDeltaByTaskName;
    private JEditorPane epnlTaskDeltaByWeek;
    private JFormattedTextField ftxtEndTime;
    private JFormattedTextField ftxtStartTime;
    private JEditorPane jEditorPane1;
    private JEditorPane jEditorPane2;
    private JLabel jLabel1;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JMenuBar jMenuBar1;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JScrollPane jScrollPane6;
    private JScrollPane jScrollPane7;
    private JScrollPane jScrollPane8;
    private JToolBar.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator10;
    private JPopupMenu.Separator jSeparator11;
    private JPopupMenu.Separator jSeparator12;
    private JPopupMenu.Separator jSeparator13;
    private JPopupMenu.Separator jSeparator14;
    private JPopupMenu.Separator jSeparator15;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JPopupMenu.Separator jSeparator5;
    private JPopupMenu.Separator jSeparator6;
    private JPopupMenu.Separator jSeparator7;
    private JPopupMenu.Separator jSeparator8;
    private JPopupMenu.Separator jSeparator9;
    private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
    private JToolBar jToolBar2;
    private JLabel lblCategory;
    private JLabel lblCourse;
    private JLabel lblDeltaTime;
    private JLabel lblEndTime;
    private JLabel lblInterruptionTime;
    private JLabel lblLoginHeader;
    private JLabel lblLoginUserPassword;
    private JLabel lblLoginUserUsername;
    private JLabel lblObserver;
    private JLabel lblOperationProgress;
    private JLabel lblReportName;
    private JLabel lblReportPath;
    private JLabel lblReportTitle;
    private JLabel lblSearch;
    private JLabel lblStartTime;
    private JLabel lblStatus;
    private JLabel lblTaskDescription;
    private JLabel lblTaskName;
    private JLabel lblWeek;
    private JLabel lblrequeriment;
    private JList lstDataImportUsers;
    private JMenuItem mniSearchPanel;
    private JMenuItem mniUserManagement;
    private JMenuItem mnuExit;
    private JMenu mnuFile;
    private JMenu mnuHelp;
    private JMenuItem mnuHelpContents;
    private JMenuItem mnuNewBackup;
    private JMenu mnuReports;
    private JMenu mnuTask;
    private JMenuItem mnuTaskDeleteDefinitively;
    private JMenu mnuTools;
    private JMenuItem mnuiClearHistory;
    private JMenuItem mnuiCreateReport;
    private JMenuItem mnuiImport;
    private JMenuItem mnuiLogout;
    private JMenuItem mnuiReportOpen;
    private JMenuItem mnuiRestoreBackup;
    private JMenuItem mnuiSortOptions;
    private JMenuItem mnuiTaskAdd;
    private JMenuItem mnuiTaskDelete;
    private JMenuItem mnuiTaskDeleteAll;
    private JMenuItem mnuiTaskEdit;
    private JCheckBoxMenuItem pmchiShowDeletedTasks;
    private JPopupMenu pmnuTableTaskItem;
    private JMenuItem pmnuiAddTask;
    private JMenuItem pmnuiClearAllTasks;
    private JMenuItem pmnuiDeleteSelectedTasks;
    private JMenuItem pmnuiTaskEdit;
    private JMenuItem pmnuiUndeleteTasks;
    private JPanel pnlContainerChartTaskDeltaByCourse;
    private JPanel pnlContainerChartTaskDeltaByDay;
    private JPanel pnlContainerChartTaskDeltaByTaskName;
    private JPanel pnlContainerChartTaskDeltaByWeek;
    private JPanel pnlObserver;
    private JPanel pnlSearchAdvancedOptions;
    private JPanel pnlSearchBasicOptions;
    private JPanel pnlSearchTasks;
    private JPanel pnlTaskDeltaByDay;
    private JPanel pnlTaskDeltaByProject;
    private JPanel pnlTaskDeltaByTaskName;
    private JPanel pnlTaskDeltaByWeek;
    private JPanel pnlTaskDetails;
    private JPanel pnlTasks;
    private JPanel pnlTasksChart;
    private JProgressBar prbObserver;
    private JProgressBar prbOperationProgress;
    private JScrollPane scrlTaskDeltaByCourse;
    private JScrollPane scrlTaskDeltaByDay;
    private JScrollPane scrlTaskDeltaByTaskName;
    private JScrollPane scrlTaskDeltaByWeek;
    private JScrollPane scrlpTableTaskItem;
    private JScrollPane scrlpTableTaskItemOrder;
    private JSplitPane splTaskDeltaByCourse;
    private JSplitPane splTaskDeltaByDay;
    private JSplitPane splTaskDeltaByTaskName;
    private JSplitPane splTaskDeltabyWeek;
    private JXTitledPanel tpnlFieldsOrder;
    private JTextField txtCategory;
    private JTextField txtDeltaTime;
    private JTextField txtInterruption;
    private JTextField txtLoginUserUsername;
    private JTextField txtReportName;
    private JTextField txtReportPath;
    private JTextField txtReportTitle;
    private JTextField txtRequeriment;
    private JTextField txtSearch;
    private JTextField txtTaskName;
    private JTextField txtWeek;
    private JTextArea txtaTaskDescription;
    private JPasswordField txtpLoginUserPassword;
    /** End of Form's fields */

    /** Application fields and components */
    BtrlController btrlc;

    /**
     * The task loaded into the details panel. The Enter handlers of the detail fields check it for
     * null and drop the edit when it is null. deleteSelectedTasks and logout set it back to null,
     * and a row selection or insertNewTaskItem sets it again.
     */
    TaskItem currentTaskItem;
    /**
     * Tray popup built by toSysTray with Restore, Hide and Exit items. It is never built when the
     * platform has no system tray.
     */
    PopupMenu popupmenu;
    MenuItem mnuiExit;
    MenuItem mnuiMinimize;
    MenuItem mnuiRestore;
    MenuItem mnuiEdit;
    /**
     * Assigned by toSysTray only after SystemTray.isSupported() has returned true.
     */
    SystemTray sysTray;
    /**
     * Created in myInit from the controller's task list. refreshTableTasks and search reload it
     * through setData.
     */
    TableTaskItem tableTaskItem; // View
    /**
     * The four statistics tables stay null until createStatisticsTables runs during login.
     * buildStatisticTable tells them apart by comparing its argument with each of these fields.
     */
    TableTaskDeltaDefault tableTaskDeltaByDay;
    TableTaskDeltaDefault tableTaskDeltaByWeek;
    TableTaskDeltaDefault tableTaskDeltaByCourse;
    TableTaskDeltaDefault tableTaskDeltaByTaskName;
    /**
     * Sits in pnlTasksChart above the task table. showSearchPanel hides it while the search bar is
     * open and shows it again when the bar closes.
     */
    ChartPanel chartPanelTaskDeltaAll; //the chart panel for all the charts.
    ChartPanel chartPanelTaskDeltaByDay;
    ChartPanel chartPanelTaskDeltaByWeek;
    ChartPanel chartPanelTaskDeltaByCourse;
    ChartPanel chartPanelTaskDeltaByTaskName;
    /**
     * Created by createStatisticsCharts at the first login. Later logins reuse it when
     * isChartsCreated returns true. refreshStatistics and backupDatabase call it directly, so they
     * need a login to have run first.
     */
    ChartTaskGenerator charts;
    /* Reporter */
    BtrlReport btrlr;
    /**
     * Built once in the constructor by createHelpFrame. If that method throws before the
     * assignment, the field stays null.
     */
    JFrame jfrHelp;
    /**
     * Created at the first login for tableTaskItem. btnSortActionPerformed calls sort on it, so
     * sorting needs a completed login.
     */
    private TableTaskItemListenerSorter listenerOrderTableTaskItem;
    /**
     * Set by showUsersDialogToImportData after a directory is approved. importData passes it to
     * the controller.
     */
    private String oldDatabasePath; //path chosen to import data from.

    //Fields constants Colors
	public final static Color colorDataModified = new Color(126, 88, 49);
	/**
	 * Foreground that showCurrentTaskInfo gives every detail field when a task is loaded, so a
	 * freshly shown value counts as neither modified nor saved.
	 */
	public final static Color colorDefault = Color.BLACK;
	/**
	 * Foreground that updateTextColor gives a field when Enter is released in it, which is the key
	 * every detail handler commits on.
	 */
	public final static Color colorDataSaved = new Color(14, 126, 70);
	/**
	 * Background of pnlTaskDetails while editing is on, set by setPanelTaskDetailsEnabled(true).
	 */
	public final static Color colorEnabled = new Color(164, 195, 248);
	/**
	 * Background while editing is off. It has the same RGB values initComponents gives pnlTasks
	 * and pnlTaskDetails, so a locked panel looks like its surroundings.
	 */
	public final static Color colorDisabled = new Color(187, 217, 248);
    /**
     * enableAllFunctions(false) shows this cursor, and enableAllFunctions(true) puts CURSOR_NORMAL
     * back.
     */
    public final static Cursor CURSOR_BUSY = new Cursor(Cursor.WAIT_CURSOR);
    public final static Cursor CURSOR_NORMAL = new Cursor(Cursor.DEFAULT_CURSOR);
    /** End of application fields and components */

    public BtrlgMainWindow() {
        // Passes null for both values, so myInit creates its own BtrlController and app stays
        // null.
        this(null, null);
    }

    public BtrlgMainWindow(BtrlController btrlc, App app) {
        // initComponents must run first, because myInit sizes, wires and fills the components it
        // creates.
        initComponents();
        // myInit also decides the controller: the one passed in, or a new one bound to this window
        // when btrlc is null.
        myInit(btrlc);
        this.app = app;
        // The help frame is built once here, and each help action only shows it again.
        createHelpFrame();
        // Stays false until the first login reaches toSysTray.
        this.previousRunning = false;
    }

    /**
     * Contains all the initial processes that affects the form building
     * @param btrlc Acts as this application controller.
     */
    private void myInit(BtrlController btrlc) {

        // setPreferredSize copies the size so layout managers keep 800 by 640. This size replaces
        // the 850 by 674 that initComponents sets at its end.
        this.setSize(800, 640);
        this.setPreferredSize(this.getSize());
        this.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/App-clock-icon_27x27.png")));

        // Each dialog below is sized, given that size as its preferred size and centred on this
        // frame. The centring uses the frame's position at this moment, because
        // setLocationRelativeTo is called only here.
        this.dlgAbout.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/App-clock-icon_27x27.png")));
        this.dlgAbout.setSize(600, 500);
        this.dlgAbout.setPreferredSize(this.dlgAbout.getSize());
        this.dlgAbout.setLocationRelativeTo(this);

        // The login dialog is 440 by 350, and initComponents already made it non-resizable.
        this.dlgLogin.setSize(440, 350);
        this.dlgLogin.setPreferredSize(this.dlgLogin.getSize());
        this.dlgLogin.setLocationRelativeTo(this);
        this.dlgLogin.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/Login_27x27.png")));

        // The report dialog is wide and short, with room for three labelled fields and two
        // buttons.
        this.dlgReport.setSize(600, 200);
        this.dlgReport.setPreferredSize(this.dlgReport.getSize());
        this.dlgReport.setLocationRelativeTo(this);
        this.dlgReport.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/report_27x27.png")));

        // The import user picker is narrow, and its list takes the middle of the layout.
        this.dlgImport_UserSelection.setSize(260, 300);
        this.dlgImport_UserSelection.setPreferredSize(this.dlgImport_UserSelection.getSize());
        this.dlgImport_UserSelection.setLocationRelativeTo(this);
        this.dlgImport_UserSelection.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/data_table_27x27.png")));

        // The progress dialog is 400 by 170, which fits the 400-pixel-wide banner image laid out
        // in initComponents.
        this.dlgOperationProgress.setSize(400, 170);
        this.dlgOperationProgress.setPreferredSize(this.dlgOperationProgress.getSize());
        this.dlgOperationProgress.setLocationRelativeTo(this);
        this.dlgOperationProgress.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/Registry_27x27.png")));

        // A controller passed in is reused, and otherwise one is created and handed this window.
        // Either way this.btrlc is non-null from here on, which the table setup below needs.
        if (btrlc == null) {
            this.btrlc = new BtrlController(this);
        } else {
            this.btrlc = btrlc;
        }

        // Built from the controller's current task list. Later reloads go through
        // refreshTableTasks or search rather than a new table.
        this.tableTaskItem = new TableTaskItem(this.btrlc.getTaskItems());
        // Rows are 21 pixels high, the same height createStatisticsTables gives the statistics
        // tables.
        this.tableTaskItem.setRowHeight(21);

        // A white viewport keeps the area below the last row the same colour as the rows.
        this.scrlpTableTaskItem.getViewport().setBackground(Color.WHITE);
        this.scrlpTableTaskItem.setViewportView(tableTaskItem);
        // The index table becomes the row header, so row numbers stay visible during horizontal
        // scrolling. The listeners below keep its selection in step with the main table.
        this.scrlpTableTaskItem.setRowHeaderView(tableTaskItem.getTableIndex());
        // The header width is fixed at 60 pixels, and the height is taken from the header's
        // current height.
        this.scrlpTableTaskItem.getRowHeader().setPreferredSize(new Dimension(60, this.scrlpTableTaskItem.getRowHeader().getHeight()));
        this.scrlpTableTaskItem.getRowHeader().setBackground(Color.WHITE);

        // Editing starts locked. A row must be picked, or a task added, before the fields accept
        // edits.
        this.setPanelTaskDetailsEnabled(false);
        // Clicks on the table go to tableTaskItemMouseClicked, which loads the row into the
        // details panel on a left click and opens the popup menu on a right click.
        this.tableTaskItem.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                tableTaskItemMouseClicked(evt);
            }
        });
        // Key releases in the table drive deletion with Delete, the E shortcut and row navigation,
        // all in tableTaskItemKeyReleased.
        this.tableTaskItem.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tableTaskItemKeyReleased(evt);
            }
        });
        // Up, Down and Enter in the index column are mirrored into the main table by
        // tableTaskItemIndexKeyReleased.
        this.tableTaskItem.getTableIndex().addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tableTaskItemIndexKeyReleased(evt);
            }
        });
        // Releasing the mouse over a row number selects that whole row in the main table, then
        // runs the same handler as a click in the table.
        tableTaskItem.getTableIndex().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent evt) {
                // A release outside every row leaves the selected row at -1. Returning here avoids
                // passing -1 to setRowSelectionInterval, which rejects it with an
                // IllegalArgumentException.
                if (tableTaskItem.getTableIndex().getSelectedRow() < 0) {
                    return;
                }

                // Columns 0 through 10 are selected, so this needs at least eleven columns. With
                // fewer, setColumnSelectionInterval throws IllegalArgumentException.
                tableTaskItem.setColumnSelectionInterval(0, 10);
                tableTaskItem.setRowSelectionInterval(tableTaskItem.getTableIndex().getSelectedRow(),
                        tableTaskItem.getTableIndex().getSelectedRow());
                // The release event is forwarded unchanged, so its button and click count decide,
                // as for a table click, whether editing is locked or the popup opens.
                tableTaskItemMouseClicked(evt);
            }
        });
        // Fills both combos with the prompt entry at index 0 followed by the controller's lists.
        // The handlers treat index 0 as a request to type a new course or category.
        updateComboBoxCourses();
        updateComboBoxCategories();

        // Load the help index page into the editor pane
        try {
            // Reads help/index.html relative to the working directory, not from the classpath,
            // into the quick-help pane of the about dialog. Any failure, such as a missing file,
            // is printed and the window carries on.
            this.jEditorPane1.setPage(new File("help/index.html").toURI().toURL());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The observer bar stays hidden until setProgressAreaVisible(true) shows it.
        this.prbObserver.setVisible(false);

        // The button stays out of view. setPanelTaskDetailsEnabled and setPanelTaskDetailsEditable
        // still switch its enabled state.
        this.btnUpdateTaskRecord.setVisible(false);

        // Add button for "Fields order" group.
        tbtnFieldsOrder = new JToggleButton();
        // A mouse listener is used, and mouseClicked fires after the release has already flipped
        // the toggle, so isSelected gives the new state.
        tbtnFieldsOrder.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                // The toggle's state decides whether the sort panel shows.
                // mnuiSortOptionsActionPerformed flips it first, and showSearchPanel sets it to
                // true, so the toggle and the panel stay in agreement.
                setPanelSortOptionsVisible(tbtnFieldsOrder.isSelected());
            }
        });
        tbtnFieldsOrder.setText("");
        tbtnFieldsOrder.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_sort.png")));
        // The sort panel starts hidden. It is the east part of jPanel9, beside the task table.
        tpnlFieldsOrder.setVisible(false);
        // The criteria table's rows are read by btnSortActionPerformed and by search.
        tableTaskItemSort = new TableTaskItemSort();
        this.scrlpTableTaskItemOrder.setViewportView(tableTaskItemSort);
        // This corner can hold the toggle because initComponents makes the vertical scroll bar
        // always visible.
        this.scrlpTableTaskItem.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, tbtnFieldsOrder);

        // The search bar starts hidden. mniSearchPanelActionPerformed toggles it, and
        // btnCloseSearchActionPerformed hides it.
        pnlSearchTasks.setVisible(false);

        // This chooser is shared by every file and folder prompt except backup and restore, which
        // build their own.
        fileChooser = new JFileChooser();

        // The down icon offers the advanced options and the up icon offers to hide them.
        // showSearchAdvancedOptions swaps them.
        iconSearchAdvancedOptions = new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/arrow-down-double-2.png"));
        iconSearchBasicOptions = new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/arrow-up-double-2.png"));

        // The advanced row starts hidden, so the bar is 30 pixels high, the same height
        // showSearchAdvancedOptions uses for the basic state.
        pnlSearchAdvancedOptions.setVisible(false);
        pnlSearchTasks.setSize(new Dimension(pnlSearchTasks.getSize().width, 30));
        pnlSearchTasks.setPreferredSize(pnlSearchTasks.getSize());
    }

    /**
     * Builds each table on the first call. Later calls reload rows through setData and the
     * min/max text; the layout set in buildStatisticTable stays.
     */
    private void createStatisticsTables(){
        // Every table goes through one try, so an exception while building or reloading one table
        // is printed and skips all the tables after it.
        try{
            // Description columns are 130 pixels for day, 170 for week, 90 for course and 200 for
            // task name, with 21-pixel rows in every table.
            if( tableTaskDeltaByDay == null )
                buildStatisticTable( 
                    tableTaskDeltaByDay,
                    scrlTaskDeltaByDay,
                    epnlTaskDeltaByDay,
                    btrlc.getResultSetTaskDeltaByDay(),
                    "TASK_DAY",
                    "Date",
                    btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByDay),
                    21,
                    130,
                    40
                );
            else {
                // Later logins only replace the rows and the min/max HTML. The widths and
                // listeners set when the table was built stay in place.
                tableTaskDeltaByDay.setData( btrlc.getResultSetTaskDeltaByDay() );
                epnlTaskDeltaByDay.setText( btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByDay) );
            }

            // The week table is built after the day table. buildStatisticTable depends on this
            // order to know which field to fill.
            if( tableTaskDeltaByWeek == null )
                buildStatisticTable( 
                    tableTaskDeltaByWeek,
                    scrlTaskDeltaByWeek,
                    epnlTaskDeltaByWeek,
                    btrlc.getResultSetTaskDeltaByWeek(),
                    "WEEK",
                    "Week",
                    btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByWeek),
                    21,
                    170,
                    40
                );
            else {
                tableTaskDeltaByWeek.setData( btrlc.getResultSetTaskDeltaByWeek() );
                epnlTaskDeltaByWeek.setText( btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByWeek) );
            }

            // Course comes third in the order buildStatisticTable expects.
            if( tableTaskDeltaByCourse   == null )
                buildStatisticTable( 
                    tableTaskDeltaByCourse,
                    scrlTaskDeltaByCourse,
                    epnlTaskDeltaByCourse,
                    btrlc.getResultSetTaskDeltaByCourse(),
                    "COURSE",
                    "Course",
                    btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse),
                    21,
                    90,
                    40
                );
            else {
                tableTaskDeltaByCourse.setData( btrlc.getResultSetTaskDeltaByCourse() );
                epnlTaskDeltaByCourse.setText( btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse) );
            }

            // Task name comes last. Once it exists, every later call takes the setData path.
            if( tableTaskDeltaByTaskName == null )
                buildStatisticTable( 
                    tableTaskDeltaByTaskName,
                    scrlTaskDeltaByTaskName,
                    epnlTaskDeltaByTaskName,
                    btrlc.getResultSetTaskDeltaByTaskName(),
                    "TASK_NAME",
                    "Task Name",
                    btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByTaskName),
                    21,
                    200,
                    40
                );
            else {
                tableTaskDeltaByTaskName.setData( btrlc.getResultSetTaskDeltaByTaskName() );
                epnlTaskDeltaByTaskName.setText( btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByTaskName) );
            }
        }catch( Exception e ){
            // The stack trace is the only trace of a failure. The tables before the failing one
            // keep their new data.
            e.printStackTrace();
        }
    }

    /**
     * Builds one statistics table from a result set, shows it with its index column in the scroll
     * pane and writes the min/max HTML into jep. The table argument is the field's current value,
     * null, so the first identity test that holds is the one for the first field still null. This
     * picks the right field only while calls come in the order day, week, course, task name. On
     * the week call, for example, the day field is already set, so null fails the first test and
     * matches the week field.
     */
    private void buildStatisticTable( 
        TableTaskDeltaDefault table,
        JScrollPane container, 
        JEditorPane jep,
        ResultSet rs,
        String column_name,
        String column_title,
        String minMax,
        int rowHeight,
        int columnDescriptionWidth,
        int indexWidth
     ) throws Exception
    {
        // The passed table is compared by identity to find which field still has to be created
        if( table == tableTaskDeltaByDay )
            table = tableTaskDeltaByDay = new TableTaskDeltaDefault( rs, column_name, column_title );

        if( table == tableTaskDeltaByWeek )
            table = tableTaskDeltaByWeek = new TableTaskDeltaDefault( rs, column_name, column_title );

        if( table == tableTaskDeltaByCourse )
            table = tableTaskDeltaByCourse = new TableTaskDeltaDefault( rs, column_name, column_title );

        if( table == tableTaskDeltaByTaskName )
            table = tableTaskDeltaByTaskName = new TableTaskDeltaDefault( rs, column_name, column_title );

        // From here on, table is the newly built instance, not the null argument.
        table.setRowHeight( rowHeight );
        table.setColumnDescriptionWidth( columnDescriptionWidth );
        // The table becomes the viewport of the scroll pane prepared in initComponents.
        container.setViewportView( table );
        // Internal listeners are added only here, once per table, because later refreshes use
        // setData or refresh instead.
        table.addInternalListeners();
        // The index table becomes the row header, as for the task table in myInit.
        container.setRowHeaderView( table.getTableIndex() );
        // The index column is fixed at 40 pixels wide, and the height is taken from the header
        // itself.
        container.getRowHeader().setPreferredSize( new Dimension( 40, container.getRowHeader().getHeight() ) );

        container.getViewport().setBackground( Color.WHITE );

        // The min/max HTML fills the pane under the table. refreshStatistics rewrites it after
        // each edit.
        jep.setText(minMax);
    }

    private void createStatisticsCharts(){
        // The generator receives the four statistics tables, so this must run after
        // createStatisticsTables, as login does. It also gets the controller's open connection and
        // the observer bar and label for its progress.
        charts = new ChartTaskGenerator( 
            btrlc.tdbc.getConnection(),
            tableTaskDeltaByDay, 
            tableTaskDeltaByWeek, 
            tableTaskDeltaByCourse, 
            tableTaskDeltaByTaskName,
            prbObserver,
            lblObserver,
            this
        );
        try{
            // The charts are built first, and the getters below then return their panels.
            charts.createCharts();

            chartPanelTaskDeltaAll        = charts.getChartPanelTaskDeltaAll();
            chartPanelTaskDeltaByDay      = charts.getChartPanelTaskDeltaByDay();
            chartPanelTaskDeltaByWeek     = charts.getChartPanelTaskDeltaByWeek();
            chartPanelTaskDeltaByCourse   = charts.getChartPanelTaskDeltaByCourse();
            chartPanelTaskDeltaByTaskName = charts.getChartPanelTaskDeltaByTaskName();

            // The all-tasks chart fills the panel above the task table. Each grouped chart
            // replaces the empty container on the right side of its split pane.
            pnlTasksChart.add( chartPanelTaskDeltaAll, BorderLayout.CENTER);
            splTaskDeltaByDay.setRightComponent( chartPanelTaskDeltaByDay );
            splTaskDeltabyWeek.setRightComponent( chartPanelTaskDeltaByWeek );
            splTaskDeltaByCourse.setRightComponent( chartPanelTaskDeltaByCourse );
            splTaskDeltaByTaskName.setRightComponent( chartPanelTaskDeltaByTaskName );
            // The first update passes false. refreshStatistics calls the same method with true
            // after edits.
            charts.updateCharts( false );
        }
        catch( Exception e){
            // A failure is printed. Chart fields set before it keep their values, so
            // chartPanelTaskDeltaAll may remain null.
            e.printStackTrace();
        }
    }

    private void initReportsEngine(){
        // A new report engine is built at every successful login, each time from the current
        // controller.
        btrlr = new BtrlReport( this, btrlc, null );
        // The report cache is read before addMenuItems runs.
        btrlr.readCacheFile();
        btrlr.addMenuItems(this);
    }

    private void createHelpFrame(){
        // Lower-casing makes the tests below case-insensitive. For example, "Windows 10" becomes
        // "windows 10" and contains "windows".
        String os = System.getProperty("os.name").toLowerCase();
        // "java" is kept when the OS name has none of the three words.
        String theme = "java";

        try{
            // Linux gets the gtk theme and macOS the crystal theme, and the first matching word
            // wins.
            if (os.contains("windows"))             theme = "windows";
            else if (os.contains("linux"))          theme = "gtk";
            else if (os.contains("mac"))            theme = "crystal";

            // The help pages come from a classpath folder, unlike the quick help in myInit, which
            // reads a file from the working directory.
            jfrHelp = new MainFrame( "/org/cysabex/btrl/docs/help/", theme );
            jfrHelp.setIconImage(
                Toolkit.getDefaultToolkit().getImage(
                    getClass().getResource("/org/cysabex/btrl/resources/images/App-clock-icon_27x27.png")
                )
            );

            // The help frame is 740 by 480, and the preferred size copies it as the other windows
            // do.
            jfrHelp.setSize(740, 480);
            jfrHelp.setPreferredSize( jfrHelp.getSize() );
            jfrHelp.setTitle( "Bringer Task Record Log v.1.0 - Help" );
        } catch (Exception e) {
            // A failure leaves jfrHelp null, and the help handlers call methods on it without a
            // check.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the course combo: index 0 is the prompt and the controller's courses follow in list
     * order. An item count of 1 therefore means no course exists yet, which insertNewTaskItem
     * checks.
     */
    private void updateComboBoxCourses(){
        cmbCourse.removeAllItems();
        // Handlers compare the selected index with 0 to recognise this prompt.
        cmbCourse.addItem("Enter a New Course for this task...");

        // The order of this list is the order of the combo items.
        List<String> coursesList = btrlc.getCoursesList();

        for (String s : coursesList)
            cmbCourse.addItem( s );
    }

    /**
     * Rebuilds the category combo the same way, with the prompt at index 0.
     */
    private void updateComboBoxCategories(){
        cmbCategory.removeAllItems();
        cmbCategory.addItem("Enter a New Category for this task...");

        List<String> categoriesList = btrlc.getCategoriesList();

        // insertNewTaskItem selects the last category, which is the last name in this list.
        for (String s : categoriesList)
            cmbCategory.addItem( s );
    }

    /**
     * Puts the program in the system tray with a Restore, Hide and Exit menu and makes the frame's
     * close button hide the frame instead of exiting. login calls it only on the first successful
     * login.
     */
    private void toSysTray(){
        Image icon = null;
        TrayIcon iconSysTray = null;
        // Set before the support test, so even without a tray later logins skip this method and
        // closeAndExit saves settings.
        previousRunning = true;

        // Without tray support, closing the frame exits. formWindowClosing then closes the
        // connection, because the close operation is EXIT_ON_CLOSE.
        if (!SystemTray.isSupported())
            setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        else {
            try {
                // Set before the icon is added; if adding it throws, closing exits as it does
                // without a tray.
                setDefaultCloseOperation(HIDE_ON_CLOSE);

                // Only reached when isSupported returned true. getSystemTray throws when the tray
                // is unsupported.
                sysTray = SystemTray.getSystemTray();
                icon = Toolkit.getDefaultToolkit().
                        getImage(getClass().getResource("/org/cysabex/btrl/resources/images/128x128/App-clock-icon_128x128.png"));

                // A double click with the left button shows and restores the frame. The other
                // mouse events are ignored.
                MouseListener mouseListener = new MouseListener(){
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Two clicks with button 1 are required. A single click or a right click,
                        // which opens the popup, does nothing here.
                        if( ( e.getButton() == MouseEvent.BUTTON1 ) && ( e.getClickCount() == 2 ) ){
                            setVisible( true );
                            // Frame.NORMAL clears an iconified state. formWindowIconified only hid
                            // the frame, so it may still be minimised.
                            setState(Frame.NORMAL);
                        }
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {}

                    @Override
                    public void mouseReleased(MouseEvent e) {}

                    @Override
                    public void mouseEntered(MouseEvent e) {}

                    @Override
                    public void mouseExited(MouseEvent e) {}
                };

                // Exit goes through closeAndExit, so the layout settings are saved before the
                // process ends.
                ActionListener listenerExit = new ActionListener(){
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        closeAndExit();
                    }
                };

                // Hide only makes the frame invisible. The program keeps running and the tray icon
                // brings the frame back.
                ActionListener listenerMinimize = new ActionListener(){
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e){
                        try{
                            setVisible( false );
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };

                // Restore shows the frame and undoes minimising, the same as a double click on the
                // icon.
                ActionListener listenerRestore = new ActionListener(){
                    @Override
                    public void actionPerformed(java.awt.event.ActionEvent e){
                        try{
                            setVisible( true );
                            setState(Frame.NORMAL);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                };

                popupmenu = new PopupMenu();

                // The items are added in the order Restore, Hide, Exit, which is the order the
                // popup shows.
                mnuiRestore = new MenuItem( "Restore" );
                mnuiRestore.addActionListener( listenerRestore );
                popupmenu.add( mnuiRestore );

                mnuiMinimize = new MenuItem( "Hide" );
                mnuiMinimize.addActionListener( listenerMinimize );
                popupmenu.add( mnuiMinimize );

                mnuiExit = new MenuItem("Exit");
                mnuiExit.addActionListener( listenerExit );
                popupmenu.add( mnuiExit );

                // The tooltip text is shown when the pointer rests on the tray icon.
                iconSysTray = new TrayIcon(icon, 
                        "Bringer Task Record Log v.0.9", 
                        popupmenu );
                // The 128-pixel image is scaled to whatever size the tray uses.
                iconSysTray.setImageAutoSize(true);

                iconSysTray.addMouseListener(mouseListener);

                // The icon is added last, after the menu and listener are ready. If add throws,
                // the catch below switches closing back to exiting.
                sysTray.add(iconSysTray);
            } catch (Exception e) {
                e.printStackTrace();
                setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            }
        }
    }

       

  private void initComponents() {
     // Every component is created before any is configured, because the layouts and focus chains
     // below refer to components that come later.
     dlgAbout = new JDialog();
     jPanel2 = new JPanel();
     jPanel3 = new JPanel();
     jLabel1 = new JLabel();
     jScrollPane3 = new JScrollPane();
     jEditorPane2 = new JEditorPane();
     jScrollPane2 = new JScrollPane();
     jEditorPane1 = new JEditorPane();
     btnUpdateTaskRecord = new JButton();
     dlgLogin = new JDialog();
     jPanel11 = new JPanel();
     jPanel12 = new JPanel();
     lblLoginHeader = new JLabel();
     jPanel13 = new JPanel();
     jLabel4 = new JLabel();
     lblLoginUserUsername = new JLabel();
     lblLoginUserPassword = new JLabel();
     txtLoginUserUsername = new JTextField();
     txtpLoginUserPassword = new JPasswordField();
     btnLogin = new JButton();
     btnExit = new JButton();
     btnUserManagement = new JButton();
     btnLoginHelp = new JButton();
     pmnuTableTaskItem = new JPopupMenu();
     pmnuiAddTask = new JMenuItem();
     pmnuiTaskEdit = new JMenuItem();
     jSeparator11 = new JPopupMenu.Separator();
     pmnuiDeleteSelectedTasks = new JMenuItem();
     pmnuiClearAllTasks = new JMenuItem();
     jSeparator10 = new JPopupMenu.Separator();
     pmchiShowDeletedTasks = new JCheckBoxMenuItem();
     jSeparator12 = new JPopupMenu.Separator();
     pmnuiUndeleteTasks = new JMenuItem();
     jPanel10 = new JPanel();
     dlgReport = new JDialog();
     jPanel1 = new JPanel();
     lblReportName = new JLabel();
     txtReportName = new JTextField();
     lblReportPath = new JLabel();
     txtReportPath = new JTextField();
     btnReportPathChoose = new JButton();
     lblReportTitle = new JLabel();
     txtReportTitle = new JTextField();
     btnReportCreate = new JButton();
     btnReportBuildCancel = new JButton();
     dlgImport_UserSelection = new JDialog();
     jPanel14 = new JPanel();
     jLabel5 = new JLabel();
     jScrollPane8 = new JScrollPane();
     lstDataImportUsers = new JList();
     btnUserDataImportCancel = new JButton();
     btnUserDataImportAccept = new JButton();
     jLabel6 = new JLabel();
     dlgOperationProgress = new JDialog();
     jPanel15 = new JPanel();
     prbOperationProgress = new JProgressBar();
     lblOperationProgress = new JLabel();
     jLabel7 = new JLabel();
     jToolBar1 = new JToolBar();
     btnNewTask = new JButton();
     btnDeleteSelectedTask = new JButton();
     btnEditTask = new JButton();
     jSeparator1 = new JToolBar.Separator();
     btnClearAllTasks = new JButton();
     jSeparator2 = new JToolBar.Separator();
     btnBuildReport = new JButton();
     btnOpenReport = new JButton();
     jSeparator3 = new JToolBar.Separator();
     btnAbout = new JButton();
     jPanel4 = new JPanel();
     lblStatus = new JLabel();
     pnlObserver = new JPanel();
     lblObserver = new JLabel();
     prbObserver = new JProgressBar();
     jTabbedPane1 = new JTabbedPane();
     pnlTasks = new JPanel();
     pnlTaskDetails = new JPanel();
     lblCourse = new JLabel();
     lblTaskName = new JLabel();
     lblTaskDescription = new JLabel();
     txtTaskName = new JTextField();
     jScrollPane1 = new JScrollPane();
     txtaTaskDescription = new JTextArea();
     lblStartTime = new JLabel();
     lblEndTime = new JLabel();
     lblInterruptionTime = new JLabel();
     txtInterruption = new JTextField();
     ftxtStartTime = new JFormattedTextField();
     ftxtEndTime = new JFormattedTextField();
     lblDeltaTime = new JLabel();
     txtDeltaTime = new JTextField();
     cmbCourse = new JComboBox();
     btnStartTimeCurrentTime = new JButton();
     btnEndTimeCurrentTime = new JButton();
     lblWeek = new JLabel();
     txtWeek = new JTextField();
     lblrequeriment = new JLabel();
     txtRequeriment = new JTextField();
     cmbCategory = new JComboBox();
     lblCategory = new JLabel();
     txtCategory = new JTextField();
     jPanel9 = new JPanel();
     pnlSearchTasks = new JPanel();
     pnlSearchAdvancedOptions = new JPanel();
     chbSearchMatchCase = new JCheckBox();
     chbSearchWholeWords = new JCheckBox();
     chbSearchIncludeDeletedTasks = new JCheckBox();
     pnlSearchBasicOptions = new JPanel();
     lblSearch = new JLabel();
     txtSearch = new JTextField();
     btnSearchOptions = new JButton();
     btnSearch = new JButton();
     btnCloseSearch = new JButton();
     scrlpTableTaskItem = new JScrollPane();
     tpnlFieldsOrder = new JXTitledPanel();
     jToolBar2 = new JToolBar();
     btnAddFilter = new JButton();
     btnRemoveFilter = new JButton();
     btnSortClear = new JButton();
     btnSort = new JButton();
     scrlpTableTaskItemOrder = new JScrollPane();
     pnlTasksChart = new JPanel();
     pnlTaskDeltaByDay = new JPanel();
     splTaskDeltaByDay = new JSplitPane();
     jPanel6 = new JPanel();
     scrlTaskDeltaByDay = new JScrollPane();
     jScrollPane5 = new JScrollPane();
     epnlTaskDeltaByDay = new JEditorPane();
     pnlContainerChartTaskDeltaByDay = new JPanel();
     pnlTaskDeltaByWeek = new JPanel();
     splTaskDeltabyWeek = new JSplitPane();
     jPanel5 = new JPanel();
     scrlTaskDeltaByWeek = new JScrollPane();
     jScrollPane4 = new JScrollPane();
     epnlTaskDeltaByWeek = new JEditorPane();
     pnlContainerChartTaskDeltaByWeek = new JPanel();
     pnlTaskDeltaByProject = new JPanel();
     splTaskDeltaByCourse = new JSplitPane();
     jPanel7 = new JPanel();
     scrlTaskDeltaByCourse = new JScrollPane();
     jScrollPane6 = new JScrollPane();
     epnlTaskDeltaByCourse = new JEditorPane();
     pnlContainerChartTaskDeltaByCourse = new JPanel();
     pnlTaskDeltaByTaskName = new JPanel();
     splTaskDeltaByTaskName = new JSplitPane();
     jPanel8 = new JPanel();
     scrlTaskDeltaByTaskName = new JScrollPane();
     jScrollPane7 = new JScrollPane();
     epnlTaskDeltaByTaskName = new JEditorPane();
     pnlContainerChartTaskDeltaByTaskName = new JPanel();
     jMenuBar1 = new JMenuBar();
     mnuFile = new JMenu();
     mnuNewBackup = new JMenuItem();
     mnuiRestoreBackup = new JMenuItem();
     jSeparator15 = new JPopupMenu.Separator();
     mnuiImport = new JMenuItem();
     jSeparator4 = new JPopupMenu.Separator();
     mnuiCreateReport = new JMenuItem();
     mnuiReportOpen = new JMenuItem();
     mnuReports = new JMenu();
     mnuiClearHistory = new JMenuItem();
     jSeparator14 = new JPopupMenu.Separator();
     mnuiLogout = new JMenuItem();
     jSeparator6 = new JPopupMenu.Separator();
     mnuExit = new JMenuItem();
     mnuTask = new JMenu();
     mnuiTaskAdd = new JMenuItem();
     mnuiTaskDelete = new JMenuItem();
     mnuiTaskEdit = new JMenuItem();
     jSeparator8 = new JPopupMenu.Separator();
     chmnuTaskShowAll = new JCheckBoxMenuItem();
     jSeparator7 = new JPopupMenu.Separator();
     mnuiTaskDeleteAll = new JMenuItem();
     jSeparator9 = new JPopupMenu.Separator();
     mnuTaskDeleteDefinitively = new JMenuItem();
     mnuTools = new JMenu();
     mniSearchPanel = new JMenuItem();
     jSeparator5 = new JPopupMenu.Separator();
     mnuiSortOptions = new JMenuItem();
     jSeparator13 = new JPopupMenu.Separator();
     mniUserManagement = new JMenuItem();
     mnuHelp = new JMenu();
     mnuHelpContents = new JMenuItem();

     dlgAbout.setTitle("Bringer Task Record Log v.1.0 - About...");
     // The about dialog hides itself when it loses focus, through dlgAboutWindowLostFocus.
     dlgAbout.addWindowFocusListener(new WindowFocusListener() {
       public void windowGainedFocus(WindowEvent evt) {
         }

       public void windowLostFocus(WindowEvent evt) {
         dlgAboutWindowLostFocus(evt);
         }
       });
     // White backgrounds for both about panels.
     jPanel2.setBackground(new Color(255, 255, 255));

     jPanel3.setBackground(new Color(255, 255, 255));
     jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
     // getResource returns null when the image is not on the classpath, and ImageIcon then throws
     // a NullPointerException. A renamed or missing icon file under
     // /org/cysabex/btrl/resources/images aborts the whole method, not just this one label.
     jLabel1.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/128x128/App-clock-icon_128x128.png")));

     // No borders around the about text, so it sits flush beside the icon.
     jScrollPane3.setBorder(null);
     jEditorPane2.setEditable(false);
     jEditorPane2.setBorder(null);
     // HTML content type, so the text below is rendered as markup.
     jEditorPane2.setContentType("text/html");
     jEditorPane2.setText("<html>\n\t<div style='color: #E98843; width: 100%; text-align: center' >\n\t\t\n\t\t<h2>\n\t\t \tBringer Task Record Log v.1.0</div>\n\t\t</h2>\n\t</div>\n\t<div style='font-family: Sans-serif;  font-size: 11px; text-align: center;'>\n\t\t&nbsp;&nbsp;Developed by:  Alex Doe<br/>\n\t\t<a href=mailto:alex.doe@mail.example>alex.doe@mail.example</a>\n\t</div>\n\t\n</html>");
     jScrollPane3.setViewportView(jEditorPane2);

     // The icon takes 146 pixels on the left and the text takes the remaining width.
     GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
     jPanel3.setLayout(jPanel3Layout);
     jPanel3Layout.setHorizontalGroup(
       jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel3Layout.createSequentialGroup()
         .addComponent(jLabel1, PREFERRED_SIZE, 146, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jScrollPane3, DEFAULT_SIZE, 388, Short.MAX_VALUE))
       );
     jPanel3Layout.setVerticalGroup(
       jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(jLabel1, DEFAULT_SIZE, 136, Short.MAX_VALUE)
       .addComponent(jScrollPane3)
       );

     jScrollPane2.setBorder(null);
     // HTML quick help that explains the row colours of the task table and copying cells with
     // Ctrl+C. myInit tries to replace it with help/index.html.
     jEditorPane1.setContentType("text/html");
     jEditorPane1.setText("<html>    <head>      </head>    <body>      \t<div style='width=100%; font-family: Sans-serif; font-size: 11px;'> <div style='position: fixed; width: 100%'><table width='100%'><tr><th style='background-color: #E6E6E6; text-align: center'>Quick Help</th></tr></table></div>\t\t\t<table width='100%'><tr> \t\t\t\t\t<td> \t\t\t\t\t\t<div style='text-align: justify;'> \t\t\t\t\t\t\t<p> \t\t\t\t\t\t\t\t<b>Prologue:</b><br/><br/> \t\t\t\t\t\t\t\tBringer Task Record Log is a very small and simple Application than can helps you \t\t\t\t\t\t\t\tto keep a time record for all tasks that you are developping or performing. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tAny time you can copy the task record table contents and paste it into another document \t\t\t\t\t\t\t\t(like Word or Excel) simply with a copy-paste (Ctrl + C) action. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tFuture versions of this program will add more capabilities and functions like \t\t\t\t\t\t\t\tdirect data exporting and diferent kinds of charts for the tasks that you are \t\t\t\t\t\t\t\trecorded. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tThis program was primary developped in order to assist me in the task recording for a \t\t\t\t\t\t\t\tSoftware Development Course in iCarnegie (the virtual platform of Carnegie Mellon University)  \t\t\t\t\t\t\t\tbut I think that it can help to more people. For this reason I'm sharing this program with you. \t\t\t\t\t\t\t</p> \t\t\t\t\t\t</div> \t\t\t\t\t\t</br> \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t<td> \t\t\t\t\t<b>Task records colors meaning:</b> \t\t\t\t\t<table width='100%'> \t\t\t\t\t\t<th style='width: 10%;'>Color</th><th style='text-align: left; width: 90%;'>Meaning</th> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #FFFFFF; text-align: center;'>White</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tWhite records means tasks that you are currently developping or those tasks that \t\t\t\t\t\t\t\tyou are not closed yet. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #D9F5DD; text-align: center;'>Green</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tGreen records means tasks that you are finished and closed. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #FFFFD8; text-align: center;'>Yellow</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tYellow records means tasks with some error. Typically, are those tasks with \t\t\t\t\t\t\t\tthe missing start and/or end time. Tipically this occurs when you erase all \t\t\t\t\t\t\t\tdata in the start time or end time fields and only appears the time separators. \t\t\t\t\t\t\t\tSome like this: [ - -  : :]. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #EAD8FF; text-align: center;'>Magenta</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tMagenta records means tasks that you are finished and closed. However, \t\t\t\t\t\t\t\tthis records have a Negative Delta. This means that the start time is more \t\t\t\t\t\t\t\tbigger than the end time. You must put attention to this kind of data in order \t\t\t\t\t\t\t\tto have a coherent record of your times. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #B5C6FE; text-align: center;'>Blue</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tBlue cells are the cells that you are currently selected. When you do a  \t\t\t\t\t\t\t\tCtrl-C (Copy) action, the selected cells will copy to the clipboard and then \t\t\t\t\t\t\t\tyou will able to paste it in another document like a word processor or spreadsheet. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t</table> \t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t\t<td> \t\t\t\t\t\t<br/> \t\t\t\t\t\tThank you for use Bringer Task Record Log.<br/> \t\t\t\t\t\tI hope that it can helps to do better your work.<br/><br/> \t\t\t\t\t\tSincerely, A. Doe<br> \t\t\t\t\t\t<a href=mailto:alex.doe@mail.example>alex.doe@mail.example</a><br/><br/> \t\t\t\t\t\tI'm currently work at the Example University in the Example State, Example Country.<br/> \t\t\t\t\t\t<a href=\"http://university.example\">http://university.example</a><br/> \t\t\t\t\t\tPhone number: (+00) 000 000 00 00 Ext.000 \t\t\t\t\t\t<br/><br/> \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t\t<td> \t\t\t\t\t\tAcknowledgments to the fat-cow team (<a href=\"http://www.fatcow.com/free-icons\">http://www.fatcow.com/free-icons</a>) \t\t\t\t\t\tand famfamfam team (<a href=\"http://www.famfamfam.com/lab/icons/silk/\">http://www.famfamfam.com/lab/icons/silk/</a>) \t\t\t\t\t\tfor the free provided icons.\t\t\t\t\t\t \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t</table> \t\t\t<br><br>\t\t\t \t\t</div> \t</body>  </html>  ");
     jScrollPane2.setViewportView(jEditorPane1);

     // The header panel is on top and the quick help fills the rest of the about dialog.
     GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
     jPanel2.setLayout(jPanel2Layout);
     jPanel2Layout.setHorizontalGroup(
       jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(jPanel3, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       .addComponent(jScrollPane2, PREFERRED_SIZE, 0, Short.MAX_VALUE)
       );
     jPanel2Layout.setVerticalGroup(
       jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel2Layout.createSequentialGroup()
         .addComponent(jPanel3, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jScrollPane2, DEFAULT_SIZE, 242, Short.MAX_VALUE))
       );

     GroupLayout dlgAboutLayout = new GroupLayout(dlgAbout.getContentPane());
     dlgAbout.getContentPane().setLayout(dlgAboutLayout);
     dlgAboutLayout.setHorizontalGroup(
       dlgAboutLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );
     dlgAboutLayout.setVerticalGroup(
       dlgAboutLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(jPanel2, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );

     // The update button is created and wired here, and myInit hides it.
     btnUpdateTaskRecord.setText("Update Record");
     btnUpdateTaskRecord.setToolTipText("Updates all fields in this task record.");
     btnUpdateTaskRecord.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnUpdateTaskRecordActionPerformed(evt);
         }
       });

     // The login dialog is modal and cannot be resized. Closing it with the window button exits
     // the program through dlgLoginWindowClosing.
     dlgLogin.setTitle("Bringer Task Record Log - Login");
     dlgLogin.setModal(true);
     dlgLogin.setResizable(false);
     dlgLogin.addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent evt) {
         dlgLoginWindowClosing(evt);
         }
       });

     jPanel11.setBackground(new Color(255, 255, 255));

     jPanel12.setBackground(new Color(255, 255, 255));

     lblLoginHeader.setFont(new Font("Dialog", 0, 16));
     // The header image spans the top of the login dialog.
     lblLoginHeader.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/others/Abstracto Azul_440x74_.png")));

     GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
     jPanel12.setLayout(jPanel12Layout);
     jPanel12Layout.setHorizontalGroup(
       jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(lblLoginHeader, GroupLayout.Alignment.TRAILING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );
     jPanel12Layout.setVerticalGroup(
       jPanel12Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(lblLoginHeader, GroupLayout.Alignment.TRAILING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );

     jPanel13.setBackground(new Color(255, 255, 255));

     jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
     jLabel4.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/128x128/users.png")));

     lblLoginUserUsername.setHorizontalAlignment(SwingConstants.RIGHT);
     lblLoginUserUsername.setText("Username:");

     lblLoginUserPassword.setHorizontalAlignment(SwingConstants.RIGHT);
     lblLoginUserPassword.setText("Password:");

     // setNextFocusableComponent sets the Tab order of the login form: username, password, Login,
     // Users Management, Help, Exit.
     txtLoginUserUsername.setNextFocusableComponent(txtpLoginUserPassword);
     txtLoginUserUsername.setPreferredSize(new Dimension(150, 22));
     // Enter in either field submits the login, the same as the Login button.
     txtLoginUserUsername.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtLoginUserUsernameKeyReleased(evt);
         }
       });

     txtpLoginUserPassword.setNextFocusableComponent(btnLogin);
     txtpLoginUserPassword.setPreferredSize(new Dimension(150, 22));
     txtpLoginUserPassword.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtpLoginUserPasswordKeyReleased(evt);
         }
       });

     btnLogin.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/user_go.png")));
     btnLogin.setText("Login");
     btnLogin.setToolTipText("Get started into the program.");
     btnLogin.setNextFocusableComponent(btnUserManagement);
     btnLogin.setPreferredSize(new Dimension(150, 23));
     btnLogin.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnLoginActionPerformed(evt);
         }
       });

     btnExit.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/20178_24199_128_exit_icon_16x16.png")));
     btnExit.setText("Exit");
     btnExit.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnExitActionPerformed(evt);
         }
       });

     btnUserManagement.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/group_gear.png")));
     btnUserManagement.setText("Users Management");
     btnUserManagement.setToolTipText("Open the Users Management Window.");
     btnUserManagement.setNextFocusableComponent(btnLoginHelp);
     btnUserManagement.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnUserManagementActionPerformed(evt);
         }
       });

     btnLoginHelp.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/help.png")));
     btnLoginHelp.setText("Help");
     btnLoginHelp.setToolTipText("Display help about this program.");
     btnLoginHelp.setNextFocusableComponent(btnExit);
     btnLoginHelp.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnLoginHelpActionPerformed(evt);
         }
       });

     GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
     jPanel13.setLayout(jPanel13Layout);
     jPanel13Layout.setHorizontalGroup(
       jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel13Layout.createSequentialGroup()
         .addContainerGap()
         .addComponent(jLabel4, PREFERRED_SIZE, 137, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
           .addComponent(lblLoginUserUsername)
           .addComponent(lblLoginUserPassword))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
           .addComponent(txtpLoginUserPassword, GroupLayout.Alignment.LEADING, DEFAULT_SIZE, 180, Short.MAX_VALUE)
           .addComponent(btnExit, GroupLayout.Alignment.LEADING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(btnLoginHelp, GroupLayout.Alignment.LEADING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(btnLogin, GroupLayout.Alignment.LEADING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(btnUserManagement, GroupLayout.Alignment.LEADING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(txtLoginUserUsername, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     // Both labels share one width, so the two fields line up.
     jPanel13Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {lblLoginUserPassword, lblLoginUserUsername});

     jPanel13Layout.setVerticalGroup(
       jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel13Layout.createSequentialGroup()
         .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(jLabel4, GroupLayout.Alignment.TRAILING)
           .addGroup(GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
             .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(lblLoginUserUsername)
               .addComponent(txtLoginUserUsername, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addGroup(jPanel13Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(txtpLoginUserPassword, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
               .addComponent(lblLoginUserPassword))
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(btnLogin, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnUserManagement)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnLoginHelp)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnExit)
         .addContainerGap(28, Short.MAX_VALUE))
       );

     // All four buttons share one height.
     jPanel13Layout.linkSize(SwingConstants.VERTICAL, new Component[] {btnExit, btnLogin, btnLoginHelp, btnUserManagement});

     GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
     jPanel11.setLayout(jPanel11Layout);
     jPanel11Layout.setHorizontalGroup(
       jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(jPanel12, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       .addComponent(jPanel13, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );
     jPanel11Layout.setVerticalGroup(
       jPanel11Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel11Layout.createSequentialGroup()
         .addComponent(jPanel12, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jPanel13, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
       );

     // The login form fills the centre of the dialog's content pane.
     dlgLogin.getContentPane().add(jPanel11, BorderLayout.CENTER);

     // Popup menu for the task table. tableTaskItemMouseClicked opens it on a right click.
     pmnuiAddTask.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_add_16x16.png")));
     pmnuiAddTask.setText("Add new task.");
     pmnuiAddTask.setToolTipText("Creates a new task.");
     pmnuiAddTask.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmnuiAddTaskActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmnuiAddTask);

     pmnuiTaskEdit.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_rename.png")));
     pmnuiTaskEdit.setText("Edit task data");
     pmnuiTaskEdit.setToolTipText("Allow edit task data.");
     pmnuiTaskEdit.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmnuiTaskEditActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmnuiTaskEdit);
     // The separators group the menu into edit actions, delete actions, the show-deleted check and
     // undelete.
     pmnuTableTaskItem.add(jSeparator11);

     pmnuiDeleteSelectedTasks.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_delete_16x16.png")));
     pmnuiDeleteSelectedTasks.setText("Delete selected tasks.");
     pmnuiDeleteSelectedTasks.setToolTipText("Delete selected tasks.");
     pmnuiDeleteSelectedTasks.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmnuiDeleteSelectedTasksActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmnuiDeleteSelectedTasks);

     // This item's handler asks for confirmation and then calls deletePermanentlyTasks.
     pmnuiClearAllTasks.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_delete_16x16.png")));
     pmnuiClearAllTasks.setText("Clear all tasks.");
     pmnuiClearAllTasks.setToolTipText("Delete all tasks. This is an risk operation since can not be undone.");
     pmnuiClearAllTasks.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmnuiClearAllTasksActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmnuiClearAllTasks);
     pmnuTableTaskItem.add(jSeparator10);

     // This check item and chmnuTaskShowAll copy each other's state in their handlers, so both
     // always show the same value.
     pmchiShowDeletedTasks.setText("Show deleted tasks.");
     pmchiShowDeletedTasks.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmchiShowDeletedTasksActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmchiShowDeletedTasks);
     pmnuTableTaskItem.add(jSeparator12);

     pmnuiUndeleteTasks.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_row_insert.png")));
     pmnuiUndeleteTasks.setText("Undelete selected tasks.");
     pmnuiUndeleteTasks.setToolTipText("Undelete the selected tasks if they was deleted.");
     pmnuiUndeleteTasks.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         pmnuiUndeleteTasksActionPerformed(evt);
         }
       });
     pmnuTableTaskItem.add(pmnuiUndeleteTasks);

     GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
     jPanel10.setLayout(jPanel10Layout);
     jPanel10Layout.setHorizontalGroup(
       jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGap(0, 100, Short.MAX_VALUE)
       );
     jPanel10Layout.setVerticalGroup(
       jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGap(0, 100, Short.MAX_VALUE)
       );

     // Report configuration dialog. It is modal, so whatever shows it blocks until Build or Cancel
     // hides it.
     dlgReport.setTitle("Bringer Task Record Log - Report configuration");
     dlgReport.setModal(true);
     jPanel1.setBackground(new Color(255, 255, 255));

     lblReportName.setFont(new Font("Tahoma", 0, 12));
     lblReportName.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportName.setText("Report Name:");

     txtReportName.setFont(new Font("Tahoma", 0, 12));
     txtReportName.setToolTipText("Type the report name. Avoid to use special characters and spaces in the name.");
     // Enter in the name field moves focus to the path field.
     txtReportName.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtReportNameKeyReleased(evt);
         }
       });

     lblReportPath.setFont(new Font("Tahoma", 0, 12));
     lblReportPath.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportPath.setText("Report Path:");

     txtReportPath.setFont(new Font("Tahoma", 0, 12));
     // The path field reacts on key press rather than release. Enter moves focus to the title
     // field.
     txtReportPath.addKeyListener(new KeyAdapter() {
       public void keyPressed(KeyEvent evt) {
         txtReportPathKeyPressed(evt);
         }
       });

     btnReportPathChoose.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/folder-horizontal-open.png")));
     btnReportPathChoose.setToolTipText("Select folder to save report.");
     // Opens a folder chooser and puts the chosen absolute path into txtReportPath.
     btnReportPathChoose.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnReportPathChooseActionPerformed(evt);
         }
       });

     lblReportTitle.setFont(new Font("Tahoma", 0, 12));
     lblReportTitle.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportTitle.setText("Report Title:");

     txtReportTitle.setFont(new Font("Tahoma", 0, 12));
     // Enter in the title builds the report, so the three fields can be filled with the keyboard
     // alone.
     txtReportTitle.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtReportTitleKeyReleased(evt);
         }
       });

     btnReportCreate.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/report_go_24x24.png")));
     btnReportCreate.setText("Build Report");
     btnReportCreate.setToolTipText("Build Report.");
     btnReportCreate.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnReportCreateActionPerformed(evt);
         }
       });

     btnReportBuildCancel.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/report_delete_24x24.png")));
     btnReportBuildCancel.setText("Cancel Report build");
     btnReportBuildCancel.setToolTipText("Cancel report build and closes this window.");
     btnReportBuildCancel.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnReportBuildCancelActionPerformed(evt);
         }
       });

     GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
     jPanel1.setLayout(jPanel1Layout);
     jPanel1Layout.setHorizontalGroup(
       jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel1Layout.createSequentialGroup()
         .addContainerGap()
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
           .addComponent(lblReportTitle, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(lblReportPath, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(lblReportName, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addGroup(jPanel1Layout.createSequentialGroup()
             .addComponent(btnReportCreate, PREFERRED_SIZE, 137, PREFERRED_SIZE)
             .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
             .addComponent(btnReportBuildCancel, PREFERRED_SIZE, 175, PREFERRED_SIZE))
           .addComponent(txtReportName)
           .addGroup(jPanel1Layout.createSequentialGroup()
             .addComponent(txtReportPath)
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(btnReportPathChoose))
           .addComponent(txtReportTitle))
         .addContainerGap())
       );

     // Build and Cancel share one width.
     jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {btnReportBuildCancel, btnReportCreate});

     jPanel1Layout.setVerticalGroup(
       jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel1Layout.createSequentialGroup()
         .addContainerGap()
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblReportName, PREFERRED_SIZE, 24, PREFERRED_SIZE)
           .addComponent(txtReportName, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblReportPath)
           .addComponent(txtReportPath, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
           .addComponent(btnReportPathChoose))
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblReportTitle)
           .addComponent(txtReportTitle, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(btnReportCreate, GroupLayout.Alignment.TRAILING)
           .addComponent(btnReportBuildCancel, GroupLayout.Alignment.TRAILING))
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     // All three rows share one height, so labels and fields line up.
     jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {lblReportName, lblReportPath, lblReportTitle, txtReportName, txtReportPath, txtReportTitle});

     dlgReport.getContentPane().add(jPanel1, BorderLayout.CENTER);

     // Modal picker for the user who receives imported data. Escape on the dialog, the list or
     // either button hides it and clears the selection.
     dlgImport_UserSelection.setTitle("Users list to import data.");
     dlgImport_UserSelection.setModal(true);
     dlgImport_UserSelection.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         dlgImport_UserSelectionKeyReleased(evt);
         }
       });

     jPanel14.setBackground(new Color(255, 255, 255));

     jLabel5.setFont(new Font("Tahoma", 0, 14));
     jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
     jLabel5.setText("Available Users list.");

     lstDataImportUsers.setModel(new AbstractListModel() {
       String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

       public int getSize() { return strings.length; }
       public Object getElementAt(int i) { return strings[i]; }
       });
     // Single selection, because importData reads exactly one selected user.
     lstDataImportUsers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     lstDataImportUsers.setToolTipText("Select one user and press accept or do double click to assign to that user the imported data.");
     // Escape cancels and Enter imports, both handled in lstDataImportUsersKeyReleased.
     lstDataImportUsers.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         lstDataImportUsersKeyReleased(evt);
         }
       });
     jScrollPane8.setViewportView(lstDataImportUsers);

     btnUserDataImportCancel.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/user_male_delete3_16x16.png")));
     btnUserDataImportCancel.setText("Cancel");
     btnUserDataImportCancel.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnUserDataImportCancelActionPerformed(evt);
         }
       });
     btnUserDataImportCancel.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         btnUserDataImportCancelKeyReleased(evt);
         }
       });

     btnUserDataImportAccept.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/user_male_accept_16x16.png")));
     btnUserDataImportAccept.setText("Accept");
     btnUserDataImportAccept.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnUserDataImportAcceptActionPerformed(evt);
         }
       });
     btnUserDataImportAccept.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         btnUserDataImportAcceptKeyReleased(evt);
         }
       });

     jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
     jLabel6.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/32x32/users_group_32x32.png")));

     GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
     jPanel14.setLayout(jPanel14Layout);
     jPanel14Layout.setHorizontalGroup(
       jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel14Layout.createSequentialGroup()
         .addContainerGap()
         .addGroup(jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(jScrollPane8)
           .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
             .addComponent(jLabel6, PREFERRED_SIZE, 38, PREFERRED_SIZE)
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(jLabel5, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
           .addGroup(GroupLayout.Alignment.TRAILING, jPanel14Layout.createSequentialGroup()
             .addGap(0, 32, Short.MAX_VALUE)
             .addComponent(btnUserDataImportAccept)
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addComponent(btnUserDataImportCancel)
             .addGap(0, 36, Short.MAX_VALUE)))
         .addContainerGap())
       );
     jPanel14Layout.setVerticalGroup(
       jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel14Layout.createSequentialGroup()
         .addGroup(jPanel14Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)

           .addComponent(jLabel6, DEFAULT_SIZE, 43, Short.MAX_VALUE)
           .addComponent(jLabel5, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jScrollPane8, DEFAULT_SIZE, 119, Short.MAX_VALUE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(jPanel14Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(btnUserDataImportCancel)
           .addComponent(btnUserDataImportAccept))
         .addContainerGap())
       );

     dlgImport_UserSelection.getContentPane().add(jPanel14, BorderLayout.CENTER);

     // The user cannot close the progress dialog from its frame. Only code hides it.
     dlgOperationProgress.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
     dlgOperationProgress.setTitle("Operation in progress...");
     dlgOperationProgress.setResizable(false);
     jPanel15.setBackground(new Color(255, 255, 255));

     lblOperationProgress.setFont(new Font("Tahoma", 0, 12));
     lblOperationProgress.setText("Current Progress Message....");
     lblOperationProgress.setHorizontalTextPosition(SwingConstants.LEFT);
     lblOperationProgress.setVerticalTextPosition(SwingConstants.TOP);

     // Banner image on top, with the progress bar and message under it.
     jLabel7.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/others/Working_400x76.png")));

     GroupLayout jPanel15Layout = new GroupLayout(jPanel15);
     jPanel15.setLayout(jPanel15Layout);
     jPanel15Layout.setHorizontalGroup(
       jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel15Layout.createSequentialGroup()
         .addComponent(jLabel7)
         .addGap(0, 0, Short.MAX_VALUE))
       .addGroup(jPanel15Layout.createSequentialGroup()
         .addContainerGap()
         .addGroup(jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(prbOperationProgress, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
           .addComponent(lblOperationProgress, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
         .addContainerGap())
       );
     jPanel15Layout.setVerticalGroup(
       jPanel15Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel15Layout.createSequentialGroup()
         .addComponent(jLabel7, PREFERRED_SIZE, 65, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addComponent(prbOperationProgress, PREFERRED_SIZE, 27, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(lblOperationProgress, PREFERRED_SIZE, 24, PREFERRED_SIZE)
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     dlgOperationProgress.getContentPane().add(jPanel15, BorderLayout.CENTER);

     setTitle("Bringer Task Record Log v.1.0");
     // Closing the frame goes to formWindowClosing. Minimising it goes to formWindowIconified,
     // which hides the frame so it is reached again through the tray.
     addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent evt) {
         formWindowClosing(evt);
         }
       public void windowIconified(WindowEvent evt) {
         formWindowIconified(evt);
         }
       });

     // The toolbar cannot be dragged out of the window.
     jToolBar1.setFloatable(false);
     jToolBar1.setRollover(true);
     btnNewTask.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/textfield_add_24X24.png")));
     btnNewTask.setToolTipText("Creates a new task.");
     // Toolbar buttons are not focusable, so clicking one leaves keyboard focus in the table or
     // field that had it.
     btnNewTask.setFocusable(false);
     btnNewTask.setHorizontalTextPosition(SwingConstants.CENTER);
     btnNewTask.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnNewTask.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnNewTaskActionPerformed(evt);
         }
       });
     jToolBar1.add(btnNewTask);

     btnDeleteSelectedTask.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/textfield_delete_24x24.png")));
     btnDeleteSelectedTask.setToolTipText("Delete selected tasks.");
     btnDeleteSelectedTask.setFocusable(false);
     btnDeleteSelectedTask.setHorizontalTextPosition(SwingConstants.CENTER);
     btnDeleteSelectedTask.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnDeleteSelectedTask.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnDeleteSelectedTaskActionPerformed(evt);
         }
       });
     jToolBar1.add(btnDeleteSelectedTask);

     btnEditTask.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/textfield_rename_24x24.png")));
     btnEditTask.setToolTipText("Edit selected task.");
     btnEditTask.setFocusable(false);
     btnEditTask.setHorizontalTextPosition(SwingConstants.CENTER);
     btnEditTask.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnEditTask.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnEditTaskActionPerformed(evt);
         }
       });
     jToolBar1.add(btnEditTask);
     jToolBar1.add(jSeparator1);

     btnClearAllTasks.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/table_delete_24X24.png")));
     btnClearAllTasks.setToolTipText("Delete all tasks. This is an risk operation since can not be undone.");
     btnClearAllTasks.setFocusable(false);
     btnClearAllTasks.setHorizontalTextPosition(SwingConstants.CENTER);
     btnClearAllTasks.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnClearAllTasks.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnClearAllTasksActionPerformed(evt);
         }
       });
     jToolBar1.add(btnClearAllTasks);
     jToolBar1.add(jSeparator2);

     btnBuildReport.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/report_24x24.png")));
     btnBuildReport.setToolTipText("Create Activities Report");
     btnBuildReport.setFocusable(false);
     btnBuildReport.setHorizontalTextPosition(SwingConstants.CENTER);
     btnBuildReport.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnBuildReport.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnBuildReportActionPerformed(evt);
         }
       });
     jToolBar1.add(btnBuildReport);

     btnOpenReport.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/report_go_24x24.png")));
     btnOpenReport.setToolTipText("Open an existent report.");
     btnOpenReport.setFocusable(false);
     btnOpenReport.setHorizontalTextPosition(SwingConstants.CENTER);
     btnOpenReport.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnOpenReport.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnOpenReportActionPerformed(evt);
         }
       });
     jToolBar1.add(btnOpenReport);
     jToolBar1.add(jSeparator3);

     btnAbout.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/question_24x24.png")));
     btnAbout.setToolTipText("Displays help about this program.");
     btnAbout.setFocusable(false);
     btnAbout.setHorizontalTextPosition(SwingConstants.CENTER);
     btnAbout.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnAbout.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnAboutActionPerformed(evt);
         }
       });
     jToolBar1.add(btnAbout);

     getContentPane().add(jToolBar1, BorderLayout.PAGE_START);

     // Status bar: lblStatus takes 350 pixels on the left and pnlObserver, with the observer label
     // and bar, takes the rest.
     jPanel4.setBorder(BorderFactory.createEtchedBorder());
     jPanel4.setPreferredSize(new Dimension(657, 23));

     lblObserver.setHorizontalTextPosition(SwingConstants.RIGHT);

     prbObserver.setPreferredSize(new Dimension(146, 20));

     GroupLayout pnlObserverLayout = new GroupLayout(pnlObserver);
     pnlObserver.setLayout(pnlObserverLayout);
     pnlObserverLayout.setHorizontalGroup(
       pnlObserverLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlObserverLayout.createSequentialGroup()
         .addComponent(lblObserver, DEFAULT_SIZE, 276, Short.MAX_VALUE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(prbObserver, PREFERRED_SIZE, 196, PREFERRED_SIZE))
       );
     pnlObserverLayout.setVerticalGroup(
       pnlObserverLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(lblObserver, PREFERRED_SIZE, 19, PREFERRED_SIZE)
       .addComponent(prbObserver, PREFERRED_SIZE, 19, PREFERRED_SIZE)
       );

     GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
     jPanel4.setLayout(jPanel4Layout);
     jPanel4Layout.setHorizontalGroup(
       jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(jPanel4Layout.createSequentialGroup()
         .addComponent(lblStatus, PREFERRED_SIZE, 350, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(pnlObserver, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
       );
     jPanel4Layout.setVerticalGroup(
       jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(lblStatus, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       .addComponent(pnlObserver, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
       );

     // The status bar is pinned to the bottom, under the tab pane.
     getContentPane().add(jPanel4, BorderLayout.PAGE_END);

     jTabbedPane1.setBackground(new Color(255, 255, 255));
     // Tabs sit at the bottom: tasks first, then the four statistics tabs, in the order added
     // below.
     jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
     jTabbedPane1.setToolTipText("");
     jTabbedPane1.setOpaque(true);
     // The same colour as colorDisabled, which the details panel uses when locked.
     pnlTasks.setBackground(new Color(187, 217, 248));
     pnlTasks.setToolTipText("");
     pnlTaskDetails.setBackground(new Color(187, 217, 248));
     pnlTaskDetails.setBorder(BorderFactory.createTitledBorder("Task Details:"));

     lblCourse.setFont(new Font("Tahoma", 0, 12));
     lblCourse.setHorizontalAlignment(SwingConstants.RIGHT);
     lblCourse.setText("Project / Course:");
     lblCourse.setToolTipText("The project or course wich this task is asociated.");

     lblTaskName.setFont(new Font("Tahoma", 0, 12));
     lblTaskName.setHorizontalAlignment(SwingConstants.RIGHT);
     lblTaskName.setText("Task Name:");

     lblTaskDescription.setFont(new Font("Tahoma", 0, 12));
     lblTaskDescription.setHorizontalAlignment(SwingConstants.RIGHT);
     lblTaskDescription.setText("Task Description:");

     txtTaskName.setFont(new Font("Tahoma", 0, 12));
     txtTaskName.setToolTipText("Press Enter to update this field.");
     // The Tab chain for the detail fields runs course, category, category text, task name,
     // requirement, week, start, end, interruption, description. The Enter handlers move focus
     // along the same chain.
     txtTaskName.setNextFocusableComponent(txtRequeriment);
     txtTaskName.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtTaskNameKeyReleased(evt);
         }
       });

     // Twenty columns by five rows. The Enter handler stores at most 255 characters of this text.
     txtaTaskDescription.setColumns(20);
     txtaTaskDescription.setFont(new Font("SansSerif", 0, 12));
     txtaTaskDescription.setRows(5);
     txtaTaskDescription.setToolTipText("Press Enter to update this field.");
     txtaTaskDescription.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtaTaskDescriptionKeyReleased(evt);
         }
       });
     jScrollPane1.setViewportView(txtaTaskDescription);

     lblStartTime.setFont(new Font("Tahoma", 0, 12));
     lblStartTime.setHorizontalAlignment(SwingConstants.RIGHT);
     lblStartTime.setText("Start Time:");
     lblStartTime.setToolTipText("Start Time in format: DD/MM/YYYY HH:MM:SS");

     lblEndTime.setFont(new Font("Tahoma", 0, 12));
     lblEndTime.setHorizontalAlignment(SwingConstants.RIGHT);
     lblEndTime.setText("End Time:");
     lblEndTime.setToolTipText("Start Time in format: DD/MM/YYYY HH:MM:SS");

     lblInterruptionTime.setFont(new Font("Tahoma", 0, 12));
     lblInterruptionTime.setHorizontalAlignment(SwingConstants.RIGHT);
     lblInterruptionTime.setText("Interruption Time (in minutes):");

     txtInterruption.setFont(new Font("Tahoma", 0, 12));
     txtInterruption.setHorizontalAlignment(SwingConstants.RIGHT);
     txtInterruption.setToolTipText("Press Enter to update this field.");
     txtInterruption.setNextFocusableComponent(txtaTaskDescription);
     txtInterruption.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtInterruptionKeyReleased(evt);
         }
       });

     try {
       // Each # accepts one digit, so the field always holds 19 characters in the DD/MM/YYYY
       // HH:MM:SS layout the tooltip gives. ParseException could only come from a malformed mask,
       // and this one is fixed.
       ftxtStartTime.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
     } catch (ParseException ex) {
       ex.printStackTrace();
     }
     ftxtStartTime.setToolTipText("Start Time in format: DD/MM/YYYY HH:MM:SS. Press Enter to update this field.");
     ftxtStartTime.setNextFocusableComponent(ftxtEndTime);
     ftxtStartTime.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         ftxtStartTimeKeyReleased(evt);
         }
       });

     try {
       // The end time field uses the same 19-character mask, which showCurrentTaskInfo's length
       // check expects.
       ftxtEndTime.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
     } catch (ParseException ex) {
       ex.printStackTrace();
     }
     ftxtEndTime.setToolTipText("End Time in format: DD/MM/YYYY HH:MM:SS. Press Enter to update this field.");
     ftxtEndTime.setNextFocusableComponent(txtInterruption);
     ftxtEndTime.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         ftxtEndTimeKeyReleased(evt);
         }
       });

     lblDeltaTime.setFont(new Font("Tahoma", 0, 12));
     lblDeltaTime.setHorizontalAlignment(SwingConstants.RIGHT);
     lblDeltaTime.setText("Delta Time (in minutes):");

     // The delta field cannot be edited. updateDeltaTime fills it from the selected table row.
     txtDeltaTime.setEditable(false);
     txtDeltaTime.setFont(new Font("Tahoma", 0, 12));
     txtDeltaTime.setHorizontalAlignment(SwingConstants.RIGHT);

     cmbCourse.setFont(new Font("Tahoma", 0, 12));
     cmbCourse.setToolTipText("The project or course wich this task is asociated.");
     cmbCourse.setNextFocusableComponent(cmbCategory);
     // Mouse selections go to cmbCourseActionPerformed and Enter goes to cmbCourseKeyReleased.
     cmbCourse.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         cmbCourseActionPerformed(evt);
         }
       });
     cmbCourse.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         cmbCourseKeyReleased(evt);
         }
       });

     btnStartTimeCurrentTime.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/clock.png")));
     btnStartTimeCurrentTime.setToolTipText("Sets the current time as the Start Time for this task.");
     // Stamps the current time as the start time and updates the delta.
     btnStartTimeCurrentTime.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnStartTimeCurrentTimeActionPerformed(evt);
         }
       });

     btnEndTimeCurrentTime.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/clock.png")));
     btnEndTimeCurrentTime.setToolTipText("Sets the current time as the Stop Time for this task.");
     btnEndTimeCurrentTime.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnEndTimeCurrentTimeActionPerformed(evt);
         }
       });

     lblWeek.setFont(new Font("Tahoma", 0, 12));
     lblWeek.setHorizontalAlignment(SwingConstants.RIGHT);
     lblWeek.setText("Week:");

     txtWeek.setFont(new Font("Tahoma", 0, 12));
     txtWeek.setToolTipText("Press Enter to update this field.");
     txtWeek.setNextFocusableComponent(ftxtStartTime);
     txtWeek.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtWeekKeyReleased(evt);
         }
       });

     lblrequeriment.setFont(new Font("Tahoma", 0, 12));
     lblrequeriment.setHorizontalAlignment(SwingConstants.RIGHT);
     lblrequeriment.setText("Requeriment:");
     lblrequeriment.setToolTipText("The project requeriment wich this task is asociated.");

     txtRequeriment.setFont(new Font("Tahoma", 0, 12));
     txtRequeriment.setToolTipText("The project requeriment wich this task is asociated.");
     txtRequeriment.setNextFocusableComponent(txtWeek);
     txtRequeriment.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtRequerimentKeyReleased(evt);
         }
       });

     cmbCategory.setFont(new Font("Tahoma", 0, 12));
     cmbCategory.setToolTipText("The category wich this task is asociated.");
     cmbCategory.setNextFocusableComponent(txtCategory);
     // Mouse selections go to cmbCategoryActionPerformed and Enter goes to cmbCategoryKeyReleased.
     cmbCategory.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         cmbCategoryActionPerformed(evt);
         }
       });
     cmbCategory.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         cmbCategoryKeyReleased(evt);
         }
       });

     lblCategory.setFont(new Font("Tahoma", 0, 12));
     lblCategory.setHorizontalAlignment(SwingConstants.RIGHT);
     lblCategory.setText("Category:");
     lblCategory.setToolTipText("The category wich this task is asociated.");

     txtCategory.setFont(new Font("Tahoma", 0, 12));
     txtCategory.setHorizontalAlignment(SwingConstants.LEFT);
     txtCategory.setToolTipText("The category for this task.");
     txtCategory.setNextFocusableComponent(txtTaskName);
     txtCategory.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtCategoryKeyReleased(evt);
         }
       });

     GroupLayout pnlTaskDetailsLayout = new GroupLayout(pnlTaskDetails);
     pnlTaskDetails.setLayout(pnlTaskDetailsLayout);
     pnlTaskDetailsLayout.setHorizontalGroup(
       pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, PREFERRED_SIZE, 315, PREFERRED_SIZE)
           .addGroup(GroupLayout.Alignment.TRAILING, pnlTaskDetailsLayout.createSequentialGroup()
             .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                 .addComponent(lblCourse, DEFAULT_SIZE, 115, Short.MAX_VALUE)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(cmbCourse, PREFERRED_SIZE, 206, PREFERRED_SIZE))
               .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                 .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                   .addComponent(lblEndTime, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addComponent(lblWeek, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addComponent(lblrequeriment, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addComponent(lblTaskName, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addComponent(lblCategory, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addComponent(lblStartTime, GroupLayout.Alignment.TRAILING, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                   .addComponent(txtTaskName)
                   .addComponent(txtRequeriment)
                   .addComponent(txtWeek, DEFAULT_SIZE, 206, Short.MAX_VALUE)
                   .addComponent(cmbCategory, 0, DEFAULT_SIZE, Short.MAX_VALUE)
                   .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                     .addComponent(ftxtStartTime, PREFERRED_SIZE, 151, PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(btnStartTimeCurrentTime))
                   .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                     .addComponent(ftxtEndTime, PREFERRED_SIZE, 151, PREFERRED_SIZE)
                     .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                     .addComponent(btnEndTimeCurrentTime))
                   .addComponent(txtCategory)))
               .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                 .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                   .addComponent(lblDeltaTime, DEFAULT_SIZE, 197, Short.MAX_VALUE)
                   .addComponent(lblInterruptionTime, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                   .addComponent(txtDeltaTime, PREFERRED_SIZE, 124, PREFERRED_SIZE)
                   .addComponent(txtInterruption, PREFERRED_SIZE, 124, PREFERRED_SIZE)))
             .addComponent(lblTaskDescription, DEFAULT_SIZE, DEFAULT_SIZE, Short.MAX_VALUE))
           .addGap(0, 0, Short.MAX_VALUE)))
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     // Linked widths keep the combos and the one-line fields in a single column width.
     pnlTaskDetailsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cmbCategory, cmbCourse, txtRequeriment, txtTaskName, txtWeek});

     // All labels share one width, so their right edges line up.
     pnlTaskDetailsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {lblCategory, lblCourse, lblEndTime, lblStartTime, lblTaskDescription, lblTaskName, lblWeek, lblrequeriment});

     pnlTaskDetailsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {ftxtEndTime, ftxtStartTime});

     pnlTaskDetailsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {txtDeltaTime, txtInterruption});

     pnlTaskDetailsLayout.setVerticalGroup(
       pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(lblCourse)
           .addComponent(cmbCourse, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblCategory)
           .addComponent(cmbCategory, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(txtCategory, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
           .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
             .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                 .addComponent(lblTaskName)
                 .addGap(5, 5, 5)
                 .addComponent(lblrequeriment)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(lblWeek))
               .addGroup(pnlTaskDetailsLayout.createSequentialGroup()
                 .addComponent(txtTaskName, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                 .addGap(5, 5, 5)
                 .addComponent(txtRequeriment, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
                 .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                 .addComponent(txtWeek, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)))
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
               .addComponent(btnStartTimeCurrentTime)
               .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                 .addComponent(lblStartTime)
                 .addComponent(ftxtStartTime, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)))
             .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
             .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(lblEndTime)
               .addComponent(ftxtEndTime, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)))
           .addComponent(btnEndTimeCurrentTime))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblInterruptionTime, PREFERRED_SIZE, 24, PREFERRED_SIZE)
           .addComponent(txtInterruption, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(pnlTaskDetailsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(lblDeltaTime)
           .addComponent(txtDeltaTime, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE))
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(lblTaskDescription)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jScrollPane1, PREFERRED_SIZE, 103, PREFERRED_SIZE)
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     // Every row of the details panel shares one height.
     pnlTaskDetailsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {btnEndTimeCurrentTime, btnStartTimeCurrentTime, cmbCategory, cmbCourse, ftxtEndTime, ftxtStartTime, lblCategory, lblCourse, lblDeltaTime, lblEndTime, lblInterruptionTime, lblStartTime, lblTaskDescription, lblTaskName, lblWeek, lblrequeriment, txtCategory, txtDeltaTime, txtInterruption, txtRequeriment, txtTaskName, txtWeek});

     jPanel9.setBackground(new Color(255, 255, 255));
     jPanel9.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
     // jPanel9 stacks the search bar on top, the task table in the centre and the sort panel at
     // the east side.
     jPanel9.setLayout(new BorderLayout());
     pnlSearchTasks.setBackground(new Color(255, 255, 255));
     pnlSearchTasks.setBorder(BorderFactory.createEtchedBorder());
     // Thirty pixels is the basic height. showSearchAdvancedOptions doubles it while the advanced
     // row shows.
     pnlSearchTasks.setPreferredSize(new Dimension(686, 30));
     pnlSearchTasks.setLayout(new BorderLayout());
     pnlSearchAdvancedOptions.setBackground(new Color(255, 255, 255));
     chbSearchMatchCase.setText("Match case");
     chbSearchMatchCase.setToolTipText("Makes the text to search case sensitive.");
     chbSearchMatchCase.setOpaque(false);

     chbSearchWholeWords.setText("Whole words");
     chbSearchWholeWords.setToolTipText("Search exactly the text typed in the search box.");
     chbSearchWholeWords.setOpaque(false);

     // These three checks are passed to the controller's search as match case, whole words and
     // include deleted.
     chbSearchIncludeDeletedTasks.setText("Include deleted tasks");
     chbSearchIncludeDeletedTasks.setToolTipText("perform search including deleted tasks.");
     chbSearchIncludeDeletedTasks.setOpaque(false);

     GroupLayout pnlSearchAdvancedOptionsLayout = new GroupLayout(pnlSearchAdvancedOptions);
     pnlSearchAdvancedOptions.setLayout(pnlSearchAdvancedOptionsLayout);
     pnlSearchAdvancedOptionsLayout.setHorizontalGroup(
       pnlSearchAdvancedOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlSearchAdvancedOptionsLayout.createSequentialGroup()
         .addGap(118, 118, 118)
         .addComponent(chbSearchMatchCase, PREFERRED_SIZE, 103, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(chbSearchWholeWords)
         .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
         .addComponent(chbSearchIncludeDeletedTasks, PREFERRED_SIZE, 199, PREFERRED_SIZE)
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     pnlSearchAdvancedOptionsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {chbSearchMatchCase, chbSearchWholeWords});

     pnlSearchAdvancedOptionsLayout.setVerticalGroup(
       pnlSearchAdvancedOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlSearchAdvancedOptionsLayout.createSequentialGroup()
         .addContainerGap()
         .addGroup(pnlSearchAdvancedOptionsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
           .addComponent(chbSearchMatchCase)
           .addComponent(chbSearchWholeWords)
           .addComponent(chbSearchIncludeDeletedTasks))
         .addContainerGap(DEFAULT_SIZE, Short.MAX_VALUE))
       );

     pnlSearchTasks.add(pnlSearchAdvancedOptions, BorderLayout.CENTER);

     pnlSearchBasicOptions.setBackground(new Color(255, 255, 255));
     lblSearch.setFont(new Font("Tahoma", 0, 12));
     lblSearch.setHorizontalAlignment(SwingConstants.RIGHT);
     lblSearch.setText("Value to search:");

     txtSearch.setFont(new Font("Tahoma", 0, 12));
     txtSearch.setToolTipText("Type the value and press Enter or do click in the button with the filter icon. Values are case sensitive.");
     // Enter in the search field runs the same search as the search button.
     txtSearch.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtSearchKeyReleased(evt);
         }
       });

     btnSearchOptions.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/arrow-down-double-2.png")));
     btnSearchOptions.setToolTipText("Show advanced search options.");
     btnSearchOptions.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnSearchOptionsActionPerformed(evt);
         }
       });

     btnSearch.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/search.png")));
     btnSearch.setToolTipText("Search tasks with the specified value.");
     btnSearch.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnSearchActionPerformed(evt);
         }
       });

     btnCloseSearch.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/cancel.png")));
     btnCloseSearch.setToolTipText("Close this search bar.");
     btnCloseSearch.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnCloseSearchActionPerformed(evt);
         }
       });

     GroupLayout pnlSearchBasicOptionsLayout = new GroupLayout(pnlSearchBasicOptions);
     pnlSearchBasicOptions.setLayout(pnlSearchBasicOptionsLayout);
     pnlSearchBasicOptionsLayout.setHorizontalGroup(
       pnlSearchBasicOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(GroupLayout.Alignment.TRAILING, pnlSearchBasicOptionsLayout.createSequentialGroup()
         .addComponent(lblSearch, PREFERRED_SIZE, 112, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(txtSearch, DEFAULT_SIZE, 239, Short.MAX_VALUE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnSearch, PREFERRED_SIZE, 29, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnSearchOptions, PREFERRED_SIZE, 22, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(btnCloseSearch, PREFERRED_SIZE, 27, PREFERRED_SIZE)
         .addContainerGap())
       );

     // The three small buttons share one width.
     pnlSearchBasicOptionsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {btnCloseSearch, btnSearch, btnSearchOptions});

     pnlSearchBasicOptionsLayout.setVerticalGroup(
       pnlSearchBasicOptionsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlSearchBasicOptionsLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
         .addComponent(lblSearch)
         .addComponent(txtSearch, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
         .addComponent(btnSearch)
         .addComponent(btnCloseSearch)
         .addComponent(btnSearchOptions))
       );

     pnlSearchBasicOptionsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {lblSearch, txtSearch});

     pnlSearchBasicOptionsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {btnCloseSearch, btnSearch, btnSearchOptions});

     pnlSearchTasks.add(pnlSearchBasicOptions, BorderLayout.PAGE_START);

     jPanel9.add(pnlSearchTasks, BorderLayout.PAGE_START);

     // The vertical scroll bar always shows, which gives the upper-right corner that myInit fills
     // with the sort toggle.
     scrlpTableTaskItem.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
     jPanel9.add(scrlpTableTaskItem, BorderLayout.CENTER);

     // Sort panel: a toolbar to add, remove and clear criteria and to run the sort, with the
     // criteria table set into the centre by myInit.
     tpnlFieldsOrder.setTitle("Tasks Fields Sort");
     tpnlFieldsOrder.setPreferredSize(new Dimension(250, 185));
     tpnlFieldsOrder.getContentContainer().setLayout(new BorderLayout());

     jToolBar2.setFloatable(false);
     jToolBar2.setRollover(true);
     btnAddFilter.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/action_add.png")));
     btnAddFilter.setToolTipText("Add new sort criteria.");
     btnAddFilter.setFocusable(false);
     btnAddFilter.setHorizontalTextPosition(SwingConstants.CENTER);
     btnAddFilter.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnAddFilter.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnAddFilterActionPerformed(evt);
         }
       });
     jToolBar2.add(btnAddFilter);

     btnRemoveFilter.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/action_remove.png")));
     btnRemoveFilter.setToolTipText("Remove selected sort criteria.");
     btnRemoveFilter.setFocusable(false);
     btnRemoveFilter.setHorizontalTextPosition(SwingConstants.CENTER);
     btnRemoveFilter.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnRemoveFilter.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnRemoveFilterActionPerformed(evt);
         }
       });
     jToolBar2.add(btnRemoveFilter);

     btnSortClear.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table-delete-column.png")));
     btnSortClear.setToolTipText("Clear all sort cirteria.");
     btnSortClear.setFocusable(false);
     btnSortClear.setHorizontalTextPosition(SwingConstants.CENTER);
     btnSortClear.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnSortClear.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnSortClearActionPerformed(evt);
         }
       });
     jToolBar2.add(btnSortClear);

     // Runs the sort with the current criteria through the sorter created at the first login.
     btnSort.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/play.gif")));
     btnSort.setToolTipText("Sort records by the specified criteria.");
     btnSort.setFocusable(false);
     btnSort.setHorizontalTextPosition(SwingConstants.CENTER);
     btnSort.setVerticalTextPosition(SwingConstants.BOTTOM);
     btnSort.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnSortActionPerformed(evt);
         }
       });
     jToolBar2.add(btnSort);

     tpnlFieldsOrder.getContentContainer().add(jToolBar2, BorderLayout.PAGE_START);

     scrlpTableTaskItemOrder.setBackground(new Color(255, 255, 255));
     tpnlFieldsOrder.getContentContainer().add(scrlpTableTaskItemOrder, BorderLayout.CENTER);

     jPanel9.add(tpnlFieldsOrder, BorderLayout.EAST);

     pnlTasksChart.setBackground(new Color(255, 255, 255));
     pnlTasksChart.setBorder(BorderFactory.createTitledBorder(""));
     pnlTasksChart.setLayout(new BorderLayout());

     // The details panel is on the left. On the right, the chart panel, 192 pixels high, sits
     // above the table area.
     GroupLayout pnlTasksLayout = new GroupLayout(pnlTasks);
     pnlTasks.setLayout(pnlTasksLayout);
     pnlTasksLayout.setHorizontalGroup(
       pnlTasksLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addGroup(pnlTasksLayout.createSequentialGroup()
         .addComponent(pnlTaskDetails, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addGroup(pnlTasksLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
           .addComponent(jPanel9, GroupLayout.Alignment.TRAILING, PREFERRED_SIZE, 0, Short.MAX_VALUE)
           .addComponent(pnlTasksChart, DEFAULT_SIZE, 476, Short.MAX_VALUE)))
       );
     pnlTasksLayout.setVerticalGroup(
       pnlTasksLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
       .addComponent(pnlTaskDetails, PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE)
       .addGroup(pnlTasksLayout.createSequentialGroup()
         .addComponent(pnlTasksChart, PREFERRED_SIZE, 192, PREFERRED_SIZE)
         .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
         .addComponent(jPanel9, DEFAULT_SIZE, 334, Short.MAX_VALUE))
       );

     jTabbedPane1.addTab("Tasks Control", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/calendar-task.png")), pnlTasks, "Display all the tasks for the current user.");
     pnlTaskDeltaByDay.setBackground(new Color(255, 255, 255));
     pnlTaskDeltaByDay.setLayout(new BorderLayout());
     // Starting divider positions. Login replaces them with stored ones through
     // setUserSettingsToComponents.
     splTaskDeltaByDay.setDividerLocation(310);
     splTaskDeltaByDay.setName("splTaskDeltaByDay");
     splTaskDeltaByDay.setOneTouchExpandable(true);
     jPanel6.setBackground(new Color(255, 255, 255));
     jPanel6.setLayout(new BorderLayout());

     // Empty scroll pane that buildStatisticTable fills with the day table and its index.
     jPanel6.add(scrlTaskDeltaByDay, BorderLayout.CENTER);

     // The min/max pane is 125 pixels high at the bottom of the left side.
     jScrollPane5.setPreferredSize(new Dimension(108, 125));
     epnlTaskDeltaByDay.setEditable(false);
     epnlTaskDeltaByDay.setContentType("text/html");
     jScrollPane5.setViewportView(epnlTaskDeltaByDay);

     jPanel6.add(jScrollPane5, BorderLayout.SOUTH);

     splTaskDeltaByDay.setLeftComponent(jPanel6);
     pnlContainerChartTaskDeltaByDay.setLayout(new BorderLayout());
     // Empty container that createStatisticsCharts replaces with the day chart.
     splTaskDeltaByDay.setRightComponent(pnlContainerChartTaskDeltaByDay);

     pnlTaskDeltaByDay.add(splTaskDeltaByDay, BorderLayout.CENTER);

     jTabbedPane1.addTab("Tasks Delta by Day", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/calendar_view_day_fatcow.png")), pnlTaskDeltaByDay, "Display the time spended in tasks by day.");
     pnlTaskDeltaByWeek.setLayout(new BorderLayout());
     // The week pane follows the same pattern: table and min/max on the left, and the chart put on
     // the right later.
     splTaskDeltabyWeek.setDividerLocation(340);
     splTaskDeltabyWeek.setName("splTaskDeltabyWeek");
     jPanel5.setBackground(new Color(255, 255, 255));
     jPanel5.setLayout(new BorderLayout());

     jPanel5.add(scrlTaskDeltaByWeek, BorderLayout.CENTER);

     jScrollPane4.setPreferredSize(new Dimension(8, 125));
     epnlTaskDeltaByWeek.setEditable(false);
     epnlTaskDeltaByWeek.setContentType("text/html");
     jScrollPane4.setViewportView(epnlTaskDeltaByWeek);

     jPanel5.add(jScrollPane4, BorderLayout.SOUTH);

     splTaskDeltabyWeek.setLeftComponent(jPanel5);
     pnlContainerChartTaskDeltaByWeek.setLayout(new BorderLayout());
     splTaskDeltabyWeek.setRightComponent(pnlContainerChartTaskDeltaByWeek);

     pnlTaskDeltaByWeek.add(splTaskDeltabyWeek, BorderLayout.CENTER);

     jTabbedPane1.addTab("Tasks Delta by Week", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/calendar_view_week_fatcow.png")), pnlTaskDeltaByWeek, "Display the time spended in tasks by week.");
     pnlTaskDeltaByProject.setLayout(new BorderLayout());
     // Course statistics use the pane named splTaskDeltaByCourse. Its table's width key in
     // closeAndExit says project.
     splTaskDeltaByCourse.setDividerLocation(260);
     splTaskDeltaByCourse.setName("splTaskDeltaByCourse");
     jPanel7.setBackground(new Color(255, 255, 255));
     jPanel7.setLayout(new BorderLayout());

     jPanel7.add(scrlTaskDeltaByCourse, BorderLayout.CENTER);

     jScrollPane6.setPreferredSize(new Dimension(108, 125));
     epnlTaskDeltaByCourse.setContentType("text/html");
     jScrollPane6.setViewportView(epnlTaskDeltaByCourse);

     jPanel7.add(jScrollPane6, BorderLayout.SOUTH);

     splTaskDeltaByCourse.setLeftComponent(jPanel7);
     pnlContainerChartTaskDeltaByCourse.setLayout(new BorderLayout());
     splTaskDeltaByCourse.setRightComponent(pnlContainerChartTaskDeltaByCourse);

     pnlTaskDeltaByProject.add(splTaskDeltaByCourse, BorderLayout.CENTER);

     jTabbedPane1.addTab("Tasks Delta by Course/Project", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/categories.png")), pnlTaskDeltaByProject, "Display the time spended in tasks in each course or project.");
     pnlTaskDeltaByTaskName.setLayout(new BorderLayout());
     // The task-name split starts widest, at 380 pixels, matching the 200-pixel description
     // column.
     splTaskDeltaByTaskName.setDividerLocation(380);
     splTaskDeltaByTaskName.setName("splTaskDeltaByTaskName");
     jPanel8.setBackground(new Color(255, 255, 255));
     jPanel8.setLayout(new BorderLayout());

     jPanel8.add(scrlTaskDeltaByTaskName, BorderLayout.CENTER);

     jScrollPane7.setPreferredSize(new Dimension(108, 125));
     epnlTaskDeltaByTaskName.setContentType("text/html");
     epnlTaskDeltaByTaskName.setToolTipText("");
     jScrollPane7.setViewportView(epnlTaskDeltaByTaskName);

     jPanel8.add(jScrollPane7, BorderLayout.SOUTH);

     splTaskDeltaByTaskName.setLeftComponent(jPanel8);
     pnlContainerChartTaskDeltaByTaskName.setLayout(new BorderLayout());
     splTaskDeltaByTaskName.setRightComponent(pnlContainerChartTaskDeltaByTaskName);

     pnlTaskDeltaByTaskName.add(splTaskDeltaByTaskName, BorderLayout.CENTER);

     jTabbedPane1.addTab("Tasks Delta by Task Name", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/document-task.png")), pnlTaskDeltaByTaskName, "Display the time spended in tasks grouped by it is name.");
     // The tab pane fills the centre of the frame between the toolbar and the status bar.
     getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

     mnuFile.setMnemonic('f');
     mnuFile.setText("File");
     mnuNewBackup.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
     mnuNewBackup.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/database_save.png")));
     mnuNewBackup.setText("New backup...");
     mnuNewBackup.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuNewBackupActionPerformed(evt);
         }
       });
     mnuFile.add(mnuNewBackup);

     mnuiRestoreBackup.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/database_lightning.png")));
     mnuiRestoreBackup.setText("Restore data from backup...");
     mnuiRestoreBackup.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiRestoreBackupActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiRestoreBackup);
     mnuFile.add(jSeparator15);

     mnuiImport.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, InputEvent.CTRL_MASK));
     mnuiImport.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_import_02.png")));
     mnuiImport.setText("Import data...");
     mnuiImport.setToolTipText("Import data from previous versions.");
     mnuiImport.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiImportActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiImport);
     mnuFile.add(jSeparator4);

     mnuiCreateReport.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
     mnuiCreateReport.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/report01.png")));
     mnuiCreateReport.setText("Create new report...");
     mnuiCreateReport.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiCreateReportActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiCreateReport);

     mnuiReportOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
     mnuiReportOpen.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/folder_table.png")));
     mnuiReportOpen.setText("Open report...");
     mnuiReportOpen.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiReportOpenActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiReportOpen);

     mnuReports.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/reports.png")));
     mnuReports.setText("Open recent reports");
     // Recent reports are listed in this submenu. mnuiClearHistoryActionPerformed passes it to the
     // report engine to empty.
     mnuFile.add(mnuReports);

     mnuiClearHistory.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/report--minus.png")));
     mnuiClearHistory.setText("Clean history reports");
     mnuiClearHistory.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiClearHistoryActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiClearHistory);
     mnuFile.add(jSeparator14);

     // Ctrl+L logs out and reopens the login dialog.
     mnuiLogout.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
     mnuiLogout.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/door_out.png")));
     mnuiLogout.setMnemonic('l');
     mnuiLogout.setText("Logout");
     mnuiLogout.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiLogoutActionPerformed(evt);
         }
       });
     mnuFile.add(mnuiLogout);
     mnuFile.add(jSeparator6);

     // Alt+X exits through closeAndExit, so the layout settings are saved.
     mnuExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.ALT_MASK));
     mnuExit.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/20178_24199_128_exit_icon_16x16.png")));
     mnuExit.setMnemonic('x');
     mnuExit.setText("Exit");
     mnuExit.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuExitActionPerformed(evt);
         }
       });
     mnuFile.add(mnuExit);

     jMenuBar1.add(mnuFile);

     mnuTask.setMnemonic('K');
     mnuTask.setText("Tasks");
     mnuTask.setToolTipText("Delete all tasks. This is an risk operation since can not be undone.");
     // Ctrl+N adds a task and Ctrl+E enables editing.
     mnuiTaskAdd.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
     mnuiTaskAdd.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_add_16x16.png")));
     mnuiTaskAdd.setText("Add new task");
     mnuiTaskAdd.setToolTipText("Creates a new task.");
     mnuiTaskAdd.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiTaskAddActionPerformed(evt);
         }
       });
     mnuTask.add(mnuiTaskAdd);

     mnuiTaskDelete.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_delete_16x16.png")));
     mnuiTaskDelete.setText("Delete selected tasks");
     mnuiTaskDelete.setToolTipText("Delete selected tasks.");
     mnuiTaskDelete.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiTaskDeleteActionPerformed(evt);
         }
       });
     mnuTask.add(mnuiTaskDelete);

     mnuiTaskEdit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
     mnuiTaskEdit.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/textfield_rename.png")));
     mnuiTaskEdit.setText("Edit selected task");
     mnuiTaskEdit.setToolTipText("Edit the selected task.");
     mnuiTaskEdit.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiTaskEditActionPerformed(evt);
         }
       });
     mnuTask.add(mnuiTaskEdit);
     mnuTask.add(jSeparator8);

     // Alt+D toggles the display of deleted tasks.
     chmnuTaskShowAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.ALT_MASK));
     chmnuTaskShowAll.setText("Show deleted tasks");
     chmnuTaskShowAll.setToolTipText("If is selected displays previously removed tasks. Task deleted permanently can not be displayed because they are not longer exists.");
     chmnuTaskShowAll.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         chmnuTaskShowAllActionPerformed(evt);
         }
       });
     mnuTask.add(chmnuTaskShowAll);
     mnuTask.add(jSeparator7);

     // Ctrl+Backspace clears all tasks after a confirmation.
     mnuiTaskDeleteAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, InputEvent.CTRL_MASK));
     mnuiTaskDeleteAll.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_delete_16x16.png")));
     mnuiTaskDeleteAll.setText("Clear all tasks");
     mnuiTaskDeleteAll.setToolTipText("Clear all tasks for this user.");
     mnuiTaskDeleteAll.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiTaskDeleteAllActionPerformed(evt);
         }
       });
     mnuTask.add(mnuiTaskDeleteAll);
     mnuTask.add(jSeparator9);

     mnuTaskDeleteDefinitively.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_row_delete.png")));
     mnuTaskDeleteDefinitively.setText("Delete Tasks permanently.");
     mnuTaskDeleteDefinitively.setToolTipText("Delete phisically previously deleted tasks. This action can not be undone.");
     mnuTaskDeleteDefinitively.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuTaskDeleteDefinitivelyActionPerformed(evt);
         }
       });
     mnuTask.add(mnuTaskDeleteDefinitively);

     jMenuBar1.add(mnuTask);

     mnuTools.setMnemonic('T');
     mnuTools.setText("Tools");
     // Ctrl+F toggles the search bar.
     mniSearchPanel.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
     mniSearchPanel.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/search.png")));
     mniSearchPanel.setText("Show search panel");
     mniSearchPanel.setToolTipText("Display the task-search panel.");
     mniSearchPanel.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mniSearchPanelActionPerformed(evt);
         }
       });
     mnuTools.add(mniSearchPanel);
     mnuTools.add(jSeparator5);

     // Ctrl+S toggles the sort panel, flipping the corner toggle as well.
     mnuiSortOptions.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
     mnuiSortOptions.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_sort.png")));
     mnuiSortOptions.setText("Show custom sorting options");
     mnuiSortOptions.setToolTipText("Show or hide the task's sort options panel.");
     mnuiSortOptions.setActionCommand("Show custom sort options.");
     mnuiSortOptions.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiSortOptionsActionPerformed(evt);
         }
       });
     mnuTools.add(mnuiSortOptions);
     mnuTools.add(jSeparator13);

     // Ctrl+U asks for the root password and opens user management.
     mniUserManagement.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, InputEvent.CTRL_MASK));
     mniUserManagement.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/group_gear.png")));
     mniUserManagement.setMnemonic('U');
     mniUserManagement.setText("User Management...");
     mniUserManagement.setToolTipText("Opens the user management screen. Super user validation is required.");
     mniUserManagement.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mniUserManagementActionPerformed(evt);
         }
       });
     mnuTools.add(mniUserManagement);

     jMenuBar1.add(mnuTools);

     mnuHelp.setMnemonic('H');
     mnuHelp.setText("Help");
     // F1 with no modifier opens the help frame.
     mnuHelpContents.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
     mnuHelpContents.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/question_16x16.png")));
     mnuHelpContents.setText("Help Contents");
     mnuHelpContents.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuHelpContentsActionPerformed(evt);
         }
       });
     mnuHelp.add(mnuHelpContents);

     jMenuBar1.add(mnuHelp);

     setJMenuBar(jMenuBar1);

     // myInit later replaces this with 800 by 640. The centring below uses the size set here.
     setSize(new Dimension(850, 674));
     setLocationRelativeTo(null);
   }

    /** 
     * Catch action when the user click the button for creating a new task item.
     * @param evt Event used to catch the click over the button.
     */
    private void btnNewTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNewTaskActionPerformed
            // A task is added and then statistics refresh. When no course exists and the prompt
            // for one is cancelled, insertNewTaskItem returns early and statistics still refresh.
            insertNewTaskItem();
            refreshStatistics();
    }//GEN-LAST:event_btnNewTaskActionPerformed

    /**
     * Catch action when the user click the button for deleting the selected task.
     * @param evt Event used to catch the click over the button.
     */
    private void btnDeleteSelectedTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDeleteSelectedTaskActionPerformed
            // deleteSelectedTasks leaves currentTaskItem null, and the panel is locked to match.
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
            // clearTasksTable asks for confirmation itself, and statistics refresh whatever the
            // answer.
            clearTasksTable();
            refreshStatistics();
    }//GEN-LAST:event_btnClearAllTasksActionPerformed

    /**
     * Closes the database connection when the window is closed and the
     * close operation is set to exit the application.
     * @param evt Event used to catch the action for closing this window.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Close the database connection
        try{
            // After toSysTray the close operation is HIDE_ON_CLOSE, so closing only hides the
            // frame and the connection stays open. Exiting from the tray or a menu goes through
            // closeAndExit instead.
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
                // Clears the flag that btnLoginHelpActionPerformed sets. Help opened from the main
                // window leaves the login dialog closed.
                app.showLoginWindowAfterClosingHelpWindow = false;
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_btnAboutActionPerformed

    /**
     * Hides the about dialog when it loses focus.
     * @param evt Event used to catch the action for closing/hidding the window.
     */
    private void dlgAboutWindowLostFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_dlgAboutWindowLostFocus
            // The about dialog closes itself as soon as focus moves to another window.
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
            // Minimising hides the frame. It is brought back through the tray icon's Restore item
            // or a double click.
            setVisible(false);
    }//GEN-LAST:event_formWindowIconified

    /**
     * Show a dialog for creating a new report for all the tasks in the Table of tasks.
     * @param evt Event used to catch the action for creating all tasks report file.
     */
    private void btnBuildReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuildReportActionPerformed
        // The dialog is modal, so this call blocks until Build or Cancel hides it.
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
        // Example: "Week 12 of the spring term" has 26 characters and is stored as its first 20,
        // "Week 12 of the sprin". The field itself keeps the full text.
        String text = null;
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            if(txtWeek.getText().length()>20)
                text =  txtWeek.getText().substring(0, 20);
            else
                text = txtWeek.getText();
            // The value goes to both the task object and its table row.
            currentTaskItem.setWeek(text);
            tableTaskItem.updateStringTaskField(text,"WEEK");
            showStatusText("Task Week was updated.");
            refreshStatistics();
            // The event is consumed, and focus moves on to the start time, the next field in the
            // Tab chain.
            evt.consume();
            ftxtStartTime.requestFocus();
        }
        // Runs for every key release, not only Enter, so typed keys mark the text modified and
        // Enter marks it saved.
        this.updateTextColor(txtWeek, evt);
    }//GEN-LAST:event_txtWeekKeyReleased

    /**
     * Sets the end time of the current task to the current time.
     * @param evt Event used to catch the action for updating the Info Field
     * of the Task Detail Panel.
     */
    private void btnEndTimeCurrentTimeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEndTimeCurrentTimeActionPerformed
        if(currentTaskItem!=null){
            // A new GregorianCalendar holds the current date and time in the default time zone.
            currentTaskItem.setEndTime(new GregorianCalendar());
            // The field is filled from the stored value, and the table then receives that same
            // formatted text.
            ftxtEndTime.setText(TaskItem.getFormatedDateWithFixedMonth(currentTaskItem.getEndTime()));
            tableTaskItem.updateStringTaskField(ftxtEndTime.getText(),"END_TIME");
            
            // The delta is read back from the selected table row after its end time changed.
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
        // Without a loaded task the button does nothing.
        if(currentTaskItem!=null){
            currentTaskItem.setStartTime(new GregorianCalendar());
            // The start time is formatted the same way as the end time, so the field and the table
            // row hold identical text.
            ftxtStartTime.setText(TaskItem.getFormatedDateWithFixedMonth(currentTaskItem.getStartTime()));
            tableTaskItem.updateStringTaskField(ftxtStartTime.getText(),"START_TIME");
            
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
        // Enter commits the selected item's text to the task and the table row, then refreshes
        // statistics.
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
        // This branch runs only for a plain left click with no modifier keys held. Selections made
        // from the keyboard do not pass this test and are handled in cmbCourseKeyReleased.
        if(evt.getModifiers()==InputEvent.BUTTON1_MASK){
            // Index 0 is the prompt entry, so picking it opens the new-course dialog instead of
            // assigning a course.
            if(cmbCourse.getSelectedIndex()==0){
                inputNewCourse();
            }else{
                if(currentTaskItem!=null)
                    currentTaskItem.setCourse(cmbCourse.getSelectedItem().toString());
                // The chosen course is written to the selected table row.
                tableTaskItem.updateStringTaskField(cmbCourse.getSelectedItem().toString(),"COURSE");
            }
            // Statistics refresh for both the prompt path and a normal choice.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            // The masked text, for example 05/03/2012 14:07:09, goes to the task, and the same
            // text goes to the table row.
            currentTaskItem.setLongEndTime(ftxtEndTime.getText());
            tableTaskItem.updateStringTaskField(ftxtEndTime.getText(),"END_TIME");
            
            // The delta follows the new end time.
            updateDeltaTime();

            showStatusText("Task End Time was updated.");
            refreshStatistics();
            evt.consume();
            // Focus moves to the interruption field, the next field in the chain.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            // The same flow as the end time: the masked text goes to the task and the row, then
            // the delta is recalculated.
            currentTaskItem.setLongStartTime(ftxtStartTime.getText());
            tableTaskItem.updateStringTaskField(ftxtStartTime.getText(),"START_TIME");
            
            updateDeltaTime();

            showStatusText("Task Start Time was updated.");
            refreshStatistics();
            // Focus moves on to the end time field.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            try{
                // The text is trimmed, then parsed. For example, " 15 " is stored as 15.
                currentTaskItem.setInterrTime(Integer.parseInt(txtInterruption.getText().trim()));
                tableTaskItem.updateIntTaskField(currentTaskItem.getInterrTime(),"interr");
            }catch (NumberFormatException e){
                // Text that is not a number, empty text, or a value too large for an int such as
                // 99999999999 throws NumberFormatException. The task, the field and the row are
                // then all set to 0.
                currentTaskItem.setInterrTime(0);
                txtInterruption.setText("0");
                tableTaskItem.updateIntTaskField(0,"interr");
            }

            // The delta depends on the interruption, so it is recalculated after both paths.
            updateDeltaTime();
            
            showStatusText("Task Interrupt Time was updated.");
            refreshStatistics();
            evt.consume();
            // Focus moves to the description, the last field in the chain.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            // Example: a 300-character description keeps its first 255 characters, and trim can
            // make it shorter still. trim also drops a line break that Enter left at either end.
            if(txtaTaskDescription.getText().length()>255)
                text = txtaTaskDescription.getText().substring(0, 255).trim();
            else
                text = txtaTaskDescription.getText().trim();
            // Description commits update the task and the row but do not refresh statistics.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            // The name is stored as typed, with no trim and no length limit.
            currentTaskItem.setTaskName(txtTaskName.getText());
            tableTaskItem.updateStringTaskField(txtTaskName.getText(),"TASK_NAME");
            showStatusText("Task name was updated.");
            refreshStatistics();
            evt.consume();
            // Focus moves to the requirement field.
            txtRequeriment.requestFocus();
        }
        updateTextColor(txtTaskName, evt);
    }//GEN-LAST:event_txtTaskNameKeyReleased

    /**
     * Closes the application.
     * @param evt Event used to catch the action for exiting the application.
     */
    private void mnuExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuExitActionPerformed
            // Menu Exit and Alt+X share closeAndExit with the login dialog and the tray.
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
        // Closing the login dialog with its frame button ends the program rather than leaving a
        // hidden main window.
        closeAndExit();
    }//GEN-LAST:event_dlgLoginWindowClosing

    /**
     * Manage if a user is pressing enter inside the txtLoginUserUsername, and
     * capture this input as a request to log in the system.
     * @param evt Event used to catch the key released in the field.
     */
    private void txtLoginUserUsernameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtLoginUserUsernameKeyReleased
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter in the username field submits immediately, even before a password is typed.
            login();
        }
    }//GEN-LAST:event_txtLoginUserUsernameKeyReleased

    /**
     * Manage if a user is pressing enter inside the txtpLoginUserPassword, and
     * capture this input as a request to log in the system.
     * @param evt Event used to catch the key released in the field.
     */
    private void txtpLoginUserPasswordKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtpLoginUserPasswordKeyReleased
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            // Enter in the password field submits the login.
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
                // The same as the toolbar help button: the flag is cleared and the help frame is
                // brought to the front.
                app.showLoginWindowAfterClosingHelpWindow = false;
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_mnuHelpContentsActionPerformed

    /**
     * Logouts from the application.
     * @param evt Event used to catch the click over the menu item.
     */
    private void mnuiLogoutActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiLogoutActionPerformed
            // logout hides this frame and shows the login dialog again.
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
        // The popup check item copies the menu's state, so both show the same value, and the table
        // is then reloaded.
        pmchiShowDeletedTasks.setSelected(chmnuTaskShowAll.isSelected());
        showDeletedTasks(chmnuTaskShowAll.isSelected());
    }//GEN-LAST:event_chmnuTaskShowAllActionPerformed

    /**
     * Shows the Users Management Window in order to add, delete, edit users and passwords in the system.
     * @param evt Event used to catch the operations for users management.
     */
    private void mniUserManagementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mniUserManagementActionPerformed
        // false: a cancelled root prompt returns without opening the users window.
        showWindowUsersManagement(false);
    }//GEN-LAST:event_mniUserManagementActionPerformed

        /**
         * Shows the Users Management Window from the login screen.
         * @param evt Event used to catch the click over the button.
         */
        private void btnUserManagementActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUserManagementActionPerformed
                // true: the App is told to reopen login afterwards, and even a cancelled prompt is
                // passed on.
                showWindowUsersManagement(true);
        }//GEN-LAST:event_btnUserManagementActionPerformed

    /**
     * Restores the selected deleted tasks.
     * @param evt Event used to catch the action for undeleting the selected tasks.
     */
    private void pmnuiUndeleteTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiUndeleteTasksActionPerformed
        // A new unhide run starts only when none exists or the last one has stopped, so repeated
        // clicks do not start parallel runs.
        if(btrlc.taskUnhidder==null || btrlc.taskUnhidder.isRunning()==false)
            // If the thread that unhides tasks is not executing, then execute it
            btrlc.undeleteSelectedTasks();
    }//GEN-LAST:event_pmnuiUndeleteTasksActionPerformed

    /**
     * Remove permanently tasks that had been deleted from the interface.
     * @param evt Event used to catch the delete the tasks definitively as an option for freeing up space in the database.
     */
    private void mnuTaskDeleteDefinitivelyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuTaskDeleteDefinitivelyActionPerformed
	// OK_OPTION and YES_OPTION have the same value, 0, so only Yes proceeds. No, Cancel and
	// closing the box do nothing.
	int opc = JOptionPane.showConfirmDialog(this, "This action can not be undone.\n\nAre you sure to continue?", "User confirmation is required", JOptionPane.YES_NO_CANCEL_OPTION);
	if(opc==JOptionPane.OK_OPTION)
            deletePermanentlyTasks();    
    }//GEN-LAST:event_mnuTaskDeleteDefinitivelyActionPerformed

    /**
     * Shows or Hides all deleted tasks from the Table of tasks.
     * @param evt Event used to catch the action for showing or hidding all the tasks.
     */
    private void pmchiShowDeletedTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmchiShowDeletedTasksActionPerformed
        // Mirrors the main menu item's handler the other way round, so both controls stay in step.
        chmnuTaskShowAll.setSelected(pmchiShowDeletedTasks.isSelected());
        showDeletedTasks(pmchiShowDeletedTasks.isSelected());
    }//GEN-LAST:event_pmchiShowDeletedTasksActionPerformed

    /**
     * Adds a task at the end of the Table of tasks.
     * @param evt Event used to catch the action of adding a new task to the Table of tasks.
     */
    private void pmnuiAddTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiAddTaskActionPerformed
            // The popup's add path behaves like the toolbar and menu add.
            insertNewTaskItem();
            refreshStatistics();
    }//GEN-LAST:event_pmnuiAddTaskActionPerformed

    /**
     * Removes from the Table of tasks a selected task item.
     * @param evt Event used to catch the action of deleting the selected task from the Table of tasks.
     */
    private void pmnuiDeleteSelectedTasksActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiDeleteSelectedTasksActionPerformed
            // The popup's delete path behaves like the toolbar and menu delete.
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
	// As in the Tasks menu, only Yes leads to the permanent deletion.
	int opc = JOptionPane.showConfirmDialog(this, "This action can not be undone.\n\nAre you sure to continue?", "User confirmation is required", JOptionPane.YES_NO_CANCEL_OPTION);
	if(opc==JOptionPane.OK_OPTION)
            deletePermanentlyTasks();
    }//GEN-LAST:event_pmnuiClearAllTasksActionPerformed

    /**
     * Shows or hides the search panel.
     * @param evt Event used to toggle the search panel. 
     */
    private void mniSearchPanelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mniSearchPanelActionPerformed
        // The bar's current visibility decides whether it opens or closes.
        showSearchPanel(!pnlSearchTasks.isVisible());     
    }//GEN-LAST:event_mniSearchPanelActionPerformed

    /**
     * Hides the search panel.
     * @param evt Event used to hide the search panel. 
     */
    private void btnCloseSearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCloseSearchActionPerformed
        // Closing the bar also clears the search text and reloads every task, through
        // setPanelSearchVisible.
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
        // Enter triggers the search on release, the same as the search button.
        if(evt.getKeyCode()== KeyEvent.VK_ENTER)
            search();
    }//GEN-LAST:event_txtSearchKeyReleased

    /**
     * File, New backup (Ctrl+B). Backup builds its own chooser, so the shared chooser's mode is
     * left alone.
     */
    private void mnuNewBackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuNewBackupActionPerformed
        backupDatabase();
    }//GEN-LAST:event_mnuNewBackupActionPerformed

    /**
     * Use the menu item to show or hide the options to sort the table.
     * @param evt 
     */
    private void mnuiSortOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiSortOptionsActionPerformed
        // The toggle is flipped first and the panel follows its new state, so the corner button
        // and the panel always agree.
        tbtnFieldsOrder.setSelected(!tbtnFieldsOrder.isSelected());
        setPanelSortOptionsVisible(tbtnFieldsOrder.isSelected());
    }//GEN-LAST:event_mnuiSortOptionsActionPerformed

    /**
     * Create a new order filter.
     * @param evt 
     */
    private void btnAddFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAddFilterActionPerformed
        // Adds a criteria row to the sort table, and btnSortActionPerformed later reads it.
        tableTaskItemSort.addSortField();
    }//GEN-LAST:event_btnAddFilterActionPerformed

    /**
     * Clears every criteria row in the sort table.
     */
    private void btnSortClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSortClearActionPerformed
        tableTaskItemSort.clear();
    }//GEN-LAST:event_btnSortClearActionPerformed

    private void btnSortActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSortActionPerformed
        // Passes the criteria rows to the sorter made at the first login. Before any login the
        // sorter is still null.
        listenerOrderTableTaskItem.sort(tableTaskItemSort.getData());
    }//GEN-LAST:event_btnSortActionPerformed

    /**
     * Removes the selected rows from the table
     * @param evt 
     */
    private void btnRemoveFilterActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRemoveFilterActionPerformed
        // Removes the selected criteria rows only. The other criteria keep their order.
        tableTaskItemSort.removeSelectedRows();
    }//GEN-LAST:event_btnRemoveFilterActionPerformed

    /**
     * Restores a backup of the database.
     * @param evt 
     */
    private void mnuiRestoreBackupActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiRestoreBackupActionPerformed
        // Asks for a zip file and restores it through the controller.
        restoreDatabase();
    }//GEN-LAST:event_mnuiRestoreBackupActionPerformed

    /**
     * Cancel only hides the dialog. The typed name, path and title stay for the next opening.
     */
    private void btnReportBuildCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportBuildCancelActionPerformed
        dlgReport.setVisible(false);
    }//GEN-LAST:event_btnReportBuildCancelActionPerformed

    private void btnReportPathChooseActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportPathChooseActionPerformed
        // Ask the user for the folder of the report
        File f = chooseFileDirectory("Choose a directory where you want to create the report.");
        // The chooser returns null when the dialog is cancelled or throws, and the path field is
        // then left as it was.
        if(f!=null){
            // Show the chosen folder
            txtReportPath.setText(f.getAbsolutePath());
        }
    }//GEN-LAST:event_btnReportPathChooseActionPerformed

    private void btnReportCreateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnReportCreateActionPerformed
        // Validation and building both happen in createReport. The dialog stays open afterwards.
        createReport();
    }//GEN-LAST:event_btnReportCreateActionPerformed

    private void mnuiClearHistoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiClearHistoryActionPerformed
        // The report engine clears its cache and the recent-reports submenu passed in.
        btrlr.clearCache(mnuReports);
        showStatusText("Reports history cleaned successfully.");
    }//GEN-LAST:event_mnuiClearHistoryActionPerformed

    private void mnuiCreateReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiCreateReportActionPerformed
        // The same dialog as the toolbar's build button. The call blocks while the modal dialog is
        // open.
        dlgReport.setVisible(true);
        txtReportName.requestFocus();
    }//GEN-LAST:event_mnuiCreateReportActionPerformed

    /**
     * When the user presses enter when in the txtReportName the selected
     * focus is passed to the txtReportPath
     * @param evt 
     */
    private void txtReportNameKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportNameKeyReleased
        // Focus passes to the path field so the form can be filled with the keyboard.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            txtReportPath.requestFocus();
    }//GEN-LAST:event_txtReportNameKeyReleased

    /**
     * When the user presses enter when in the txtReportPath the selected
     * focus is passed to the txtReportTitle
     * @param evt 
     */
    private void txtReportPathKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportPathKeyPressed
        // Key press rather than release is used here. Enter moves to the title.
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            txtReportTitle.requestFocus();
    }//GEN-LAST:event_txtReportPathKeyPressed

    /**
     * When the user presses enter when in the txtReportTitle the report
     * is created
     * @param evt 
     */
    private void txtReportTitleKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtReportTitleKeyReleased
        // Enter in the last field builds the report without pressing the button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER)
            createReport();
    }//GEN-LAST:event_txtReportTitleKeyReleased

    private void btnOpenReportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOpenReportActionPerformed
        // The toolbar and the menu both open reports through openReportFile.
        openReportFile();
    }//GEN-LAST:event_btnOpenReportActionPerformed

    private void mnuiReportOpenActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiReportOpenActionPerformed
        openReportFile();
    }//GEN-LAST:event_mnuiReportOpenActionPerformed

    /**
     * Shows or hides the row of advanced search options.
     */
    private void btnSearchOptionsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSearchOptionsActionPerformed
    	showSearchAdvancedOptions();
    }//GEN-LAST:event_btnSearchOptionsActionPerformed

    private void pmnuiTaskEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmnuiTaskEditActionPerformed
        // Editing is enabled only when a task is loaded and its isActive() is true.
        if(currentTaskItem!=null && currentTaskItem.isActive()){
            setPanelTaskDetailsEnabled(true);
        }
    }//GEN-LAST:event_pmnuiTaskEditActionPerformed

    private void mnuiTaskEditActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiTaskEditActionPerformed
        // Enables the panel without checking for a loaded task. The field handlers still ignore
        // edits while currentTaskItem is null.
        setPanelTaskDetailsEnabled(true);
    }//GEN-LAST:event_mnuiTaskEditActionPerformed

    /**
     * The toolbar edit behaves like the menu edit.
     */
    private void btnEditTaskActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEditTaskActionPerformed
        setPanelTaskDetailsEnabled(true);
    }//GEN-LAST:event_btnEditTaskActionPerformed

    private void btnUserDataImportCancelActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnUserDataImportCancelActionPerformed
        // Cancel hides the picker without clearing the list selection, unlike Escape.
        dlgImport_UserSelection.setVisible(false);
    }//GEN-LAST:event_btnUserDataImportCancelActionPerformed

    /**
     * The root password is checked before any user list is shown.
     */
    private void mnuiImportActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_mnuiImportActionPerformed
        showUsersDialogToImportData();
    }//GEN-LAST:event_mnuiImportActionPerformed

    /**
     * Hides the dialog when the escape key is pressed
     * @param evt 
     */
    private void dlgImport_UserSelectionKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_dlgImport_UserSelectionKeyReleased
        // The dialog receives this only when it holds focus itself. The list and both buttons
        // handle Escape separately.
        if(evt.getKeyCode()== KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
        }
    }//GEN-LAST:event_dlgImport_UserSelectionKeyReleased

    /**
     * Escape closes the picker and Enter imports for the selected user.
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
            // importData warns and returns when no user is selected.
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

    /**
     * Escape on the Accept button closes the picker like Escape in the list.
     */
    private void btnUserDataImportAcceptKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnUserDataImportAcceptKeyReleased
        // Escape the dialog
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
            return;
        }
    }//GEN-LAST:event_btnUserDataImportAcceptKeyReleased

    /**
     * Escape on the Cancel button also clears the selection before hiding.
     */
    private void btnUserDataImportCancelKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnUserDataImportCancelKeyReleased
        // Escape the dialog
        if(evt.getKeyCode()==KeyEvent.VK_ESCAPE){
            lstDataImportUsers.clearSelection();
            dlgImport_UserSelection.setVisible(false);
            return;
        }
    }//GEN-LAST:event_btnUserDataImportCancelKeyReleased

    private void btnLoginHelpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLoginHelpActionPerformed
        // The flag makes the App reopen login when help closes. The modal login dialog is hidden
        // first so the help frame can take input.
        app.showLoginWindowAfterClosingHelpWindow = true;
        if(dlgLogin.isVisible())
            dlgLogin.setVisible(false);
        jfrHelp.setVisible(true);
        jfrHelp.requestFocus();
    }//GEN-LAST:event_btnLoginHelpActionPerformed

    /**
     * Like cmbCourseActionPerformed, only a plain left-click selection is acted on.
     */
    private void cmbCategoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoryActionPerformed
        // As in cmbCourseActionPerformed, only a plain left click selection is handled here.
        if(evt.getModifiers()==InputEvent.BUTTON1_MASK){
            // Index 0 is the prompt entry, so it opens the new-category dialog.
            if(cmbCategory.getSelectedIndex()==0){
                inputNewCategory();
            }else{
                // The chosen name is copied into txtCategory and written to the selected table
                // row.
                txtCategory.setText(cmbCategory.getSelectedItem().toString());
                tableTaskItem.updateStringTaskField(cmbCategory.getSelectedItem().toString(),"CATEGORY");
            }
        }
    }//GEN-LAST:event_cmbCategoryActionPerformed

    /**
     * Enter commits the combo's selected item as the category of the loaded task.
     */
    private void cmbCategoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoryKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            currentTaskItem.setCategory(cmbCategory.getSelectedItem().toString());
            tableTaskItem.updateStringTaskField(currentTaskItem.getCategory(),"CATEGORY");
            showStatusText("Task Category was updated.");
        }
    }//GEN-LAST:event_cmbCategoryKeyReleased

    /**
     * The requirement is stored as typed, and focus moves on to the week field.
     */
    private void txtRequerimentKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtRequerimentKeyReleased
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && currentTaskItem!=null){
            currentTaskItem.setRequeriment(txtRequeriment.getText());
            tableTaskItem.updateStringTaskField(txtRequeriment.getText(),"REQUERIMENT");
            showStatusText("Task requeriment was updated.");
            evt.consume();
            txtWeek.requestFocus();
        }
        updateTextColor(txtRequeriment, evt);
    }//GEN-LAST:event_txtRequerimentKeyReleased


	/**
	 * The category text field is also committed with Enter and writes to the same CATEGORY column
	 * as the combo.
	 */
	private void txtCategoryKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_txtCategoryKeyReleased
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (currentTaskItem != null) {
				currentTaskItem.setCategory(txtCategory.getText());
				tableTaskItem.updateStringTaskField(txtCategory.getText(),
						"CATEGORY");
				showStatusText("Task category was updated.");
				evt.consume();
				txtTaskName.requestFocus();
			}
		}
		updateTextColor(this.txtCategory, evt);
	}// GEN-LAST:event_txtCategoryKeyReleased

	/**
	 * The left button loads the row, the right button opens the popup at the pointer, and other
	 * buttons do nothing.
	 */
	private void tableTaskItemMouseClicked(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_tableTaskItemMouseClicked
		if (evt.getButton() == MouseEvent.BUTTON1) {
			// A click below the last row leaves no selected row, and nothing is loaded.
			if (tableTaskItem.getSelectedRow() < 0) {
				return;
			}
			// The selection is mirrored into the index column so both tables highlight the same
			// row.
			tableTaskItem.getTableIndex().setRowSelectionInterval(
					tableTaskItem.getSelectedRow(),
					tableTaskItem.getSelectedRow());
			// The row's task object becomes the one the details panel edits.
			currentTaskItem = tableTaskItem.getRow(tableTaskItem
					.getSelectedRow());
			showCurrentTaskInfo();
			// A single click locks editing. A double click enables it only when the task's
			// isActive() is false.
			if (evt.getClickCount() == 1) {
				// disable edition
				setPanelTaskDetailsEnabled(false);
			} else if (evt.getClickCount() == 2 && !currentTaskItem.isActive()) {
				// enable edition
				setPanelTaskDetailsEnabled(true);
			}
		} else if (evt.getButton() == MouseEvent.BUTTON3) {
			// The popup opens at the click point, in table coordinates.
			pmnuTableTaskItem.show(tableTaskItem, evt.getX(), evt.getY());
		}
	}// GEN-LAST:event_tableTaskItemMouseClicked

	private void tableTaskItemKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_tableTaskItemKeyReleased
		// Delete removes the selected tasks, asking only when more than one row is selected. The
		// event is consumed and the selection cleared.
		if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
			evt.consume();
			deleteSelectedTasks();
			// Clean the selection...
			tableTaskItem.clearSelection();
			return;
		} else if (evt.getKeyCode() == KeyEvent.VK_CONTROL) {
			return;
		} else if (evt.getKeyCode() == KeyEvent.VK_E) {
			if (tableTaskItem.getSelectedRow() >= 0 && currentTaskItem != null) {
				setPanelTaskDetailsEnabled(currentTaskItem.isActive());
			}
			return;
		} else if (tableTaskItem.getSelectedRow() >= 0 && (evt.getKeyCode() == KeyEvent.VK_UP
				|| evt.getKeyCode() == KeyEvent.VK_DOWN
				|| evt.getKeyCode() == KeyEvent.VK_ENTER)) {
			tableTaskItem.getTableIndex().setRowSelectionInterval(
					tableTaskItem.getSelectedRow(),
					tableTaskItem.getSelectedRow());
			currentTaskItem = tableTaskItem.getRow(tableTaskItem
					.getSelectedRow());
			showCurrentTaskInfo();
			setPanelTaskDetailsEnabled(false);
		} else {
			// Any other key, such as a letter typed into the table, locks editing.
			setPanelTaskDetailsEnabled(false);
		}
	}// GEN-LAST:event_tableTaskItemKeyReleased

	private void tableTaskItemIndexKeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_tableTaskItemIndexKeyReleased
		// Only Up, Down and Enter in the index column are handled.
		if (!(evt.getKeyCode() == KeyEvent.VK_UP
				|| evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_ENTER)) {
			return;
		}
		// No selected row means there is nothing to mirror.
		if (tableTaskItem.getTableIndex().getSelectedRow() < 0) {
			return;
		}
		// The index column's row is copied to the main table and then loaded. Editing is enabled
		// only when isActive() is false.
		tableTaskItem.setRowSelectionInterval(tableTaskItem.getTableIndex()
				.getSelectedRow(), tableTaskItem.getTableIndex()
				.getSelectedRow());
		currentTaskItem = tableTaskItem.getRow(tableTaskItem.getSelectedRow());
		showCurrentTaskInfo();
		setPanelTaskDetailsEnabled(!currentTaskItem.isActive());
	}// GEN-LAST:event_tableTaskItemIndexKeyReleased

	/**
	 * Enter marks the text as saved. Page Down to Right, Shift to Caps Lock and F1 to F9, plus the
	 * listed single keys, leave the colour unchanged. Any other key marks the text as modified.
	 */
	private void updateTextColor(JTextField txt, KeyEvent evt) {
		// Navigation, modifier, function and lock keys leave the colour as is
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// The key constants are consecutive, so the first range covers Page Down, End, Home,
			// Left, Up and Right, and the second covers Shift, Control, Alt, Pause and Caps Lock.
			txt.setForeground(BtrlgMainWindow.colorDataSaved);
		} else if (evt.getKeyCode() >= KeyEvent.VK_PAGE_DOWN
				&& evt.getKeyCode() <= KeyEvent.VK_RIGHT) {
		} else if (evt.getKeyCode() >= KeyEvent.VK_SHIFT
				&& evt.getKeyCode() <= KeyEvent.VK_CAPS_LOCK) {
		} else if (evt.getKeyCode() >= KeyEvent.VK_F1
				&& evt.getKeyCode() <= KeyEvent.VK_F9) {
		} else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE
				|| evt.getKeyCode() == KeyEvent.VK_NUM_LOCK || evt.getKeyCode() == KeyEvent.VK_DELETE
				|| evt.getKeyCode() == KeyEvent.VK_INSERT || evt.getKeyCode() == KeyEvent.VK_SCROLL_LOCK
				|| evt.getKeyCode() == KeyEvent.VK_PRINTSCREEN || evt.getKeyCode() == KeyEvent.VK_WINDOWS)
			;
		else {
			// Letters, digits, Backspace and every other key not listed above mark the text
			// modified.
			txt.setForeground(BtrlgMainWindow.colorDataModified);
		}
	}

	/**
	 * The text-area version follows the same key rules. The description area is the only caller.
	 */
	private void updateTextColor(JTextArea txta, KeyEvent evt) {
		// Navigation, modifier, function and lock keys leave the colour as is
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter in the description marks it saved, just as its handler commits it.
			txta.setForeground(BtrlgMainWindow.colorDataSaved);
		} else if (evt.getKeyCode() >= KeyEvent.VK_PAGE_DOWN
				&& evt.getKeyCode() <= KeyEvent.VK_RIGHT) {
		} else if (evt.getKeyCode() >= KeyEvent.VK_SHIFT
				&& evt.getKeyCode() <= KeyEvent.VK_CAPS_LOCK) {
		} else if (evt.getKeyCode() >= KeyEvent.VK_F1
				&& evt.getKeyCode() <= KeyEvent.VK_F9) {
		} else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE
				|| evt.getKeyCode() == KeyEvent.VK_NUM_LOCK || evt.getKeyCode() == KeyEvent.VK_DELETE
				|| evt.getKeyCode() == KeyEvent.VK_INSERT || evt.getKeyCode() == KeyEvent.VK_SCROLL_LOCK
				|| evt.getKeyCode() == KeyEvent.VK_PRINTSCREEN || evt.getKeyCode() == KeyEvent.VK_WINDOWS)
			;
		else {
			// Any other typed key marks the description modified.
			txta.setForeground(BtrlgMainWindow.colorDataModified);
		}
	}

	/**
	 * Everything sits in one try, so an exception in an early step skips every later save. The
	 * process still exits. The setting keys must match those read in setUserSettingsToComponents.
	 */
	private void closeAndExit() {
		try {
			// The connection is closed first. If that throws, the catch below skips every save.
			btrlc.closeConnection();
			// The widths and dividers are loaded at the first login; before it the stored ones stay.
			if (!previousRunning) {
				// Before the first login neither the tables nor the stored widths have been
				// applied, so the program exits without writing them.
				System.exit(0);
			}
			// Settings
			this.btrlc.getSettings().saveTableSettings(
					"table_tasks_width_column", tableTaskItem);
			// Each table is saved under a fixed key. setUserSettingsToComponents loads with the
			// same strings, so changing one key here loses that table's stored widths.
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
			// Split panes are saved by passing the pane itself. The same pane objects are read
			// back at login.
			this.btrlc.getSettings()
					.saveSplitPaneSettings(splTaskDeltabyWeek);
			this.btrlc.getSettings().saveSplitPaneSettings(
					splTaskDeltaByCourse);
			this.btrlc.getSettings().saveSplitPaneSettings(
					splTaskDeltaByTaskName);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The process exits after the try, whether or not a save failed.
		System.exit(0);
	}

	/**
	 * Applies stored column widths and divider positions. login calls it after
	 * createStatisticsTables, because it needs those tables to exist.
	 */
	private void setUserSettingsToComponents() {
		// Same key as the one saved in closeAndExit for the task table.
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
		// The OS name is lower-cased once, so each test below is case-insensitive.
		String osName = System.getProperty("os.name").toLowerCase();
		try {
			// Windows loads a look and feel by class name, Linux uses the Plastic 3D look with the
			// ExperienceRoyale theme, and macOS uses the system look.
			if (osName.contains("windows")) {
				UIManager
						.setLookAndFeel("org.fife.plaf.Office2003.Office2003LookAndFeel");
			} else if (osName.contains("linux")) {
				PlasticLookAndFeel.setPlasticTheme(new ExperienceRoyale());
				UIManager.setLookAndFeel(new Plastic3DLookAndFeel());
			} else if (osName.contains("mac")) {
				// These properties are set before invokeLater builds the frame. The screen menu
				// bar property has to be in place before the first window is created.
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
		// The window is built on the event dispatch thread. With no arguments it makes its own
		// controller and has no App.
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				new BtrlgMainWindow().setVisible(true);
			}
		});
	}

	protected void showCurrentTaskInfo() {
		String str = null;
		ActionListener[] listeners = null;
		// Without a loaded task there is nothing to show, and every field keeps its text.
		if (currentTaskItem == null) {
			return;
		}
		if (currentTaskItem.getCourse() != null) {
			// The combo's action listeners are detached while the selection is set, so the change
			// is not taken as a user choice, then reattached in the same order.
			listeners = cmbCourse.getActionListeners();
			for (ActionListener al : listeners) {
				cmbCourse.removeActionListener(al);
			}
			// A combo that is not editable ignores an item not in its list, so an unknown course
			// leaves the current selection.
			cmbCourse.setSelectedItem(currentTaskItem.getCourse());
			for (ActionListener al : listeners) {
				cmbCourse.addActionListener(al);
			}
		}
		// A null or blank category leaves the category combo as it is. txtCategory below still
		// shows the raw value.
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
		// A date is shown only when its formatted text has the mask's 19 characters, as in
		// 05/03/2012 14:07:09. Any other length shows all zeros instead.
		str = TaskItem.getFormatedDate(currentTaskItem.getStartTime());
		if (str.length() != "00/00/0000 00:00:00".length()) {
			ftxtStartTime.setText("00/00/0000 00:00:00");
		} else {
			ftxtStartTime.setText(str);
		}
		str = TaskItem.getFormatedDate(currentTaskItem.getEndTime());
		if (str.length() != "00/00/0000 00:00:00".length()) {
			ftxtEndTime.setText("00/00/0000 00:00:00");
		} else {
			ftxtEndTime.setText(str);
		}
		// Concatenation with an empty string turns the int into text, so 15 becomes "15".
		txtInterruption.setText("" + currentTaskItem.getInterrTime());
		// The delta comes from the selected table row, which the callers have just selected.
		updateDeltaTime();
		// Freshly loaded values get the default foreground, neither the modified nor the saved
		// colour.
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
		// A count below 2 means only the prompt exists. The user must add a course first, and a
		// cancelled or rejected name abandons the insert.
		if (cmbCourse.getItemCount() < 2) {
			if (!inputNewCourse()) {
				return;
			}
		}
		// addItem appends, so the last index is the most recently added course and category. Index
		// 0 holds the prompt, which is no category.
		selectWithoutHandlers(cmbCourse, cmbCourse.getItemCount() - 1);
		// With only the prompt in the category combo, the last index is 0, and no category is set
		// below.
		selectWithoutHandlers(cmbCategory, cmbCategory.getItemCount() - 1);
		// A fresh task takes the course and category chosen in the combos.
		currentTaskItem = new TaskItem();
		// After the course check at least one real course exists, so the selected item is a course
		// name.
		if (cmbCourse.getSelectedItem() != null) {
			currentTaskItem.setCourse(cmbCourse.getSelectedItem().toString());
		}
		// Index 0 is the prompt, so a category is set only when a real one is selected.
		if (cmbCategory.getSelectedIndex() > 0) {
			currentTaskItem
					.setCategory(cmbCategory.getSelectedItem().toString());
		}
		// The week starts as an empty string rather than null.
		currentTaskItem.setWeek("");
		currentTaskItem.startTaskTime();
		// The task is stored through the controller first. The table reload that follows picks it
		// up.
		this.btrlc.addTaskItem(currentTaskItem);
		// The reload scrolls to and selects the last row, so the new task becomes the selected
		// row.
		refreshTableTasks(true);
		// The table's last row after the reload replaces the object built above, so later edits
		// act on the object the table holds.
		currentTaskItem = tableTaskItem.getRow(tableTaskItem.getRowCount() - 1);
		showCurrentTaskInfo();
		// Editing is switched on only if it was off, which avoids repainting an already enabled
		// panel.
		if (!pnlTaskDetails.isEnabled()) {
			setPanelTaskDetailsEnabled(true);
		}
		// Focus starts at the task name field.
		txtTaskName.requestFocus();
		showStatusText("A New Task was added.");
	}

	/**
	 * Selects an entry with the combo's action listeners detached, as showCurrentTaskInfo does, so
	 * that a mouse click that led here is not taken for the user's choice of that entry.
	 */
	private void selectWithoutHandlers(JComboBox cmb, int index) {
		// The listener array is taken first, so the same listeners can be put back afterwards.
		ActionListener[] listeners = cmb.getActionListeners();
		for (ActionListener al : listeners) {
			cmb.removeActionListener(al);
		}
		// Selecting fires action events, but no listener is attached to receive them.
		cmb.setSelectedIndex(index);
		// Reattached in their original order, so later events reach them as before.
		for (ActionListener al : listeners) {
			cmb.addActionListener(al);
		}
	}

	public void deleteTaskItem() {
		int[] rows = tableTaskItem.getSelectedRows();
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
			// The table's data is replaced with the controller's current task list.
			tableTaskItem.setData(this.btrlc.getTaskItems(), false);
			// addNotify is called after setData, as search also does.
			tableTaskItem.addNotify();
			// Without scrolling, the current position and selection of the reloaded table are left
			// alone.
			if (!scrollToLast) {
				return;
			}
			// AUTO-Scroll
			tableTaskItem.scrollToLast();
			// AUTO-ROW-SELECTION
			if (tableTaskItem.getRowCount() >= 1) {
				// Example: with 12 rows, row 11 is selected, together with the first column.
				tableTaskItem.setRowSelectionInterval(
						tableTaskItem.getRowCount() - 1,
						tableTaskItem.getRowCount() - 1);
				tableTaskItem.setColumnSelectionInterval(0, 0);
			}
		} catch (final Exception e) {
			// A failure is only printed, and the table keeps whatever state it reached.
			e.printStackTrace();
		}
	}

	private void showDeletedTasks(boolean value) {
		// The choice is stored on the controller, and the reload then scrolls to the last row.
		this.btrlc.setShowingDeletedTasks(value);
		refreshTableTasks(true);
	}

	protected boolean inputNewCourse() {
		String courseName = null;
		// NOTE: Function should be used when Course Combo-box's selection is
		// index zero...
		if (cmbCourse.getSelectedIndex() == 0) {
			// showInputDialog returns null when the user cancels.
			courseName = JOptionPane.showInputDialog(this,
					"Enter a new Course Name:", "New Course",
					JOptionPane.QUESTION_MESSAGE);
			// Cancelling or entering only blanks counts as no course and returns false.
			if (courseName != null && !courseName.trim().isEmpty()) {
				// The controller decides whether the name is accepted. When it returns false the
				// combo is left unchanged.
				if (this.btrlc.addCourse(courseName)) {
					// The name is appended at the end, which insertNewTaskItem relies on when it
					// selects the last index.
					cmbCourse.addItem(courseName);
					// The new name becomes the combo's selection.
					cmbCourse.setSelectedItem(courseName);
					// A loaded task takes the new course at once.
					if (currentTaskItem != null) {
						currentTaskItem.setCourse(courseName);
						// The table row is updated only when the table has rows.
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
		// True also means no dialog was shown, because the prompt entry was not selected.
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
			// showInputDialog returns null when the user cancels.
			category = JOptionPane.showInputDialog(this,
					"Enter a new Task-Category:", "New Task-Category",
					JOptionPane.QUESTION_MESSAGE);
			// An empty or blank category returns false, like a cancel.
			if (category != null && !category.trim().isEmpty()) {
				// The controller decides whether the category is accepted.
				if (this.btrlc.addCategory(category)) {
					// Appended last, which is where insertNewTaskItem looks for the newest
					// category.
					cmbCategory.addItem(category);
					cmbCategory.setSelectedItem(category);
					// Unlike a new course, a new category is also copied into txtCategory.
					txtCategory.setText(category);
					if (currentTaskItem != null) {
						// A loaded task takes the new category, and the table is written only when
						// it has rows.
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

	protected void updateDeltaTime() {
		// The delta comes from the task in the table's selected row, not from currentTaskItem, so
		// a row must be selected before this is called.
		txtDeltaTime
				.setText(""
						+ tableTaskItem.getRow(tableTaskItem.getSelectedRow())
								.getDeltaInMinutes());
	}

	public void showErrorMessage(String title, String description,
			Exception e, boolean exit) {
		// The box is modal, so the stack trace and the exit below wait until it is dismissed.
		JOptionPane.showMessageDialog(this, description, title,
				JOptionPane.ERROR_MESSAGE);
		if (e != null) {
			e.printStackTrace();
		}
		// exit true ends the process directly with status 0, without going through closeAndExit.
		if (exit) {
			System.exit(0);
		}
	}

	/** Sets all the elements of the panel enabled or not */
	public void setPanelTaskDetailsEnabled(boolean value) {
		// The background colour signals whether editing is on.
		if (value) {
			pnlTaskDetails.setBackground(BtrlgMainWindow.colorEnabled);
		} else {
			pnlTaskDetails.setBackground(BtrlgMainWindow.colorDisabled);
		}
		// Each label, field, combo and button is switched one by one, because in Swing disabling a
		// container does not disable the components inside it.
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
		// Switches only the value fields and buttons. Labels, the panel colour, cmbCategory,
		// txtCategory and txtRequeriment are left as they are.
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

    public void setActionsEnabled(boolean value) {
        // Switches only the three toolbar buttons. Menu items with the same actions keep their
        // state.
        btnClearAllTasks.setEnabled(value);
        btnDeleteSelectedTask.setEnabled(value);
        btnNewTask.setEnabled(value);
        
    }
    /**
     * delete the selecteds Task items in the database.
     */
    protected void deleteSelectedTasks() {
        // 0 is YES_OPTION's value, so a single selected row counts as confirmed without a prompt.
        int _continue = 0;
        // Confirmation is asked only when more than one row is selected. A single selected row is
        // deleted without a prompt. Any answer other than YES, including cancel or closing the
        // dialog, keeps the tasks.
        if (tableTaskItem.getSelectedRows() != null &&
                tableTaskItem.getSelectedRows().length > 1) {
            _continue = JOptionPane.showConfirmDialog(this.rootPane, "You are attemping to delete multiple tasks.\n" +
                    "Are you sure to continue?", "Multiple Tasks selected for delete", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (_continue != JOptionPane.YES_OPTION) {
                return;
            }
        }
        // The table deletes every selected row.
        tableTaskItem.deleteSelectedTasks();
        // Statistics refresh here. The calling handlers refresh them again afterwards.
        refreshStatistics();
        // With no loaded task, the field handlers ignore edits until a row is picked.
        currentTaskItem = null;
    }
    
    /**
     * Clears the database items and execute refresh function on items table.
     */
    private void clearTasksTable() {
        // The warning icon marks this as the widest deletion in the window.
        int resp = JOptionPane.showConfirmDialog(this.rootPane, "This operation will delete all task content information.\n" +
                                                "Are You sure to continue?", "Caution!", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
        // Only YES clears the data. Each combo box is then reset to hold only its prompt
        // entry.
        if (resp == JOptionPane.YES_OPTION) {
            // The controller deletes the task data before the combos are rebuilt below.
            btrlc.deleteAllTaskInfo();
            cmbCourse.removeAllItems();
            cmbCourse.addItem("Enter a New Course for this task...");
            cmbCategory.removeAllItems();
            cmbCategory.addItem("Enter a New Category-Task...");
            // The table reloads from the controller, which now has no tasks to return.
            tableTaskItem.refresh(this.btrlc);
            // Editing is locked, because no task can be loaded after the clear.
            setPanelTaskDetailsEnabled(false);
            showStatusText("All tasks was deleted.");
        }
    }
    
    public void refreshStatistics () {
        // Needs the statistics tables and chart generator that login creates. Before that, the
        // first null field throws, the catch prints it and the rest is skipped.
        try {        
            // Each statistics table reloads from the controller.
            tableTaskDeltaByDay.refresh(btrlc);
            tableTaskDeltaByWeek.refresh(btrlc);
            tableTaskDeltaByCourse.refresh(btrlc);
            tableTaskDeltaByTaskName.refresh(btrlc);

            // The min/max panes are rewritten after the tables, from the same controller.
            epnlTaskDeltaByDay.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByDay));
            epnlTaskDeltaByWeek.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByWeek));
            epnlTaskDeltaByCourse.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse));
            epnlTaskDeltaByTaskName.setText(btrlc.getMinMaxDelta
                    (BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByTaskName));
            
            // The charts update last, with true, after their tables hold new data.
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
        // null clears the status bar instead of showing the word null.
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
            // Nothing is built without a directory.
            return;
        }
        
        //validate report name
        if (txtReportName.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this.rootPane, "You need to type a name for the report.\n\n" +
                                "Report will not be generated.", "Invalid directory name", JOptionPane.ERROR_MESSAGE);
            // Nothing is built without a name. Both checks ignore surrounding blanks.
            return;
        }
                
        //build the report.
        title = txtReportTitle.getText();
        // Only an empty title gets the default. A title of spaces is kept as typed.
        if (title.isEmpty())
            title = "Task Report by Project - Bringer Task Recording";
        // Example: path /home/u/reports and name week3 give the file /home/u/reports/week3.
        btrlr.buildReport(
                new File(txtReportPath.getText() + File.separator + txtReportName.getText()), title);
    }
    
    /**
     * opens a report
     */
    private void openReportFile() {
        // false selects the open dialog rather than the save dialog.
        File file = chooseFile("Choose a report file to open...", false);
        String ext = null;
        int option = 0;
        // null means the chooser was cancelled or threw.
        if (file == null) {
            JOptionPane.showMessageDialog(this.rootPane, "You do not chose a report file to open.", "No report file was selected.", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The whole file name is lower-cased before the extension test.
        ext = file.getName().toLowerCase(); //gets the format of the report file.
        
        // Only names ending in .html or .htm are opened. Example: Summary.HTM becomes summary.htm
        // and passes.
        if (!ext.endsWith(".html") && !ext.endsWith(".htm")) {
            JOptionPane.showMessageDialog(this.rootPane, "You do not chose a valid report file to open.\n\n" +
                                "Report will not be showed.", "Invalid file type.", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // The canonical path resolves . and .. parts before the report engine gets it.
            btrlr.openReport(this, file.getCanonicalPath());
        }
        catch (Exception e) {
            // Failures show a message but print no stack trace.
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
        // The shared chooser is reset to single selection every time, whatever an earlier caller
        // left.
        this.fileChooser.setMultiSelectionEnabled(false);
        //select only the directories to open
        this.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The title and the save type are set on every call, because the chooser is shared.
        this.fileChooser.setDialogTitle(title);
        this.fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        
        File file = null;

        //show the select folder dialog and save the selected folder.
        try {
            // Only Approve returns a folder. Cancel leaves file null.
            if (this.fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
                file = this.fileChooser.getSelectedFile();
        } catch (Exception e) {//no folder is returned if any exception occurs.
            e.printStackTrace();
            // Any exception from the dialog also gives null.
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
        
        // The shared chooser is reset to single selection and files only, whatever mode a previous
        // caller left.
        this.fileChooser.setMultiSelectionEnabled(false);
        //select only the files to open
        this.fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
        this.fileChooser.setDialogTitle(title);
        this.fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        
        File file = null;

        
        //show the select file dialog and save the selected file.
        try {
            // save picks which dialog is shown, although the dialog type is always set to open
            // above.
            if (save)
                resp = this.fileChooser.showSaveDialog(this);
            else 
                resp = this.fileChooser.showOpenDialog(this);
            // Cancel returns null at once.
            if (resp == JFileChooser.CANCEL_OPTION)
                return file;
                
            // Otherwise the selected file is returned.
            file = this.fileChooser.getSelectedFile();
        } catch (Exception e) { //no file is returned if any exception occurs.
            // Any exception from the dialog gives null.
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
        // Surrounding blanks in the user name are trimmed. The password is taken as typed.
        String userName = txtLoginUserUsername.getText().trim();
        // getPassword returns a char array, which is copied into a String for validation.
        String password = new String(txtpLoginUserPassword.getPassword());
        String title = "Bringer Task Record Log v.1.0 ";
        String titleUser = "";
        // Every login starts with deleted tasks hidden, in both the menu check and the controller
        // flag.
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
                // root is refused as a login name. Its password is only checked when import or
                // user management asks for it.
                JOptionPane.showMessageDialog(this, "root is a non-valid user.\n\nPlease try using other username or add a new one.", "Forbidden Username", JOptionPane.ERROR_MESSAGE);
                this.dlgLogin.requestFocus();
                return;
            }
            else {
                // validateUser returns the matching user or null when the name or password does
                // not match.
                User u = btrlc.validateUser(userName, password);
                
                if (u == null) {
                    JOptionPane.showMessageDialog(this, "Username or password are wrong.\nPlease try again.", "Incorrect Login", JOptionPane.ERROR_MESSAGE);
                    this.dlgLogin.requestFocus();
                    return;
                }
                else { //user is valid and password correct
                    // The validated user becomes the controller's current user for the session.
                    btrlc.currentUser = u;
                    //show the user's full name or the user's name.
                    if (u.getFirstName() != null && !u.getFirstName().isEmpty())
                        titleUser += u.getFirstName() + " ";
                    // First and last names are joined with a space. Empty or null parts are
                    // skipped.
                    if (u.getLastName() != null && !u.getLastName().isEmpty())
                        titleUser += u.getLastName();
                    //if user has no first and last name then show the user name.
                    if (titleUser.trim().isEmpty()) {
                        // Example: with first name F and last name L the title ends in " - F L".
                        // With neither name it ends in " - " and the user name.
                        title += " - " + u.getUserName();
                    }
                    else
                        title += " - " + titleUser;
                    
                    this.setTitle(title);
                    // Builds the statistics tables at the first login and reloads them later. It
                    // runs before the charts, whose generator needs the tables, and reuses the
                    // generator once its charts exist.
                    createStatisticsTables();
                    
                    //load charts images or refresh images.
                    if (charts != null && charts.isChartsCreated())
                        charts.updateCharts(false);
                    else
                        createStatisticsCharts();
                    
                    //init Reports Engine
                    initReportsEngine();
                    // Applies the stored widths and dividers to the tables just built.
                    setUserSettingsToComponents();
                   //Hide the login window and show the main window
                    dlgLogin.setVisible(false);
                    // The sorter and the tray icon are set up only on the first login. toSysTray
                    // sets previousRunning, so later logins skip this block.
                    if (!previousRunning) {
                        listenerOrderTableTaskItem = new TableTaskItemListenerSorter
                                (BtrlgMainWindow.this, tableTaskItem);
                        toSysTray(); //places the app in the system tray.
                    }
                    // The reload scrolls to and selects the user's last task.
                    this.refreshTableTasks(true);
                    this.setVisible(true);
                }
            }
            
        } 
        catch (Exception e) {
            // Any exception during the login steps shows this message and ends the program through
            // closeAndExit.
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
        // Sets the App flag named for reopening login after the users-management window closes.
        app.showLoginWindowAfterClosingWindowUsersManagement = true;
        btrlc.logout();
        // The main frame is hidden before the fields are emptied.
        this.setVisible(false);
        // The details panel is emptied and locked, so the next user neither sees nor edits this task.
        currentTaskItem = null;
        // The details panel is locked and emptied so the next user neither sees nor edits this
        // task.
        setPanelTaskDetailsEnabled(false);
        for (JTextComponent txt : new JTextComponent[] { txtRequeriment, txtCategory, txtWeek, txtTaskName,
                txtaTaskDescription, ftxtStartTime, ftxtEndTime, txtInterruption, txtDeltaTime }) {
            txt.setText("");
        }
        // Index 0 is selected without handlers, so the prompt handlers do not open the new-course
        // or new-category dialogs.
        selectWithoutHandlers(cmbCourse, 0);
        selectWithoutHandlers(cmbCategory, 0);
        // The credentials are cleared so the next login starts empty.
        txtLoginUserUsername.setText("");
        txtpLoginUserPassword.setText("");
        // The dialog is modal, so this call blocks until it is hidden again by a login or an exit.
        this.dlgLogin.setVisible(true);
    }
    
    /**
     * Shows the window to manage the users.
     */
    private void showWindowUsersManagement(boolean fromLoginScreen) {
        // showInputDialog returns null when the prompt is cancelled.
        String rootPassword = JOptionPane.showInputDialog(this.rootPane, "Please, type the root password:", "Autentication is required.", JOptionPane.QUESTION_MESSAGE);
        
        // The flag tells the App whether to show login again when the users window closes.
        app.showLoginWindowAfterClosingWindowUsersManagement = fromLoginScreen;
        
        // From the main window a cancel stops here. From the login screen even a null password is
        // passed on to the App.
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
    public void setProgressAreaVisible (boolean value) {
        // The panel and both of its children are switched together.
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
        // Other classes reach the task table through this getter.
        return tableTaskItem;
    }

    /**
     * Deletes the tasks permanently and refreshes the tasks table.
     */
    public void deletePermanentlyTasks () {
        // The controller removes the deleted tasks, and the table then reloads. Statistics are not
        // refreshed here.
        btrlc.deletePermanentlyTasks();
        this.tableTaskItem.refresh(this.btrlc);
    }

    /**
     * Shows or hides the search task panel.
     * @param value Determines if is showed or not the search task panel.
     */
    public void setPanelSearchVisible (boolean value) {
        txtSearch.setText("");
        // The text was just cleared, so hiding runs search with empty text, which reloads every
        // task and drops the filter.
        if (!value)
            search();
        this.pnlSearchTasks.setVisible(value);
        // Focus goes to the search field only when the bar is shown.
        if (this.pnlSearchTasks.isVisible())
            txtSearch.requestFocus();
    }

    /**
     * Searchs the string into database according to the options set by the user.
     */
    private void search () {
        //If no text is given then shows all tasks.
        if (txtSearch.getText().isEmpty()) {
            // Text is not trimmed, so a single space is searched for rather than showing
            // everything.
            tableTaskItem.setData(btrlc.getTaskItems(), false);            
        }
        else //sets only the search results.
            tableTaskItem.setData(btrlc.getTasksBySearchCriteria
                    (txtSearch.getText(), tableTaskItemSort.getData(),
                    chbSearchMatchCase.isSelected(),
                    chbSearchWholeWords.isSelected(),
                    chbSearchIncludeDeletedTasks.isSelected()), false);
        // addNotify follows setData, the same as in refreshTableTasks.
        this.tableTaskItem.addNotify();
    }
    
    /**
     * Backup the database.
     */
    private void backupDatabase () {
        // The backup uses its own chooser, so the shared chooser's mode is not changed.
        JFileChooser jfc = new JFileChooser();
        File file = null;
        jfc.setDialogType(JFileChooser.SAVE_DIALOG);
        jfc.setMultiSelectionEnabled(false);
        jfc.setDialogTitle("Select a file or type a filename to backup database data.");
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Only Approve gives a file. Cancel leaves file null and nothing happens.
        if (jfc.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
            file = jfc.getSelectedFile();
        if (file != null) {
            // The controller reports success as a boolean instead of throwing.
            boolean done = btrlc.backupDatabase(file.getAbsolutePath());
            // The chart generator is handed the controller's connection again after the backup.
            charts.setConnection(btrlc.tdbc.getConnection());
            // The task table reloads after the backup, whatever the result.
            this.refreshTableTasks(true);
            if (done)
                JOptionPane.showMessageDialog(this, "Database was backup successfully.",
                        "Data backup finished", JOptionPane.INFORMATION_MESSAGE);
            else
                showErrorMessage("Error on data backup.", "An error ocurred while application was trying to backup your data.", null, false);
        }
    }
    
    private void restoreDatabase () {
        JFileChooser jfc = new JFileChooser();
        File file = null;
        jfc.setDialogType(JFileChooser.OPEN_DIALOG);
        jfc.setMultiSelectionEnabled(false);
        jfc.setDialogTitle("Select the zip file with the backup database data:");
        // Only zip files are listed, matching the format the restore expects.
        jfc.setFileFilter(new FileFilterBackup("zip", "Compressed data backup."));
        jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (jfc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            file = jfc.getSelectedFile();
            if (file != null) {
                try {
                // The success message is shown only when restoreDatabase returns without throwing.
                btrlc.restoreDatabase(file.getAbsolutePath());
                    JOptionPane.showMessageDialog(this, "Database was restored successfully.",
                            "Data restore finished", JOptionPane.INFORMATION_MESSAGE);
                }
                catch (Exception e) {
                    // A failure is only printed, and no message tells the user.
                    e.printStackTrace();
                }
            }
        }
    }
    
    
    private void setPanelSortOptionsVisible (boolean value) {
        // The corner toggle is not changed here, so each caller keeps it in step itself.
        this.tpnlFieldsOrder.setVisible(value);
    }

    /**
     * Sets the visibility for dialogReports.
     * @param value The value to set visibility.
     */
    public void setDialogReportsVisible (boolean value) {
        // The report dialog is modal, so passing true blocks the caller until it is hidden.
        dlgReport.setVisible(value);
    }
    public JMenu getMenuReports () {
        // The report engine fills this submenu with recent reports.
        return mnuReports;
    }
    
    public ChartTaskGenerator getChartsEngine () {
        return this.charts;
    }
    
    public void showSearchAdvancedOptions () {
        // getSize returns a copy, so changing d does not resize the panel until the setters below.
        Dimension d = pnlSearchTasks.getSize();
        // Each call toggles the advanced row.
        pnlSearchAdvancedOptions.setVisible(!pnlSearchAdvancedOptions.isVisible());
        
        if (pnlSearchAdvancedOptions.isVisible()) {
            // Sixty pixels holds the basic and advanced rows, and thirty holds the basic row
            // alone.
            d.height = 60;
            btnSearchOptions.setIcon(iconSearchBasicOptions);
            btnSearchOptions.setToolTipText("Show basic search options.");
        }
        else {
            d.height = 30;
            btnSearchOptions.setIcon(iconSearchAdvancedOptions);
            btnSearchOptions.setToolTipText("Show advanced search options.");
        }
        
        // Size and preferred size are both set, so jPanel9's BorderLayout keeps the new height on
        // later layouts.
        pnlSearchTasks.setSize(d);
        pnlSearchTasks.setPreferredSize(d);
    }    

    public void showSearchPanel (boolean value) {
        setPanelSearchVisible(value);
        // An open search bar also shows the sort panel and marks its toggle, so sort criteria can
        // shape the search.
        if (this.pnlSearchTasks.isVisible()) {
            this.tpnlFieldsOrder.setVisible(true);
            this.tbtnFieldsOrder.setSelected(true);
            // Hides the all-tasks chart, created at login, to leave more room for results.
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
            // A cancelled prompt passes null as the password, and only a returned user lets the
            // import continue.
            if (btrlc.validateUser("root", rootPassword) == null) {//incorrect root password
                JOptionPane.showMessageDialog(this, "Root password is incorrect. Please, retry again.", "Wrong password.", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The user list is read before the folder is chosen.
            u = btrlc.getUsers();
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // The shared chooser is left in directories-only mode after this; chooseFile and
            // chooseFileDirectory set their own mode on every call, so they are not affected. Any
            // result other than APPROVE_OPTION, including cancel, ends the import here.
            resp = fileChooser.showOpenDialog(this);
            if (resp != JFileChooser.APPROVE_OPTION)
                return;
            // The folder path is stored for importData, which runs while the picker below is open.
            oldDatabasePath = fileChooser.getSelectedFile().getAbsolutePath();
            lstDataImportUsers.clearSelection();
            // The list is filled with the User objects, and importData casts the selection back to
            // User.
            lstDataImportUsers.setListData(u);
            // The picker is modal, so this blocks until Accept, Cancel or Escape hides it.
            dlgImport_UserSelection.setVisible(true);
        }
        catch (Exception e) {
            // Any exception here ends the program directly with status 0.
            JOptionPane.showMessageDialog(this, "Error on user data retrieving.\n\nProgram will exit now.", "Grave Error...", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            System.exit(0);
        }
    }
    
    /**
     * Tries to import user data.
     */
    public void importData () {
        User u = null;
        try {
            // No selection shows a warning and leaves the picker open.
            if (lstDataImportUsers.getSelectedIndex() < 0) {
                JOptionPane.showMessageDialog(this, "You must to select one user to continue importing data.", "User selection is required.", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The list holds User objects, as set by showUsersDialogToImportData.
            u = (User)lstDataImportUsers.getSelectedValue();
            // The picker is hidden before the progress dialog appears.
            dlgImport_UserSelection.setVisible(false);
            prbOperationProgress.setValue(0);
            lblOperationProgress.setText("");
            // The progress dialog is not modal, so setVisible returns and the import call runs
            // straight after.
            dlgOperationProgress.setVisible(true);
            // The controller gets this window, the root pane, the progress dialog, bar and label,
            // and the folder chosen earlier.
            btrlc.importData(this, u.getIdUser(), this.getRootPane(),
                    dlgOperationProgress,
                    prbOperationProgress,
                    lblOperationProgress,
                    oldDatabasePath);
        }
        catch (Exception e) {
            // On failure this method hides the progress dialog itself.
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
        // All four menus are switched together.
        mnuFile.setEnabled(value);
        mnuTask.setEnabled(value);
        mnuTools.setEnabled(value);
        mnuHelp.setEnabled(value);
        // The whole tab pane is hidden while functions are off.
        jTabbedPane1.setVisible(value);
        // The busy cursor shows while functions are off, and the normal one when they come back.
        if (value)
            this.setCursor(CURSOR_NORMAL);
        else
            this.setCursor(CURSOR_BUSY);
            
    }
}
