package classes.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import classes.widget.LoadingDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the image and download libraries and keeps the state the screens share
 * while the process lives (tabs, refresh flags, badge counts, report ids to mark).
 */
public class ReimApplication extends Application
{
	static Context context;

	public static Typeface typeface = Typeface.DEFAULT;
	public static Typeface amountTypeface = Typeface.DEFAULT;

	static int tabIndex;
	static int reportTabIndex;
	static int statisticsMode;
	static int currentPage;

	static boolean needToRefreshItems;
	static boolean needToRefreshReports;
	static boolean needToRefreshApprovals;
	static boolean needToSync;
	static boolean versionChecked;
	static boolean updateChecked;

	static int rejectedCount;
	static int todoCount;
	static int messageCount;
	static int message2Count;
	static boolean hasMessage;

	static List<Integer> readReportIds = new ArrayList<>();
	static List<Integer> readCommentReportIds = new ArrayList<>();
	static List<Integer> serverUpdatedReportIds = new ArrayList<>();
	static List<Integer> statusUpdatedReportIds = new ArrayList<>();

	@Override
	public void onCreate()
	{
		super.onCreate();
		context = getApplicationContext();
		typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		amountTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
		Fresco.initialize(this);
		FileDownloader.setup(this);
		LoadingDialog.init(this);
	}

	public static Context getContext()
	{
		return context;
	}

	// tabs

	/**
	 * The report tab's list: 0 mine, 1 others.
	 */
	public static int getTabIndex()
	{
		return tabIndex;
	}

	public static void setTabIndex(int index)
	{
		tabIndex = index;
	}

	public static int getViewMode()
	{
		return tabIndex;
	}

	public static int getReportTabIndex()
	{
		return reportTabIndex;
	}

	public static void setReportTabIndex(int index)
	{
		reportTabIndex = index;
	}

	/**
	 * The main pager's page that MainActivity opens on.
	 */
	public static void setCurrentTab(int index)
	{
		currentPage = index;
	}

	public static int getCurrentPage()
	{
		return currentPage;
	}

	public static int getStatisticsMode()
	{
		return statisticsMode;
	}

	/**
	 * The statistics page's view: 0 is the user's own, 1 the company's.
	 */
	public static void setStatisticsMode(int mode)
	{
		statisticsMode = mode;
	}

	/**
	 * The main pager's page.
	 */
	public static void setCurrentPage(int page)
	{
		currentPage = page;
	}

	// refresh flags

	public static boolean needToRefreshItems()
	{
		return needToRefreshItems;
	}

	public static void setNeedToRefreshItems(boolean need)
	{
		needToRefreshItems = need;
	}

	public static boolean needToRefreshReports()
	{
		return needToRefreshReports;
	}

	public static void setNeedToRefreshReports(boolean need)
	{
		needToRefreshReports = need;
	}

	public static boolean needToRefreshApprovals()
	{
		return needToRefreshApprovals;
	}

	public static void setNeedToRefresh(boolean need)
	{
		needToRefreshItems = need;
		needToRefreshReports = need;
		needToRefreshApprovals = need;
	}

	public static void setNeedToSync(boolean need)
	{
		needToSync = need;
	}

	/**
	 * Pulling to refresh is locked while imported expenses still wait to be synced.
	 */
	public static boolean canRefresh()
	{
		return !needToSync;
	}

	public static void setVersionChecked(boolean checked)
	{
		versionChecked = checked;
	}

	public static void setUpdateChecked(boolean checked)
	{
		updateChecked = checked;
	}

	public static boolean isUpdateChecked()
	{
		return updateChecked;
	}

	// badge counts

	public static void setRejectedCount(int count)
	{
		rejectedCount = count;
	}

	public static void setTodoCount(int count)
	{
		todoCount = count;
	}

	public static void setMessageCount(int count)
	{
		messageCount = count;
	}

	public static int getMessageCount()
	{
		return messageCount;
	}

	public static void setMessage2Count(int count)
	{
		message2Count = count;
	}

	public static void setHasMessage(boolean has)
	{
		hasMessage = has;
	}

	/**
	 * My reports needing attention are the rejected ones; others' are those waiting for my approval.
	 */
	public static int getMineUnreadCount()
	{
		return rejectedCount;
	}

	public static int getOthersUnreadCount()
	{
		return todoCount;
	}

	// report ids to mark in the lists

	public static List<Integer> getReadReportIds()
	{
		return readReportIds;
	}

	public static void removeReadReportId(int id)
	{
		readReportIds.remove(Integer.valueOf(id));
	}

	public static List<Integer> getReadCommentReportIds()
	{
		return readCommentReportIds;
	}

	public static void removeReadCommentReportId(int id)
	{
		readCommentReportIds.remove(Integer.valueOf(id));
	}

	public static List<Integer> getServerUpdatedReportIDs()
	{
		return serverUpdatedReportIds;
	}

	public static void removeServerUpdatedReportID(int id)
	{
		serverUpdatedReportIds.remove(Integer.valueOf(id));
	}

	public static List<Integer> getSPStatusUpdatedReportIDs()
	{
		return statusUpdatedReportIds;
	}

	public static void removeSPStatusUpdatedReportID(int id)
	{
		statusUpdatedReportIds.remove(Integer.valueOf(id));
	}

	// sign-out

	/**
	 * Forgets the signed-in user and everything kept for them in this process.
	 */
	public static void logout()
	{
		AppSession.getInstance().clearLoginInfo();
		clearUserData();
	}

	public static void resetSession()
	{
		logout();
	}

	public static void clearData()
	{
		logout();
	}

	public static void clearUserData()
	{
		tabIndex = 0;
		reportTabIndex = 0;
		statisticsMode = 0;
		currentPage = 0;
		needToRefreshItems = false;
		needToRefreshReports = false;
		needToRefreshApprovals = false;
		needToSync = false;
		rejectedCount = 0;
		todoCount = 0;
		messageCount = 0;
		message2Count = 0;
		hasMessage = false;
		readReportIds.clear();
		readCommentReportIds.clear();
		serverUpdatedReportIds.clear();
		statusUpdatedReportIds.clear();
	}

	/** The last known location of the user: nothing in the app records one, so null. */
	public static android.location.Location getLocation()
	{
		return null;
	}
}
