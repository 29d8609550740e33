/*
 * Writes two tasks with writeTaskTimeFile, checks the first line's semicolon-separated layout,
 * inserts a malformed line into the file and loads it back with loadTaskTimeFile. The malformed
 * line must be skipped, the two tasks must come back numbered 1 and 2 with their fields and
 * formatted dates, and writing to /dev/full must end in an IOException.
 */
package org.cysabex.btrl.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cysabex.btrl.struct.TaskItem;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A task time data file written by writeTaskTimeFile loads back the same tasks.
 */
public class FileDataLoaderTest
{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void writtenFileLoadsBackTheSameTasksSkippingMalformedLines() throws Exception
	{
		File f = tmp.newFile("tasks.txt");
		// Times are given as day, month, year and time digits, so "31012025235959" is shown as
		// 31/01/2025 23:59:59; the first task runs past midnight into the next month.
		FileDataLoader.writeTaskTimeFile(f.getPath(), Arrays.asList(
			task("Math", "Algebra", "31012025235959", "01022025003000", "first"),
			task("Art", "Drawing", "05122024080000", "05122024091500", "second")));

		List<String> lines = new ArrayList<String>(Files.readAllLines(f.toPath()));
		assertEquals("Math;Algebra;31012025235959;01022025003000;first", lines.get(0));
		// The bad line goes between the two good lines, so it is read before the second task.
		lines.add(1, "not;a task line");
		Files.write(f.toPath(), lines);

		List<TaskItem> read = FileDataLoader.loadTaskTimeFile(f.getPath());
		// Two tasks means the bad line was dropped; Art being numbered 2, though it sits on the
		// third line, shows that indexes count loaded tasks rather than file lines.
		assertEquals(2, read.size());
		assertEquals(Arrays.asList("1 Math Algebra 31/01/2025 23:59:59 01/02/2025 00:30:00 first",
			"2 Art Drawing 05/12/2024 08:00:00 05/12/2024 09:15:00 second"),
			Arrays.asList(text(read.get(0)), text(read.get(1))));

		try
		{
			// Writes to /dev/full fail for lack of space, so the write must raise the error rather
			// than swallow it.
			FileDataLoader.writeTaskTimeFile("/dev/full", read);
			fail("a full disk is reported");
		}
		catch(IOException expected) { }
	}

	private static TaskItem task(String course, String name, String start, String end, String description)
	{
		TaskItem ti = new TaskItem();
		ti.setCourse(course);
		ti.setTaskName(name);
		ti.setStartTime(start);
		ti.setEndTime(end);
		ti.setDescription(description);
		return ti;
	}

	private static String text(TaskItem ti)
	{
		return ti.getIndex() + " " + ti.getCourse() + " " + ti.getTaskName() + " " + TaskItem.getFormatedDate(ti.getStartTime())
			+ " " + TaskItem.getFormatedDate(ti.getEndTime()) + " " + ti.getDescription();
	}
}
