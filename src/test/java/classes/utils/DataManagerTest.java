/*
 * Checks DataManager's report and item queries on an empty store: freshStore nulls the AppSession
 * and DataManager singletons through AppRunner.resetStores, so each getInstance call builds new
 * ones. The helpers build only what the queries split on: sender id, server id and status. Each
 * test saves a few records and traces the counts through the query methods.
 */
package classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classes.model.Report;
import classes.model.ReportItem;
import classes.model.User;

import org.junit.Before;

import com.pridevex.reim.AppRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest
{
	private static User user(int id)
	{
		User user = new User();
		user.setId(id);
		return user;
	}

	/**
	 * The value given to setRemoteId is what getServerId reads back, as the assertion on id 21
	 * shows.
	 */
	private static Report report(int sender, int serverId, int status)
	{
		Report report = new Report();
		report.setSender(user(sender));
		report.setRemoteId(serverId);
		report.setStatus(status);
		return report;
	}

	@Before
	public void freshStore() throws Exception
	{
		AppRunner.resetStores();
	}

	/**
	 * Mine and others are told apart by sender, local and cloud by server id, and the filter
	 * keeps only the chosen statuses; removing an approval leaves the rest.
	 */
	@Test
	public void reportsByOwnerStatusAndFilter()
	{
		AppSession.getInstance().setCurrentUserId(1);
		DataManager dm = DataManager.getInstance();
		// Four reports: user 1's local draft (server id 0, status 0) and cloud report (10, status
		// 1), then cloud reports of user 2 (20, status 1) and user 3 (21, status 2).
		dm.saveReport(report(1, 0, 0));
		dm.saveReport(report(1, 10, 1));
		dm.insertReport(report(2, 20, 1));
		dm.insertReport(report(3, 21, 2));

		assertEquals(1, dm.getMineLocalReportCount(1));
		assertEquals(1, dm.getMineCloudReportCount(1));
		assertEquals(0, dm.getOthersLocalReportCount(1));
		assertEquals(2, dm.getOthersCloudReports(1, 0, 20).size());
		assertEquals(0, dm.getMineCloudReportCount(2));

		// The status list [0] keeps only user 1's draft, the one with server id 0.
		List<Report> drafts = dm.getMineFilteredReports(1, 20, 0, Collections.singletonList(0), 2, false);
		assertEquals(1, drafts.size());
		assertEquals(0, drafts.get(0).getServerId());
		assertEquals(2, dm.getOthersFilteredReportCount(1, Arrays.asList(1, 2)));
		List<Report> approved = dm.getOthersFilteredReports(1, 20, 0, Collections.singletonList(2), 2, false);
		assertEquals(21, approved.get(0).getServerId());
		// An empty status list still returns a report here, so it does not filter everything out.
		assertEquals(1, dm.getOthersFilteredReports(1, 1, 1, Collections.<Integer>emptyList(), 3, true).size());

		dm.removeReport(20, 1);
		assertEquals(1, dm.getReports(1).size());
		assertEquals(21, dm.findReport(21).getServerId());
	}

	/**
	 * Items in a report leave the pickable list; each type has its own list.
	 */
	@Test
	public void itemsByOwnerTypeAndReport()
	{
		DataManager dm = DataManager.getInstance();
		Report report = report(1, 0, 0);
		dm.saveReport(report);
		ReportItem free = new ReportItem();
		free.setUser(user(1));
		free.setAmount(5);
		dm.saveNewItem(free);
		ReportItem budget = new ReportItem();
		budget.setUser(user(1));
		budget.setType(1);
		dm.saveNewItem(budget);
		ReportItem inReport = new ReportItem();
		inReport.setUser(user(1));
		inReport.setReport(report);
		dm.saveNewItem(inReport);

		// Of user 1's three items only the free one is pickable: the type 1 item and the one tied
		// to a report are left out.
		assertEquals(1, dm.getConsumedItems(1).size());
		assertEquals(5, dm.getConsumedItems(1).get(0).getAmount(), 0);
		assertEquals(1, dm.getBudgetItems(1).size());
		assertEquals(0, dm.getConsumedItems(2).size());
		// Saving fills in the local id, which is why the report's id can be read after saveReport.
		assertEquals(inReport.getLocalId(), dm.getReportItems(report.getLocalId()).get(0).getLocalId());
		assertTrue(dm.deleteMyReport(report.getLocalId()));
		// Deleting the report frees its item, so the pickable list grows from 1 to 2.
		assertEquals(2, dm.getConsumedItems(1).size());
	}
}
