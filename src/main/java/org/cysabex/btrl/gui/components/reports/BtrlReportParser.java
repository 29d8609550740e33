/*
 * Holds four HTML templates read from disk and fills them by literal text replacement of bracketed
 * placeholders. The templates nest: task rows and a footer go into a project block, and the joined
 * project blocks go into the main page. loadSqueletons must run before any parse method, because
 * the templates are null until then. Each parse call starts from a loaded template and builds new
 * strings, so the templates themselves never change and can be reused for every row.
 */
package org.cysabex.btrl.gui.components.reports;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class BtrlReportParser {
    
    
    String reportMain;
    String reportProject;
    String reportTask;
    String reportProjectFooter;
    
    String path;
    
    public BtrlReportParser(String path){
        this.path = path;
    }
    
    public void loadSqueletons() throws Exception{
        

        // Each name is joined to the constructor's directory, giving
        // "reports/html/01_ReportMainSqueleton.html" on Unix; IOUtils reads with the platform
        // default charset.
        reportMain = IOUtils.toString(loadFile(path + File.separator + "01_ReportMainSqueleton.html"));
        reportProject = IOUtils.toString(loadFile(path + File.separator + "02_ReportProjectSqueleton.html"));
        reportTask = IOUtils.toString(loadFile(path + File.separator + "03_ReportProjectTaskSqueleton.html"));
        reportProjectFooter = IOUtils.toString(loadFile(path + File.separator + "04_ReportProjectFooterSqueleton.html"));
        
    }
    
    public String parseReport(String title, String content){
        String out = reportMain;
        
        // String.replace swaps every occurrence of the literal placeholder, not a regular
        // expression, and inserts the value as it is.
        out = out.replace("[DATA_TITLE]", title);
        out = out.replace("[DATA_CONTENTS]", content);
        
        return out;
    }
    
    public String parseProject(String projectName, String records, String footer){
        String out = reportProject;
        
        out = out.replace("[DATA_PROJECT_NAME]", projectName);
        out = out.replace("[DATA_RECORD]", records);
        out = out.replace("[DATA_FOOTER]", footer);
        
        return out;
    }
    
    public String parseTask(String week,
            String requeriment,
            String category,
            String task,
            String description,
            String starttime,
            String stoptime,
            String interr,
            String delta_mins,
            String delta_hours){
        String out = reportTask;
        
        // Null columns become empty strings, because String.replace throws on a null replacement.
        out = out.replace("[DATA_RECORD_WEEK]", (week != null?week:""));
        out = out.replace("[DATA_RECORD_REQUERIMENT]", (requeriment != null?requeriment:""));
        out = out.replace("[DATA_RECORD_CATEGORY]", (category != null?category:""));
        out = out.replace("[DATA_RECORD_TASK]", (task != null?task:""));
        out = out.replace("[DATA_RECORD_DESCRIPTION]", (description != null?description:""));
        out = out.replace("[DATA_RECORD_STARTTIME]", (starttime != null?starttime:""));
        out = out.replace("[DATA_RECORD_STOPTIME]", (stoptime != null?stoptime:""));
        out = out.replace("[DATA_RECORD_INTERR]", (interr != null?interr:""));
        out = out.replace("[DATA_RECORD_DELTA_MINS]", (delta_mins != null?delta_mins:""));
        out = out.replace("[DATA_RECORD_DELTA_HOURS]", (delta_hours != null?delta_hours:""));
        
        return out;
    }
    
    public String parseProjectFooter(String interr,
            String deltaMins,
            String deltaHours){
        String out = reportProjectFooter;

        
        // Unlike parseTask, none of these arguments may be null; the builder passes empty strings
        // when there is no totals row.
        out = out.replace("[DATA_PROJECT_TOTAL_INTERR_MINS]", interr);
        out = out.replace("[DATA_PROJECT_TOTAL_DELTA_MINS]", deltaMins);
        out = out.replace("[DATA_PROJECT_TOTAL_DELTA_HOURS]", deltaHours);

        
        return out;
    }
    
    
    
    /**
     * Commons IO throws when the file is missing or is a directory, which makes loadSqueletons
     * fail.
     */
    private InputStream loadFile(String path) throws Exception{
        return FileUtils.openInputStream(new File(path));
    }

}
