package classes.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Input checks for accounts and cards, and the flag/amount conversions requests use.
 */
public class ValidationUtils
{
	/**
	 * A mainland mobile number: 11 digits starting with 1, spaces and dashes ignored, an optional
	 * +86 or 86 in front.
	 */
	public static boolean isPhone(String text)
	{
		return text != null && normalizePhone(text).matches("1\\d{10}");
	}

	public static boolean isValidPhone(String text)
	{
		return isPhone(text);
	}

	public static boolean isPhoneNumber(String text)
	{
		return isPhone(text);
	}

	/**
	 * The number without spaces, dashes and country code.
	 */
	public static String normalizePhone(String text)
	{
		String phone = text.replaceAll("[\\s-]", "");
		if (phone.matches("(\\+86|86)1\\d{10}"))
		{
			phone = phone.substring(phone.length() - 11);
		}
		return phone;
	}

	public static String formatPhone(String text)
	{
		return normalizePhone(text);
	}

	public static boolean isEmail(String text)
	{
		return text != null && text.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	public static boolean isValidEmail(String text)
	{
		return isEmail(text);
	}

	public static boolean isEmailAddress(String text)
	{
		return isEmail(text);
	}

	/**
	 * A sign-in name is a phone number or an e-mail address.
	 */
	public static boolean isValidUsername(String text)
	{
		return isPhone(text) || isEmail(text);
	}

	/**
	 * At least 8 characters, with both letters and digits, and not containing the account name.
	 */
	public static boolean isPasswordValid(String username, String password)
	{
		if (password == null || password.length() < 8 || !password.matches(".*[A-Za-z].*") || !password.matches(".*\\d.*"))
		{
			return false;
		}
		return username == null || username.isEmpty()
				|| !password.toLowerCase(Locale.US).contains(username.toLowerCase(Locale.US));
	}

	/**
	 * The company's password rule is a regular expression; without one the default rule applies.
	 */
	public static boolean isValidPassword(String rule, String password)
	{
		if (rule == null || rule.isEmpty())
		{
			return isPasswordValid(null, password);
		}
		return password != null && password.matches(rule);
	}

	/**
	 * 12 to 19 digits, spaces ignored.
	 */
	public static boolean isValidBankCardNo(String number)
	{
		return number != null && number.replace(" ", "").matches("\\d{12,19}");
	}

	public static boolean isValidCardNumber(String number)
	{
		return isValidBankCardNo(number);
	}

	public static boolean isValidBankCardNumber(String number)
	{
		return isValidBankCardNo(number);
	}

	public static boolean isValid(String text)
	{
		return text != null && !text.isEmpty();
	}

	public static boolean isNotEmpty(String text)
	{
		return isValid(text);
	}

	public static boolean isZero(Integer value)
	{
		return value == null || value == 0;
	}

	public static boolean toBoolean(Integer value)
	{
		return !isZero(value);
	}

	public static String toFlag(boolean value)
	{
		return value ? "1" : "0";
	}

	public static String boolToString(boolean value)
	{
		return toFlag(value);
	}

	public static String resetFlag(boolean value)
	{
		return toFlag(value);
	}

	public static int toInt(Integer value)
	{
		return value == null ? 0 : value;
	}

	public static String join(List<Integer> ids)
	{
		StringBuilder builder = new StringBuilder();
		for (Integer id : ids)
		{
			if (builder.length() > 0)
			{
				builder.append(",");
			}
			builder.append(id);
		}
		return builder.toString();
	}

	public static List<String> parseList(String text)
	{
		List<String> list = new ArrayList<>();
		if (text != null)
		{
			for (String s : text.split(","))
			{
				if (!s.trim().isEmpty())
				{
					list.add(s.trim());
				}
			}
		}
		return list;
	}

	/**
	 * The text the user inserted: current without the part it shares with saved at either end.
	 */
	public static String getDiffString(String saved, String current)
	{
		int start = 0;
		while (start < saved.length() && start < current.length() && saved.charAt(start) == current.charAt(start))
		{
			start++;
		}
		int end = current.length();
		int savedEnd = saved.length();
		while (end > start && savedEnd > start && saved.charAt(savedEnd - 1) == current.charAt(end - 1))
		{
			end--;
			savedEnd--;
		}
		return current.substring(start, end);
	}

	public static String formatAmount(double amount)
	{
		return String.format(Locale.US, "%.2f", amount);
	}

	public static String formatAverage(double amount)
	{
		return formatAmount(amount);
	}

	public static String formatPrice(Object price)
	{
		return price instanceof Number ? formatAmount(((Number) price).doubleValue()) : String.valueOf(price);
	}

	/**
	 * Up to two decimals, trailing zeros dropped.
	 */
	public static String formatNumber(double value)
	{
		return new java.text.DecimalFormat("0.##").format(value);
	}

	/**
	 * An amount text such as "1,234.50"; 0 when it holds no number.
	 */
	public static double parseAmount(String text)
	{
		try
		{
			return Double.parseDouble(text.replace(",", "").trim());
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
}
