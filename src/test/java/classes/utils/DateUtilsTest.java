package classes.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest
{
	/**
	 * The update prompt comes back when the last one is more than 7 calendar days away.
	 */
	@Test
	public void dayIntervalCountsCalendarDays()
	{
		int lastPrompt = DateUtils.toMinutes("2016-05-01 23:50");
		int now = DateUtils.toMinutes("2016-05-09 00:10");
		assertEquals(8, DateUtils.getDayInterval(String.valueOf(lastPrompt), now, true));
		assertEquals(8, DateUtils.getDayInterval(now, lastPrompt, true));
		assertEquals(-8, DateUtils.getDayInterval(now, lastPrompt, false));
		assertEquals("2016-05-09 00:10", DateUtils.formatDate(now, true));
	}
}
