/*
 * Keeps one H2 database connection under a chosen data directory. configure loads the driver and
 * builds the JDBC URL from that directory, so it must run before openConnection, which stores the
 * connection that getConnection returns and closeConnection releases.
 */
package org.cysabex.btrl.data;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

/**
 * Represents the database connection manner of the system.
 * Responsible for attach and control the database connection of the system.
 */
public class TaskDbConnection
{
  public static final String DATABASE_NAME = "taskdata";
      
  protected Connection conn;
  protected String dataPath;
  protected String connectionString;
  
  public String getDatabasePath()
  {
    // Names the database file that H2 creates for the same directory and name used in the
    // connection string.
    return this.dataPath + File.separator + DATABASE_NAME + ".h2.db";
  }

  public String getDatabasePathDir()
  {
    return this.dataPath;
  }

  public String getConnectionString()
  {
    return this.connectionString;
  }
  
  public Connection getConnection()
  {
    return conn;
  }
  
  public void configure(String dataPath) throws Exception
  {
    // Loading the driver class registers it with DriverManager, so openConnection can resolve the
    // "jdbc:h2:" URL.
    Class.forName("org.h2.Driver");    
    this.dataPath = dataPath;
    this.connectionString = "jdbc:h2:" + dataPath + File.separator + DATABASE_NAME + ";";
  }
  
  public void openConnection() throws Exception
  {
    conn = DriverManager.getConnection(this.connectionString, "sa", "");   
  }

  public void closeConnection() throws Exception
  {
    // Allows closing before any connection was opened.
    if (conn != null)
    {
      conn.close();    
    }
  }
}
