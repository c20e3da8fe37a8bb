package classes.utils;

import java.io.File;

/**
 * Where downloaded and saved files live: images/, attachments/ and icons/ under the app's files
 * directory.
 */
public class PathUtils
{
	static String getDirectory(String name)
	{
		File dir = new File(ReimApplication.getContext().getFilesDir(), name);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static String getPhotoPath(String fileName)
	{
		return getDirectory("images") + "/" + fileName;
	}

	public static String getAttachmentPath(String fileName)
	{
		return getDirectory("attachments") + "/" + fileName;
	}

	public static String getIconPath(int iconId)
	{
		return getDirectory("icons") + "/" + iconId + ".png";
	}
}
