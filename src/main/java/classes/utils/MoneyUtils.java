package classes.utils;

/**
 * ValidationUtils under the name some screens use.
 */
public class MoneyUtils extends ValidationUtils
{
}
