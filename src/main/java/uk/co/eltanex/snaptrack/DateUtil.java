/*
 * Wraps a Calendar in the default time zone, set from the given date, so later moves never change
 * the caller's Date.
 */
package uk.co.eltanex.snaptrack;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the day queries: a copy of the given date that can be moved to the start of
 * its day and on by minutes.
 */
public class DateUtil {

	private final Calendar calendar = Calendar.getInstance();

	public DateUtil(Date date) {
		calendar.setTime(date);
	}

	// The same day at 00:00:00.000
	public void toMidnight() {
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
	}

	/**
	 * Carries into hours and days; for example, from 00:00 on 5 Mar, addMinutes(90) gives 01:30.
	 */
	public void addMinutes(int minutes) {
		calendar.add(Calendar.MINUTE, minutes);
	}

	public Date getTime() {
		// Calendar.getTime returns a new Date on each call.
		return calendar.getTime();
	}
}
