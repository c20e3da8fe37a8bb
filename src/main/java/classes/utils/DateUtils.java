package classes.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times are int epoch seconds throughout the app.
 */
public class DateUtils
{
	static final String DATE = "yyyy-MM-dd";
	static final String DATE_TIME = "yyyy-MM-dd HH:mm";

	public static int getCurrentTime()
	{
		return (int) (System.currentTimeMillis() / 1000);
	}

	public static int now()
	{
		return getCurrentTime();
	}

	public static int getCurrentDate()
	{
		return getCurrentTime();
	}

	static String format(long seconds, String pattern)
	{
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
	}

	/**
	 * The date, with hours and minutes when withTime is set.
	 */
	public static String formatDate(long seconds, boolean withTime)
	{
		return format(seconds, withTime ? DATE_TIME : DATE);
	}

	/**
	 * Hours and minutes, preceded by the date when withDate is set.
	 */
	public static String formatTime(long seconds, boolean withDate)
	{
		return format(seconds, withDate ? DATE_TIME : "HH:mm");
	}

	public static String format(long seconds, boolean withTime)
	{
		return formatDate(seconds, withTime);
	}

	public static String format(String seconds, boolean withTime)
	{
		return formatDate(toSeconds(seconds), withTime);
	}

	/**
	 * Reads epoch seconds, or a "yyyy-MM-dd[ HH:mm]" text; 0 when neither.
	 */
	static long toSeconds(String text)
	{
		if (text == null || text.trim().isEmpty())
		{
			return 0;
		}
		text = text.trim();
		if (text.matches("\\d+"))
		{
			return Long.parseLong(text);
		}
		try
		{
			String pattern = text.length() > DATE.length() ? DATE_TIME : DATE;
			return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime() / 1000;
		}
		catch (ParseException e)
		{
			return 0;
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm" to epoch seconds (to the minute); 0 when it does not parse.
	 */
	public static int toMinutes(String dateTime)
	{
		try
		{
			return (int) (new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(dateTime.trim()).getTime() / 1000);
		}
		catch (ParseException e)
		{
			return 0;
		}
	}

	static long dayStart(long seconds)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(seconds * 1000);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	/**
	 * Calendar days from the first time to the second; absolute when the flag is set. An empty first
	 * time (never prompted) is epoch 0, so the interval is large.
	 */
	public static int getDayInterval(long from, long to, boolean absolute)
	{
		int days = (int) Math.round((dayStart(to) - dayStart(from)) / 86400000.0);
		return absolute ? Math.abs(days) : days;
	}

	public static int getDayInterval(String from, long to, boolean absolute)
	{
		return getDayInterval(toSeconds(from), to, absolute);
	}

	public static int daysBetween(long from, long to, boolean absolute)
	{
		return getDayInterval(from, to, absolute);
	}

	public static int daysBetween(String from, long to, boolean absolute)
	{
		return getDayInterval(from, to, absolute);
	}

	public static String getBuildNumber()
	{
		return NetworkUtils.getBuildNumber();
	}

	/**
	 * The weekday of a "yyyy-MM-dd" header title; empty for other titles.
	 */
	public static String getHeaderPrefix(String title)
	{
		if (title == null || !title.matches("\\d{4}-\\d{2}-\\d{2}"))
		{
			return "";
		}
		return format(toSeconds(title), "EEEE");
	}
}
