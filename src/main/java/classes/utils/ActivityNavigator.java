package classes.utils;

import android.widget.ImageView;

import classes.model.CategoryStatistic;

import com.pridevex.reim.R;

import java.io.File;

/**
 * UiUtils under the name some screens use, plus the statistics category icon.
 */
public class ActivityNavigator extends UiUtils
{
	public static void showCategoryIcon(CategoryStatistic category, ImageView imageView)
	{
		String path = PathUtils.getIconPath(category.getIconID());
		if (new File(path).exists())
		{
			imageView.setImageURI(android.net.Uri.fromFile(new File(path)));
		}
		else
		{
			imageView.setImageResource(R.drawable.default_icon);
		}
	}
}
