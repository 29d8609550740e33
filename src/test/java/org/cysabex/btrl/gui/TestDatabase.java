package org.cysabex.btrl.gui;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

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
		final Set<Window> seen = new HashSet<Window>();
		final boolean[] done = { false };
		Thread closer = new Thread(new Runnable()
			{
				public void run()
				{
					while(!done[0])
					{
						try { Thread.sleep(100); } catch(InterruptedException e) { return; }
						for(Window w : Window.getWindows())
						{
							if(!(w instanceof JDialog) || !w.isShowing()) { continue; }
							JDialog d = (JDialog) w;
							if(d.getContentPane().getComponentCount() == 0
								|| !(d.getContentPane().getComponent(0) instanceof JOptionPane)) { continue; }
							final JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
							// A pane seen showing twice has entered its modal wait: answer it as OK would.
							if(seen.add(w)) { continue; }
							synchronized(messages) { messages.add(String.valueOf(pane.getMessage())); }
							seen.remove(w);
							SwingUtilities.invokeLater(new Runnable()
								{
									public void run() { pane.setValue(JOptionPane.OK_OPTION); }
								});
						}
					}
				}
			});
		closer.start();
		try { action.run(); }
		finally { done[0] = true; closer.join(); }
		return messages;
	}

	/** Types the user and password in the login dialog and logs in, closing the messages it shows. */
	public static List<String> login(final BtrlgMainWindow window, String user, String password) throws Exception
	{
		((JTextField) field(window, "txtLoginUserUsername")).setText(user);
		((JPasswordField) field(window, "txtpLoginUserPassword")).setText(password);
		return call(window, "login");
	}

	/**
	 * Calls one of the window's own private methods, closing the messages it shows. It runs on the
	 * event thread, as the window's handlers do, so that painting does not move the rows under it.
	 */
	public static List<String> call(final BtrlgMainWindow window, String method) throws Exception
	{
		final Method m = BtrlgMainWindow.class.getDeclaredMethod(method);
		m.setAccessible(true);
		return answeringDialogs(new Runnable()
			{
				public void run()
				{
					try
					{
						SwingUtilities.invokeAndWait(new Runnable()
							{
								public void run()
								{
									try { m.invoke(window); }
									catch(Exception e) { throw new RuntimeException(e); }
								}
							});
					}
					catch(Exception e) { throw new RuntimeException(e); }
				}
			});
	}

	/** One of the window's private fields. */
	public static Object field(BtrlgMainWindow window, String name) throws Exception
	{
		Field f = BtrlgMainWindow.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(window);
	}
}
