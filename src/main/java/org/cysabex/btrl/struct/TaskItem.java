/*
 * Holds one timed task record: who did it, what it belongs to, a start and an end Calendar, and
 * accumulated interruption minutes. Times arrive as Calendars, as the current instant from
 * startTaskTime and stopTaskTime, or as text. The long-form setters and parseLongTime strip the
 * separators from that text before parseTime reads the fourteen digits. getDeltaInMinutes and
 * getDeltaInTimeFormat measure end minus start and subtract interrTime, so both times must be set
 * first; otherwise they return 0 or an empty string. The static formatters turn a Calendar back
 * into DD/MM/YYYY HH:MM:SS text.
 */
package org.cysabex.btrl.struct;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TaskItem {
	/**
	 * Symbols from the default locale with the decimal separator forced to '.', so that text from
	 * Format2D can be read back by Double.valueOf whatever the locale.
	 */
	private static final DecimalFormatSymbols dfs = new DecimalFormatSymbols();
	static {
		dfs.setDecimalSeparator('.');
	}
	/**
	 * Keeps at most two fraction digits and uses no grouping. Both getDeltaInMinutes methods use
	 * it to round and then parse the text back to a double.
	 */
	static final DecimalFormat Format2D = new DecimalFormat(".##",dfs);
	
	int index;
	int idUser;
	String course;
	String week;
	String taskName;
	Calendar startTime;
	Calendar endTime;
	/**
	 * Interruption minutes, which both delta methods subtract from the start-to-end span;
	 * addInterrTime adds to this total rather than replacing it.
	 */
	int interrTime;
	String description = "";
	String category;
	String requeriment;
	boolean active;
	
	/**
	 * taskName, week and description start as empty text. course, category, requeriment and both
	 * times start as null.
	 */
	public TaskItem() {
		taskName = "";
		week = "";
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Calendar getEndTime() {
		return endTime;
	}

	public void setEndTime(Calendar endTime) {
		this.endTime = endTime;
	}
	
	public void setEndTime(String endTimeDDMMYYYYHHMMSS) {
		this.endTime = parseTime(endTimeDDMMYYYYHHMMSS);
	}
	
	public void setLongEndTime(String endTimeDD_MM_YYYY_HHMMSS) {
		StringBuffer strbfr = null;
		// Text whose trimmed length isn't 19, the length of DD/MM/YYYY HH:MM:SS, leaves endTime
		// unchanged; the substrings below still index the untrimmed text.
		if (endTimeDD_MM_YYYY_HHMMSS.trim().length() != 19)
			return;
		
		// Skips the separators at positions 2, 5, 10, 13 and 16, so DD/MM/YYYY HH:MM:SS becomes
		// DDMMYYYYHHMMSS for parseTime. Digits parseTime can't read set endTime to null.
		strbfr = new StringBuffer();
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(0, 2));
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(3, 5));
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(6, 10));
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(11, 13));
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(14, 16));
		strbfr.append(endTimeDD_MM_YYYY_HHMMSS.substring(17, endTimeDD_MM_YYYY_HHMMSS.length()));
		this.endTime = parseTime( new String(strbfr));
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIdUser() {
		return idUser;
	}

	public void setIdUser(int idUser) {
		this.idUser = idUser;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean value) {
		this.active = value;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public void setStartTime(Calendar startTime) {
		this.startTime = startTime;
	}
	
	public void setStartTime(String startTimeDDMMYYYY) {
		this.startTime = parseTime(startTimeDDMMYYYY);
	}
	
	public void setLongStartTime(String startTimeDD_MM_YYYY_HHMMSS) {
		// Same conversion as setLongEndTime but without the length check. Text shorter than 17
		// characters throws StringIndexOutOfBoundsException, and digits parseTime can't read set
		// startTime to null.
		StringBuffer strbfr = new StringBuffer();
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(0, 2));
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(3, 5));
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(6, 10));
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(11, 13));
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(14, 16));
		strbfr.append(startTimeDD_MM_YYYY_HHMMSS.substring(17, startTimeDD_MM_YYYY_HHMMSS.length()));
		this.startTime = parseTime(new String(strbfr));
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public int getInterrTime() {
		return interrTime;
	}

	public void setInterrTime(int minutes) {
		this.interrTime = minutes;
	}

	public void addInterrTime(int minutes) {
		this.interrTime += minutes;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getRequeriment() {
		return requeriment;
	}

	public void setRequeriment(String requeriment) {
		this.requeriment = requeriment;
	}

	/**
	 * Example: a span of 45 min 30 s with interrTime 5 gives 2730 s, then 45.5 min, then 4550
	 * after scaling by 100, so 40.5 is returned. The long division drops leftover milliseconds,
	 * and the int cast truncates to hundredths of a minute: 100 s gives 1.66, not 1.67.
	 */
	public double getDeltaInMinutes() {
		long t1 = 0, t2 = 0;
		double delta = 0;
		
		if (this.startTime != null && this.endTime != null) {
			t1 = this.startTime.getTimeInMillis();
			t2 = this.endTime.getTimeInMillis();
			delta = (t2 - t1)/1000; /* delta is in seconds */
			delta = (int)((delta /60.0)*100);
			return Double.valueOf(Format2D.format((delta/100) - interrTime));
		} else 
			return 0;
	}
	
	/**
	 * Subtracts interrTime as seconds and splits the rest into hours, minutes and seconds, printed
	 * without zero padding. For example, 2730 s with interrTime 5 leaves 2430 s and prints
	 * 0:40:30. If the interruptions exceed the span, the parts come out zero or negative: -90 s
	 * prints 0:-1:-30.
	 */
	public String getDeltaInTimeFormat() {
		long t1 = 0, t2 = 0;
		int delta = 0, hours = 0, minutes = 0, seconds = 0, mod = 0;
		
		if (this.startTime != null && this.endTime != null) {
			t1 = this.startTime.getTimeInMillis();
			t2 = this.endTime.getTimeInMillis();
			delta = (int)((t2 - t1)/1000); /* delta is in seconds */
			delta -= (interrTime * 60);
			hours = delta / 3600;
			mod = delta % 3600;
			minutes = mod / 60;
			mod %= 60;
			seconds = mod%60;
			return hours + ":" + minutes + ":" + seconds;
			
		} else 
			return "";
	}
	
	public void startTaskTime() {
		// Uses the current instant. Calendar.MONTH is zero-based, as in the calendars of
		// parseTime.
		this.startTime = new GregorianCalendar();
	}

	/**
	 * Stamps the current instant; calling it after startTaskTime keeps the span in both delta
	 * methods non-negative.
	 */
	public void stopTaskTime( ) {
		this.endTime = new GregorianCalendar();
	}
	
	//ddmmyyyyhhmmss
	public static Calendar parseTime(String ddmmyyyyhhmmss) {
		// Reads digits by position, and anything after the fourteenth character is ignored. The
		// month digits go into the zero-based Calendar.MONTH less one, so that a day such as the
		// 31st stays in its own month. Fields not set, such as milliseconds, keep the current time's values.
		// Out-of-range numbers roll over, because the default Calendar is lenient. Any exception,
		// including null or short text, returns null.
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ddmmyyyyhhmmss.substring(0,2)));
			calendar.set(Calendar.MONTH, Integer.parseInt(ddmmyyyyhhmmss.substring(2,4)) - 1);
			calendar.set(Calendar.YEAR, Integer.parseInt(ddmmyyyyhhmmss.substring(4,8)));

			calendar.set(Calendar.HOUR_OF_DAY,Integer.parseInt(ddmmyyyyhhmmss.substring(8,10)));
			calendar.set(Calendar.MINUTE,Integer.parseInt(ddmmyyyyhhmmss.substring(10,12)));
			calendar.set(Calendar.SECOND,Integer.parseInt(ddmmyyyyhhmmss.substring(12,14)));
			
			return calendar;
		} catch (Exception exp) {
			return null;
		}
		
	}

	//DD/MM/YYYY HH:MM:SS
	public static String getFormatedDateWithFixedMonth(Calendar calendar) {
		// For calendars whose MONTH is zero-based, such as those from startTaskTime and parseTime:
		// MONTH 0 prints as "01". Null prints an all-zero placeholder. The year is padded only below 10,
		// so it is not forced to four digits.
		StringBuffer bfr = new StringBuffer();
		
		if (calendar == null)
			return "00/00/0000 00:00:00";
		
		bfr.append(calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0"+calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
		bfr.append("/");
		bfr.append( (calendar.get(Calendar.MONTH)+1) < 10 ? "0" + (calendar.get(Calendar.MONTH)+1) : calendar.get(Calendar.MONTH)+1);
		bfr.append("/");
		bfr.append(calendar.get(Calendar.YEAR) < 10 ? "0"+calendar.get(Calendar.YEAR) : calendar.get(Calendar.YEAR));
		bfr.append(" ");
		bfr.append(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY));
		bfr.append(":");
		bfr.append(calendar.get(Calendar.MINUTE) < 10 ? "0"+calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE));
		bfr.append(":");
		bfr.append(calendar.get(Calendar.SECOND) < 10 ? "0"+calendar.get(Calendar.SECOND) : calendar.get(Calendar.SECOND));
		
		return new String(bfr); 
	}
	
	//DD/MM/YYYY HH:MM:SS
	public static String getFormatedDate(Calendar calendar) {
		// For calendars built by parseTime, whose MONTH is zero-based.
		StringBuffer bfr = new StringBuffer();
		
		if (calendar == null)
			return "00/00/0000 00:00:00";
		
		bfr.append(calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0"+calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
		bfr.append("/");
		bfr.append( (calendar.get(Calendar.MONTH)+1) < 10 ? "0" + (calendar.get(Calendar.MONTH)+1) : calendar.get(Calendar.MONTH)+1);
		bfr.append("/");
		// Unlike getFormatedDateWithFixedMonth, the year is never padded, so year 5 prints as 5
		// rather than 05.
		bfr.append(calendar.get(Calendar.YEAR));
		
		bfr.append(" ");
		bfr.append(calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0"+calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY));
		bfr.append(":");
		bfr.append(calendar.get(Calendar.MINUTE) < 10 ? "0"+calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE));
		bfr.append(":");
		bfr.append(calendar.get(Calendar.SECOND) < 10 ? "0"+calendar.get(Calendar.SECOND) : calendar.get(Calendar.SECOND));
		
		return new String(bfr); 
	}
	
	//DD/MM/YYYY HH24:MI:SS
	public static Calendar parseLongTime(String longTimeDD_MM_YYYY_HHMMSS){
		// Same separator stripping as setLongEndTime, with no length check. Text shorter than 17
		// characters throws StringIndexOutOfBoundsException, and unreadable digits return null
		// from parseTime.
		StringBuffer strbfr = null;

		strbfr = new StringBuffer();
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(0, 2));
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(3, 5));
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(6, 10));
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(11, 13));
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(14, 16));
		strbfr.append(longTimeDD_MM_YYYY_HHMMSS.substring(17, longTimeDD_MM_YYYY_HHMMSS.length()));

		return parseTime(new String(strbfr));
	}
	
	/**
	 * Same arithmetic and rounding as the instance getDeltaInMinutes, with both times given as
	 * DD/MM/YYYY HH:MM:SS text. Null text returns 0, but text that parseLongTime turns into null
	 * makes getTimeInMillis throw NullPointerException.
	 */
	public static double getDeltaInMinutes(String time1, String time2, int interrTime) {
		long t1 = 0, t2 = 0;
		double delta = 0;
		
		if (time1 != null && time2 != null) {
			t1 = parseLongTime(time1).getTimeInMillis();
			t2 = parseLongTime(time2).getTimeInMillis();
			delta = (t2 - t1)/1000; /* delta is in seconds */
			delta = (int)((delta /60.0)*100);
			return Double.valueOf(Format2D.format((delta/100) - interrTime));
		} else 
			return 0;
	}
}
