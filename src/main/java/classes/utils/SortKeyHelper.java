package classes.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * The index letter a name is listed under: its first Latin letter, or for a Chinese character the
 * pinyin initial (GB2312 level-1 characters are ordered by pinyin); "#" otherwise.
 */
public class SortKeyHelper
{
	static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722,
			3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
	static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

	public static String getSortKey(String name)
	{
		if (name == null || name.trim().isEmpty())
		{
			return "#";
		}
		char c = name.trim().charAt(0);
		if (c < 128)
		{
			return Character.isLetter(c) ? String.valueOf(c).toUpperCase(Locale.US) : "#";
		}
		byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
		if (bytes.length == 2)
		{
			int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
			for (int i = 0; i < LETTERS.length(); i++)
			{
				if (code >= BOUNDS[i] && code < BOUNDS[i + 1])
				{
					return String.valueOf(LETTERS.charAt(i));
				}
			}
		}
		return "#";
	}
}
