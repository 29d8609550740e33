/*
 * Static helpers that read and write the USER table over a JDBC connection supplied by the caller,
 * mapping rows to User objects. Each method closes the statement it opens, except getAllRecords,
 * which hands its open result set to the caller.
 */
package org.cysabex.btrl.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.cysabex.btrl.struct.User;

public class UserCommands
{
	public static List<String> getUserNameList(Connection conn) throws Exception
	{
		ResultSet rs = conn.createStatement().executeQuery("SELECT USER_NAME FROM USER");
		List<String> l = new ArrayList<String>();

		while(rs.next()) { l.add(rs.getString(1)); }

		rs.getStatement().close();

		return l;
	}

	public static User getUserByUserName(Connection conn, String userName) throws Exception
	{
		PreparedStatement pstmt = conn.prepareStatement("SELECT * FROM USER WHERE USER_NAME = ?");
		pstmt.setString(1, userName);
		ResultSet rs = pstmt.executeQuery();
		User u = null;

		// When several rows share the name, last() positions on the final one and that row is
		// returned; null means no match.
		if(rs.last())
		{
			u = new User(rs.getInt("ID_USER"), rs.getString("FIRST_NAME"), rs.getString("LAST_NAME"),
				rs.getString("USER_NAME"), rs.getString("PASSWORD"));
		}

		rs.getStatement().close();

		return u;
	}

	/**
	 * Also overwrites the password, unlike updateUserWithNoPassword below. Rows are matched by
	 * USER_NAME, so that value selects the row rather than changing it.
	 */
	public static void updateUserWithPassword(Connection conn, User user) throws Exception
	{
		PreparedStatement pstmt = conn.prepareStatement("UPDATE USER SET FIRST_NAME = ?, "
			+ "LAST_NAME = ?, PASSWORD = ? WHERE USER_NAME = ?");

		pstmt.setString(1, user.getFirstName());
		pstmt.setString(2, user.getLastName());
		pstmt.setString(3, user.getPassword());
		pstmt.setString(4, user.getUserName());
		pstmt.execute();
		pstmt.close();
	}

	public static void updateUserWithNoPassword(Connection conn, User user) throws Exception
	{
		PreparedStatement pstmt = conn.prepareStatement("UPDATE USER SET FIRST_NAME = ?, "
			+ "LAST_NAME = ? WHERE USER_NAME = ?");

		pstmt.setString(1, user.getFirstName());
		pstmt.setString(2, user.getLastName());
		pstmt.setString(3, user.getUserName());
		pstmt.execute();
		pstmt.close();
	}

	public static boolean insertUser(Connection conn, String userName) throws Exception
	{
		ResultSet rs = null;
		PreparedStatement pstmt = conn.prepareStatement("SELECT COUNT(*) FROM USER " +
				"WHERE USER_NAME = ?");
		boolean userExists = false;

		pstmt.setString(1, userName);
		rs = pstmt.executeQuery();

		// A positive count means the name is taken, and the method returns false without
		// inserting. Otherwise it inserts a row holding only the user name and returns true.
		if(rs.last() && rs.getInt(1) > 0) { userExists = true; }

		rs.close();
		pstmt.close();

		if(userExists) { return false; }

		pstmt = conn.prepareStatement("INSERT INTO USER (USER_NAME) VALUES(?)");
		pstmt.setString(1, userName);
		pstmt.execute();
		pstmt.close();

		return true;
	}

	/**
	 * The statement stays open, so the caller must close it, for example through
	 * rs.getStatement().close().
	 */
	public static ResultSet getAllRecords(Connection conn) throws Exception
	{
		return conn.createStatement().executeQuery("SELECT * FROM USER");
	}

	public static User[] getUsers(Connection conn) throws Exception
	{
		String query = "SELECT * FROM USER WHERE ID_USER > 1";
		// A scrollable statement is needed because the row count is taken by jumping to the last
		// row and back.
		ResultSet rs = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
			ResultSet.CONCUR_READ_ONLY).executeQuery(query);
		User[] users = null;
		int i = 0;

		// An empty result gives null, not an empty array. Otherwise getRow() on the last row sizes
		// the array, e.g. three rows give 3, and beforeFirst() rewinds. Rows with ID_USER 1 or
		// less are skipped, and passwords are not loaded.
		if(!rs.last()) { return null; }
		
		users = new User[rs.getRow()];

		rs.beforeFirst();

		while(rs.next())
		{
			users[i++] = new User(rs.getInt("ID_USER"), rs.getString("FIRST_NAME"),
				rs.getString("LAST_NAME"), rs.getString("USER_NAME"));
		}

		rs.getStatement().close();

		return users;
	}
}
