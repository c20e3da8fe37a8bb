package classes.utils;

import android.view.View;
import android.widget.EditText;

/**
 * UiUtils under the name some screens use, plus a focus listener that moves the cursor to the end
 * of a focused field.
 */
public class ViewUtils extends UiUtils
{
	public static final View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener()
	{
		public void onFocusChange(View v, boolean hasFocus)
		{
			if (hasFocus && v instanceof EditText)
			{
				EditText editText = (EditText) v;
				editText.setSelection(editText.getText().length());
			}
		}
	};
}
