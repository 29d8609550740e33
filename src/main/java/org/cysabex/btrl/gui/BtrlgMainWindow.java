package org.cysabex.btrl.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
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
import javax.swing.ScrollPaneConstants;

import org.cysabex.btrl.gui.components.ChartTaskGenerator;
import org.cysabex.btrl.gui.components.TableTaskDeltaDefault;
import org.cysabex.btrl.gui.components.TableTaskItem;
import org.cysabex.btrl.gui.components.TableTaskItemSort;
import org.cysabex.btrl.gui.components.reports.BtrlReport;
import org.cysabex.btrl.struct.TaskItem;
import org.jdesktop.swingx.JXTitledPanel;
import org.jfree.chart.ChartPanel;

/**
 * Main application frame. It wires the generated form components to a BtrlController and the task
 * tables, and creates its own controller when none is given.
 */
@SuppressWarnings("serial")
public class BtrlgMainWindow extends javax.swing.JFrame {

    private boolean previousRunning;
    /** Form's fields */
    JToggleButton tbtnFieldsOrder;
    TableTaskItemSort tableTaskItemSort;
    private App app;
    private JFileChooser fileChooser;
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
    protected JDialog dlgLogin;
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

    TaskItem currentTaskItem;
    PopupMenu popupmenu;
    MenuItem mnuiExit;
    MenuItem mnuiMinimize;
    MenuItem mnuiRestore;
    MenuItem mnuiEdit;
    SystemTray sysTray;
    TableTaskItem tableTaskItem; // View
    TableTaskDeltaDefault tableTaskDeltaByDay;
    TableTaskDeltaDefault tableTaskDeltaByWeek;
    TableTaskDeltaDefault tableTaskDeltaByCourse;
    TableTaskDeltaDefault tableTaskDeltaByTaskName;
    ChartPanel chartPanelTaskDeltaAll;
    ChartPanel chartPanelTaskDeltaByDay;
    ChartPanel chartPanelTaskDeltaByWeek;
    ChartPanel chartPanelTaskDeltaByCourse;
    ChartPanel chartPanelTaskDeltaByTaskName;
    ChartTaskGenerator charts;
    BtrlReport btrlr;
    JFrame jfrHelp;
    /** End of application fields and components */

    public BtrlgMainWindow() {
        // No controller and no app are passed, so myInit creates a controller and app remains
        // null.
        this(null, null);
    }

    /**
     * The order matters here: initComponents must create the dialogs, panes and tables before
     * myInit touches them, and app is only assigned afterwards, so it is still null for everything
     * myInit calls.
     */
    public BtrlgMainWindow(BtrlController btrlc, App app) {
        initComponents();
        myInit(btrlc);
        this.app = app;
        createHelpFrame();
        // The window starts in the not-running state.
        this.previousRunning = false;
    }

    /**
     * Contains all the initial processes that affects the form building
     * @param btrlc Acts as this application controller.
     */
    private void myInit(BtrlController btrlc) {

        // The size is copied into the preferred size so that layout and packing keep the 800 by
        // 640 frame. Each dialog below repeats this pattern with its own dimensions.
        this.setSize(800, 640);
        this.setPreferredSize(this.getSize());
        this.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/App-clock-icon_27x27.png")));

        this.dlgAbout.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/App-clock-icon_27x27.png")));
        this.dlgAbout.setSize(600, 500);
        this.dlgAbout.setPreferredSize(this.dlgAbout.getSize());
        // Centres the dialog on the frame at its current position. The dialog is not re-centred
        // here if the frame moves later.
        this.dlgAbout.setLocationRelativeTo(this);

        this.dlgLogin.setSize(440, 350);
        this.dlgLogin.setPreferredSize(this.dlgLogin.getSize());
        this.dlgLogin.setLocationRelativeTo(this);
        this.dlgLogin.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/Login_27x27.png")));

        this.dlgReport.setSize(600, 200);
        this.dlgReport.setPreferredSize(this.dlgReport.getSize());
        this.dlgReport.setLocationRelativeTo(this);
        this.dlgReport.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/report_27x27.png")));

        this.dlgImport_UserSelection.setSize(260, 300);
        this.dlgImport_UserSelection.setPreferredSize(this.dlgImport_UserSelection.getSize());
        this.dlgImport_UserSelection.setLocationRelativeTo(this);
        this.dlgImport_UserSelection.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/data_table_27x27.png")));

        this.dlgOperationProgress.setSize(400, 170);
        this.dlgOperationProgress.setPreferredSize(this.dlgOperationProgress.getSize());
        this.dlgOperationProgress.setLocationRelativeTo(this);
        this.dlgOperationProgress.setIconImage(Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("/org/cysabex/btrl/resources/images/27x27/Registry_27x27.png")));

        // A null controller, as the no-argument constructor passes, makes the window build its
        // own, handing over itself before this method has finished. At that point tableTaskItem
        // and the combo boxes are not yet set up.
        if (btrlc == null) {
            this.btrlc = new BtrlController(this);
        } else {
            this.btrlc = btrlc;
        }

        // The table is built from the controller's task items, so the controller has to be
        // resolved first. The combo box updates further down depend on it in the same way.
        this.tableTaskItem = new TableTaskItem(this.btrlc.getTaskItems());
        this.tableTaskItem.setRowHeight(21);

        this.scrlpTableTaskItem.getViewport().setBackground(Color.WHITE);
        this.scrlpTableTaskItem.setViewportView(tableTaskItem);
        this.scrlpTableTaskItem.setRowHeaderView(tableTaskItem.getTableIndex());
        // Fixes the row header width at 60 pixels and keeps whatever height the header has at this
        // moment.
        this.scrlpTableTaskItem.getRowHeader().setPreferredSize(new Dimension(60, this.scrlpTableTaskItem.getRowHeader().getHeight()));
        this.scrlpTableTaskItem.getRowHeader().setBackground(Color.WHITE);

        // The details panel starts disabled.
        this.setPanelTaskDetailsEnabled(false);
        this.tableTaskItem.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                tableTaskItemMouseClicked(evt);
            }
        });
        // Listening on key release means the table's own arrow-key handling has already moved the
        // selection when the handler runs.
        this.tableTaskItem.addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tableTaskItemKeyReleased(evt);
            }
        });
        this.tableTaskItem.getTableIndex().addKeyListener(new KeyAdapter() {

            @Override
            public void keyReleased(KeyEvent evt) {
                tableTaskItemIndexKeyReleased(evt);
            }
        });
        tableTaskItem.getTableIndex().addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent evt) {
                // The index table reports -1 when no row is selected. In that case nothing is
                // mirrored into the main table.
                if (tableTaskItem.getTableIndex().getSelectedRow() < 0) {
                    return;
                }

                // Selects columns 0 through 10 of the same row so that a click on the index column
                // acts like a click on the row itself. JTable throws IllegalArgumentException if
                // the table has fewer than 11 columns.
                tableTaskItem.setColumnSelectionInterval(0, 10);
                tableTaskItem.setRowSelectionInterval(tableTaskItem.getTableIndex().getSelectedRow(),
                        tableTaskItem.getTableIndex().getSelectedRow());
                tableTaskItemMouseClicked(evt);
            }
        });
        updateComboBoxCourses();
        updateComboBoxCategories();

        // Load the help index page into the editor pane
        try {
            // The relative path is resolved against the process working directory. If the page is
            // missing or cannot be loaded, the trace is printed and the window still opens without
            // help content.
            this.jEditorPane1.setPage(new File("help/index.html").toURI().toURL());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden until an operation shows progress.
        this.prbObserver.setVisible(false);

        // Hidden at start.
        this.btnUpdateTaskRecord.setVisible(false);

        // Add button for "Fields order" group.
        tbtnFieldsOrder = new JToggleButton();
        // By the time mouseClicked fires the toggle has already changed state, so isSelected gives
        // the new state for the sort panel.
        tbtnFieldsOrder.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent evt) {
                setPanelSortOptionsVisible(tbtnFieldsOrder.isSelected());
            }
        });
        tbtnFieldsOrder.setText("");
        // getResource returns null for a missing image, and ImageIcon then throws, which aborts
        // construction of the window. The same applies to the two search icons below.
        tbtnFieldsOrder.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_sort.png")));
        // Starts hidden, matching the toggle button, which starts unselected.
        tpnlFieldsOrder.setVisible(false);
        // The sort-order table is kept separate from the task table and is shown inside the
        // fields-order panel.
        tableTaskItemSort = new TableTaskItemSort();
        this.scrlpTableTaskItemOrder.setViewportView(tableTaskItemSort);
        // The toggle sits in the corner above the vertical scrollbar of the task table.
        this.scrlpTableTaskItem.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, tbtnFieldsOrder);

        pnlSearchTasks.setVisible(false);

        fileChooser = new JFileChooser();

        // These icons are static, so every new window replaces the ones set by an earlier
        // instance.
        iconSearchAdvancedOptions = new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/arrow-down-double-2.png"));
        iconSearchBasicOptions = new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/arrow-up-double-2.png"));

        pnlSearchAdvancedOptions.setVisible(false);
        // Keeps the current width but forces the search panel to 30 pixels high. The preferred
        // size is copied so that the layout manager honours it.
        pnlSearchTasks.setSize(new Dimension(pnlSearchTasks.getSize().width, 30));
        pnlSearchTasks.setPreferredSize(pnlSearchTasks.getSize());
    }
}
