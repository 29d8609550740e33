/*
 * Tests TaskItem's time helpers. parseTime reads fourteen digits as day, month, year, hour, minute
 * and second. getFormatedDate writes a Calendar back as 'DD/MM/YYYY HH:MM:SS', and parseLongTime
 * reads that text. A delta is the minutes between two such texts, less the interruption minutes,
 * truncated to two decimals.
 */
package org.cysabex.btrl.struct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The time rules the task jobs rest on: the stored text, its parsing, and the delta in minutes.
 */
public class TaskItemTest
{
	@Test public void parsedTimesFormatBackAsWritten()
	{
		// The digits split as 03, 02, 2025, 09, 05, 07. Calendar counts months from zero, so month
		// 02 comes back as FEBRUARY.
		Calendar c = TaskItem.parseTime("03022025090507");
		assertEquals(3, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
		assertEquals(2025, c.get(Calendar.YEAR));
		assertEquals("03/02/2025 09:05:07", TaskItem.getFormatedDate(c));
		assertEquals("15/12/2024 23:59:00", TaskItem.getFormatedDate(TaskItem.parseTime("15122024235900")));
		// A day that not every month has must still format back unchanged.
		assertEquals("the 31st stays in its month", "31/01/2025 10:00:00", TaskItem.getFormatedDate(TaskItem.parseTime("31012025100000")));
		assertEquals("03/02/2025 09:05:07", TaskItem.getFormatedDate(TaskItem.parseLongTime("03/02/2025 09:05:07")));

		// Text that is too short, contains a non-digit, or is null parses to null. A null Calendar
		// formats as all zeros.
		assertNull(TaskItem.parseTime("0302"));
		assertNull(TaskItem.parseTime("ab022025090507"));
		assertNull(TaskItem.parseTime(null));
		assertEquals("00/00/0000 00:00:00", TaskItem.getFormatedDate(null));
	}

	@Test public void calendarsOfNowAreStoredWithTheirRealMonth()
	{
		// These calendars hold Calendar's zero-based month, so JANUARY must be written as 01 and
		// DECEMBER as 12.
		assertEquals("05/01/2025 07:08:09",
			TaskItem.getFormatedDateWithFixedMonth(new GregorianCalendar(2025, Calendar.JANUARY, 5, 7, 8, 9)));
		assertEquals("31/12/2024 23:00:00",
			TaskItem.getFormatedDateWithFixedMonth(new GregorianCalendar(2024, Calendar.DECEMBER, 31, 23, 0, 0)));
		assertEquals("00/00/0000 00:00:00", TaskItem.getFormatedDateWithFixedMonth(null));
	}

	@Test public void deltaIsInMinutesLessTheInterruption()
	{
		// 10:00:00 to 11:30:30 is 90.5 minutes; less 15 of interruption that gives 75.5.
		assertEquals(75.5, TaskItem.getDeltaInMinutes("01/02/2025 10:00:00", "01/02/2025 11:30:30", 15), 0);
		// 2 min 5 s is 2.0833 minutes, which is cut to 2.08 rather than rounded.
		assertEquals("two decimals, truncated", 2.08, TaskItem.getDeltaInMinutes("01/02/2025 10:00:00", "01/02/2025 10:02:05", 0), 0);
		assertEquals("across a month end", 60.0, TaskItem.getDeltaInMinutes("31/01/2025 23:30:00", "01/02/2025 00:30:00", 0), 0);
		// A zero span less 5 minutes of interruption gives -5.
		assertEquals(-5.0, TaskItem.getDeltaInMinutes("01/02/2025 10:00:00", "01/02/2025 10:00:00", 5), 0);
		assertEquals(0.0, TaskItem.getDeltaInMinutes(null, "01/02/2025 10:00:00", 0), 0);

		TaskItem ti = new TaskItem();
		// A new item with no end time has a delta of 0.
		assertEquals("no end yet", 0.0, ti.getDeltaInMinutes(), 0);
		ti.setLongStartTime("01/02/2025 10:00:00");
		ti.setLongEndTime("01/02/2025 11:00:00");
		ti.setInterrTime(10);
		assertEquals(50.0, ti.getDeltaInMinutes(), 0);
		// The 50 minutes are shown as hours:minutes:seconds, with no zero padding.
		assertEquals("0:50:0", ti.getDeltaInTimeFormat());
	}
}
