package org.cysabex.btrl.struct;

import java.sql.ResultSet;

/**
 * A ResultSet together with the query that produced it, so the query can be run again.
 */
public class QueryResult {
	ResultSet resultSet;
	String query;

	public QueryResult(ResultSet resultSet, String query) {
		this.resultSet = resultSet;
		this.query = query;
	}

	public ResultSet getResultSet() {
		return resultSet;
	}

	public void setResultSet(ResultSet resultSet) {
		this.resultSet = resultSet;
	}

	public String getQuery() {
		return query;
	}
}
