/*
 * Keeps the application's settings in a Properties object loaded from etc/btrlg.conf and writes
 * the whole file back after each change. The settings include table column widths and split pane
 * divider positions. init() must run before any other method, because it creates the properties
 * object.
 */
package org.cysabex.btrl.gui;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.Properties;

import javax.swing.JSplitPane;
import javax.swing.JTable;

public class AppSettingsManager
{
	public static final String SETTINGS_FILE_PATH = "etc/btrlg.conf";

	private Properties props;

	public AppSettingsManager() {  }

	public void init() throws Exception
	{
		this.props = new Properties();
		this.props.load(new FileReader(SETTINGS_FILE_PATH));
	}

	public String getStringPropertyValue(String key) { return this.props.getProperty(key); }

	/**
	 * Throws NumberFormatException when the key is missing or its value is not an integer.
	 */
	public int getIntegerPropertyValue(String key)
		{ return Integer.valueOf(this.props.getProperty(key)); }

	public void setProperty(String key, String value) throws Exception
	{
		this.props.setProperty(key, value);
		this.props.store(new FileWriter(SETTINGS_FILE_PATH), "");
	}

	public boolean existsProperty(String key) { return this.props.containsKey(key); }
	
	public void saveTableSettings(String prefix, JTable tableTemp)
	{
		if(tableTemp == null ) { return; }

		for(int i = 0; i < tableTemp.getColumnCount(); i++)
		{
			// Widths are keyed by prefix plus column index, so the prefix "tasks" gives tasks0,
			// tasks1 and so on.
			this.props.setProperty(prefix + i, "" + tableTemp.getColumnModel().getColumn(i).getWidth());
		}

		try { this.props.store(new FileWriter(SETTINGS_FILE_PATH), ""); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	public void saveSplitPaneSettings(JSplitPane splp)
	{
		if(splp == null) { return; }

		this.props.setProperty(splp.getName()+"DividerLocation", splp.getDividerLocation() + "");

		try { this.props.store(new FileWriter(SETTINGS_FILE_PATH), ""); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	public int getSplitPaneDividerLocation(JSplitPane splp)
	{
		// A missing or unparsable value falls through to the default of 150; e.g. a null value
		// fails on trim() and the exception is caught.
		String val = this.props.getProperty(splp.getName()+"DividerLocation");
		
		try { return Integer.valueOf(val.trim()); }
		catch(Exception ex) { ex.printStackTrace(); }

		return 150;
	}

	public void loadTableSettings(String prefix, JTable tableTemp)
	{
		for(int i = 0; i < tableTemp.getColumnCount(); i++)
		{
			// A column with no saved width gets 75, and the preferred width is set to match so
			// that the layout keeps it.
			tableTemp.getColumnModel().getColumn(i).setWidth(Integer.valueOf(this.props.
					getProperty(prefix + i, "75").trim()));
			tableTemp.getColumnModel().getColumn(i).setPreferredWidth(tableTemp.getColumnModel()
				 .getColumn(i).getWidth());
		}

		try { this.props.store(new FileWriter(SETTINGS_FILE_PATH), ""); }
		catch(Exception ex) { ex.printStackTrace(); }
	}
}
