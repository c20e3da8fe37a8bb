package classes.utils;

/**
 * DateUtils with numbered styles: 0 date and time, 1 date, 2 date and time to the minute.
 */
public class TimeUtils extends DateUtils
{
	static String style(int style)
	{
		return style == 1 ? DATE : DATE_TIME;
	}

	public static String formatTime(long seconds, int style)
	{
		return format(seconds, style == 0 ? "yyyy-MM-dd HH:mm:ss" : style(style));
	}

	public static String formatTime(String time, int style)
	{
		return formatTime(toSeconds(time), style);
	}

	public static String formatDate(long seconds, int style)
	{
		return formatTime(seconds, style);
	}

	public static String formatDate(String time, int style)
	{
		return formatTime(toSeconds(time), style);
	}

	/**
	 * Calendar days from start to end (nights of a stay); the average is per day.
	 */
	public static int getDayCount(long start, long end)
	{
		return getDayInterval(start, end, false);
	}

	public static int getDayCount(String start, String end)
	{
		return getDayCount(toSeconds(start), toSeconds(end));
	}
}
