/*
 * Time helpers that work in the device's default time zone and locale.
 */
package common.android.app.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static long currentMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Milliseconds of today's midnight.
	 */
	public static long startMillis() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static String formatNow(String pattern) {
		// A new formatter is made on each call, so no formatter state is shared between callers.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * Today's weekday name in the default locale.
	 */
	public static String weekday() {
		return formatNow("EEEE");
	}

	/**
	 * Whole days from start to end.
	 */
	public static long daysBetween(Date start, Date end) {
		// Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
		return (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24);
	}
}
