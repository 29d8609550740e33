package org.cysabex.btrl.gui;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.io.FileUtils;

/**
 * Test helper: a fresh copy of the bundled data/taskdata.h2.db in a folder of its own, opened
 * through BtrlController as the program opens it. The tests run in target/test-work (see pom.xml),
 * so the settings and report files they touch are copies there.
 */
public class TestDatabase
{
	public static final File ROOT = new File(System.getProperty("btrl.root", "."));

	public final File dir;
	public final BtrlController btrlc;

	public TestDatabase(File dir) throws Exception
	{
		prepareWorkingDirectory();
		this.dir = dir;
		FileUtils.copyFileToDirectory(new File(ROOT, "data/taskdata.h2.db"), dir);
		btrlc = new BtrlController(null);
		btrlc.configureDatabase(dir.getAbsolutePath());
		btrlc.connect();
	}

	/** Gives the working directory the settings file and report templates the program reads. */
	public static void prepareWorkingDirectory() throws Exception
	{
		File conf = new File(AppSettingsManager.SETTINGS_FILE_PATH);
		conf.getParentFile().mkdirs();
		if(!conf.exists()) { conf.createNewFile(); }
		FileUtils.copyDirectory(new File(ROOT, "reports/html"), new File("reports/html"));
	}

	public Connection conn() { return btrlc.tdbc.getConnection(); }

	/** Adds a user with this password and returns its id. */
	public int addUser(String userName, String password) throws Exception
	{
		btrlc.insertNewUser(userName);
		PreparedStatement ps = conn().prepareStatement("UPDATE USER SET PASSWORD = ? WHERE USER_NAME = ?");
		ps.setString(1, password);
		ps.setString(2, userName);
		ps.execute();
		ps.close();
		return btrlc.getUser(userName).getIdUser();
	}

	/** Adds a task row with times as stored text 'DD/MM/YYYY HH:MM:SS'. */
	public void addTask(int idUser, String course, String week, String taskName, String description,
		String start, String end, int interr, String category, int active) throws Exception
	{
		PreparedStatement ps = conn().prepareStatement("INSERT INTO TASKS (ID_USER, COURSE, WEEK, "
			+ "TASK_NAME, DESCRIPTION, START_TIME, END_TIME, INTERR, REQUERIMENT, CATEGORY, ACTIVE) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, 'R', ?, ?)");
		ps.setInt(1, idUser);
		ps.setString(2, course);
		ps.setString(3, week);
		ps.setString(4, taskName);
		ps.setString(5, description);
		ps.setString(6, start);
		ps.setString(7, end);
		ps.setInt(8, interr);
		ps.setString(9, category);
		ps.setInt(10, active);
		ps.execute();
		ps.close();
	}

	/** The values of one column of a result set, in its order. */
	public static List<String> column(ResultSet rs, String name) throws Exception
	{
		List<String> values = new ArrayList<String>();
		rs.beforeFirst();
		while(rs.next()) { values.add(rs.getString(name)); }
		return values;
	}

	public int count(String where) throws Exception
	{
		ResultSet rs = conn().createStatement().executeQuery("SELECT COUNT(*) FROM TASKS WHERE " + where);
		rs.next();
		int n = rs.getInt(1);
		rs.getStatement().close();
		return n;
	}

	public void close() { btrlc.closeConnection(); }

	/**
	 * Runs the action and closes every option pane it shows, returning their messages in order. The
	 * action runs on this thread, so a modal pane it opens blocks it until closed here.
	 */
	public static List<String> answeringDialogs(Runnable action) throws Exception
	{
		final List<String> messages = new ArrayList<String>();
		final boolean[] done = { false };
		Thread closer = new Thread(new Runnable()
			{
				public void run()
				{
					while(!done[0])
					{
						for(Window w : Window.getWindows())
						{
							if(w instanceof JDialog && w.isShowing()
								&& ((JDialog) w).getContentPane().getComponentCount() > 0
								&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
							{
								JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
								synchronized(messages) { messages.add(String.valueOf(pane.getMessage())); }
								w.setVisible(false);
							}
						}
						try { Thread.sleep(50); } catch(InterruptedException e) { return; }
					}
				}
			});
		closer.start();
		try { action.run(); }
		finally { done[0] = true; closer.join(); }
		return messages;
	}

	public static void deleteQuietly(File f) { FileUtils.deleteQuietly(f); }

	public static String read(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), "UTF-8"); }
}
