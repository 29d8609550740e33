package org.cysabex.btrl.gui;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import net.sourceforge.helpgui.gui.MainFrame;

import org.cysabex.btrl.gui.components.ChartTaskGenerator;
import org.cysabex.btrl.gui.components.TableTaskDeltaDefault;
import org.cysabex.btrl.gui.components.reports.BtrlReport;
import org.jfree.chart.ChartPanel;

public class BtrlgMainWindow extends JFrame {
    private JComboBox cmbCategory;
    private JComboBox cmbCourse;
    private JEditorPane epnlTaskDeltaByCourse;
    private JEditorPane epnlTaskDeltaByDay;
    private JEditorPane epnlTaskDeltaByTaskName;
    private JEditorPane epnlTaskDeltaByWeek;
    private JLabel lblObserver;
    private JPanel pnlTasksChart;
    private JProgressBar prbObserver;
    private JScrollPane scrlTaskDeltaByCourse;
    private JScrollPane scrlTaskDeltaByDay;
    private JScrollPane scrlTaskDeltaByTaskName;
    private JScrollPane scrlTaskDeltaByWeek;
    private JSplitPane splTaskDeltaByCourse;
    private JSplitPane splTaskDeltaByDay;
    private JSplitPane splTaskDeltaByTaskName;
    private JSplitPane splTaskDeltabyWeek;
    BtrlController btrlc;
    PopupMenu popupmenu;
    MenuItem mnuiExit;
    MenuItem mnuiMinimize;
    MenuItem mnuiRestore;
    SystemTray sysTray;
    TableTaskDeltaDefault tableTaskDeltaByDay     ;
    TableTaskDeltaDefault tableTaskDeltaByWeek    ;
    TableTaskDeltaDefault tableTaskDeltaByCourse  ;
    TableTaskDeltaDefault tableTaskDeltaByTaskName;
    ChartPanel chartPanelTaskDeltaAll           ;
    ChartPanel chartPanelTaskDeltaByDay         ;
    ChartPanel chartPanelTaskDeltaByWeek        ;
    ChartPanel chartPanelTaskDeltaByCourse      ;
    ChartPanel chartPanelTaskDeltaByTaskName    ;
    ChartTaskGenerator charts               ;
    BtrlReport btrlr;
    JFrame jfrHelp                          ;
    
    private boolean previousRunning         ;

    /**
     * Builds each table on the first call. Later calls only reload rows through setData, so the
     * min/max text and layout set in buildStatisticTable are not refreshed.
     */
    private void createStatisticsTables(){
        try{
            // The tables are built in the order buildStatisticTable's identity matching requires:
            // Day, Week, Course, TaskName.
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
            else
                tableTaskDeltaByDay.setData( btrlc.getResultSetTaskDeltaByDay() );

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
            else
                tableTaskDeltaByWeek.setData( btrlc.getResultSetTaskDeltaByWeek() );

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
            else
                tableTaskDeltaByCourse.setData( btrlc.getResultSetTaskDeltaByCourse() );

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
            else
                tableTaskDeltaByTaskName.setData( btrlc.getResultSetTaskDeltaByTaskName() );
        }catch( Exception e ){
            // One failure skips every table after it, and those fields stay null.
            e.printStackTrace();
        }
    }

    /**
     * Binds a new table to the first still-null field in the order Day, Week, Course, TaskName,
     * because a null argument equals every null field. Callers must build the tables in that
     * order, or data lands in the wrong field.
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

        // From here on, table is the newly created field, so the layout below applies to the table
        // actually shown.
        table.setRowHeight( rowHeight );
        table.setColumnDescriptionWidth( columnDescriptionWidth );
        container.setViewportView( table );
        table.addInternalListeners();
        container.setRowHeaderView( table.getTableIndex() );
        // The row header width is fixed at 40 while keeping its current height.
        container.getRowHeader().setPreferredSize( new Dimension( 40, container.getRowHeader().getHeight() ) );

        container.getViewport().setBackground( Color.WHITE );

        jep.setText(minMax);
    }

    /**
     * Call after createStatisticsTables: the generator receives the table references as they are
     * now, and a table that failed to build is passed as null.
     */
    private void createStatisticsCharts(){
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
            charts.createCharts();

            chartPanelTaskDeltaAll        = charts.getChartPanelTaskDeltaAll();
            chartPanelTaskDeltaByDay      = charts.getChartPanelTaskDeltaByDay();
            chartPanelTaskDeltaByWeek     = charts.getChartPanelTaskDeltaByWeek();
            chartPanelTaskDeltaByCourse   = charts.getChartPanelTaskDeltaByCourse();
            chartPanelTaskDeltaByTaskName = charts.getChartPanelTaskDeltaByTaskName();

            // The panels must be placed before updateCharts, so the first update draws into
            // components already in the window.
            pnlTasksChart.add( chartPanelTaskDeltaAll, BorderLayout.CENTER);
            splTaskDeltaByDay.setRightComponent( chartPanelTaskDeltaByDay );
            splTaskDeltabyWeek.setRightComponent( chartPanelTaskDeltaByWeek );
            splTaskDeltaByCourse.setRightComponent( chartPanelTaskDeltaByCourse );
            splTaskDeltaByTaskName.setRightComponent( chartPanelTaskDeltaByTaskName );
            charts.updateCharts( false );
        }
        catch( Exception e){
            e.printStackTrace();
        }
    }

    private void initReportsEngine(){
        btrlr = new BtrlReport( this, btrlc, null );
        // The cache file is read before addMenuItems, so the menu entries can reflect cached
        // reports.
        btrlr.readCacheFile();
        btrlr.addMenuItems(this);
    }

    private void createHelpFrame(){
        // The theme is picked by substring of os.name. Any system matching none of the checks
        // keeps "java".
        String os = System.getProperty("os.name").toLowerCase();
        String theme = "java";

        try{
            if (os.contains("windows"))             theme = "windows";
            else if (os.contains("linux"))          theme = "gtk";
            else if (os.contains("mac"))            theme = "crystal";

            // On failure jfrHelp may stay null, or be created but only partly set up.
            jfrHelp = new MainFrame( "/org/cysabex/btrl/docs/help/", theme );
            jfrHelp.setIconImage(
                Toolkit.getDefaultToolkit().getImage(
                    getClass().getResource("/org/cysabex/btrl/resources/images/App-clock-icon_27x27.png")
                )
            );

            jfrHelp.setSize(740, 480);
            jfrHelp.setPreferredSize( jfrHelp.getSize() );
            jfrHelp.setTitle( "Bringer Task Record Log v.1.0 - Help" );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateComboBoxCourses(){
        cmbCourse.removeAllItems();
        // Index 0 always holds this prompt, so real courses start at index 1. An empty list leaves
        // only the prompt.
        cmbCourse.addItem("Enter a New Course for this task...");

        List<String> coursesList = btrlc.getCoursesList();

        for (String s : coursesList)
            cmbCourse.addItem( s );
    }

    private void updateComboBoxCategories(){
        cmbCategory.removeAllItems();
        // Index 0 always holds this prompt, so real categories start at index 1. An empty list
        // leaves only the prompt.
        cmbCategory.addItem("Enter a New Category for this task...");

        List<String> categoriesList = btrlc.getCategoriesList();

        for (String s : categoriesList)
            cmbCategory.addItem( s );
    }

    /**
     * Closing exits the program when there is no system tray, and only hides the window when there
     * is one. The tray icon and its Restore item are then the way back.
     */
    private void toSysTray(){
        Image icon = null;
        TrayIcon iconSysTray = null;
        // Set before the tray check, so it is true even when the tray is unsupported or adding the
        // icon fails.
        previousRunning = true;

        if (!SystemTray.isSupported())
            setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        else {
            try {
                // Set before the icon is added, so it stays in effect even if adding the icon
                // throws.
                setDefaultCloseOperation(HIDE_ON_CLOSE);

                sysTray = SystemTray.getSystemTray();
                icon = Toolkit.getDefaultToolkit().
                        getImage(getClass().getResource("/org/cysabex/btrl/resources/images/128x128/App-clock-icon_128x128.png"));

                MouseListener mouseListener = new MouseListener(){
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Only a left-button double click restores the window. Single clicks and
                        // other buttons do nothing here.
                        if( ( e.getButton() == MouseEvent.BUTTON1 ) && ( e.getClickCount() == 2 ) ){
                            setVisible( true );
                            // setVisible alone leaves an iconified frame minimized, so its state
                            // is also reset to NORMAL.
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

                ActionListener listenerExit = new ActionListener(){
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        closeAndExit();
                    }
                };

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

                mnuiRestore = new MenuItem( "Restore" );
                mnuiRestore.addActionListener( listenerRestore );
                popupmenu.add( mnuiRestore );

                mnuiMinimize = new MenuItem( "Hide" );
                mnuiMinimize.addActionListener( listenerMinimize );
                popupmenu.add( mnuiMinimize );

                mnuiExit = new MenuItem("Exit");
                mnuiExit.addActionListener( listenerExit );
                popupmenu.add( mnuiExit );

                iconSysTray = new TrayIcon(icon, 
                        "Bringer Task Record Log v.0.9", 
                        popupmenu );
                // Scales the 128x128 image to whatever size the platform tray uses.
                iconSysTray.setImageAutoSize(true);

                iconSysTray.addMouseListener(mouseListener);

                sysTray.add(iconSysTray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

       
}
