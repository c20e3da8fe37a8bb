package com.nostra13.universalimageloader.core.e;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.b.e_2;
import com.nostra13.universalimageloader.core.a.i;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Wrapper for Android {@link android.view.View View}. Keeps weak reference of View to prevent memory leaks.
 */
public abstract class c_2 implements a_2 {

	/** Wrapped view */
	protected Reference<View> a;
	/** Whether the actual drawn size of the view is checked */
	protected boolean b;

	/**
	 * @param view {@link View} to work with
	 */
	public c_2(View view) {
		this(view, true);
	}

	/**
	 * @param view                {@link View} to work with
	 * @param checkActualViewSize <b>true</b> - then {@link #a()} and {@link #b()} will check actual
	 *                            View size (unless it is wrap_content)
	 */
	public c_2(View view, boolean checkActualViewSize) {
		if (view == null) throw new IllegalArgumentException("view must not be null");

		this.a = new WeakReference<View>(view);
		this.b = checkActualViewSize;
	}

	/** Width of the view, or 0 if the view was collected */
	@Override
	public int a() {
		View view = a.get();
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			int width = 0;
			if (b && params != null && params.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
				width = view.getWidth(); // Get actual image width
			}
			if (width <= 0 && params != null) width = params.width; // Get layout width parameter
			return width;
		} else return 0;
	}

	/** Height of the view, or 0 if the view was collected */
	@Override
	public int b() {
		View view = a.get();
		if (view != null) {
			final ViewGroup.LayoutParams params = view.getLayoutParams();
			int height = 0;
			if (b && params != null && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				height = view.getHeight(); // Get actual image height
			}
			if (height <= 0 && params != null) height = params.height; // Get layout height parameter
			return height;
		} else return 0;
	}

	@Override
	public i c() {
		return i.CROP;
	}

	/** Returns the wrapped view, or null if it was collected */
	@Override
	public View d() {
		return a.get();
	}

	/** Whether the wrapped view was collected by GC */
	@Override
	public boolean e() {
		return a.get() == null;
	}

	/** Id of this wrapper: the view's hash code while it is still referenced */
	@Override
	public int f() {
		View view = a.get();
		return view == null ? super.hashCode() : view.hashCode();
	}

	@Override
	public boolean a(Drawable drawable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			View view = a.get();
			if (view != null) {
				a(drawable, view);
				return true;
			}
		} else {
			e_2.c(
					"Can't set a drawable into view. You should call ImageLoader on UI thread for it.");
		}
		return false;
	}

	@Override
	public boolean a(Bitmap bitmap) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			View view = a.get();
			if (view != null) {
				a(bitmap, view);
				return true;
			}
		} else {
			e_2.c(
					"Can't set a bitmap into view. You should call ImageLoader on UI thread for it.");
		}
		return false;
	}

	/**
	 * 设置整个图片到view上面
	 */
	protected abstract void a(Drawable drawable, View view);


	/**
	 * 设置位图到view上面
	 */
	protected abstract void a(Bitmap bitmap, View view);

}
