package org.cysabex.btrl.data;

import java.sql.Connection;
import java.sql.ResultSet;

/** 
 * Responsible for checking the state of the system database.
 */
public class SystemCommands
{
  /**
  * Check if the database has any user besides the root account. If only the root account
  * is registered it is considered as the system is being used for first time.
  * 
  * @param conn The JDBC connection to the database.
  * @return Returns true if the root account is the only registered user. Returns false if more
  *         than one user is registered.
  * @throws Exception If no users are registered or the single user is not the root account.
  */
 public static boolean isFirstTime(Connection conn) throws Exception
 {
   ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM USER");
   int count = 0;
   String user = null;
   
   // Check the number of rows in the user table
   if (rs.last())
   {
     // After last() the row number equals the row count.
     count = rs.getRow();
     
     if (count == 1)
     {
     	user = rs.getString("USER_NAME");
     }
     
     rs.getStatement().close();
     
     if (count > 1)
     {              
       return false;
     } else
     {
       // Reaching here means exactly one row, so user was read above.
       if (user.equals("root"))
       {
         return true;
       } else
       {
         throw new Exception("System Data corrupted: Root account was deleted.");
       }
     }
   } else
   {
     // An empty USER table is treated the same as a deleted root account.
     throw new Exception("System Data corrupted: Root account was deleted.");      
   }
 }
}
