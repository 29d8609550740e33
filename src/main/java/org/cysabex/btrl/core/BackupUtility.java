package org.cysabex.btrl.core;

import org.h2.tools.Backup;
import org.h2.tools.Restore;

/**
 * Utility class for managing database backup.
 * @see org.h2.tools.Backup
 * @see org.h2.tools.Restore
 *
 */
public class BackupUtility {
	
	/**
	 * Appends ".zip" unless the path already ends with it in any letter case, so "tasks" becomes
	 * "tasks.zip" and "tasks.ZIP" is unchanged. A null path throws NullPointerException.
	 */
	public static String normalizeFileName(String filePath)
	{
		if (!filePath.toLowerCase().endsWith(".zip"))
			return filePath + ".zip";
		else
			return filePath;
	}
	
	/**
	 * Executes the database backup creation using H2 Backup tool.
	 * @param databasePath Path of database to be backed-up. Remember to provide
	 * the JDBC valid format paths.
	 * @param databaseName Name of current database connection (needed for H2 Backup tool).
	 * @param filePath Name of resulting compressed file. If the extension of this
	 * single parameters does not have the .zip suffix it will be appended automatically.
	 * @throws Exception SQL exceptions or OutOfMemory exceptions if database is too large.
	 */
	public static void backupDatabase(String databasePath, String databaseName, String filePath) throws Exception
	{
		// The backup is always written under a name ending in ".zip".
		String fp = normalizeFileName(filePath);
		Backup.execute(fp, databasePath, databaseName, false);
	}
	
	/**
	 * Executes the database restore from backup operation using H2 Restore tool.
	 * @param fileBackupPath Compressed file which contains database backup.
	 * @param databasePath Path of database to be restored.
	 * @param databaseName Name of current database connection (needed for H2 Restore tool).
	 * @throws Exception SQL exceptions or OutOfMemory exceptions if database is too large.
	 */
	public static void restoreDatabaseFromBackup(String fileBackupPath,
						String databasePath, String databaseName) throws Exception
	{
		// This path is used as given, not normalized, so it must name the exact backup file,
		// including its extension.
		Restore.execute(fileBackupPath, databasePath, databaseName, true);
	}

}
