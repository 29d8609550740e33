/*
 * Runs the controller and two of its windows against a fresh copy of the bundled database for each
 * test. Each test gets its own temporary folder, and a TestDatabase is opened there before the
 * test and closed after it. Users and tasks go straight into the tables through that helper. The
 * windows are then driven through their fields and private methods, and every option pane they
 * show is closed, with its message collected for the asserts.
 */
package org.cysabex.btrl.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * First run, users management and login, on a fresh copy of the bundled database.
 */
public class UsersAndLoginTest
{
	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so each database copy
	 * belongs to one test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private TestDatabase db;

	@Before public void open() throws Exception { db = new TestDatabase(tmp.getRoot()); }

	@After public void close() { db.close(); }

	@Test public void firstRunFindsTheCopiedDatabaseWithRootAlone() throws Exception
	{
		assertTrue(db.btrlc.isDatabasePathCorrect());
		assertTrue(db.btrlc.isFirstTime());
		assertEquals(Arrays.asList("root"), db.btrlc.getUsersList());
		assertNotNull(db.btrlc.validateUser("root", ""));
		// While root is the only user, the controller answers null rather than an empty list.
		assertNull("getUsers leaves root out", db.btrlc.getUsers());

		// Adding any user besides root ends the first-run state.
		db.addUser("ann", "");
		assertFalse(db.btrlc.isFirstTime());
	}

	@Test public void usersWindowAddsUsersAndChangesPasswordsOnlyWhenConfirmed() throws Exception
	{
		WindowUsersManagement wum = new WindowUsersManagement(db.btrlc, new App());
		wum.updateUsersList();

		// A name of blanks alone counts as empty, so the list keeps its one entry.
		wum.txtNewUserName.setText("   ");
		wum.addUser();
		assertEquals(1, wum.jlstUsers.getModel().getSize());
		assertTrue(wum.lblMessage.getText().contains("can not be empty"));

		wum.txtNewUserName.setText("bob");
		wum.addUser();
		assertEquals(2, wum.jlstUsers.getModel().getSize());
		assertEquals("bob", wum.jlstUsers.getSelectedValue());
		assertNotNull("a new user logs in with an empty password", db.btrlc.validateUser("bob", ""));

		// A name already in use is refused, and the list stays at two entries.
		wum.txtNewUserName.setText("bob");
		wum.addUser();
		assertEquals(2, wum.jlstUsers.getModel().getSize());
		assertTrue(wum.lblMessage.getText().contains("already taken"));

		// Change password is ticked so the two password fields are read. With the fields
		// mismatched nothing is saved, not even the new first name.
		wum.txtUserFirstName.setText("Bob");
		wum.chbChangePassword.doClick();
		wum.txtpUserPassword.setText("secret");
		wum.txtpUserPasswordConfirm.setText("other");
		wum.saveUser();
		assertTrue(wum.lblMessage.getText().contains("do not match"));
		assertNotNull(db.btrlc.validateUser("bob", ""));
		assertEquals("", db.btrlc.getUser("bob").getFirstName());

		// Once the fields match, one save stores both the password and the first name.
		wum.txtpUserPasswordConfirm.setText("secret");
		wum.saveUser();
		assertNull(db.btrlc.validateUser("bob", ""));
		assertNotNull(db.btrlc.validateUser("bob", "secret"));
		assertEquals("Bob", db.btrlc.getUser("bob").getFirstName());

		// A save that only changes the last name must leave the stored password as it was.
		wum.txtUserLastName.setText("Stone");
		wum.saveUser();
		assertNotNull("saving without Change password keeps it", db.btrlc.validateUser("bob", "secret"));
		assertEquals("Stone", db.btrlc.getUser("bob").getLastName());
		wum.dispose();
	}

	@Test public void loginRefusesEmptyNameRootAndWrongPasswordAndOpensTheUsersTasks() throws Exception
	{
		// ann gets one task, so a successful login can be checked through the task table.
		int ann = db.addUser("ann", "pw");
		db.addTask(ann, "Math", "1", "Algebra", "", "01/02/2025 10:00:00", "01/02/2025 11:00:00", 0, "", 1);
		final BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());

		// Each refused login shows one message, and the window stays hidden. A name that is a
		// single space counts as empty.
		assertEquals(Arrays.asList("Username can not be empty."), TestDatabase.login(window, " ", "pw"));
		assertTrue(TestDatabase.login(window, "root", "").get(0).startsWith("root is a non-valid user."));
		assertTrue(TestDatabase.login(window, "ann", "wrong").get(0).startsWith("Username or password are wrong."));
		assertTrue(TestDatabase.login(window, "nobody", "pw").get(0).startsWith("Username or password are wrong."));
		assertFalse(window.isVisible());

		// A good login shows no message at all, reveals the window with the user name in its
		// title, and loads ann's one task.
		assertEquals(Arrays.asList(), TestDatabase.login(window, "ann", "pw"));
		assertTrue(window.isVisible());
		assertTrue(window.getTitle().endsWith(" - ann"));
		assertEquals(1, window.getTableTaskItem().getRowCount());
		assertEquals("Algebra", window.getTableTaskItem().getRow(0).getTaskName());
		window.dispose();
	}

	@Test public void afterLogoutTheNextUserSeesOwnMinMaxAndNoTaskOfTheFirst() throws Exception
	{
		int ann = db.addUser("ann", "");
		int ben = db.addUser("ben", "");
		db.addTask(ann, "Math", "1", "Algebra", "", "01/02/2025 10:00:00", "01/02/2025 11:00:00", 0, "", 1);
		db.addTask(ben, "Art", "1", "Essay", "", "02/02/2025 10:00:00", "02/02/2025 10:30:00", 0, "", 1);
		BtrlgMainWindow window = new BtrlgMainWindow(db.btrlc, new App());
		// ann logs in and starts a new task, which enables the details panel. The rest of the test
		// checks that logout undoes this for the next user.
		TestDatabase.login(window, "ann", "");
		TestDatabase.call(window, "insertNewTaskItem");
		assertTrue(((JPanel) TestDatabase.field(window, "pnlTaskDetails")).isEnabled());

		// the login dialog comes back at logout; modeless, so that this thread goes on
		((JDialog) TestDatabase.field(window, "dlgLogin")).setModal(false);
		// logout runs on the event thread. Because the dialog is modeless, the call returns and
		// ben can log in through the same fields.
		TestDatabase.call(window, "logout");
		TestDatabase.login(window, "ben", "");
		// ben's expected min/max text is loaded into an editor pane with the same content type.
		// Both texts therefore go through the same HTML rendering before they are compared.
		JEditorPane pane = (JEditorPane) TestDatabase.field(window, "epnlTaskDeltaByCourse");
		JEditorPane bens = new JEditorPane(pane.getContentType(),
			db.btrlc.getMinMaxDelta(BtrlController.TYPE_DELTA_MIN_MAX.DeltaMinMaxByCourse));
		assertEquals(bens.getText(), pane.getText());
		assertFalse(((JPanel) TestDatabase.field(window, "pnlTaskDetails")).isEnabled());
		assertEquals("the course prompt", 0, ((JComboBox) TestDatabase.field(window, "cmbCourse")).getSelectedIndex());
		// None of these fields may still hold a digit from ann's task, such as a time or a delta.
		// Prompt text or empty text passes, since [^0-9]* matches both.
		for(String name : new String[] { "ftxtStartTime", "ftxtEndTime", "txtDeltaTime", "txtCategory", "txtTaskName" })
		{
			String text = ((JTextComponent) TestDatabase.field(window, name)).getText();
			assertTrue(name + ": " + text, text.matches("[^0-9]*"));
		}
		window.dispose();
	}

}
