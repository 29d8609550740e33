/*
 * Turns caller choices (user id, active-only flag, sort criteria, search text) into SQL for the
 * TASKS table and the V_ delta views, and runs it over a caller-supplied Connection. Most listing
 * methods follow one pattern: close the caller's previous ResultSet, reuse the caller's Statement
 * or create a scrollable updatable one, then run the query. Those that return QueryResult also
 * keep the SQL text that produced the rows. Sorting parses the text START_TIME and END_TIME
 * columns into timestamps so they order by time. The min/max helpers reduce the day, week, course
 * and task-name views to one MinMaxTaskDeltaTime each.
 */
package org.cysabex.btrl.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.cysabex.btrl.struct.MinMaxTaskDeltaTime;
import org.cysabex.btrl.struct.QueryResult;
import org.cysabex.btrl.struct.TaskItem;
import org.cysabex.btrl.struct.TaskItemSort;

/**
 * Builds and runs the SQL for the TASKS table and its delta views. Deletion is soft: ACTIVE=0
 * hides a row, and only deleteTasksPhysically removes it.
 */
public class TaskItemCommands {
	
	// IdTask, IdUser, Course, Week, TaskName, Description, StartTime, EndTime, InterrTime, Requeriment, Category, Active
	
	public static QueryResult getActiveTasks(Connection conn, Statement stmt, ResultSet oldResultSet, 
			Integer idUser, boolean showDeletedTasks) throws Exception {
		
        // A null idUser is concatenated as the text null, so the filter matches no user rather
        // than all users.
        String query = "SELECT * FROM TASKS WHERE ID_USER = " + idUser + (showDeletedTasks ? ";" : " AND active=1;");
		
		// The old ResultSet is closed before the new query runs, so a caller that passes the
		// Statement that produced it gets fresh rows from the same Statement.
		if (oldResultSet != null) oldResultSet.close();
		// A new Statement is assigned only to this local parameter; the caller's reference is not
		// updated.
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		return new QueryResult(stmt.executeQuery(query), query);
		
	}
	
	/**
	 * With idUser null, every user's rows are read. With includeInactive false, only ACTIVE=1 rows
	 * are kept.
	 */
	public static QueryResult getAllTasks(Connection conn, Statement stmt, ResultSet oldResultSet, 
			TaskItemSort order, Integer idUser, boolean includeInactive) throws Exception {
		
		// flagWhere records whether a WHERE already exists, so the active filter is joined with
		// AND or starts its own WHERE. For example, idUser 5 with includeInactive false gives
		// "SELECT * FROM TASKS WHERE ID_USER=5 AND TASKS.ACTIVE=1".
		boolean flagWhere = false;
		String query = "SELECT * FROM TASKS ";
		if (idUser != null) {
			query += "WHERE ID_USER=" + idUser;
			flagWhere = true;
		}
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		if (!includeInactive) {
			if (flagWhere) {
				query += " AND TASKS.ACTIVE=1";
			} else {
				// No leading space is needed because the base query already ends with one.
				query += "WHERE TASKS.ACTIVE=1";
			}
		}
		
		if (order != null) {
			
			switch(order.getField()) {
				case DELTA:
					// START_TIME and END_TIME are text holding day at positions 1-2, month at 4-5,
					// a four-digit year at 7-10 and the time from 12 on. They are rebuilt as
					// yyyy-MM-dd HH:mm:ss and parsed, then the minutes between them less INTERR
					// give the sort key. A task whose end is 90 minutes after its start, with
					// INTERR 15, sorts as 75.
					query += " ORDER BY (DATEDIFF('MINUTE', PARSEDATETIME(CONCAT(SUBSTRING(START_TIME, 7, 4), '-', SUBSTRING(START_TIME, 4, 2), '-', "
							+ "SUBSTRING(START_TIME, 1, 2), ' ', SUBSTRING(START_TIME, 12)), 'yyyy-MM-dd HH:mm:ss'),PARSEDATETIME(CONCAT(SUBSTRING(END_TIME, "
							+ "7, 4), '-', SUBSTRING(END_TIME, 4, 2), '-', SUBSTRING(END_TIME, 1, 2), ' ', SUBSTRING(END_TIME, 12)), 'yyyy-MM-dd HH:mm:ss')) - INTERR) " + order.getOrderType().toString();
					break;
				case START_TIME:
					// Plain text ordering of a day-first string would rank by day before year, so
					// the value is parsed into a timestamp first.
					query += " ORDER BY PARSEDATETIME(CONCAT(SUBSTRING(START_TIME, 7, 4), '-', SUBSTRING(START_TIME, 4, 2), '-', " 
								+ "SUBSTRING(START_TIME, 1, 2), ' ', SUBSTRING(START_TIME, 12)), 'yyyy-MM-dd HH:mm:ss') " + order.getOrderType().toString();
					 break;
				case END_TIME:
					query += " ORDER BY PARSEDATETIME(CONCAT(SUBSTRING(END_TIME, 7, 4), '-', SUBSTRING(END_TIME, 4, 2), '-', " 
							+ "SUBSTRING(END_TIME, 1, 2), ' ', SUBSTRING(END_TIME, 12)), 'yyyy-MM-dd HH:mm:ss') " + order.getOrderType().toString();
					 break;
				default:
					// Any other field's enum name is used directly as the column name, so those
					// names must match TASKS columns.
					query += " ORDER BY " + order.getField().toString() + " " + order.getOrderType().toString();
					 break;

			}
		}

		
		return new QueryResult(stmt.executeQuery(query), query);
	}
	
	/**
	 * Same filtering as the single-sort variant, but accepts several sort keys applied in list
	 * order.
	 */
	public static QueryResult getAllTasks(Connection conn, Statement stmt, ResultSet oldResultSet, 
			List<TaskItemSort> criteria, Integer idUser, boolean includeInactive) throws Exception {
		
		boolean flagWhere = false;
		String query = "SELECT * FROM TASKS ";
		if (idUser != null) {
			query += "WHERE ID_USER=" + idUser;
			flagWhere = true;
		}
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		if (!includeInactive) {
			if (flagWhere) {
				query += " AND TASKS.ACTIVE=1";
			} else {
				query += "WHERE TASKS.ACTIVE=1";
			}
		}
		
		query += buildDynamicOrderSqlClause(criteria);
		
		return new QueryResult(stmt.executeQuery(query), query);
	}
	
	/**
	 * Returns an empty string for a null or empty list, so callers can append the result
	 * unconditionally. Each criterion is rendered with the same timestamp parsing as the
	 * single-sort variant, and a comma follows every entry except the last. Two criteria give "
	 * ORDER BY <first> <dir>, <second> <dir>".
	 */
	private static String buildDynamicOrderSqlClause(List<TaskItemSort> criteria) {
		int count = 0;
		String query = "";
		if (criteria == null) return query;
		if (criteria.size() > 0) {
			query += " ORDER BY";
			for (TaskItemSort sort : criteria) {
				
				switch(sort.getField()) {
					case DELTA:
						query += " (DATEDIFF('MINUTE', PARSEDATETIME(CONCAT(SUBSTRING(START_TIME, 7, 4), '-', SUBSTRING(START_TIME, 4, 2), '-', "
								+ "SUBSTRING(START_TIME, 1, 2), ' ', SUBSTRING(START_TIME, 12)), 'yyyy-MM-dd HH:mm:ss'),PARSEDATETIME(CONCAT(SUBSTRING(END_TIME, "
								+ "7, 4), '-', SUBSTRING(END_TIME, 4, 2), '-', SUBSTRING(END_TIME, 1, 2), ' ', SUBSTRING(END_TIME, 12)), 'yyyy-MM-dd HH:mm:ss')) - INTERR) " 
								+ sort.getOrderType().toString();
						break;
					case START_TIME:
						query += " PARSEDATETIME(CONCAT(SUBSTRING(START_TIME, 7, 4), '-', SUBSTRING(START_TIME, 4, 2), '-', " 
									+ "SUBSTRING(START_TIME, 1, 2), ' ', SUBSTRING(START_TIME, 12)), 'yyyy-MM-dd HH:mm:ss') " + sort.getOrderType().toString();
						 break;
					case END_TIME:
						query += " PARSEDATETIME(CONCAT(SUBSTRING(END_TIME, 7, 4), '-', SUBSTRING(END_TIME, 4, 2), '-', " 
								+ "SUBSTRING(END_TIME, 1, 2), ' ', SUBSTRING(END_TIME, 12)), 'yyyy-MM-dd HH:mm:ss') " + sort.getOrderType().toString();
						 break;
					default:
						query += " " + sort.getField().toString() + " " + sort.getOrderType().toString();
						 break;
	
				}
				
				// count trails the loop position, so count+1 < size is false only on the last
				// entry.
				if (count+1 < criteria.size()) query += ",";
				count++;
			}
		}
		
		return query;
	}
	
	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Exactly one of the four builders runs, chosen by the two flags. Each builder returns a query
	 * already ending in a WHERE clause, which lets the ACTIVE filter start with AND. idUser is
	 * unboxed to int by the builders, so a null idUser throws NullPointerException.
	 */
	public static QueryResult getTasksByStringCriteria(Connection conn, ResultSet oldResultSet,
				String value, Integer idUser, List<TaskItemSort> criteria, 
				boolean matchCase, boolean wholeWord, boolean includeDeletedTasks) throws Exception {
		
		
		String query = null;
		Statement stmt = null;
		
		if (wholeWord && matchCase) 	 	query = getQueryTasksByStringCriteriaMatchingWholeWordCaseSensitive(idUser, value);
		if (wholeWord && !matchCase)	 	query = getQueryTasksByStringCriteriaMatchingWholeWordCaseInsensitive(idUser, value);
		if (!wholeWord && matchCase)	 	query = getQueryTasksByStringCriteriaContainingWordCaseSensitive(idUser, value);
		if (!wholeWord && !matchCase) 	 	query = getQueryTasksByStringCriteriaContainingWordCaseInsensitive(idUser, value);
		
		if (!includeDeletedTasks)			query += " AND ACTIVE = 1";
		
		query += buildDynamicOrderSqlClause(criteria);
		
		// Unlike the listing methods, this always creates a new Statement and takes none from the
		// caller.
		stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		
		if (oldResultSet != null) oldResultSet.close();
		
		return new QueryResult(stmt.executeQuery(query), query);
		
	}
	
	/**
	 * Whole-word here means a column equals value in full; a value that is only part of a column's
	 * text does not match.
	 */
	private static String getQueryTasksByStringCriteriaMatchingWholeWordCaseSensitive(int idUser, String value) {
		
		value = escapeSqlLiteral(value);
		
		String query = "SELECT * FROM TASKS WHERE ID_USER=" 	+ idUser + " AND ("
						+ "COURSE = '" 		+ value + "' OR "
						+ "CATEGORY = '" 	+ value + "' OR "
						+ "REQUERIMENT = '" + value + "' OR "
						+ "WEEK = '" 		+ value + "' OR "
						+ "TASK_NAME = '" 	+ value + "'  OR "
						+ "DESCRIPTION = '" + value + "' OR "
						+ "START_TIME = '"	+ value + "' OR "
						+ "END_TIME = '"	+ value + "')";
		
		return query;
		
	}
	
	private static String getQueryTasksByStringCriteriaMatchingWholeWordCaseInsensitive(int idUser, String value) {
		
		// Upper-casing happens before escaping, and every column is wrapped in UPPER, so both
		// sides compare in upper case. A null value throws NullPointerException here.
		value = value.toUpperCase();
		value = escapeSqlLiteral(value);
		
		String query = "SELECT * FROM TASKS WHERE ID_USER=" 	+ idUser + " AND ("
					+ "UPPER(COURSE) = '" 		+ value + "' OR "
					+ "UPPER(CATEGORY) = '" 	+ value + "' OR "
					+ "UPPER(REQUERIMENT) = '" 	+ value + "' OR "
					+ "UPPER(WEEK) = '" 		+ value + "' OR "
					+ "UPPER(TASK_NAME) = '" 	+ value + "'  OR "
					+ "UPPER(DESCRIPTION) = '" 	+ value + "' OR "
					+ "UPPER(START_TIME) = '"	+ value + "' OR "
					+ "UPPER(END_TIME) = '"		+ value + "')";
	
		return query;
	}
	
	/**
	 * Wrapping value in % on both sides matches it anywhere inside each column. Only quotes are
	 * escaped, so a % or _ inside value keeps its LIKE wildcard meaning.
	 */
	private static String getQueryTasksByStringCriteriaContainingWordCaseSensitive(int idUser, String value) {
		
		value = escapeSqlLiteral(value);
		
		String query = "SELECT * FROM TASKS WHERE ID_USER=" 		+ idUser + " AND ("
					+ "COURSE LIKE '%" 		+ value + "%' OR "
					+ "CATEGORY LIKE '%" 	+ value + "%' OR "
					+ "REQUERIMENT LIKE '%" + value + "%' OR "
					+ "WEEK LIKE '%" 		+ value + "%' OR "
					+ "TASK_NAME LIKE '%" 	+ value + "%'  OR "
					+ "DESCRIPTION LIKE '%"	+ value + "%' OR "
					+ "START_TIME LIKE '%"	+ value + "%' OR "
					+ "END_TIME LIKE '%"	+ value + "%')";
	
		return query;
		
	}
	
	/**
	 * Combines the upper-casing of the case-insensitive equality search with the substring LIKE
	 * pattern of the containing search.
	 */
	private static String getQueryTasksByStringCriteriaContainingWordCaseInsensitive(int idUser, String value) {
		
		value = value.toUpperCase();
		value = escapeSqlLiteral(value);
		
		String query = "SELECT * FROM TASKS WHERE ID_USER=" 		+ idUser + " AND ("
					+ "UPPER(COURSE) LIKE '%" 		+ value + "%' OR "
					+ "UPPER(CATEGORY) LIKE '%" 	+ value + "%' OR "
					+ "UPPER(REQUERIMENT) LIKE '%" 	+ value + "%' OR "
					+ "UPPER(WEEK) LIKE '%" 		+ value + "%' OR "
					+ "UPPER(TASK_NAME) LIKE '%" 	+ value + "%'  OR "
					+ "UPPER(DESCRIPTION) LIKE '%"	+ value + "%' OR "
					+ "UPPER(START_TIME) LIKE '%" 	+ value + "%' OR "
					+ "UPPER(END_TIME) LIKE '%"		+ value + "%')";
		
		return query;
		
	}
	
	/**
	 * With idUser null, rows for every user are returned. The statement is scroll-insensitive and
	 * read-only, unlike the updatable statements used for TASKS.
	 */
	public static ResultSet getActiveTasksView(Connection conn, Integer idUser) throws Exception {
		
		String query = "SELECT * FROM V_TASKS_DELTA_MINUTES" + (idUser != null ? " WHERE ID_USER=" + idUser : "");
		
		return conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(query);
		
	}
	
	
	/**
	 * Reads the per-course totals; with idUser null the view is returned unfiltered.
	 */
	public static ResultSet getTaskDeltaByCourse(Connection conn, Statement stmt, ResultSet oldResultSet, Integer idUser) throws Exception {
		
		String query = "SELECT * FROM V_TASK_DELTA_BY_COURSE" + (idUser != null ? " WHERE ID_USER=" + idUser : "");
		
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		return stmt.executeQuery(query);
		
	}
	
	/**
	 * Reads the per-day totals; with idUser null the view is returned unfiltered.
	 */
	public static ResultSet getTaskDeltaByDay(Connection conn, Statement stmt, ResultSet oldResultSet, Integer idUser) throws Exception {
		
		String query = "SELECT * FROM V_TASK_DELTA_BY_DAY" + (idUser != null ? " WHERE ID_USER=" + idUser : "");
		
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		return stmt.executeQuery(query);
		
	}
	
	/**
	 * Reads the per-task-name totals; with idUser null the view is returned unfiltered.
	 */
	public static ResultSet getTaskDeltaByTaskName(Connection conn, Statement stmt, ResultSet oldResultSet, Integer idUser) throws Exception {
		
		String query = "SELECT * FROM V_TASK_DELTA_BY_TASK_NAME" + (idUser != null ? " WHERE ID_USER=" + idUser : "");
		
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		return stmt.executeQuery(query);
		
	}
	
	/**
	 * Reads the per-week totals; with idUser null the view is returned unfiltered.
	 */
	public static ResultSet getTaskDeltaByWeek(Connection conn, Statement stmt, ResultSet oldResultSet, Integer idUser) throws Exception {
		
		String query = "SELECT * FROM V_TASK_DELTA_BY_WEEK" + (idUser != null ? " WHERE ID_USER=" + idUser : "");
		
		if (oldResultSet != null) oldResultSet.close();
		if (stmt == null) 	stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE);
		
		return stmt.executeQuery(query);
		
	}
	
	/**
	 * idUser is a primitive int here, so every call filters to one user.
	 */
	public static ResultSet getCoursesByUserForReport(Connection conn, int idUser) throws Exception {
		
		return conn.createStatement().executeQuery("SELECT DISTINCT(COURSE) FROM V_TASKS_DELTA_MINUTES WHERE ID_USER="+idUser);
		
	}
	
	public static ResultSet getTaskDeltaByCourseForReport(Connection conn, String course, Integer idUser) throws Exception {
		
		// The course name goes through escapeSqlLiteral so a quote in it stays inside the literal.
		String query = "SELECT * FROM V_REPORT_TASKS_DELTA WHERE COURSE = '" + escapeSqlLiteral(course) + "'" + (idUser != null ? " AND ID_USER=" + idUser : "");
		
		return conn.createStatement().executeQuery(query);
		
	}
	
	public static ResultSet getCourseDeltaForReport(Connection conn, String course, Integer idUser) throws Exception {
		
		// Aggregates without GROUP BY, so a single row of sums comes back even when no task
		// matches, with the sums then SQL NULL.
		String query = "SELECT SUM(INTERR) AS TOTAL_INTERR, SUM(DELTA_MINS) AS DELTA_MINS, SUM(DELTA_HOURS) AS DELTA_HOURS FROM " +
					"V_REPORT_TASKS_DELTA WHERE COURSE = '" + escapeSqlLiteral(course) + "'" + (idUser != null ? " AND ID_USER=" + idUser : "");
		
		return conn.createStatement().executeQuery(query);
		
	}
	
	public static void insertTask(Connection conn, TaskItem ti) throws Exception {
							
        // The column list and the eleven placeholders pair up in order. ID_TASK is not given here.
        String query = "INSERT INTO TASKS (ID_USER, COURSE, WEEK, TASK_NAME, DESCRIPTION, START_TIME, END_TIME, INTERR, REQUERIMENT, CATEGORY, ACTIVE) VALUES" 
        					+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
        
        PreparedStatement pstmt = conn.prepareStatement(query);
		
        pstmt.setInt(1,		ti.getIdUser());
		pstmt.setString(2, 	ti.getCourse());
		pstmt.setString(3, 	ti.getWeek());
		pstmt.setString(4, 	ti.getTaskName());
		pstmt.setString(5, 	ti.getDescription());
		// Start and end times are converted to text by TaskItem before storage; that text is what
		// the ORDER BY parsing reads back.
		pstmt.setString(6, 	TaskItem.getFormatedDateWithFixedMonth(ti.getStartTime()));
		pstmt.setString(7, 	TaskItem.getFormatedDateWithFixedMonth(ti.getEndTime()));
		pstmt.setInt(8,		ti.getInterrTime());
		pstmt.setString(9,  ti.getRequeriment());
		pstmt.setString(10, ti.getCategory());
		// A new task always starts active.
		pstmt.setInt(11, 1);
		
		pstmt.execute();
		
		pstmt.close();
        
	}
	
	/**
	 * Course names come from every user's tasks, since the query has no ID_USER filter.
	 */
	public static List<String> getCourses(Connection conn) {
		
		List<String> coursesList = new ArrayList<String>();
		
		String query = "SELECT DISTINCT(COURSE) FROM TASKS ORDER BY COURSE ASC;";
		
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
		
			stmt = conn.createStatement();
		
			rs = stmt.executeQuery(query);
		
			while(rs.next()) {
				coursesList.add(rs.getString(1));
			}
			
			// Closing the Statement also closes the ResultSet it produced, per JDBC.
			stmt.close();
			
			return coursesList;
			
		} catch(Exception e) {
			// On any failure the list built so far is returned, which may be empty or partial, and
			// the exception is not passed on.
			if (stmt != null) 
				try { stmt.close();	} catch (Exception ex) { ex.printStackTrace(); }
			return coursesList;
		}
	}
	
	public static List<String> getCategories(Connection conn) {
		
		List<String> categoriesList = new ArrayList<String>();
		
		// TRIM(...) != '' skips categories that are empty or only spaces.
		String query = "SELECT DISTINCT(CATEGORY) FROM TASKS WHERE TRIM(CATEGORY) != '' ORDER BY CATEGORY ASC;";
		
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
		
			stmt = conn.createStatement();
		
			rs = stmt.executeQuery(query);
		
			while(rs.next()) {
				categoriesList.add(rs.getString(1));
			}
			
			stmt.close();
			
			return categoriesList;
			
		} catch(Exception e) {
			// As with getCourses, a failure yields whatever categories were read before it.
			if (stmt != null) 
				try { stmt.close();	} catch (Exception ex) { ex.printStackTrace(); }
			return categoriesList;
		}
	}
	
	public static void updateTask(Connection conn, TaskItem ti) throws Exception {
		
        // The row to change is picked by ID_TASK, taken from TaskItem.getIndex.
        String query = "UPDATE TASKS SET COURSE=?, WEEK=?, TASK_NAME=?, DESCRIPTION=?, START_TIME=?, END_TIME=?, INTERR=?, REQUERIMENT=?, CATEGORY=?, ACTIVE=? " 
				+ "WHERE ID_TASK=?;";
        
        PreparedStatement pstmt = conn.prepareStatement(query);
		
        pstmt.setString(1, 	ti.getCourse());
		pstmt.setString(2, 	ti.getWeek());
		pstmt.setString(3, 	ti.getTaskName());
		pstmt.setString(4, 	ti.getDescription());
		pstmt.setString(5, 	TaskItem.getFormatedDateWithFixedMonth(ti.getStartTime()));
		pstmt.setString(6, 	TaskItem.getFormatedDateWithFixedMonth(ti.getEndTime()));
		pstmt.setInt(7,		ti.getInterrTime());
		// Placeholder 10 is ACTIVE and is always set to 1, so saving a soft-deleted task makes it
		// active again. The indexes are set out of order but each matches its column in the query.
		pstmt.setInt(10, 	1);
		pstmt.setString(8,  ti.getRequeriment());
		pstmt.setString(9,  ti.getCategory());
		pstmt.setInt(11, ti.getIndex());
		
		pstmt.execute();
		
		pstmt.close();
		
	}
	
	public static void deleteTask(Connection conn, TaskItem ti) throws Exception {
		
		Statement stmt = conn.createStatement();
		
		// Only the ACTIVE flag changes; the row stays until deleteTasksPhysically runs.
		stmt.executeUpdate("UPDATE TASKS SET active = 0 WHERE ID_TASK=" + ti.getIndex());
		
		stmt.close();
		
	}
	
	public static void deleteTasksPhysically(Connection conn) throws Exception {
		
		Statement stmt = conn.createStatement();
		
		// Removes inactive rows for every user at once.
		stmt.execute("DELETE FROM TASKS WHERE ACTIVE=0");
		
		stmt.close();
		
	}
	
	public static void truncateTable(Connection conn) throws Exception {
		
		
		Statement stmt = conn.createStatement();
		// Empties TASKS completely, active rows included, unlike deleteTasksPhysically.
		stmt.executeUpdate("TRUNCATE TABLE TASKS");
		
		stmt.close();
		
	}
	
	public static MinMaxTaskDeltaTime getMinMaxSumDeltaTimeByDay(Connection conn, Integer idUser) throws Exception {
		
		Integer min = null;
		Integer max = null;
		Statement stmt = conn.createStatement();
		
		// The user filter sits only in the MAX subquery; the outer query then finds any row whose
		// DELTA equals that maximum. Only DELTA is read, so which matching row comes first does
		// not change the result.
		String query = "SELECT TASK_DAY, DELTA FROM"
						+ " V_TASK_DELTA_BY_DAY WHERE DELTA = (SELECT MAX(DELTA) FROM V_TASK_DELTA_BY_DAY" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		ResultSet rst = stmt.executeQuery(query);
		
		// An empty view leaves max null, and the MIN query below likewise leaves min null.
		if (rst.next()) max = rst.getInt("DELTA");
		
		// The first ResultSet is closed before the same Statement runs the MIN query.
		rst.close();
		
		query = "SELECT TASK_DAY, DELTA FROM"
				+ " V_TASK_DELTA_BY_DAY WHERE DELTA = (SELECT MIN(DELTA) FROM V_TASK_DELTA_BY_DAY" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		rst = stmt.executeQuery(query);
		
		if (rst.next()) min = rst.getInt("DELTA");
		
		rst.close();
		stmt.close();
		
		// The first argument labels the grouping the values came from.
		return new MinMaxTaskDeltaTime("Task Date", min, max);
		
	}
	
	public static MinMaxTaskDeltaTime getMinMaxSumDeltaTimeByWeek(Connection conn, Integer idUser) throws Exception {
		
		Integer min = null;
		Integer max = null;
		Statement stmt = conn.createStatement();
		
		// Same max-then-min sequence as the per-day method, applied to week totals.
		String query = "SELECT WEEK, DELTA FROM"
						+ " V_TASK_DELTA_BY_WEEK WHERE DELTA = (SELECT MAX(DELTA) FROM V_TASK_DELTA_BY_WEEK" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		ResultSet rst = stmt.executeQuery(query);
		
		if (rst.next()) max = rst.getInt("DELTA");
		
		rst.close();
		
		query = "SELECT WEEK, DELTA FROM"
				+ " V_TASK_DELTA_BY_WEEK WHERE DELTA = (SELECT MIN(DELTA) FROM V_TASK_DELTA_BY_WEEK" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		rst = stmt.executeQuery(query);
		
		if (rst.next()) min = rst.getInt("DELTA");
		
		rst.close();
		stmt.close();
		
		return new MinMaxTaskDeltaTime("Week", min, max);
		
	}
	
	public static MinMaxTaskDeltaTime getMinMaxSumDeltaTimeByCourse(Connection conn, Integer idUser) throws Exception {
		
		Integer min = null;
		Integer max = null;
		Statement stmt = conn.createStatement();
		
		// Same max-then-min sequence as the per-day method, applied to course totals.
		String query = "SELECT COURSE, DELTA FROM"
						+ " V_TASK_DELTA_BY_COURSE WHERE DELTA = (SELECT MAX(DELTA) FROM V_TASK_DELTA_BY_COURSE" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		ResultSet rst = stmt.executeQuery(query);
		
		if (rst.next()) max = rst.getInt("DELTA");
		
		rst.close();
		
		query = "SELECT COURSE, DELTA FROM"
				+ " V_TASK_DELTA_BY_COURSE WHERE DELTA = (SELECT MIN(DELTA) FROM V_TASK_DELTA_BY_COURSE" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		rst = stmt.executeQuery(query);
		
		if (rst.next()) min = rst.getInt("DELTA");
		
		rst.close();
		stmt.close();
		
		return new MinMaxTaskDeltaTime("Course", min, max);
		
	}
	
	public static MinMaxTaskDeltaTime getMinMaxSumDeltaTimeByTaskName(Connection conn, Integer idUser) throws Exception {
		
		Integer min = null;
		Integer max = null;
		Statement stmt = conn.createStatement();
		
		// Same max-then-min sequence as the per-day method, applied to task-name totals.
		String query = "SELECT TASK_NAME, DELTA FROM"
						+ " V_TASK_DELTA_BY_TASK_NAME WHERE DELTA = (SELECT MAX(DELTA) FROM V_TASK_DELTA_BY_TASK_NAME" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		ResultSet rst = stmt.executeQuery(query);
		
		if (rst.next()) max = rst.getInt("DELTA");
		
		rst.close();
		
		query = "SELECT TASK_NAME, DELTA FROM"
				+ " V_TASK_DELTA_BY_TASK_NAME WHERE DELTA = (SELECT MIN(DELTA) FROM V_TASK_DELTA_BY_TASK_NAME" + (idUser != null ? " WHERE ID_USER=" + idUser : "") + ")";
		
		rst = stmt.executeQuery(query);
		
		// min remains null when no row matches, so callers of all four helpers must handle null
		// bounds.
		if (rst.next()) min = rst.getInt("DELTA");
		
		rst.close();
		stmt.close();
		
		return new MinMaxTaskDeltaTime("Task Name", min, max);
		
	}	
	
}
