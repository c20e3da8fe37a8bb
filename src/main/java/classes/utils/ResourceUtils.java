package classes.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.http.ServerEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Files, bundled raw texts and image URLs.
 */
public class ResourceUtils
{
	/**
	 * The lower-case extension without the dot; empty when there is none.
	 */
	public static String getExtension(String path)
	{
		int dot = path == null ? -1 : path.lastIndexOf('.');
		if (dot < 0 || dot < path.lastIndexOf('/'))
		{
			return "";
		}
		return path.substring(dot + 1).toLowerCase(Locale.US);
	}

	public static boolean fileExists(String path)
	{
		return path != null && !path.isEmpty() && new File(path).isFile();
	}

	public static boolean isFileExists(String path)
	{
		return fileExists(path);
	}

	/**
	 * A server image path as a full URL; full URLs are kept.
	 */
	public static String getImageUrl(String path)
	{
		if (path.startsWith("http://") || path.startsWith("https://"))
		{
			return path;
		}
		String base = ServerEnvironment.getBaseUrl();
		return base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
	}

	public static String readRawText(int resId)
	{
		InputStream input = ReimApplication.getContext().getResources().openRawResource(resId);
		try
		{
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = input.read(buffer)) > 0)
			{
				output.write(buffer, 0, count);
			}
			return output.toString("UTF-8");
		}
		catch (IOException e)
		{
			return "";
		}
		finally
		{
			try
			{
				input.close();
			}
			catch (IOException ignored)
			{
			}
		}
	}

	public static String readResourceText(int resId)
	{
		return readRawText(resId);
	}

	/**
	 * Stores the image as a JPEG under images/ (avatars, type 0, with an "avatar_" prefix) and
	 * returns the new path, or an empty string when the image cannot be read or written.
	 */
	public static String saveImage(String sourcePath, int type)
	{
		Bitmap bitmap = sourcePath == null ? null : BitmapFactory.decodeFile(sourcePath);
		if (bitmap == null)
		{
			return "";
		}
		String name = (type == 0 ? "avatar_" : "") + System.currentTimeMillis() + ".jpg";
		String path = PathUtils.getPhotoPath(name);
		try
		{
			FileOutputStream output = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
			output.close();
			return path;
		}
		catch (IOException e)
		{
			return "";
		}
	}
}
