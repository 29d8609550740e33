/*
 * Starts the application: it picks a look and feel, makes sure a database directory is set up,
 * connects, then builds the users management and main windows. It then decides whether the user
 * first creates an account or goes straight to login. The two boolean flags tell the close
 * handlers of the users management and help windows whether to bring the login dialog back.
 * configureDatabasePath must finish before connect(), because it copies the data file and sets the
 * path.
 */
package org.cysabex.btrl.gui;

import com.jgoodies.looks.plastic.PlasticLookAndFeel;
import com.jgoodies.looks.plastic.theme.ExperienceRoyale;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.apache.commons.io.FileUtils;

public class App
{
	/********************************************************************************
	 * Windows
	 *******************************************************************************/
	private BtrlgMainWindow appBtrlc;
	private WindowUsersManagement wum;
	private BtrlController btrlc;

	/**
	 * Read by wumFormWindowClosing; init sets it true on both start paths, so closing the users
	 * management window reopens login.
	 */
	protected boolean showLoginWindowAfterClosingWindowUsersManagement;
	/**
	 * Read by jfrHelpFormWindowClosing and never assigned in this class, so here it keeps the
	 * default false.
	 */
	protected boolean showLoginWindowAfterClosingHelpWindow;

	public App() {  }

	public void init()
	{
		String msg = "You need to create a new user in the following screen in order to login " +
			"into the application";

		try
		{
			// The controller exists before any window and receives the main window later through
			// setApp.
			btrlc = new BtrlController(null);

			// When the stored path is not usable, the user must choose and populate a directory
			// before the connection is made.
			if(!btrlc.isDatabasePathCorrect()) { this.configureDatabasePath(); }

			btrlc.connect();

			/* User Management window */
			this.wum = new WindowUsersManagement(btrlc, this);
			wum.setSize(500, 380);
			// With DO_NOTHING_ON_CLOSE the window is not disposed, and the listener below decides
			// what closing does.
			wum.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			wum.addWindowListener(new WindowAdapter()
				{ 
					@Override public void windowClosing(WindowEvent evt) {wumFormWindowClosing(evt);}
				});
			// Escape in the list or in any field closes the window the same way as the close
			// button, passing a null event that the handler ignores.
			wum.jlstUsers.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			wum.txtUserFirstName.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			wum.txtUserLastName.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			wum.txtpUserPassword.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			wum.txtpUserPasswordConfirm.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			wum.chbChangePassword.addKeyListener(new KeyAdapter()
				{
					@Override public void keyReleased(KeyEvent evt)
					{
						if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { wumFormWindowClosing(null); }
					}
				});
			/********************************************************************************
			 * Main Window
			 *******************************************************************************/
			this.appBtrlc = new BtrlgMainWindow(btrlc, this);
			btrlc.setApp(appBtrlc);

			/* Creating a first user if necessary */
			if(btrlc.isFirstTime())
			{
				JOptionPane.showMessageDialog(null, msg, "Program running at first time.",
					JOptionPane.INFORMATION_MESSAGE);
				showLoginWindowAfterClosingWindowUsersManagement = true;
				this.showWindowUsersManagement();
			}
			else
			{
				this.appBtrlc.dlgLogin.setVisible(true);
				showLoginWindowAfterClosingWindowUsersManagement = true;
			}

			/* Connecting the help JFrame to an event that will redirect the
			 * program flow to the login dialog */
			this.appBtrlc.jfrHelp.addWindowListener(new WindowAdapter()
				{
					@Override public void windowClosing(WindowEvent evt) {jfrHelpFormWindowClosing(evt);}
				});
		}
		catch(Exception ex)
		{
			msg = "Grave error on system data integrity.\n\n" + ex.toString() + "\n\n" +
				"System will exit now.";
			JOptionPane.showMessageDialog(null, msg, "System integrity broken.",
				JOptionPane.ERROR_MESSAGE);
			// Any start-up failure is fatal: the connection is closed and the process exits with
			// status 0.
			btrlc.closeConnection();
			ex.printStackTrace();
			System.exit(0);
		}
	}

	private void configureDatabasePath()
	{
		int resp = 0;
		boolean choosing = true;
		JFileChooser jfc = new JFileChooser();
		File f = null, fTmp = null;
		final File faux;
		String msg = null;
		Thread t = null;
		
		jfc.setMultiSelectionEnabled(false);
		jfc.setDialogType(JFileChooser.OPEN_DIALOG);
		jfc.setDialogTitle("Select the directory where tasks data will be stored.");
		jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		try
		{
			msg = "This appears to be the first time that you are running this program.\n\n" +
				"You will need to select some directory in order to store your data and after\n" +
				"you must to add at least one user in order to login into the application.";

			JOptionPane.showMessageDialog(null, msg, "Welcome to Bringer Task Record Log v.1.0.",
				JOptionPane.INFORMATION_MESSAGE);

			/* Configuring the database path */
			while(choosing)
			{
				// Loops until a directory is accepted. With no selection, any answer but Yes
				// exits. A directory already holding taskdata.h2.db needs a Yes to be used, while
				// No or Cancel reopens the chooser.
				jfc.showOpenDialog(null);
				f = jfc.getSelectedFile();

				if(f == null)
				{
					resp = JOptionPane.showConfirmDialog(null, "You do not selected some valid " +
						"directory.\n\nIf you select No or Cancel, application will exit now.\n\n" +
						"Do you want select one?", "You must to choose some valid directory.",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);

					if(resp != JOptionPane.YES_OPTION) { System.exit(0); }
				}
				else
				{
					fTmp = new File(f.getAbsolutePath() + File.separator + "taskdata.h2.db");

					if(fTmp.exists())
					{
						msg = "The directory that you selected contains a file data.\n" +
							"Are you sure to continue?\n" +
							"If you select Yes, all previous data on the existent file will be " +
							"lost.";
						resp = JOptionPane.showConfirmDialog(null, msg, "You must to choose some " +
							"valid directory.", JOptionPane.YES_NO_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE);

						if(resp == JOptionPane.YES_OPTION) { choosing = false; }
					}
					else { choosing = false; }
				}
			}

			// A final copy of the choice, since the anonymous Runnable below can only capture
			// final locals.
			faux = f;

			// The copy runs on its own thread while a wait window is shown, and the database is
			// configured once it has finished.
			t = new Thread(new Runnable()
				{
					public void run()
					{
						WindowWait ww = new WindowWait();
						ww.setSize(402, 116);
						ww.setPreferredSize(ww.getSize());
						ww.setVisible(true);

						// Copies the bundled database file from the data folder of the working
						// directory into the chosen directory.
						try { FileUtils.copyFileToDirectory(new File("data/taskdata.h2.db"), faux); }
						catch(Exception ex)
						{
							ex.printStackTrace();
							JOptionPane.showMessageDialog(ww, "Error on setting the database " +
								"directory.\n\nProgram will exit now.", "Error on database " +
								"configuration.", JOptionPane.ERROR_MESSAGE);
							System.exit(0);
						}

						ww.setVisible(false);
						ww.dispose();
						ww = null;
					}
				});
			t.start();
			// join() blocks until the copy ends, so the path is saved and the database configured
			// only once the file is in place.
			t.join();

			btrlc.getSettings().setProperty("database_path", f.getAbsolutePath());
			btrlc.configureDatabase(f.getAbsolutePath());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Error on setting the database directory.\n\n" +
				"Program will exit now.", "Error on database configuration.",
				JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	}

	private void wumFormWindowClosing(WindowEvent evt)
	{
		this.wum.setVisible(false);

		if(showLoginWindowAfterClosingWindowUsersManagement) { this.appBtrlc.dlgLogin.setVisible(true); }
	}

	private void jfrHelpFormWindowClosing(WindowEvent evt)
	{
		this.appBtrlc.jfrHelp.setVisible(false);

		if(showLoginWindowAfterClosingHelpWindow) { this.appBtrlc.dlgLogin.setVisible(true); }
	}

	protected void showWindowUsersManagement(String rootPassword)
	{
		try
		{
			// Opening requires the root account's password; a null from validateUser counts as a
			// failed check and the window stays closed.
			if(btrlc.validateUser("root", rootPassword) == null)
			{
				JOptionPane.showMessageDialog(this.appBtrlc, "Root password is incorrect. " +
					"Please, retry again.", "Wrong password.", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			this.showWindowUsersManagement();
		}
		catch(Exception ex) { ex.printStackTrace(); }
	}

	protected void hideWindowUsersManagement() { this.wumFormWindowClosing(null); }

	protected void showWindowUsersManagement()
	{
		/* Hiding the login window */
		if(this.appBtrlc != null && this.appBtrlc.dlgLogin.isVisible())
			{ this.appBtrlc.dlgLogin.setVisible(false); }

		// The list is refreshed on every opening so that newly added users appear.
		this.wum.updateUsersList();
		this.wum.setVisible(true);
	}

	public static void main(String[] args)
	{
		App app = new App();
		String osName = System.getProperty("os.name").toLowerCase();

		try
		{
			// The look and feel depends on the OS name, and other systems keep the Swing default.
			// A failure is only printed, so start-up continues.
			if(osName.contains("windows"))
			{
				UIManager.setLookAndFeel("org.fife.plaf.Office2003.Office2003LookAndFeel");
			}
			else if(osName.contains("linux"))
			{
				PlasticLookAndFeel.setPlasticTheme(new ExperienceRoyale());
				UIManager.setLookAndFeel("com.jgoodies.looks.plastic.Plastic3DLookAndFeel");
			}
			else if(osName.contains("mac"))
			{
				// These Mac properties are set before the look and feel is installed.
				System.setProperty("apple.laf.useScreenMenuBar", "true");
				System.setProperty("com.apple.mrj.application.apple.menu.about.name",
					"Bringer Task Record Log");
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
		}
		catch(Exception ex) { ex.printStackTrace(); }

		app.init();
	}
}
