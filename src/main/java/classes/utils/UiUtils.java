/*
 * Static UI helpers shared by all screens, with many methods being other names that forward to one
 * implementation per task. One toast at a time is kept in a static field, so each new toast
 * cancels the one before. Resources, screen metrics and image URIs come from
 * ReimApplication.getContext(), which must return a context before any of them is called.
 * Finishing, result and focus helpers cast the given Context to Activity, so they need an
 * activity. initIndexLayout and setupPinnedSectionList call each other for a map of sections, but
 * the second call always passes letters, so it ends after one round.
 */
package classes.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import classes.model.Category;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Toasts, resources, navigation, keyboard, screen sizes and image binding. ToastUtils, ViewUtils
 * and ActivityNavigator are the same helpers under other names.
 */
public class UiUtils
{
	/**
	 * The toast last shown, built on the application context; shared by every caller so the next
	 * showToast or cancelToast can cancel it.
	 */
	static Toast toast;

	// toasts and messages

	public static void showToast(Context context, int resId)
	{
		showToast(context, getString(resId));
	}

	public static void showToast(Context context, String text)
	{
		// Cancelling first makes a quick series of messages replace one another on screen instead
		// of queuing.
		cancelToast(context);
		// The application context is passed, so the static field never refers to the calling
		// activity.
		toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * The string, then the server's message after a colon when there is one.
	 */
	public static void showToast(Context context, int resId, String message)
	{
		String text = getString(resId);
		// A null or empty message leaves only the resource text; "Save failed" with "timeout"
		// becomes "Save failed: timeout".
		if (message != null && !message.isEmpty())
		{
			text += ": " + message;
		}
		showToast(context, text);
	}

	/**
	 * This and the error, prompt and message variants below all show the same short toast; none
	 * changes the style or duration.
	 */
	public static void showErrorMessage(Context context, int resId, String message)
	{
		showToast(context, resId, message);
	}

	public static void showErrorToast(Context context, int resId)
	{
		showToast(context, resId);
	}

	public static void showErrorToast(Context context, int resId, String message)
	{
		showToast(context, resId, message);
	}

	public static void showToastWithMessage(Context context, int resId, String message)
	{
		showToast(context, resId, message);
	}

	public static void showMessage(Context context, int resId)
	{
		showToast(context, resId);
	}

	public static void showPrompt(Context context, int resId)
	{
		showToast(context, resId);
	}

	public static void cancelToast(Context context)
	{
		if (toast != null)
		{
			toast.cancel();
			// Cleared so a second cancel finds nothing and does nothing.
			toast = null;
		}
	}

	// resources

	public static String getString(int resId)
	{
		// Always resolved through the application context, so it works without an activity.
		return ReimApplication.getContext().getString(resId);
	}

	public static String getResString(int resId)
	{
		return getString(resId);
	}

	public static String getResourceString(int resId)
	{
		return getString(resId);
	}

	public static int getColor(int resId)
	{
		// Uses the Resources.getColor overload without a theme argument.
		return ReimApplication.getContext().getResources().getColor(resId);
	}

	public static int getResourceColor(int resId)
	{
		return getColor(resId);
	}

	/**
	 * The colour at half its alpha, for disabled buttons.
	 */
	public static int getMutedColor(int resId)
	{
		int color = getColor(resId);
		// Only alpha changes, by integer halving: an opaque colour with alpha 255 becomes alpha
		// 127, and alpha 0x80 becomes 0x40.
		return Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
	}

	public static ColorStateList getColorStateList(int resId)
	{
		return ReimApplication.getContext().getResources().getColorStateList(resId);
	}

	public static int getDimenPixelSize(int resId)
	{
		// getDimensionPixelSize rounds the dimension to whole pixels, and a non-zero size gives at
		// least one pixel.
		return ReimApplication.getContext().getResources().getDimensionPixelSize(resId);
	}

	public static int getDimenPx(int resId)
	{
		return getDimenPixelSize(resId);
	}

	public static int getDimensionPixelSize(int resId)
	{
		return getDimenPixelSize(resId);
	}

	/**
	 * Item and report types: 0 consumed, 1 budget, 2 borrowing.
	 */
	public static String getTypeName(int type)
	{
		// Any value other than 1 or 2, including negatives, is named as consumed.
		switch (type)
		{
			case 1:
				return getString(R.string.budget);
			case 2:
				return getString(R.string.borrowing);
			default:
				return getString(R.string.consumed);
		}
	}

	public static String getItemTypeName(int type)
	{
		return getTypeName(type);
	}

	/**
	 * A type label is shown only for budget and borrowing; consumed is the plain case.
	 */
	static void showType(TextView textView, int type)
	{
		// Consumed and any unknown type hide the label with GONE, so it takes no space in the
		// layout.
		if (type == 1 || type == 2)
		{
			textView.setText(getTypeName(type));
			textView.setTextColor(getColor(type == 1 ? R.color.type_budget : R.color.type_borrowing));
			textView.setVisibility(View.VISIBLE);
		}
		else
		{
			textView.setVisibility(View.GONE);
		}
	}

	public static void setReportType(TextView textView, Serializable report)
	{
		// The Serializable must be a Report, or the cast throws ClassCastException.
		showType(textView, ((Report) report).getType());
	}

	public static void setItemType(TextView textView, ReportItem item)
	{
		showType(textView, item.getType());
	}

	public static void showItemType(TextView textView, ReportItem item)
	{
		setItemType(textView, item);
	}

	public static void setCategoryName(TextView textView, Category category)
	{
		// A null category sets empty text, so the view never keeps earlier text.
		textView.setText(category == null ? "" : category.getName());
	}

	public static void setAmount(TextView textView, double amount)
	{
		textView.setText(ValidationUtils.formatAmount(amount));
	}

	public static void setPriceText(TextView textView, Object price)
	{
		// The rmb_symbol string followed by the price: a number such as 12.5 shows as 12.50 after
		// the symbol, any other object as its String.valueOf.
		textView.setText(getString(R.string.rmb_symbol) + ValidationUtils.formatPrice(price));
	}

	public static void setNickname(TextView textView, User user)
	{
		textView.setText(user == null ? "" : user.getNickname());
	}

	public static void setTabStyle(TextView textView, int selected)
	{
		// Only 1 counts as selected; every other value gets the unselected colour.
		textView.setTextColor(getColor(selected == 1 ? R.color.tab_item_selected : R.color.tab_item_unselected));
	}

	public static void styleTagView(View layout, TextView textView, boolean selected)
	{
		layout.setBackgroundResource(selected ? R.drawable.tag_shape : R.drawable.tag_shape_unselected);
		textView.setTextColor(getColor(selected ? R.color.background_white : R.color.tag));
	}

	public static void setAlpha(View view, float alpha)
	{
		view.setAlpha(alpha);
	}

	public static void setViewAlpha(View view, float alpha)
	{
		view.setAlpha(alpha);
	}

	public static void setSpanColor(SpannableString text, int start, int end, int colorResId)
	{
		// start is inclusive and end exclusive; EXCLUSIVE_EXCLUSIVE keeps text inserted at either
		// edge out of the colour.
		text.setSpan(new ForegroundColorSpan(getColor(colorResId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public static void setSpanColor(SpannableString text, int start, int end)
	{
		setSpanColor(text, start, end, R.color.major_dark);
	}

	public static void applySpanStyle(SpannableString text, int start, int end)
	{
		setSpanColor(text, start, end, R.color.major_dark);
		// Two separate spans over the same range, colour and then underline.
		text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	// navigation

	public static void startActivity(Context context, Intent intent)
	{
		context.startActivity(intent);
	}

	public static void startActivity(Context context, Class<?> cls)
	{
		context.startActivity(new Intent(context, cls));
	}

	/**
	 * These navigation names forward unchanged to startActivity, adding no flags or transition of
	 * their own.
	 */
	public static void goForward(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	public static void goForward(Context context, Class<?> cls)
	{
		startActivity(context, cls);
	}

	public static void goForwardTo(Context context, Class<?> cls)
	{
		startActivity(context, cls);
	}

	public static void openActivity(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	public static void openActivity(Context context, Class<?> cls)
	{
		startActivity(context, cls);
	}

	public static void goToActivity(Context context, Class<?> cls)
	{
		startActivity(context, cls);
	}

	public static void jumpToActivity(Context context, Class<?> cls)
	{
		startActivity(context, cls);
	}

	public static void goForwardWithIntent(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	public static void startActivityWithIntent(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	public static void startActivityAnimated(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	public static void launchIntent(Context context, Intent intent)
	{
		startActivity(context, intent);
	}

	/**
	 * The context must be an Activity; the result comes back to that activity's onActivityResult
	 * with requestCode.
	 */
	public static void startActivityForResult(Context context, Intent intent, int requestCode)
	{
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	public static void goForwardForResult(Context context, Intent intent, int requestCode)
	{
		startActivityForResult(context, intent, requestCode);
	}

	public static void goForwardFinish(Context context, Intent intent)
	{
		// The new activity is started before this one finishes; finishActivity casts the context
		// to Activity.
		startActivity(context, intent);
		finishActivity(context);
	}

	public static void goForwardFinish(Context context, Class<?> cls)
	{
		goForwardFinish(context, new Intent(context, cls));
	}

	public static void startActivityAndFinish(Context context, Intent intent)
	{
		goForwardFinish(context, intent);
	}

	public static void startActivityAndFinish(Context context, Class<?> cls)
	{
		goForwardFinish(context, cls);
	}

	public static void goForwardAndFinish(Context context, Intent intent)
	{
		goForwardFinish(context, intent);
	}

	public static void finishAndStart(Context context, Intent intent)
	{
		goForwardFinish(context, intent);
	}

	public static void startMainActivity(Context context)
	{
		// The main activity is looked up by class name inside this application's package at run
		// time.
		Intent intent = new Intent().setClassName(context, "com.pridevex.reim.main.MainActivity");
		// NEW_TASK with CLEAR_TASK clears the whole task, so back from the main screen does not
		// return to earlier screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		goForwardFinish(context, intent);
	}

	public static void goBack(Context context)
	{
		finishActivity(context);
	}

	public static void goBackActivity(Context context)
	{
		finishActivity(context);
	}

	/**
	 * Back to an activity already in the stack, closing the ones above it.
	 */
	public static void goBackTo(Context context, Class<?> cls)
	{
		Intent intent = new Intent(context, cls);
		// CLEAR_TOP closes every activity above the existing instance, and SINGLE_TOP hands the
		// intent to that instance's onNewIntent instead of creating a new one; the current
		// activity is then finished as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		goForwardFinish(context, intent);
	}

	public static void finishActivity(Context context)
	{
		((Activity) context).finish();
	}

	public static void closeActivity(Context context)
	{
		finishActivity(context);
	}

	public static void finishWithAnimation(Context context)
	{
		finishActivity(context);
	}

	public static void finishActivityAnimated(Context context)
	{
		finishActivity(context);
	}

	public static void goBackWithResult(Context context, Intent intent)
	{
		((Activity) context).setResult(Activity.RESULT_OK, intent);
		// The result is set before finishing, so the caller's onActivityResult receives RESULT_OK
		// with this intent.
		finishActivity(context);
	}

	public static void goBackWithIntent(Context context, Intent intent)
	{
		goBackWithResult(context, intent);
	}

	public static void finishWithResult(Context context, Intent intent)
	{
		goBackWithResult(context, intent);
	}

	public static void finishActivityWithResult(Context context, Intent intent)
	{
		goBackWithResult(context, intent);
	}

	public static void setResultAndClose(Context context, Intent intent)
	{
		goBackWithResult(context, intent);
	}

	// keyboard and focus

	static InputMethodManager inputManager(Context context)
	{
		// The input method service, which shows and hides the soft keyboard.
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static void showKeyboard(Context context, EditText editText)
	{
		// Focus comes first so showSoftInput has a focused view to attach to.
		editText.requestFocus();
		// Places the cursor after any existing text.
		editText.setSelection(editText.getText().length());
		// SHOW_IMPLICIT marks the request as not made explicitly by the user.
		inputManager(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	public static void showSoftKeyboard(Context context, EditText editText)
	{
		showKeyboard(context, editText);
	}

	public static void focusEditText(Context context, EditText editText)
	{
		showKeyboard(context, editText);
	}

	public static void focusView(Context context, EditText editText)
	{
		showKeyboard(context, editText);
	}

	public static void requestFocus(Context context, EditText editText)
	{
		showKeyboard(context, editText);
	}

	public static void hideKeyboard(Context context, EditText editText)
	{
		// Uses the field's window token, so the field must be attached to a window; flags 0
		// request no special behaviour.
		inputManager(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static void hideSoftKeyboard(Context context, EditText editText)
	{
		hideKeyboard(context, editText);
	}

	public static void hideKeyboard(Context context)
	{
		// With no focused view there is no window token, and the method returns without hiding
		// anything.
		View view = ((Activity) context).getCurrentFocus();
		if (view != null)
		{
			inputManager(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * The keyboard counts as shown when it covers more than a fifth of the root view.
	 */
	public static boolean isKeyboardShown(View rootView)
	{
		// A root view 1920 px high with a 600 px gap counts as shown (600 > 384); a 100 px gap,
		// such as a bottom bar, does not.
		return getKeyboardHeight(rootView) > rootView.getHeight() / 5;
	}

	public static int getKeyboardHeight(View rootView)
	{
		Rect rect = new Rect();
		rootView.getWindowVisibleDisplayFrame(rect);
		// The visible frame ends where the keyboard or bottom bars begin, so the gap below it is
		// taken as the keyboard height.
		return rootView.getHeight() - rect.bottom;
	}

	// screen

	static DisplayMetrics metrics()
	{
		return ReimApplication.getContext().getResources().getDisplayMetrics();
	}

	public static int dpToPixel(double dp)
	{
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, plus 0.5 gives 5.
		return (int) (dp * metrics().density + 0.5);
	}

	public static int dpToPx(double dp)
	{
		return dpToPixel(dp);
	}

	public static int getScreenWidth()
	{
		return metrics().widthPixels;
	}

	public static int getScreenWidth(Context context)
	{
		// The context is ignored; the application's display metrics are used.
		return getScreenWidth();
	}

	public static int getScreenHeight()
	{
		return metrics().heightPixels;
	}

	public static int getScreenHeight(View view)
	{
		// Height of the view's own window root, which can differ from the display metrics' height.
		return view.getRootView().getHeight();
	}

	public static int getPhoneWindowWidth()
	{
		return getScreenWidth();
	}

	public static int getPhoneWindowHeight()
	{
		return getScreenHeight();
	}

	/**
	 * Side of the square an avatar is cropped to: half the screen width.
	 */
	public static int getCropSize()
	{
		// A 1080 px wide screen gives a 540 px square.
		return getScreenWidth() / 2;
	}

	public static int getStatusBarHeight()
	{
		Context context = ReimApplication.getContext();
		// The framework's status_bar_height dimen is looked up by name; an id of 0 means not
		// found, giving 0 px.
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static View getRootView(Activity activity)
	{
		return activity.getWindow().getDecorView().getRootView();
	}

	// popups

	public static PopupWindow createPopupWindow(Activity activity, View view)
	{
		// Full width of the parent and as tall as its content.
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup receives touches and the back key.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background is what lets the popup close on an outside touch or back on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return popupWindow;
	}

	public static PopupWindow buildPopupWindow(Activity activity, View view)
	{
		return createPopupWindow(activity, view);
	}

	/**
	 * Halves the whole window's alpha; recoverBackground must be called when the popup closes, or
	 * the window stays dim.
	 */
	public static void dimBackground(Activity activity)
	{
		setWindowAlpha(activity, 0.5f);
	}

	public static void recoverBackground(Activity activity)
	{
		setWindowAlpha(activity, 1f);
	}

	static void setWindowAlpha(Activity activity, float alpha)
	{
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		params.alpha = alpha;
		// The changed attributes take effect only once set back on the window.
		activity.getWindow().setAttributes(params);
	}

	// pickers and lists

	public static List<NumberPicker> findNumberPickers(ViewGroup group)
	{
		// Depth-first search in child order; a NumberPicker found is not searched further, so
		// pickers nested inside it are not returned.
		List<NumberPicker> pickers = new ArrayList<>();
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View child = group.getChildAt(i);
			if (child instanceof NumberPicker)
			{
				pickers.add((NumberPicker) child);
			}
			else if (child instanceof ViewGroup)
			{
				pickers.addAll(findNumberPickers((ViewGroup) child));
			}
		}
		return pickers;
	}

	public static String[] splitIndexes(String indexes)
	{
		// String.split drops trailing empty parts, so "A,B," gives A and B; null throws.
		return indexes.split(",");
	}

	/**
	 * Fills the side index bar with the section letters; touching a letter shows it in the central
	 * text view and scrolls the list to that section. heightDp is the height above the list.
	 */
	public static void setupPinnedSectionList(Activity activity, int heightDp, Map<String, Integer> sections,
											  ListView listView, LinearLayout indexLayout, TextView centralTextView)
	{
		// Sorted keys put "#" before the letters, since '#' sorts below 'A'.
		List<String> letters = new ArrayList<>(sections.keySet());
		Collections.sort(letters);
		initIndexLayout(activity, heightDp, sections, listView, indexLayout, centralTextView, letters.toArray(new String[letters.size()]));
	}

	public static void initPinnedList(Activity activity, int heightDp, Map<String, Integer> sections,
									  ListView listView, LinearLayout indexLayout, TextView centralTextView)
	{
		setupPinnedSectionList(activity, heightDp, sections, listView, indexLayout, centralTextView);
	}

	/**
	 * sections maps a letter to its list position (a Map), or lists the letters (a List) of the
	 * list's items, the first item that starts with a letter being its position; indexes, when
	 * given, are the letters to show.
	 */
	@SuppressWarnings("unchecked")
	public static void initIndexLayout(Activity activity, int heightDp, final Object sections, final ListView listView,
									   View layout, final TextView centralTextView, String... letters)
	{
		// A non-empty map with no letters goes through setupPinnedSectionList, which sorts its
		// keys and calls back here with them; an empty map falls through and just clears the bar.
		if (letters.length == 0 && sections instanceof Map && !((Map<?, ?>) sections).isEmpty())
		{
			setupPinnedSectionList(activity, heightDp, (Map<String, Integer>) sections, listView, (LinearLayout) layout, centralTextView);
			return;
		}
		if (letters.length == 0 && sections instanceof List)
		{
			// A List of sections is itself the letters to show.
			letters = ((List<String>) sections).toArray(new String[0]);
		}
		final String[] indexes = letters;
		final LinearLayout indexLayout = (LinearLayout) layout;
		// Old letters are removed so repeated calls do not stack them.
		indexLayout.removeAllViews();
		if (indexes.length == 0)
		{
			return;
		}
		// Each letter gets an equal slice of the screen height left after heightDp: a 1920 px
		// screen, 100 dp at density 3 (300 px) and 27 letters give 60 px each.
		final int height = (getScreenHeight() - dpToPixel(heightDp)) / indexes.length;
		for (String index : indexes)
		{
			TextView textView = new TextView(activity);
			textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
			textView.setGravity(Gravity.CENTER);
			textView.setText(index);
			indexLayout.addView(textView);
		}
		indexLayout.setOnTouchListener(new View.OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				// Touch y over slice height, clamped so drags above or below the bar pick the
				// first or last letter; y = 130 with 60 px slices gives index 2, the third letter.
				int i = Math.max(0, Math.min(indexes.length - 1, (int) (event.getY() / height)));
				// Release or cancel only hides the central letter; down, move and other actions
				// show it and scroll.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					centralTextView.setVisibility(View.GONE);
					return true;
				}
				centralTextView.setVisibility(View.VISIBLE);
				centralTextView.setText(indexes[i]);
				if (sections instanceof Map)
				{
					// A letter missing from the map leaves the list where it is.
					Integer position = ((Map<String, Integer>) sections).get(indexes[i]);
					if (position != null)
					{
						listView.setSelection(position);
					}
				}
				else
				{
					// Scans from the top for the first item whose upper-cased text starts with the
					// letter; this runs on each touch event.
					for (int position = 0; position < listView.getCount(); position++)
					{
						Object item = listView.getItemAtPosition(position);
						if (item != null && item.toString().toUpperCase().startsWith(indexes[i]))
						{
							listView.setSelection(position);
							break;
						}
					}
				}
				// Every event is consumed so the bar keeps receiving the rest of the gesture.
				return true;
			}
		});
	}

	// images

	public static void setImage(SimpleDraweeView view, int drawableId)
	{
		view.setImageURI(Uri.parse("res://" + ReimApplication.getContext().getPackageName() + "/" + drawableId));
	}

	public static void setIcon(android.widget.ImageView view, int drawableId)
	{
		view.setImageResource(drawableId);
	}

	/**
	 * A vendor icon id is a drawable id; 0 means none.
	 */
	public static void setDraweeImage(SimpleDraweeView view, int drawableId)
	{
		// An id of 0 shows the default icon.
		setImage(view, drawableId == 0 ? R.drawable.default_icon : drawableId);
	}

	public static void showLocalImage(SimpleDraweeView view, String path)
	{
		// Builds a file URI from the path without checking the file exists.
		view.setImageURI(Uri.fromFile(new File(path)));
	}

	/**
	 * The avatar file when it has been downloaded, otherwise the default avatar.
	 */
	public static void loadAvatar(SimpleDraweeView view, User user)
	{
		String path = user == null ? null : user.getAvatarLocalPath();
		// A null user, a null or empty path or a missing file all give the default avatar.
		if (path != null && !path.isEmpty() && new File(path).exists())
		{
			showLocalImage(view, path);
		}
		else
		{
			setImage(view, R.drawable.default_avatar);
		}
	}

	public static void setAvatar(SimpleDraweeView view, User user)
	{
		loadAvatar(view, user);
	}

	public static void showAvatar(SimpleDraweeView view, User user)
	{
		loadAvatar(view, user);
	}

	public static void displayAvatar(SimpleDraweeView view, User user)
	{
		loadAvatar(view, user);
	}

	/**
	 * The downloaded icon file of the category, otherwise the default icon.
	 */
	public static void setCategoryIcon(SimpleDraweeView view, Category category)
	{
		// A null category, a null path or no file at that path give the default icon.
		String path = category == null ? null : PathUtils.getIconPath(category.getIconID());
		if (path != null && new File(path).exists())
		{
			showLocalImage(view, path);
		}
		else
		{
			setImage(view, R.drawable.default_icon);
		}
	}

	public static void loadImage(SimpleDraweeView view, Serializable object)
	{
		// Anything that is not a User is cast to Category; null casts to a null Category, which
		// shows the default icon.
		if (object instanceof User)
		{
			loadAvatar(view, (User) object);
		}
		else
		{
			setCategoryIcon(view, (Category) object);
		}
	}

	public static void bindCategory(Category category, SimpleDraweeView view, TextView textView, boolean checked)
	{
		// The icon is set first; setCategoryCheckState then sets the alpha on the same view.
		setCategoryIcon(view, category);
		setCategoryCheckState(category, view, textView, checked);
	}

	/**
	 * A checked category shows its name in the major colour and the icon at full alpha.
	 */
	public static void setCategoryCheckState(Category category, SimpleDraweeView view, TextView textView, boolean checked)
	{
		setCategoryName(textView, category);
		textView.setTextColor(getColor(checked ? R.color.major_dark : R.color.text_dark_minor));
		// An unchecked category's icon is drawn at half alpha.
		view.setAlpha(checked ? 1f : 0.5f);
	}
}
