package org.cysabex.btrl.struct;

/**
 * One row of the USER table. The password is only loaded when a user is read by name.
 */
public class User {
	int idUser;
	String firstName;
	String lastName;
	String userName;
	String password;

	public User(int idUser, String firstName, String lastName, String userName, String password) {
		this(idUser, firstName, lastName, userName);
		this.password = password;
	}

	public User(int idUser, String firstName, String lastName, String userName) {
		this.idUser = idUser;
		this.firstName = firstName;
		this.lastName = lastName;
		this.userName = userName;
	}

	public int getIdUser() {
		return idUser;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Lists show users by their user name.
	 */
	@Override
	public String toString() {
		return userName;
	}
}
