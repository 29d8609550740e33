package org.cysabex.btrl.gui.components.abstracts;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and the files with one extension, given without its
 * dot, such as "zip" for backups. The extension is matched in any letter case.
 */
public class FileFilterBackup extends FileFilter {

    private String extension;
    private String description;

    public FileFilterBackup(String extension, String description) {
        this.extension = "." + extension.toLowerCase();
        this.description = description;
    }

    @Override
    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith(extension);
    }

    @Override
    public String getDescription() {
        return description;
    }
}
