package classes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classes.model.Company;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pridevex.reim.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppSessionTest
{
	private static AppSession restart() throws Exception
	{
		Field field = AppSession.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, null);
		return AppSession.getInstance();
	}

	/**
	 * What save() wrote is read by a new instance; a change not saved is lost, and clear() keeps
	 * the server but forgets the username and the login.
	 */
	@Test
	public void savedStateSurvivesRestart() throws Exception
	{
		AppSession session = restart();
		session.setUsername("ann@example.com");
		session.setServerToken("tok");
		session.setCurrentUserId(7);
		session.setLoggedIn(true);
		session.setLanguage(4);
		session.save();
		session.setGroupId(3);

		session = restart();
		assertEquals("ann@example.com", session.getUsername());
		assertEquals("tok", session.getToken());
		assertEquals(7, session.getCurrentUserID());
		assertTrue(session.isLoggedIn());
		assertEquals(4, session.getEnvironment());
		assertEquals(-1, session.getGroupId());

		session.clearLoginInfo();
		session = restart();
		assertEquals("", session.getUsername());
		assertEquals("", session.getToken());
		assertEquals(-1, session.getUserId());
		assertEquals(4, session.getServerIndex());
	}

	/**
	 * A personal account and a company on trial are the free version; only a company past its
	 * trial is paid.
	 */
	@Test
	public void onlyACompanyPastItsTrialIsPaid() throws Exception
	{
		AppRunner.resetStores();
		AppSession session = AppSession.getInstance();
		assertFalse(session.isPaidVersion());

		JSONObject group = JSON.parseObject("{\"groupid\":5,\"group_name\":\"Acme\",\"trial\":1}");
		DataManager.getInstance().saveGroup(new Company(group));
		session.setGroupId(5);
		assertFalse(session.isPaidVersion());

		group.put("trial", 0);
		DataManager.getInstance().saveGroup(new Company(group));
		assertTrue(session.isPaidVersion());
	}
}
