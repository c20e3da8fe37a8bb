/*
 * Walks the app by touch from the splash to sign-in, the four main tabs, the profile, a new
 * report, a new item and its time picker. At each stop usable finds every window above the
 * activity, draws it into a bitmap and checks each control in it. check needs a control to be
 * shown, sized, on the screen, and the target of a tap at its centre; text needs enough contrast
 * with its background and images need something to show. Before each test the server is started
 * and the stores are reset; after it, the request threads finish before the server stops.
 */
package com.pridevex.reim;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pridevex.reim.item.EditItemActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.me.ProfileActivity;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;
import com.pridevex.reim.start.StartActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.ReimServer;

/**
 * Walks from the start by touch on a phone of 360 by 740 dp, drawn with native graphics: on each
 * screen and dialog, every control that shows is on the screen, has a size, is the view that a
 * touch at its centre reaches, and shows its word or picture in a colour apart from its background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensWalkTest
{
    /**
     * The same number is registered on the server and typed into the sign-in field.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        // SplashJobTest.freshApp is called after the stores are reset, so the app starts from a
        // fresh state.
        SplashJobTest.freshApp();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void controlsFromTheStartAreOnTheScreenAndTakeATouch() throws Exception
    {
        // The account has to exist before the splash starts, because sign-in checks it against the
        // server.
        ReimServer.addAccount(PHONE, "secret123", "Acme");
        Robolectric.buildActivity(SplashActivity.class).setup();
        StartActivity start = AppRunner.next(StartActivity.class);
        // Advances the looper 500 ms before the screen is checked.
        AppRunner.idle(500);
        usable(start);
        ((EditText) start.findViewById(R.id.editText_start_email)).setText(PHONE);
        tap(start, R.id.btn_start_next);
        // The password field is on page 2 of the pager, so the test waits for the pager to get
        // there.
        AppRunner.waitFor(() -> ((ViewPager) start.findViewById(R.id.viewPager_start)).getCurrentItem() == 2);
        AppRunner.idle(500);
        usable(start);
        ((EditText) start.findViewById(R.id.passwordEditText)).setText("secret123");
        tap(start, R.id.signInButton);

        MainActivity main = AppRunner.next(MainActivity.class);
        // The loading dialog takes the screen's taps while it shows, so the tabs are only tapped
        // after it closes.
        AppRunner.waitForLoading();
        // Each tab is checked after its content has loaded.
        for (int tab : new int[]{R.id.tabItemReim, R.id.tabItemReport, R.id.tabItemStat, R.id.tabItemMe})
        {
            tap(main, tab);
            AppRunner.idle(500);
            AppRunner.waitForLoading();
            usable(main);
        }
        tap(main, R.id.profileLayout);
        // next builds the started activity without replacing main, so later taps still go to main.
        usable(AppRunner.next(ProfileActivity.class));

        tap(main, R.id.tabItemReport);
        tap(main, R.id.ivReportCreate);
        usable(AppRunner.next(EditReportActivity.class));

        tap(main, R.id.addButton);
        EditItemActivity item = AppRunner.next(EditItemActivity.class);
        usable(item);
        // The time field opens a picker, which usable then checks as a window above the item
        // screen.
        tap(item, R.id.timeTextView);
        AppRunner.idle(500);
        usable(item);
    }

    /** Touches a control of the screen once it is found usable. */
    private static void tap(Activity activity, int id)
    {
        // The control is checked before it is touched; a null bitmap skips the colour check.
        View view = activity.findViewById(id);
        check(view.getRootView(), view, null);
        AppRunner.touch(activity, view);
        // Lets the touch's click and any started screen run before the next step.
        AppRunner.idle(300);
    }

    /** Checks each control of the activity's window and of the windows (dialogs, popups) above it. */
    static void usable(Activity activity) throws Exception
    {
        List<View> roots = new ArrayList<>();
        // mViews lists the root view of every attached window in the order the windows were added.
        // Roots from the activity's decor onwards count as the activity and the dialogs and popups
        // above it.
        Field views = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
        views.setAccessible(true);
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        View decor = activity.getWindow().getDecorView();
        boolean above = false;
        for (Object root : (List<?>) views.get(global))
        {
            // above stays true once the decor is seen, so only the windows added before the
            // activity's own are left out.
            above |= root == decor;
            if (above && ((View) root).isShown())
            {
                roots.add((View) root);
            }
        }
        // Fails if the activity's own window was not found or is not shown.
        assertTrue(roots.contains(decor));
        for (View root : roots)
        {
            // Draws each window into a bitmap, which the colour checks read pixels from.
            Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(drawn));
            List<View> controls = new ArrayList<>();
            collect(root, controls);
            for (View control : controls)
            {
                check(root, control, drawn);
            }
        }
    }

    private static void collect(View view, List<View> controls)
    {
        // a list, a scroll view or another pager page may keep a view out of its own view now
        if (view.getVisibility() != View.VISIBLE || (inScrollingParent(view, true) && !view.getGlobalVisibleRect(new Rect())))
        {
            return;
        }
        // A control is a view with a click listener or an edit field.
        if (view.hasOnClickListeners() || view instanceof EditText)
        {
            controls.add(view);
        }
        // List rows are not walked into, so a list's children are never checked one by one.
        if (view instanceof ViewGroup && !(view instanceof AbsListView))
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                collect(group.getChildAt(i), controls);
            }
        }
    }

    private static void check(View root, View control, Bitmap drawn)
    {
        String name = describe(control);
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " has a size", control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The control must lie inside its window, unless a scroll view or list holds it; a pager
        // alone is not enough.
        boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + control.getWidth() <= root.getWidth() && at[1] + control.getHeight() <= root.getHeight();
        assertTrue(name + " lies on the screen", inside || inScrollingParent(control, false));
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        View reached = reached(root, x, y);
        // The hit may land on the control or on a clickable view inside it; reaching nothing
        // counts as a failure.
        assertTrue(name + " takes a touch at its centre, not " + describe(reached), reached == control || isAncestor(control, reached));
        // Only plain text views without a left-hand drawable are checked for text and colour.
        if (control instanceof TextView && !(control instanceof EditText) && ((TextView) control).getCompoundDrawables()[0] == null)
        {
            TextView text = (TextView) control;
            boolean word = text.getText().length() > 0;
            assertTrue(name + " has a word", word || text.getHint() != null);
            if (drawn != null && (word || text.getHint() != null))
            {
                int colour = word ? text.getCurrentTextColor() : text.getCurrentHintTextColor();
                // Uses the text colour, or the hint colour when there is no text, against the most
                // common colour in the control's area; the ratio must be at least 2.
                assertTrue(name + " reads apart from its background", contrast(colour, commonColour(drawn, at, control)) >= 2);
            }
        }
        // A picture counts whether it is the drawable or the background.
        if (control instanceof ImageView)
        {
            assertTrue(name + " shows a picture", ((ImageView) control).getDrawable() != null || control.getBackground() != null);
        }
    }

    /** Whether a list or scroll view holds the view, or, with pages, a pager. */
    private static boolean inScrollingParent(View view, boolean pages)
    {
        // Walks up the parents until reaching a parent that is not a View, the window's root.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent())
        {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView || (pages && p instanceof ViewPager))
            {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at a point of the window is dispatched to: the topmost clickable one under it. */
    private static View reached(View view, float x, float y)
    {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view that is not visible, or whose bounds do not hold the point, takes no touch; the
        // far edges are excluded.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight())
        {
            return null;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so a child drawn on top wins over one drawn
            // earlier.
            for (int i = group.getChildCount() - 1; i >= 0; i--)
            {
                View child = reached(group.getChildAt(i), x, y);
                if (child != null)
                {
                    return child;
                }
            }
        }
        // With no child taking the point, the view takes it only if it is clickable or
        // long-clickable; otherwise the search goes on with its earlier siblings.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isAncestor(View ancestor, View view)
    {
        // A null view has no ancestor, so this returns false.
        for (Object p = view == null ? null : view.getParent(); p instanceof View; p = ((View) p).getParent())
        {
            if (p == ancestor)
            {
                return true;
            }
        }
        return false;
    }

    /** The colour that covers most of a view's drawn area: its background, the word being thinner. */
    private static int commonColour(Bitmap drawn, int[] at, View view)
    {
        Map<Integer, Integer> counts = new HashMap<>();
        int best = Color.WHITE;
        int most = 0;
        // The loops stay within the bitmap, so a control partly off the window counts only its
        // drawn pixels; with no pixels the result is white.
        for (int y = Math.max(0, at[1]); y < Math.min(drawn.getHeight(), at[1] + view.getHeight()); y++)
        {
            for (int x = Math.max(0, at[0]); x < Math.min(drawn.getWidth(), at[0] + view.getWidth()); x++)
            {
                int colour = drawn.getPixel(x, y);
                int n = counts.merge(colour, 1, Integer::sum);
                // Only a strictly larger count replaces the best, so on a tie the colour reached
                // first wins. For example, 3000 background pixels outdo 1000 text pixels.
                if (n > most)
                {
                    most = n;
                    best = colour;
                }
            }
        }
        return best;
    }

    /** The contrast ratio of a text colour (its alpha laid over the background) and the background. */
    private static double contrast(int text, int background)
    {
        float a = Color.alpha(text) / 255f;
        // Lays the text colour over the background by its alpha; for example, half-transparent
        // black over white gives grey 128.
        int over = Color.rgb(Math.round(Color.red(text) * a + Color.red(background) * (1 - a)),
                Math.round(Color.green(text) * a + Color.green(background) * (1 - a)),
                Math.round(Color.blue(text) * a + Color.blue(background) * (1 - a)));
        double l1 = Color.luminance(over) + 0.05, l2 = Color.luminance(background) + 0.05;
        // Each luminance gets 0.05 added before the lighter one is divided by the darker: black on
        // white gives 1.05 / 0.05 = 21, and grey 128 on white gives about 3.95.
        return Math.max(l1, l2) / Math.min(l1, l2);
    }

    private static String describe(View view)
    {
        if (view == null)
        {
            return "nothing";
        }
        // A view without an id would fail getResourceEntryName, so it gets "(no id)" instead.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "(no id)";
        return view.getClass().getSimpleName() + " " + id;
    }
}
