package org.cysabex.btrl.data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.cysabex.btrl.struct.TaskItem;

/**
 * Responsible for the data file connections. Reads and writes the task time data file.
 */
public class FileDataLoader
{
  /**
   * Loads task time values from a given task time data file.
   * 
   * @param filePath The Task Time data file path.
   * @return Returns a list of TaskItem objects representing the data from task time data file.
   */
  public static List<TaskItem> loadTaskTimeFile(String filePath) throws Exception
  {
    BufferedReader br = null;
    List<TaskItem> taskItemsList = new ArrayList<TaskItem>();
    TaskItem ti = null;
    String line = null;
    String[] values = null;
  
    try
    {      
      br = new BufferedReader(new FileReader(filePath));
      
      while ((line = br.readLine()) != null)
      {          
        // String.split drops trailing empty fields, so a line whose last field is empty yields
        // four values and is skipped like any other malformed line.
        values = line.split(";");
        // Make sure we have all fields available.
        if (values != null && values.length == 5)
        {
          ti = new TaskItem();
          // Indexes are 1-based and count only accepted lines, so the third well-formed line gets
          // index 3 even if skipped lines came before it.
          ti.setIndex(taskItemsList.size() + 1);
          ti.setCourse(values[0]);
          ti.setTaskName(values[1]);
          ti.setStartTime(values[2]);
          ti.setEndTime(values[3]);
          ti.setDescription(values[4]);
          taskItemsList.add(ti);
        }
      }
      
      br.close();
      return taskItemsList;
    }
    catch (Exception e)
    {
      // The reader is closed on failure and the original exception is rethrown unchanged.
      if (br != null)
      {
        br.close();
      }
      throw e;
    }
  }

  /**
   * Writes the given task items onto the task time data file. 
   * @param filePath The output file path of the file.
   * @param taskItemsList The items which will be written onto the file.
   * @throws Exception
   */
  public static void writeTaskTimeFile(String filePath, List<TaskItem> taskItemsList) throws Exception
  {
    PrintWriter pw = null;
  
    try
    {      
      // FileWriter truncates an existing file, so the file is fully replaced. An empty list leaves
      // an empty file.
      pw = new PrintWriter(new FileWriter(filePath));
      Iterator<TaskItem> it = taskItemsList.iterator();
      
      while (it.hasNext())
      {          
        TaskItem ti = it.next();
        
        pw.println(ti.getCourse() + ";" + ti.getTaskName() + ";" + toTimeText(ti.getStartTime()) + ";" + toTimeText(ti.getEndTime()) + ";" + ti.getDescription());        
      }
      
      pw.close();
      // PrintWriter keeps its write errors, such as a full disk, to itself until asked.
      if (pw.checkError())
      {
        throw new IOException("Error on writing the task time data file " + filePath);
      }
    }
    catch (Exception e)
    {
      if (pw != null)
      {
        pw.close();
      }
      throw e;
    }
  }

  /**
   * The 14-digit ddmmyyyyhhmmss text that TaskItem.parseTime reads back into the same time: the
   * program's DD/MM/YYYY HH:MM:SS form without its separators. A missing time gives an empty field.
   */
  private static String toTimeText(Calendar c)
  {
    return (c == null) ? "" : TaskItem.getFormatedDateWithFixedMonth(c).replaceAll("[/ :]", "");
  }
}
