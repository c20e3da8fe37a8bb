package classes.utils;

/**
 * UiUtils under the name some screens use.
 */
public class ToastUtils extends UiUtils
{
}
