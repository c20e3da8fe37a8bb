package classes.utils;

/**
 * ValidationUtils under the name statistics uses, plus the month title and the clock.
 */
public class FormatUtils extends ValidationUtils
{
	public static String formatYearMonth(int year, int month)
	{
		return String.format(java.util.Locale.US, "%d-%02d", year, month);
	}

	public static int getCurrentTime()
	{
		return DateUtils.getCurrentTime();
	}
}
