/*
 * Builds an HTML report from database rows away from the event thread. buildReport asks the
 * controller for each course, its task rows and its totals, and fills the parser's task, footer,
 * project and main templates from the inside out. It leaves the result in report, or null on
 * failure. run then writes that text into the chosen folder, copies the stylesheet folder beside
 * it, opens it in the browser, and records the path in the report cache and menu. The running flag
 * is set for the length of run, so BtrlReport can refuse a second start.
 */
package org.cysabex.btrl.gui.components.reports;

import java.awt.Desktop;
import java.io.File;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;
import org.cysabex.btrl.gui.BtrlController;
import org.cysabex.btrl.gui.BtrlgMainWindow;

public class BtrlReportBuilder implements Runnable{
    
    /**
     * For a home of "/home/u" on Unix this gives "/home/u/btrl_data/reports/html/report.html".
     */
    public static final String REPORT_PATH = System.getProperty("user.home")+File.separator+"btrl_data/reports/html/report.html";
    protected static final File REPORT_FILE = new File(REPORT_PATH);
    
    BtrlReport btrlr;
    
    BtrlReportParser reportParser;
    BtrlgMainWindow app;
    BtrlController btrlc;
    
    String reportTitle;
    String report;
    File reportPath;
    
    /**
     * Set from the start to the end of run; exceptions inside run are caught, so the flag is
     * cleared on failure too.
     */
    boolean running;
    
    public BtrlReportBuilder(BtrlReport btrlr, BtrlReportParser reportParser, BtrlgMainWindow app, BtrlController btrlc, String reportTitle) {
        this.btrlr = btrlr;
        this.reportParser = reportParser;
        this.app = app;
        this.btrlc = btrlc;
        this.reportTitle = reportTitle;
    }
    

    public boolean isRunning() {
        return running;
    }

    public BtrlReportParser getReportParser() {
        return reportParser;
    }

    public void setReportParser(BtrlReportParser reportParser) {
        this.reportParser = reportParser;
    }

    public BtrlgMainWindow getApp() {
        return app;
    }

    public void setApp(BtrlgMainWindow app) {
        this.app = app;
    }

    public void setReportTitle(String reportTitle){
		this.reportTitle = reportTitle;
	}
    
	public File getReportPath() {
		return reportPath;
	}

	public void setReportPath(File reportPath) {
		this.reportPath = reportPath;
	}

	@Override
	public void run() {
        String str = null;
        File f = null;
        running = true;
        
        // Runs on this same thread and must finish before the text can be written.
        buildReport();

        try{
            // A failed build has already told the user and leaves no report to write.
            if(report == null)
                throw new Exception("The report was not built.");

            // reportPath is a directory, and the file inside it takes the directory's name. For
            // example, directory "Week3" gives "Week3/Week3.html", and "a.html" gives "a.html/a.html".
            str = reportPath.getName();

            if(!str.toLowerCase().endsWith(".html"))
                str = reportPath.getName() + ".html";
            
            f = new File(reportPath.getAbsolutePath() + File.separator + str);

            // Commons IO creates missing parent directories and, with no charset given, writes in
            // the platform default encoding.
            FileUtils.writeStringToFile(f, report);
            
            // Copies the css folder from the working directory into reportPath, giving the report
            // folder its own css subfolder.
            FileUtils.copyDirectoryToDirectory(new File("reports/html/css"), reportPath);

            
            Desktop.getDesktop().browse(f.toURI());
            
            // The dialog is hidden only once the file is written and opened.
            app.setDialogReportsVisible(false);
            app.showStatusText("Report was created successfully.");
            
            // addPath returns false for a path already listed; the menu is rebuilt either way.
            btrlr.reportCacheManager.addPath(f.getAbsolutePath());
            btrlr.reportCacheManager.writeCacheFile();
            btrlr.addMenuItems(app);

        } catch (Exception e){
            // A failure in writing, copying or browsing lands here and skips the cache and menu
            // update.
            e.printStackTrace();
            app.showStatusText("Error on report build.");
        }
        
        running = false;
	}
    	
	/**
	 * Nests templates by course. For example, two courses with three tasks each make six parseTask
	 * calls, two footers, two project blocks and one parseReport.
	 */
	private void buildReport(){
            ResultSet rsProjects = null;
            ResultSet rs = null;
            String course = null;
            String footer = null;
            StringBuilder sbProjects = null;
            StringBuilder sbTask = null;

            try{
                rsProjects = btrlc.getCoursesForReport();
                sbProjects = new StringBuilder();

                // Each row is one course, read from its COURSE column and passed back to the
                // controller as the key.
                while(rsProjects.next()) {
                    sbTask = new StringBuilder();
                    course = rsProjects.getString("COURSE");

                    rs = btrlc.getTaskDeltaByCourseForReport(course);

                    while(rs.next()){
                        sbTask.append(reportParser.parseTask(rs.getString("WEEK"),
                                                             rs.getString("REQUERIMENT"),
                                                             rs.getString("CATEGORY"),
                                                             rs.getString("TASK_NAME"),
                                                             rs.getString("DESCRIPTION"),
                                                             rs.getString("START_TIME"),
                                                             rs.getString("END_TIME"),
                                                             rs.getString("INTERR"),
                                                             rs.getString("DELTA_MINS"),
                                                             rs.getString("DELTA_HOURS")));

                    }
                    // Closing the statement also closes its result set before rs is reused for the
                    // totals query.
                    rs.getStatement().close();

                    rs = btrlc.getCourseDeltaForReport(course);

                    // Only the first totals row is used; with no row, the footer placeholders are
                    // filled with empty strings.
                    if(rs.next())
                        footer = reportParser.parseProjectFooter(rs.getString("TOTAL_INTERR"), rs.getString("DELTA_MINS"), rs.getString("DELTA_HOURS"));
                    else
                        footer = reportParser.parseProjectFooter("", "", "");

                    rs.getStatement().close();

                    sbProjects.append(reportParser.parseProject(course, sbTask.toString(), footer));
                }
                rsProjects.getStatement().close();

                // report is set only after every course is done; on any exception the catch sets
                // it to null, which run turns into an error.
                report = reportParser.parseReport(reportTitle, sbProjects.toString());
            }catch (Exception e){
                JOptionPane.showMessageDialog(app,
                                              "An error occurred while report was building:\n"+e.toString(),
                                              "Report build error",
                                              JOptionPane.ERROR_MESSAGE);
                report = null;
            }finally{
                try {
                    // After an exception this closes whatever the try left open; after success
                    // both result sets are already closed.
                    if(!rsProjects.isClosed())
                        rsProjects.getStatement().close();
                    
                    if(!rs.isClosed())
                        rs.getStatement().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
	}

}
