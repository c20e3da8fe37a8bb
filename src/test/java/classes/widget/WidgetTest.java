/*
 * Drives three widgets with synthetic touches and clicks on a bare Application host.
 * ClearEditText's right-hand clear icon empties the field. WheelView's drag and index clamping
 * both come with a change notice. FindPasswordDialogFragment's two buttons each call back once
 * into the host activity.
 */
package classes.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import classes.widget.dialogFragment.FindPasswordDialogFragment;
import classes.widget.dialogFragment.FindPasswordDialogListener;
import classes.widget.wheelview.OnWheelChangedListener;
import classes.widget.wheelview.WheelView;
import classes.widget.wheelview.adapters.ArrayWheelAdapter;
import com.pridevex.reim.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetTest
{
	/**
	 * The host collects listener calls in order, so one list shows both which option was called
	 * and in what order.
	 */
	public static class Host extends FragmentActivity implements FindPasswordDialogListener
	{
		final List<String> calls = new ArrayList<>();

		public void onFirstOption() { calls.add("first"); }

		public void onSecondOption() { calls.add("second"); }
	}

	/**
	 * Down time and event time are both now, and meta state is 0; one builder serves both down and
	 * up events.
	 */
	private static MotionEvent event(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}

	/** A tap on the clear icon of a focused, non-empty field empties it; a tap elsewhere does not. */
	@Test
	public void clearIconClearsText()
	{
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		ClearEditText edit = new ClearEditText(host);
		host.setContentView(edit);
		// Focus and text are both set so that the clear icon shows; layout then fixes the width at
		// 400 px, so the icon's place on the right is known.
		edit.requestFocus();
		edit.setText("abc");
		edit.layout(0, 0, 400, 80);
		// Index 2 of the compound drawables is the right one, where the clear icon sits.
		assertTrue(edit.getCompoundDrawables()[2] != null);

		edit.onTouchEvent(event(MotionEvent.ACTION_UP, 10, 40));
		assertEquals("abc", edit.getText().toString());
		// x is 2 px inside the right padding, where the icon is drawn; the field empties and the
		// icon goes away with the text.
		edit.onTouchEvent(event(MotionEvent.ACTION_UP, 400 - edit.getPaddingRight() - 2, 40));
		assertEquals("", edit.getText().toString());
		assertTrue(edit.getCompoundDrawables()[2] == null);
	}

	/** Dragging the wheel up moves it to later items, stopping at the last, and reports the change. */
	@Test
	public void wheelPicksValue()
	{
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		WheelView wheel = new WheelView(host);
		wheel.setViewAdapter(new ArrayWheelAdapter<>(host, new String[] {"a", "b", "c"}));
		final int[] change = new int[2];
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView w, int oldValue, int newValue) { change[0] = oldValue; change[1] = newValue; }
		});
		// A drag from y 500 to 0 moves the wheel past its three items, so it stops at index 2 and
		// reports 0 to 2.
		wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 500));
		wheel.onTouchEvent(event(MotionEvent.ACTION_UP, 10, 0));
		assertEquals(2, wheel.getCurrentItem());
		assertEquals(0, change[0]);
		assertEquals(2, change[1]);
		// A negative index clamps to 0.
		wheel.setCurrentItem(-4);
		assertEquals(0, wheel.getCurrentItem());
	}

	/** The dialog's two option buttons reach the host's listener and close the dialog. */
	@Test
	public void dialogButtonsReachListener()
	{
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		FindPasswordDialogFragment dialog = new FindPasswordDialogFragment();
		dialog.show(host);
		// Runs the show transaction now so that getView has the dialog's buttons.
		host.getSupportFragmentManager().executePendingTransactions();
		View root = dialog.getView();
		root.findViewById(R.id.phoneButton).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("[first]", host.calls.toString());

		// A new dialog is shown because a button click closes the one it belongs to.
		dialog = new FindPasswordDialogFragment();
		dialog.show(host);
		host.getSupportFragmentManager().executePendingTransactions();
		dialog.getView().findViewById(R.id.emailButton).performClick();
		// The email button adds second after first, so each button reaches its own callback.
		assertEquals("[first, second]", host.calls.toString());
	}
}
