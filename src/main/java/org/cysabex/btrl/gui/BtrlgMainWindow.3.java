package org.cysabex.btrl.gui;

import static javax.swing.GroupLayout.DEFAULT_SIZE;
import static javax.swing.GroupLayout.PREFERRED_SIZE;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.ParseException;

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
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.jdesktop.swingx.JXTitledPanel;

/**
 * The main application frame. Besides the tabs, it builds the about, login, report, import-user
 * and progress dialogs once, and keeps them to be shown again.
 */
public class BtrlgMainWindow extends JFrame {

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

  /**
   * Every component is created first and configured afterwards. That way every reference to
   * another component, in focus chains, layouts and listeners, points at an object that already
   * exists.
   */
  private void initComponents() {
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
     // Only losing focus is forwarded. Gaining focus is deliberately ignored.
     dlgAbout.addWindowFocusListener(new WindowFocusListener() {
       public void windowGainedFocus(WindowEvent evt) {
         }

       public void windowLostFocus(WindowEvent evt) {
         dlgAboutWindowLostFocus(evt);
         }
       });
     jPanel2.setBackground(new Color(255, 255, 255));

     jPanel3.setBackground(new Color(255, 255, 255));
     jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
     // getResource returns null when the image is not on the classpath, and ImageIcon then throws
     // a NullPointerException. A renamed or missing icon file under
     // /org/cysabex/btrl/resources/images aborts the whole method, not just this one label.
     jLabel1.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/128x128/App-clock-icon_128x128.png")));

     // The borders are removed so the HTML pane blends into the white panel around it.
     jScrollPane3.setBorder(null);
     jEditorPane2.setEditable(false);
     jEditorPane2.setBorder(null);
     // The content type must be set before setText so the string is parsed as HTML. In the other
     // order the markup shows up as literal text.
     jEditorPane2.setContentType("text/html");
     jEditorPane2.setText("<html>\n\t<div style='color: #E98843; width: 100%; text-align: center' >\n\t\t\n\t\t<h2>\n\t\t \tBringer Task Record Log v.1.0</div>\n\t\t</h2>\n\t</div>\n\t<div style='font-family: Sans-serif;  font-size: 11px; text-align: center;'>\n\t\t&nbsp;&nbsp;Developed by:  Alex Doe<br/>\n\t\t<a href=mailto:alex.doe@mail.example>alex.doe@mail.example</a>\n\t</div>\n\t\n</html>");
     jScrollPane3.setViewportView(jEditorPane2);

     GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
     jPanel3.setLayout(jPanel3Layout);
     // The icon keeps a fixed 146-pixel width, and the scroll pane beside it takes all the extra
     // width.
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
     jEditorPane1.setContentType("text/html");
     // Same rule as the other pane: the content type has to come before setText. The pane is left
     // editable, so the user can type into this help text, but nothing here saves it.
     jEditorPane1.setText("<html>    <head>      </head>    <body>      \t<div style='width=100%; font-family: Sans-serif; font-size: 11px;'> <div style='position: fixed; width: 100%'><table width='100%'><tr><th style='background-color: #E6E6E6; text-align: center'>Quick Help</th></tr></table></div>\t\t\t<table width='100%'><tr> \t\t\t\t\t<td> \t\t\t\t\t\t<div style='text-align: justify;'> \t\t\t\t\t\t\t<p> \t\t\t\t\t\t\t\t<b>Prologue:</b><br/><br/> \t\t\t\t\t\t\t\tBringer Task Record Log is a very small and simple Application than can helps you \t\t\t\t\t\t\t\tto keep a time record for all tasks that you are developping or performing. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tAny time you can copy the task record table contents and paste it into another document \t\t\t\t\t\t\t\t(like Word or Excel) simply with a copy-paste (Ctrl + C) action. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tFuture versions of this program will add more capabilities and functions like \t\t\t\t\t\t\t\tdirect data exporting and diferent kinds of charts for the tasks that you are \t\t\t\t\t\t\t\trecorded. \t\t\t\t\t\t\t\t<br/><br/> \t\t\t\t\t\t\t\tThis program was primary developped in order to assist me in the task recording for a \t\t\t\t\t\t\t\tSoftware Development Course in iCarnegie (the virtual platform of Carnegie Mellon University)  \t\t\t\t\t\t\t\tbut I think that it can help to more people. For this reason I'm sharing this program with you. \t\t\t\t\t\t\t</p> \t\t\t\t\t\t</div> \t\t\t\t\t\t</br> \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t<td> \t\t\t\t\t<b>Task records colors meaning:</b> \t\t\t\t\t<table width='100%'> \t\t\t\t\t\t<th style='width: 10%;'>Color</th><th style='text-align: left; width: 90%;'>Meaning</th> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #FFFFFF; text-align: center;'>White</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tWhite records means tasks that you are currently developping or those tasks that \t\t\t\t\t\t\t\tyou are not closed yet. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #D9F5DD; text-align: center;'>Green</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tGreen records means tasks that you are finished and closed. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #FFFFD8; text-align: center;'>Yellow</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tYellow records means tasks with some error. Typically, are those tasks with \t\t\t\t\t\t\t\tthe missing start and/or end time. Tipically this occurs when you erase all \t\t\t\t\t\t\t\tdata in the start time or end time fields and only appears the time separators. \t\t\t\t\t\t\t\tSome like this: [ - -  : :]. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #EAD8FF; text-align: center;'>Magenta</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tMagenta records means tasks that you are finished and closed. However, \t\t\t\t\t\t\t\tthis records have a Negative Delta. This means that the start time is more \t\t\t\t\t\t\t\tbigger than the end time. You must put attention to this kind of data in order \t\t\t\t\t\t\t\tto have a coherent record of your times. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t\t<tr> \t\t\t\t\t\t\t<td style='width: 10%; background-color: #B5C6FE; text-align: center;'>Blue</td> \t\t\t\t\t\t\t<td style='width: 90%; text-align: justify'> \t\t\t\t\t\t\t\tBlue cells are the cells that you are currently selected. When you do a  \t\t\t\t\t\t\t\tCtrl-C (Copy) action, the selected cells will copy to the clipboard and then \t\t\t\t\t\t\t\tyou will able to paste it in another document like a word processor or spreadsheet. \t\t\t\t\t\t\t</td> \t\t\t\t\t\t<tr> \t\t\t\t\t</table> \t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t\t<td> \t\t\t\t\t\t<br/> \t\t\t\t\t\tThank you for use Bringer Task Record Log.<br/> \t\t\t\t\t\tI hope that it can helps to do better your work.<br/><br/> \t\t\t\t\t\tSincerely, A. Doe<br> \t\t\t\t\t\t<a href=mailto:alex.doe@mail.example>alex.doe@mail.example</a><br/><br/> \t\t\t\t\t\tI'm currently work at the Example University in the Example State, Example Country.<br/> \t\t\t\t\t\t<a href=\"http://university.example\">http://university.example</a><br/> \t\t\t\t\t\tPhone number: (+00) 000 000 00 00 Ext.000 \t\t\t\t\t\t<br/><br/> \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t\t<tr> \t\t\t\t\t<td> \t\t\t\t\t\tAcknowledgments to the fat-cow team (<a href=\"http://www.fatcow.com/free-icons\">http://www.fatcow.com/free-icons</a>) \t\t\t\t\t\tand famfamfam team (<a href=\"http://www.famfamfam.com/lab/icons/silk/\">http://www.famfamfam.com/lab/icons/silk/</a>) \t\t\t\t\t\tfor the free provided icons.\t\t\t\t\t\t \t\t\t\t\t</td> \t\t\t\t</tr> \t\t\t</table> \t\t\t<br><br>\t\t\t \t\t</div> \t</body>  </html>  ");
     jScrollPane2.setViewportView(jEditorPane1);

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

     btnUpdateTaskRecord.setText("Update Record");
     btnUpdateTaskRecord.setToolTipText("Updates all fields in this task record.");
     btnUpdateTaskRecord.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnUpdateTaskRecordActionPerformed(evt);
         }
       });

     dlgLogin.setTitle("Bringer Task Record Log - Login");
     // A modal dialog blocks the thread that calls setVisible(true) until the dialog is hidden, so
     // code after showing the login runs only once the login dialog is closed.
     dlgLogin.setModal(true);
     dlgLogin.setResizable(false);
     // JDialog's default close operation, HIDE_ON_CLOSE, is not changed here. After the closing
     // handler returns, the dialog is hidden unless the handler has changed that setting.
     dlgLogin.addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent evt) {
         dlgLoginWindowClosing(evt);
         }
       });

     jPanel11.setBackground(new Color(255, 255, 255));

     jPanel12.setBackground(new Color(255, 255, 255));

     // Font style 0 is Font.PLAIN.
     lblLoginHeader.setFont(new Font("Dialog", 0, 16));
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

     // The login focus chain is username, password, Login, Users Management, Help, then Exit.
     // These calls keep that order whatever the layout's own order is.
     txtLoginUserUsername.setNextFocusableComponent(txtpLoginUserPassword);
     txtLoginUserUsername.setPreferredSize(new Dimension(150, 22));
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

     // Linking the two labels to one width keeps the username and password fields starting at the
     // same x position.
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

     // The four stacked buttons are linked to one height so they look even even though their icons
     // and text differ.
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

     // dlgLogin's content pane keeps its default BorderLayout, so CENTER makes jPanel11 fill the
     // dialog.
     dlgLogin.getContentPane().add(jPanel11, BorderLayout.CENTER);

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

     dlgReport.setTitle("Bringer Task Record Log - Report configuration");
     dlgReport.setModal(true);
     jPanel1.setBackground(new Color(255, 255, 255));

     lblReportName.setFont(new Font("Tahoma", 0, 12));
     lblReportName.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportName.setText("Report Name:");

     txtReportName.setFont(new Font("Tahoma", 0, 12));
     txtReportName.setToolTipText("Type the report name. Avoid to use special characters and spaces in the name.");
     txtReportName.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtReportNameKeyReleased(evt);
         }
       });

     lblReportPath.setFont(new Font("Tahoma", 0, 12));
     lblReportPath.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportPath.setText("Report Path:");

     txtReportPath.setFont(new Font("Tahoma", 0, 12));
     // This field alone listens on keyPressed rather than keyReleased. The handler runs before a
     // typed character is inserted, so the field's text does not include that key yet, and it
     // fires again on each auto-repeat.
     txtReportPath.addKeyListener(new KeyAdapter() {
       public void keyPressed(KeyEvent evt) {
         txtReportPathKeyPressed(evt);
         }
       });

     btnReportPathChoose.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/folder-horizontal-open.png")));
     btnReportPathChoose.setToolTipText("Select folder to save report.");
     btnReportPathChoose.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         btnReportPathChooseActionPerformed(evt);
         }
       });

     lblReportTitle.setFont(new Font("Tahoma", 0, 12));
     lblReportTitle.setHorizontalAlignment(SwingConstants.RIGHT);
     lblReportTitle.setText("Report Title:");

     txtReportTitle.setFont(new Font("Tahoma", 0, 12));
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

     // Linking the widths makes both buttons as wide as the larger one. The buttons ask for 137
     // and 175, so both end up 175 wide.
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

     // Labels and text fields are linked to one height. The 24-pixel name label makes every row at
     // least 24 high.
     jPanel1Layout.linkSize(SwingConstants.VERTICAL, new Component[] {lblReportName, lblReportPath, lblReportTitle, txtReportName, txtReportPath, txtReportTitle});

     dlgReport.getContentPane().add(jPanel1, BorderLayout.CENTER);

     dlgImport_UserSelection.setTitle("Users list to import data.");
     dlgImport_UserSelection.setModal(true);
     // A key listener on the dialog itself only gets keys while the dialog window holds focus,
     // which stops being true once a child has focus. That is why the list and both buttons also
     // have key listeners.
     dlgImport_UserSelection.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         dlgImport_UserSelectionKeyReleased(evt);
         }
       });

     jPanel14.setBackground(new Color(255, 255, 255));

     jLabel5.setFont(new Font("Tahoma", 0, 14));
     jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
     jLabel5.setText("Available Users list.");

     // The list shows these five fixed entries until another model is set. Any code that fills it
     // with real users has to replace the model, not add to this one.
     lstDataImportUsers.setModel(new AbstractListModel() {
       String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

       public int getSize() { return strings.length; }
       public Object getElementAt(int i) { return strings[i]; }
       });
     // Single selection means at most one user can be chosen as the target of an import.
     lstDataImportUsers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
     lstDataImportUsers.setToolTipText("Select one user and press accept or do double click to assign to that user the imported data.");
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

     // Clicking the window close button does nothing here. The progress dialog stays up until code
     // hides or disposes it, so every path that shows it must also hide it, including paths that
     // fail.
     dlgOperationProgress.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
     dlgOperationProgress.setTitle("Operation in progress...");
     dlgOperationProgress.setResizable(false);
     jPanel15.setBackground(new Color(255, 255, 255));

     lblOperationProgress.setFont(new Font("Tahoma", 0, 12));
     lblOperationProgress.setText("Current Progress Message....");
     lblOperationProgress.setHorizontalTextPosition(SwingConstants.LEFT);
     lblOperationProgress.setVerticalTextPosition(SwingConstants.TOP);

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
     // JFrame's default close operation, HIDE_ON_CLOSE, is left as it is. Unless the closing
     // handler exits or changes it, closing the window only hides the frame and the JVM keeps
     // running.
     addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent evt) {
         formWindowClosing(evt);
         }
       public void windowIconified(WindowEvent evt) {
         formWindowIconified(evt);
         }
       });

     jToolBar1.setFloatable(false);
     jToolBar1.setRollover(true);
     btnNewTask.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/24x24/textfield_add_24X24.png")));
     btnNewTask.setToolTipText("Creates a new task.");
     // Toolbar buttons are kept out of focus so that clicking one leaves keyboard focus in the
     // field or table the user was working in.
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

     // The content pane keeps its default BorderLayout: toolbar at PAGE_START, status bar at
     // PAGE_END, tabs in CENTER.
     getContentPane().add(jToolBar1, BorderLayout.PAGE_START);

     jPanel4.setBorder(BorderFactory.createEtchedBorder());
     // The preferred height of 23 keeps the status bar a single thin line. BorderLayout uses that
     // height for PAGE_END.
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

     getContentPane().add(jPanel4, BorderLayout.PAGE_END);

     // The white background only shows because opaque is set to true.
     jTabbedPane1.setBackground(new Color(255, 255, 255));
     // Tabs sit along the bottom edge so the toolbar and the tab content are next to each other at
     // the top.
     jTabbedPane1.setTabPlacement(JTabbedPane.BOTTOM);
     jTabbedPane1.setToolTipText("");
     jTabbedPane1.setOpaque(true);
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
     txtTaskName.setNextFocusableComponent(txtRequeriment);
     txtTaskName.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         txtTaskNameKeyReleased(evt);
         }
       });

     // Columns and rows only set the text area's preferred size. The surrounding layout still
     // fixes its scroll pane at 315 by 103.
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

     // The mask takes two digits each for day, month, hour, minute and second and four for the
     // year, with the separators fixed, so a full value is always 19 characters. If the pattern
     // fails to parse, the stack trace is printed and the field keeps its default formatter with
     // no mask, and construction carries on.
     try {
       // DefaultFormatterFactory with one argument hands the same MaskFormatter out as the
       // default, display and edit formatter, so the field shows the mask whether or not it has
       // focus.
       ftxtStartTime.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("##/##/#### ##:##:##")));
     } catch (ParseException ex) {
       ex.printStackTrace();
     }
     // The tooltip describes the order the digits go in: day, month, year, then hours, minutes,
     // seconds.
     ftxtStartTime.setToolTipText("Start Time in format: DD/MM/YYYY HH:MM:SS. Press Enter to update this field.");
     ftxtStartTime.setNextFocusableComponent(ftxtEndTime);
     ftxtStartTime.addKeyListener(new KeyAdapter() {
       public void keyReleased(KeyEvent evt) {
         ftxtStartTimeKeyReleased(evt);
         }
       });

     // Same 19-character mask as the start time, so both fields parse and show values the same
     // way. Change them together.
     try {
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

     // Delta time is read-only. It shows a value derived from the start, end and interruption
     // fields and is never typed in.
     txtDeltaTime.setEditable(false);
     txtDeltaTime.setFont(new Font("Tahoma", 0, 12));
     txtDeltaTime.setHorizontalAlignment(SwingConstants.RIGHT);

     cmbCourse.setFont(new Font("Tahoma", 0, 12));
     cmbCourse.setToolTipText("The project or course wich this task is asociated.");
     // The focus chain through the task details is course, category, category text, task name,
     // requirement, week, start time, end time, interruption, then description. Each
     // setNextFocusableComponent call below holds one link, so moving a field means changing its
     // neighbours too.
     cmbCourse.setNextFocusableComponent(cmbCategory);
     // JComboBox also fires actionPerformed when code calls setSelectedItem or setSelectedIndex.
     // This handler therefore also runs while the combo is being filled or reset, not only on a
     // user's choice.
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
     // As with the course combo, changing the selection from code fires this action handler too.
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

     // linkSize gives every listed component the width of the widest one. With cmbCourse and
     // txtWeek both preferring 206, all five fields are at least 206 wide.
     pnlTaskDetailsLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cmbCategory, cmbCourse, txtRequeriment, txtTaskName, txtWeek});

     // Labels are linked to one width so their right-aligned text lines up down the column. The
     // widest label sets the width for all of them.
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

     // Every row control is linked to one height, so the rows keep an even height even though
     // combos, formatted fields and buttons report different preferred heights.
     pnlTaskDetailsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {btnEndTimeCurrentTime, btnStartTimeCurrentTime, cmbCategory, cmbCourse, ftxtEndTime, ftxtStartTime, lblCategory, lblCourse, lblDeltaTime, lblEndTime, lblInterruptionTime, lblStartTime, lblTaskDescription, lblTaskName, lblWeek, lblrequeriment, txtCategory, txtDeltaTime, txtInterruption, txtRequeriment, txtTaskName, txtWeek});

     jPanel9.setBackground(new Color(255, 255, 255));
     jPanel9.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
     jPanel9.setLayout(new BorderLayout());
     pnlSearchTasks.setBackground(new Color(255, 255, 255));
     pnlSearchTasks.setBorder(BorderFactory.createEtchedBorder());
     // With a preferred height of 30 pixels, the basic search row placed at PAGE_START takes
     // nearly all of the bar. The advanced options in CENTER only get what is left, so they show
     // only if this height is raised.
     pnlSearchTasks.setPreferredSize(new Dimension(686, 30));
     pnlSearchTasks.setLayout(new BorderLayout());
     pnlSearchAdvancedOptions.setBackground(new Color(255, 255, 255));
     chbSearchMatchCase.setText("Match case");
     chbSearchMatchCase.setToolTipText("Makes the text to search case sensitive.");
     chbSearchMatchCase.setOpaque(false);

     chbSearchWholeWords.setText("Whole words");
     chbSearchWholeWords.setToolTipText("Search exactly the text typed in the search box.");
     chbSearchWholeWords.setOpaque(false);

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

     // Match case and whole words are linked to one width, so both take the 103 pixels set for the
     // first.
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

     // The label and the text field are linked to one height, so the label text sits level with
     // the text typed in the field.
     pnlSearchBasicOptionsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {lblSearch, txtSearch});

     pnlSearchBasicOptionsLayout.linkSize(SwingConstants.VERTICAL, new Component[] {btnCloseSearch, btnSearch, btnSearchOptions});

     pnlSearchTasks.add(pnlSearchBasicOptions, BorderLayout.PAGE_START);

     jPanel9.add(pnlSearchTasks, BorderLayout.PAGE_START);

     // The vertical scrollbar is always shown, so the table viewport keeps the same width whether
     // or not the rows overflow, and columns do not shift when rows are added or removed.
     scrlpTableTaskItem.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
     jPanel9.add(scrlpTableTaskItem, BorderLayout.CENTER);

     tpnlFieldsOrder.setTitle("Tasks Fields Sort");
     tpnlFieldsOrder.setPreferredSize(new Dimension(250, 185));
     // JXTitledPanel draws its title header separately, so children and their layout go into
     // getContentContainer(), not into the panel itself.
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

     // In the sort panel, the toolbar sits on top and the criteria table fills the space below it.
     tpnlFieldsOrder.getContentContainer().add(jToolBar2, BorderLayout.PAGE_START);

     scrlpTableTaskItemOrder.setBackground(new Color(255, 255, 255));
     tpnlFieldsOrder.getContentContainer().add(scrlpTableTaskItemOrder, BorderLayout.CENTER);

     // BorderLayout gives EAST its preferred width, so the sort panel stays 250 pixels wide and
     // the table in CENTER absorbs any resizing.
     jPanel9.add(tpnlFieldsOrder, BorderLayout.EAST);

     pnlTasksChart.setBackground(new Color(255, 255, 255));
     pnlTasksChart.setBorder(BorderFactory.createTitledBorder(""));
     pnlTasksChart.setLayout(new BorderLayout());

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

     // Tabs are added in a fixed order: tasks at index 0, then by day, week, course/project and
     // task name at 1 to 4. Code that selects or reads a tab by index depends on this order.
     jTabbedPane1.addTab("Tasks Control", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/calendar-task.png")), pnlTasks, "Display all the tasks for the current user.");
     pnlTaskDeltaByDay.setBackground(new Color(255, 255, 255));
     pnlTaskDeltaByDay.setLayout(new BorderLayout());
     // Divider locations are pixels from the left edge. Each delta tab sets its own (310, 340,
     // 260, 380) to fit its left-hand table.
     splTaskDeltaByDay.setDividerLocation(310);
     splTaskDeltaByDay.setName("splTaskDeltaByDay");
     // Only the by-day split pane has the one-touch arrows for collapsing either side.
     splTaskDeltaByDay.setOneTouchExpandable(true);
     jPanel6.setBackground(new Color(255, 255, 255));
     jPanel6.setLayout(new BorderLayout());

     jPanel6.add(scrlTaskDeltaByDay, BorderLayout.CENTER);

     // BorderLayout uses only this preferred height (125) for the SOUTH summary pane. The width is
     // stretched to the panel anyway.
     jScrollPane5.setPreferredSize(new Dimension(108, 125));
     epnlTaskDeltaByDay.setEditable(false);
     epnlTaskDeltaByDay.setContentType("text/html");
     jScrollPane5.setViewportView(epnlTaskDeltaByDay);

     jPanel6.add(jScrollPane5, BorderLayout.SOUTH);

     splTaskDeltaByDay.setLeftComponent(jPanel6);
     pnlContainerChartTaskDeltaByDay.setLayout(new BorderLayout());
     splTaskDeltaByDay.setRightComponent(pnlContainerChartTaskDeltaByDay);

     pnlTaskDeltaByDay.add(splTaskDeltaByDay, BorderLayout.CENTER);

     jTabbedPane1.addTab("Tasks Delta by Day", new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/calendar_view_day_fatcow.png")), pnlTaskDeltaByDay, "Display the time spended in tasks by day.");
     pnlTaskDeltaByWeek.setLayout(new BorderLayout());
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
     getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

     // setMnemonic(char) turns lowercase letters into the matching uppercase key code, so 'f'
     // means Alt+F.
     mnuFile.setMnemonic('f');
     mnuFile.setText("File");
     // Menu accelerators work whenever this frame has focus, even with every menu closed. The
     // shortcuts in use are Ctrl+B, I, R, O, L, N, E, F, S, U, Ctrl+Backspace, Alt+X, Alt+D and
     // F1, and a new one must not repeat any of them. A binding on the focused component takes
     // precedence over these.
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

     // Exit has both a mnemonic ('x', used while the File menu is open) and an accelerator (Alt+X,
     // which works with the menu closed).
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

     // 'K' is used because 'T' already opens the Tools menu. Two menus with the same mnemonic
     // would compete for one Alt key.
     mnuTask.setMnemonic('K');
     mnuTask.setText("Tasks");
     mnuTask.setToolTipText("Delete all tasks. This is an risk operation since can not be undone.");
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

     // The accelerator toggles the check box item, and toggling it fires its action handler the
     // same way a click does.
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

     mnuiSortOptions.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
     mnuiSortOptions.setIcon(new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/table_sort.png")));
     mnuiSortOptions.setText("Show custom sorting options");
     mnuiSortOptions.setToolTipText("Show or hide the task's sort options panel.");
     // The action command is set apart from the visible text. A handler that calls
     // getActionCommand gets this string, not "Show custom sorting options".
     mnuiSortOptions.setActionCommand("Show custom sort options.");
     mnuiSortOptions.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent evt) {
         mnuiSortOptionsActionPerformed(evt);
         }
       });
     mnuTools.add(mnuiSortOptions);
     mnuTools.add(jSeparator13);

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
     // A modifier value of 0 means F1 on its own, with no Ctrl or Alt.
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

     // setLocationRelativeTo(null) centres the frame using its current size, so it must come after
     // setSize. In the other order the frame is centred as if it were 0 by 0.
     setSize(new Dimension(850, 674));
     setLocationRelativeTo(null);
   }
}
