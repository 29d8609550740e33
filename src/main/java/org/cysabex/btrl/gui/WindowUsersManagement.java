/*
 * Provides a frame for managing users, with a list of user names on the left and editing fields on
 * the right. Selecting a name loads that user through btrlc.getUser and fills the first and last
 * name fields. Add user inserts the typed name through btrlc.insertNewUser, reloads the list and
 * selects the new name. Save reads the selected user again, overwrites its names and, only when
 * the checkbox is ticked, its password, then writes it back. The constructor leaves the list empty
 * until updateUsersList is called, and every outcome is reported in lblMessage.
 */
package org.cysabex.btrl.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.cysabex.btrl.struct.User;

/**
 * Users management: lists the user names, adds a user by name, and edits the first and last name
 * of the selected user and, when asked, its password. Results and refusals are shown in the
 * message line at the bottom.
 */
@SuppressWarnings("serial")
public class WindowUsersManagement extends JFrame
{
	/**
	 * Every read and write of users in this window goes through this controller.
	 */
	private BtrlController btrlc;
	/**
	 * Used only to hide this window, on Close and on Escape.
	 */
	private App app;

	/**
	 * Selected values are turned into a user name with toString before each lookup in btrlc.
	 */
	JList jlstUsers = new JList();
	JTextField txtNewUserName = new JTextField();
	JTextField txtUserFirstName = new JTextField();
	JTextField txtUserLastName = new JTextField();
	JPasswordField txtpUserPassword = new JPasswordField();
	JPasswordField txtpUserPasswordConfirm = new JPasswordField();
	JCheckBox chbChangePassword = new JCheckBox("Change password");
	/**
	 * Starts as a single space so the message row already has the height of a line of text before
	 * the first message.
	 */
	JLabel lblMessage = new JLabel(" ");

	public WindowUsersManagement(BtrlController btrlc, App app)
	{
		// Zero rows and two columns let any number of rows grow, so components are added as label
		// and field pairs in order; the empty label beside the checkbox keeps the later pairs
		// aligned.
		JPanel pnlFields = new JPanel(new GridLayout(0, 2, 6, 12));
		JPanel pnlAdd = new JPanel(new BorderLayout(6, 0));
		JPanel pnlButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JPanel pnlRight = new JPanel(new BorderLayout(0, 10));
		JPanel pnlMain = new JPanel(new BorderLayout(10, 10));
		JScrollPane scrlUsers = new JScrollPane(jlstUsers);
		JButton btnAddUser = new JButton("Add user");
		JButton btnSave = new JButton("Save");
		JButton btnClose = new JButton("Close");

		this.btrlc = btrlc;
		this.app = app;
		this.setTitle("Users Management");

		// Each selection change reloads the fields, including the change to no selection when
		// setListData replaces the list, which empties them.
		jlstUsers.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jlstUsers.addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent evt) { showSelectedUser(); }
			});

		pnlAdd.setBorder(BorderFactory.createTitledBorder("New user name"));
		pnlAdd.add(txtNewUserName, BorderLayout.CENTER);
		pnlAdd.add(btnAddUser, BorderLayout.EAST);

		pnlFields.setBorder(BorderFactory.createTitledBorder("Selected user"));
		pnlFields.add(new JLabel("First name:"));
		pnlFields.add(txtUserFirstName);
		pnlFields.add(new JLabel("Last name:"));
		pnlFields.add(txtUserLastName);
		pnlFields.add(chbChangePassword);
		pnlFields.add(new JLabel(""));
		pnlFields.add(new JLabel("Password:"));
		pnlFields.add(txtpUserPassword);
		pnlFields.add(new JLabel("Confirm password:"));
		pnlFields.add(txtpUserPasswordConfirm);

		pnlButtons.add(btnSave);
		pnlButtons.add(btnClose);

		pnlRight.add(pnlAdd, BorderLayout.NORTH);
		pnlRight.add(pnlFields, BorderLayout.CENTER);
		pnlRight.add(pnlButtons, BorderLayout.SOUTH);
		// A height of 0 is enough because BorderLayout stretches the WEST component to the full
		// height; only the width of 130 matters.
		scrlUsers.setPreferredSize(new Dimension(130, 0));

		pnlMain.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		pnlMain.add(scrlUsers, BorderLayout.WEST);
		pnlMain.add(pnlRight, BorderLayout.CENTER);
		pnlMain.add(lblMessage, BorderLayout.SOUTH);
		this.setContentPane(pnlMain);

		chbChangePassword.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt) { setPasswordFieldsEnabled(); }
			});
		// The checkbox starts unticked, so this first call leaves both password fields empty and
		// disabled.
		setPasswordFieldsEnabled();

		// One listener serves both the button and Enter in the name field, because a JTextField
		// fires an action event on Enter.
		ActionListener add = new ActionListener()
			{
				public void actionPerformed(ActionEvent evt) { addUser(); }
			};
		btnAddUser.addActionListener(add);
		txtNewUserName.addActionListener(add);
		btnSave.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt) { saveUser(); }
			});
		btnClose.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt) { WindowUsersManagement.this.app.hideWindowUsersManagement(); }
			});
		// Escape closes the window here too, as App makes it do in the other fields.
		txtNewUserName.addKeyListener(new KeyAdapter()
			{
				@Override public void keyReleased(KeyEvent evt)
				{
					if(evt.getKeyCode() == KeyEvent.VK_ESCAPE) { WindowUsersManagement.this.app.hideWindowUsersManagement(); }
				}
			});
	}

	/**
	 * Reloads the user names from the database.
	 */
	public void updateUsersList()
	{
		// setListData replaces the whole model and clears the selection; on failure the error is
		// only printed and the old names stay listed.
		try { jlstUsers.setListData(btrlc.getUsersList().toArray()); }
		catch(Exception ex) { ex.printStackTrace(); }
	}

	/**
	 * Adds the typed user name. An empty or taken name is refused; the new user has an empty
	 * password until one is set here.
	 */
	void addUser()
	{
		// Trimming makes a name of only blanks count as empty, and " ann " is stored as "ann".
		String userName = txtNewUserName.getText().trim();

		try
		{
			// A false return from insertNewUser is reported as a name that is already taken.
			if(userName.isEmpty()) { showMessage("The user name can not be empty.", true); }
			else if(!btrlc.insertNewUser(userName))
			{
				showMessage("The user name \"" + userName + "\" is already taken.", true);
			}
			else
			{
				txtNewUserName.setText("");
				// The list must be reloaded before the new name can be selected; selecting it
				// fires the listener that fills its fields, and true scrolls it into view.
				updateUsersList();
				jlstUsers.setSelectedValue(userName, true);
				showMessage("User \"" + userName + "\" was added. Its password is empty.", false);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			showMessage("Error on adding the user: " + ex.getMessage(), true);
		}
	}

	/**
	 * Saves the names of the selected user and, when "Change password" is checked, its password,
	 * which must be typed the same in both fields.
	 */
	void saveUser()
	{
		User u = null;
		// Read before any check, because the same array is compared with the confirmation and then
		// turned into the stored password.
		char[] password = txtpUserPassword.getPassword();
		boolean withPassword = chbChangePassword.isSelected();

		try
		{
			if(jlstUsers.getSelectedValue() == null)
			{
				showMessage("Select a user first.", true);
				return;
			}
			// Arrays.equals compares the two char arrays element by element, so "abc" against
			// "abd" is refused, while two empty fields match and set an empty password.
			if(withPassword && !Arrays.equals(password, txtpUserPasswordConfirm.getPassword()))
			{
				showMessage("The password and its confirmation do not match.", true);
				return;
			}

			// The user is read fresh from the controller, so the fields this window does not show
			// come from the stored row and only the names, and maybe the password, are replaced.
			u = btrlc.getUser(jlstUsers.getSelectedValue().toString());
			u.setFirstName(txtUserFirstName.getText().trim());
			u.setLastName(txtUserLastName.getText().trim());
			if(withPassword) { u.setPassword(new String(password)); }
			// The flag tells the controller whether to write the password as well; with the box
			// unticked the password stays as stored.
			btrlc.updateUserDataWithPassword(u, withPassword);

			// setSelected does not fire an action event, so the explicit call is needed to clear
			// and disable the password fields again.
			chbChangePassword.setSelected(false);
			setPasswordFieldsEnabled();
			showMessage("User \"" + u.getUserName() + "\" was updated.", false);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			showMessage("Error on updating the user: " + ex.getMessage(), true);
		}
	}

	/**
	 * When nothing is selected or the lookup fails, u stays null and both name fields are emptied;
	 * a null first or last name also shows as empty.
	 */
	private void showSelectedUser()
	{
		User u = null;

		try
		{
			if(jlstUsers.getSelectedValue() != null)
				{ u = btrlc.getUser(jlstUsers.getSelectedValue().toString()); }
		}
		catch(Exception ex) { ex.printStackTrace(); }

		txtUserFirstName.setText(u != null && u.getFirstName() != null ? u.getFirstName() : "");
		txtUserLastName.setText(u != null && u.getLastName() != null ? u.getLastName() : "");
	}

	private void setPasswordFieldsEnabled()
	{
		// Each toggle of the checkbox clears both fields, so a password typed before unticking is
		// dropped and never saved later.
		txtpUserPassword.setText("");
		txtpUserPasswordConfirm.setText("");
		txtpUserPassword.setEnabled(chbChangePassword.isSelected());
		txtpUserPasswordConfirm.setEnabled(chbChangePassword.isSelected());
	}

	private void showMessage(String msg, boolean error)
	{
		// Red marks refusals and errors; the green color marks success.
		lblMessage.setForeground(error ? Color.RED : new Color(14, 126, 70));
		lblMessage.setText(msg);
	}
}
