package com.nostra13.universalimageloader.core.e;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.b.e_2;
import com.nostra13.universalimageloader.core.a.i;

import java.lang.reflect.Field;

/**
 * Wrapper for {@link ImageView view}. Keeps weak reference of View to prevent memory leaks.
 */
public class b_2 extends c_2 {

	/**
	 * @param imageView {@link ImageView ImageView} to work with
	 */
	public b_2(ImageView imageView) {
		super(imageView);
	}

	@Override
	public View d() {
		return this.g();
	}

	/**
	 * Width of the view; falls back to the ImageView's <b>mMaxWidth</b> when no positive width is known.
	 */
	@Override
	public int a() {
		int width = super.a();
		if (width <= 0) {
			ImageView imageView = (ImageView) a.get();
			if (imageView != null) {
				width = a(imageView, "mMaxWidth");
			}
		}
		return width;
	}

	/**
	 * Height of the view; falls back to the ImageView's <b>mMaxHeight</b> when no positive height is known.
	 */
	@Override
	public int b() {
		int height = super.b();
		if (height <= 0) {
			ImageView imageView = (ImageView) a.get();
			if (imageView != null) {
				height = a(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	/** Scale type taken from the ImageView while it is still referenced */
	@Override
	public i c() {
		ImageView imageView = (ImageView) a.get();
		if (imageView != null) {
			return i.a(imageView);
		}
		return super.c();
	}

	/** Returns the wrapped {@link ImageView ImageView} */
	public ImageView g() {
		return (ImageView) super.d();
	}

	@Override
	protected void a(Drawable drawable, View view) {
		ImageView imageView = (ImageView) view;
		imageView.setImageDrawable(drawable);
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
	}

	@Override
	protected void a(Bitmap bitmap, View view) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	/** Reads an int field of ImageView by reflection; 0 if it is not set or can't be read */
	private static int a(Object object, String fieldName) {
		int value = 0;
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
			}
		} catch (Exception ignored) {
			e_2.a(ignored);
		}
		return value;
	}
}
