/*
 * Keeps a list for menu order and eviction, and a set for fast duplicate checks. putElement is the
 * one place where both grow, while clearCache and the constructor empty both. readCacheFile skips
 * blank lines, paths whose file no longer exists and repeats, and writeCacheFile rewrites the file
 * from the list. Errors in either method are printed and swallowed.
 */
package org.cysabex.btrl.gui.components.reports;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps up to 10 recent report paths, oldest first, in static collections shared by all instances.
 * They are stored one per line in etc/btrlg_reports.cache, a file of their own beside the settings.
 */
public class ReportCacheManager {
    
    public static final String CACHE_FILE_PATH = "etc/btrlg_reports.cache";
    /**
     * Public so BtrlReport can build the menu from it; it must stay in step with CACHE_SET.
     */
    public static final ArrayList<String> CACHE_LIST = new ArrayList<>();
    private static final Set<String> CACHE_SET = new HashSet<>();
    private static final int CACHE_SIZE = 10;
    
    /**
     * Every new instance empties the shared collections, so entries loaded through another
     * instance are lost until readCacheFile runs again.
     */
    public ReportCacheManager() {
        CACHE_LIST.clear();
        CACHE_SET.clear();        
    }
    
    public void readCacheFile(){
        FileReader fr = null;
        BufferedReader br = null;
        String line = null;
        File f = null;
        
        try {
            fr = new FileReader(CACHE_FILE_PATH);
            br = new BufferedReader(fr);
            
            // The path is relative to the working directory; a missing file ends in the catch with
            // the list left unchanged.
            while((line = br.readLine())!=null){
                
                if(line.trim().isEmpty())
                    continue;
                
                f = new File(line);
                
                // Stale paths are dropped here, and the next write leaves them out of the file.
                if(f.exists()){
                    if(!CACHE_SET.contains(line)){
                        putElement(line);
                    }
                }
                
            }
            

        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                br.close();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        
    }
    
    public void writeCacheFile(){
        FileWriter fw = null;
        PrintWriter pw = null;
        
        try {
            // FileWriter truncates the file, so an empty list leaves an empty file.
            fw = new FileWriter(CACHE_FILE_PATH);
            pw = new PrintWriter(fw);
            
            for(String s: CACHE_LIST)
                pw.println(s);
            
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try{
                pw.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
            
    }
    
    /**
     * Returns true only when the file exists and was not already listed; a listed path keeps its
     * old place and is not moved to the end.
     */
    public boolean addPath(String filePath){
        File f = new File(filePath);
        
        if(f.exists()){
            if(CACHE_SET.contains(filePath))
                return false;
            
            putElement(filePath);
            return true;
        }else {
            return false;
        }
    }
    
    private void putElement(String e){
        
        // With ten entries A to J, adding K drops A from the set, shifts B to J into slots 0 to 8
        // and puts K in slot 9.
        if(CACHE_LIST.size() >= CACHE_SIZE){
            // drop the oldest entry and append the new one at the end
            CACHE_SET.remove(CACHE_LIST.get(0));
            for(int i=0; i<CACHE_LIST.size()-1; i++){
                CACHE_LIST.set(i, CACHE_LIST.get(i+1));
            }
            CACHE_LIST.set(CACHE_LIST.size()-1, e);
        }else{
            CACHE_LIST.add(e);
        }
        CACHE_SET.add(e);
        
    }
    
    /**
     * The empty state is saved to disk at once.
     */
    public void clearCache(){
        CACHE_LIST.clear();
        CACHE_SET.clear();
        writeCacheFile();
    }
}
