/*
 * Ties the report feature to the main window. The constructor loads the HTML templates from
 * reports/html and hands the parser to a builder, and buildReport starts that builder on a new
 * thread for a chosen folder and title. The Reports menu is rebuilt from the shared list of recent
 * report paths, so each item opens its file in the system browser. If the templates fail to load,
 * the parser becomes null and buildReport returns at once while it stays null. The cache manager
 * made here empties the static path list, so readCacheFile has to be called to refill it.
 */
package org.cysabex.btrl.gui.components.reports;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.cysabex.btrl.gui.BtrlController;
import org.cysabex.btrl.gui.BtrlgMainWindow;

public class BtrlReport {
    
    BtrlReportBuilder btrlb;
    BtrlReportParser rp;
    
    protected ReportCacheManager reportCacheManager;
    
    /**
     * Static and reassigned by every constructor call; menu items read it through the class name.
     */
    public static ImageIcon icon;
    
    JMenuItem mnui = null;
    
    
    public BtrlReport(final BtrlgMainWindow app, final BtrlController btrlc, String reportTitle){
        reportCacheManager = new ReportCacheManager();
        // A relative path, so it is resolved against the working directory.
        rp = new BtrlReportParser("reports/html");

        icon = new ImageIcon(getClass().getResource("/org/cysabex/btrl/resources/images/16x16/report02.png"));
        
        try{
            rp.loadSqueletons();
        }catch (Exception e){
            e.printStackTrace();
            // A null parser turns report building off; the builder below still receives the null.
            rp = null;
        }
        
        btrlb = new BtrlReportBuilder(this, rp, app, btrlc, reportTitle);
        
    }
    
    public void buildReport(File reportPath, String reportTitle){
        if(rp == null)
            return;
        
        // Only one build runs at a time, and a call made while the builder's flag is set is
        // ignored without notice.
        if(btrlb.isRunning())
            return;
        
        // The same Runnable is reused for every build, so its title and path are replaced before
        // each new thread starts.
        btrlb.setReportTitle(reportTitle);
        btrlb.setReportPath(reportPath);
        
        new Thread(btrlb).start();
        
    }
    
    public void openReport(BtrlgMainWindow btrlgmw, String reportPath){
        
        try{
            // Failures such as a missing file or no desktop support end in the warning dialog
            // below.
            Desktop.getDesktop().browse(new File(reportPath).toURI());
        }catch (Exception e){
            JOptionPane.showMessageDialog(btrlgmw, 
                         "An error was ocurred while application try to open your report.\n\nPlease, try again.", 
            			 "Error on report opening.",
            			 JOptionPane.WARNING_MESSAGE);
            
            e.printStackTrace();
        }
        
        
    }
    
    public void addMenuItems(final BtrlgMainWindow btrlgw){
        JMenu menu = btrlgw.getMenuReports();
        
        // Clearing first keeps repeated calls from duplicating items; it removes every item in the
        // menu, not only those added here.
        removeMenuItems(menu);
        
        // The list is oldest first, so the newest report ends up at the bottom of the menu.
        for(String s : ReportCacheManager.CACHE_LIST){
            mnui = new JMenuItem();
            mnui.setText(s);
            mnui.setName(s);
            mnui.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e){
                    // the item's name holds the path of the report it opens
                    openReport(btrlgw, ((JMenuItem) e.getSource()).getName());
                }
            });
            
            mnui.setIcon(BtrlReport.icon);
            
            menu.add(mnui);
        }

    }
    
    public void removeMenuItems(JMenu menu){
        JMenuItem mnui = null;
        
        // The loop runs backwards so that removing an item does not shift the items still to be
        // visited.
        for(int i = menu.getItemCount() - 1; i >= 0; i--){
            mnui = menu.getItem(i);
            menu.remove(mnui);
            mnui.removeAll();
            mnui = null;
        }
        
    }

    public void readCacheFile(){
        reportCacheManager.readCacheFile();
    }
    
    /**
     * The cache file is rewritten empty before the menu is emptied.
     */
    public void clearCache(JMenu menu){
        reportCacheManager.clearCache();
        removeMenuItems(menu);
    }

}
