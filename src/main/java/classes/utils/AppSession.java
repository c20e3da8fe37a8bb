/*
 * Keeps the user's session, server choice, version prompts and third-party account data in a
 * key-to-value map loaded from one SharedPreferences file when the singleton is first built.
 * Getters read that map with type checks and defaults. Setters only change the map, so nothing
 * reaches storage until save(), or a method that calls it, rewrites the file. A second map
 * snapshots the values as of the last load or save so single fields or a whole state can be rolled
 * back. Many methods are aliases that read or write the same key.
 */
package classes.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.api.data.ProfileResult;
import app.response.user.SignInResponse;
import classes.model.Company;
import classes.model.Profile;
import classes.model.User;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The user's login state and preferences. Setters change the values in memory; save() writes them
 * to SharedPreferences, where a new instance reads them after a restart.
 */
public class AppSession
{
	/**
	 * Built lazily on the first getInstance call from the application context, then reused for the
	 * life of the process.
	 */
	private static AppSession instance;

	private final SharedPreferences preferences;
	/**
	 * Working values: every getter reads here and every setter writes here.
	 */
	private HashMap<String, Object> values = new HashMap<>();
	/**
	 * Snapshot as of the last load or save. getSavedFields and revertField read it, and only the
	 * constructor and save replace it.
	 */
	private HashMap<String, Object> savedValues = new HashMap<>();

	private AppSession(Context context)
	{
		preferences = context.getSharedPreferences("reim_session", Context.MODE_PRIVATE);
		// Loads every stored entry with the type SharedPreferences kept for it: Integer, Boolean
		// or String as written by save.
		values.putAll(preferences.getAll());
		savedValues.putAll(values);
	}

	public static synchronized AppSession getInstance()
	{
		if (instance == null)
		{
			// Uses the application context, so the singleton holds no screen's context.
			instance = new AppSession(ReimApplication.getContext());
		}
		return instance;
	}

	private String getString(String key)
	{
		Object value = values.get(key);
		// Missing keys give ""; non-string values are turned into text.
		return value == null ? "" : value.toString();
	}

	private int getInt(String key, int defaultValue)
	{
		Object value = values.get(key);
		// Only a stored Integer counts. A value of another type, or one saved as text, yields the
		// default.
		return value instanceof Integer ? (Integer) value : defaultValue;
	}

	private boolean getBoolean(String key, boolean defaultValue)
	{
		Object value = values.get(key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	private void set(String key, Object value)
	{
		values.put(key, value);
	}

	// Persistence

	public void save()
	{
		// The editor clears the file first, so keys removed from the map, for example by clear(),
		// also leave storage.
		SharedPreferences.Editor editor = preferences.edit().clear();
		for (Map.Entry<String, Object> entry : values.entrySet())
		{
			Object value = entry.getValue();
			// Only Integer and Boolean keep their type. Any other non-null value is written as its
			// toString text, and null values are dropped.
			if (value instanceof Integer)
				editor.putInt(entry.getKey(), (Integer) value);
			else if (value instanceof Boolean)
				editor.putBoolean(entry.getKey(), (Boolean) value);
			else if (value != null)
				editor.putString(entry.getKey(), value.toString());
		}
		// commit writes synchronously before returning, so the snapshot below matches storage.
		editor.commit();
		savedValues = new HashMap<>(values);
	}

	public void saveAppPreference()
	{
		save();
	}

	public void saveSettings()
	{
		save();
	}

	/**
	 * Forgets the login, the username and the current user, company and third-party accounts. The
	 * server index, language and version prompts stay.
	 */
	public void clear()
	{
		HashMap<String, Object> kept = new HashMap<>();
		// Keys that survive sign-out. All others, including tokens, ids and third-party accounts,
		// are removed.
		for (String key : new String[]{"server_index", "language", "last_version", "latest_version", "prompt_version", "prompt_time"})
		{
			if (values.containsKey(key))
				kept.put(key, values.get(key));
		}
		values = kept;
		// Unlike the setters, clear writes at once, so the sign-out persists.
		save();
	}

	public void clearLoginInfo()
	{
		clear();
	}

	public HashMap<String, Object> getSavedFields()
	{
		// Returns a copy, so callers can hold it as a rollback point without later saves changing
		// it.
		return new HashMap<>(savedValues);
	}

	public void restoreFields(HashMap<String, Object> fields)
	{
		// Replaces the working values with a copy of fields. Nothing is written until save runs.
		values = new HashMap<>(fields);
	}

	/**
	 * Puts one profile field back to its last saved value.
	 */
	public void revertField(int field)
	{
		// Profile fields live under "field_" plus their number, e.g. field 3 is "field_3". A field
		// never saved is removed rather than set.
		String key = "field_" + field;
		if (savedValues.containsKey(key))
			set(key, savedValues.get(key));
		else
			values.remove(key);
	}

	public int getSavedFlags()
	{
		// 0 when no flags are stored; setFlags changes only the map until save.
		return getInt("flags", 0);
	}

	public void setFlags(int flags)
	{
		set("flags", flags);
	}

	// Sign-in

	private void saveProfile(Profile profile, boolean passwordSet, boolean atRisk)
	{
		if (profile != null)
		{
			// profile.getCurrentMember() must be non-null whenever a profile is given.
			setCurrentUserId(profile.getCurrentMember().getId());
			// A profile without a group stores -1, the personal-account value.
			setGroupId(profile.getGroup() == null ? -1 : profile.getGroup().getId());
		}
		// A null profile leaves the stored user and group ids as they were but still marks the
		// session logged in.
		setHasPassword(passwordSet);
		set("at_risk", atRisk);
		setLoggedIn(true);
		// Sign-in state is written at once, unlike most setters.
		save();
	}

	public void saveCommonInfo(ProfileResult result)
	{
		// Takes the password flag and risk state from the profile result.
		saveProfile(result.getProfile(), result.isPasswordSet(), result.isAtRisk());
	}

	public void updateFromProfile(ProfileResult result)
	{
		saveCommonInfo(result);
	}

	public void update(ProfileResult result)
	{
		saveCommonInfo(result);
	}

	public void saveSignInInfo(SignInResponse response)
	{
		// Keeps the stored password flag and writes the current warning state as at_risk. If
		// password_reset was set, at_risk becomes true as well.
		saveProfile(response.getProfile(), hasPassword(), shouldShowPasswordWarning());
	}

	public String getToken()
	{
		return getString("server_token");
	}

	public void setServerToken(String token)
	{
		set("server_token", token);
	}

	public void setAccessToken(String token)
	{
		set("server_token", token);
	}

	public String getUsername()
	{
		return getString("username");
	}

	public String getSavedUsername()
	{
		return getUsername();
	}

	public void setUsername(String username)
	{
		set("username", username);
	}

	public void setUsernameLogin(boolean usernameLogin)
	{
		set("username_login", usernameLogin);
	}

	public void setLoginType(int type)
	{
		set("login_type", type);
	}

	public String getPassword()
	{
		return getString("password");
	}

	public String getPasswordRule()
	{
		return getString("password_rule");
	}

	public boolean hasPassword()
	{
		// A session that never stored the flag counts as having a password.
		return getBoolean("has_password", true);
	}

	public void setHasPassword(boolean hasPassword)
	{
		set("has_password", hasPassword);
	}

	public boolean shouldShowPasswordWarning()
	{
		// Either flag alone is enough: at_risk from sign-in, or password_reset set by
		// setPasswordResetRequired.
		return getBoolean("at_risk", false) || getBoolean("password_reset", false);
	}

	public void setPasswordResetRequired(boolean required)
	{
		set("password_reset", required);
	}

	public void setResetMode(boolean resetMode)
	{
		set("reset_mode", resetMode);
	}

	public boolean isLoggedIn()
	{
		return getBoolean("logged_in", false);
	}

	public void setLoggedIn(boolean loggedIn)
	{
		set("logged_in", loggedIn);
	}

	public boolean isOffline()
	{
		return getBoolean("offline", false);
	}

	public void setOfflineMode(boolean offline)
	{
		set("offline", offline);
	}

	public String getNotificationToken()
	{
		return getString("notification_token");
	}

	// Current user, company and group

	public int getUserId()
	{
		return getInt("user_id", -1);
	}

	public void setUserId(int userId)
	{
		set("user_id", userId);
	}

	public boolean isUserIdEmpty()
	{
		// Also true for the -1 default when no user is stored.
		return getUserId() <= 0;
	}

	public int getCurrentUserId()
	{
		return getUserId();
	}

	public int getCurrentUserID()
	{
		return getUserId();
	}

	public void setCurrentUserId(int userId)
	{
		setUserId(userId);
	}

	public void setCurrentUserID(int userId)
	{
		setUserId(userId);
	}

	public void setCurrentMemberId(int userId)
	{
		setUserId(userId);
	}

	public User getCurrentUser()
	{
		// Whatever the local store returns for the stored user id; the id is -1 when none is
		// stored.
		return DataManager.getInstance().getUser(getUserId());
	}

	public User getUser()
	{
		return getCurrentUser();
	}

	public int getGroupId()
	{
		return getInt("group_id", -1);
	}

	public void setGroupId(int groupId)
	{
		set("group_id", groupId);
	}

	public int getCurrentGroupID()
	{
		return getGroupId();
	}

	public int getCurrentGroupId()
	{
		return getGroupId();
	}

	public void setCurrentGroupID(int groupId)
	{
		setGroupId(groupId);
	}

	public int getCompanyId()
	{
		// Company and group share the group_id key, so every company-id getter and setter here is
		// the same value.
		return getGroupId();
	}

	public int getCurrentCompanyID()
	{
		return getGroupId();
	}

	public void setCurrentCompanyID(int companyId)
	{
		setGroupId(companyId);
	}

	public Company getCompany()
	{
		return DataManager.getInstance().getCompany();
	}

	public Company getCurrentCompany()
	{
		return getCompany();
	}

	public void setCompany(Company company)
	{
		// company must be non-null; only its id is stored, not its name.
		setGroupId(company.getId());
	}

	/**
	 * The paid version is a company's that is past its trial; a personal account is free.
	 */
	public boolean isPaidVersion()
	{
		Company company = getCompany();
		// A personal account has a group id of -1, so it is never paid. A company counts as paid
		// only once the local store has it and it is past its trial.
		return getGroupId() > 0 && company != null && !company.isTrial();
	}

	public void setCurrentCategoryID(int categoryId)
	{
		set("category_id", categoryId);
	}

	public void setCurrentTagID(int tagId)
	{
		set("tag_id", tagId);
	}

	// Proxy (acting for another user)

	public int getOriginalUserID()
	{
		return getInt("original_user_id", -1);
	}

	public void setOriginalUserId(int userId)
	{
		set("original_user_id", userId);
	}

	public void setProxyPermission(int permission)
	{
		set("proxy_permission", permission);
	}

	public boolean isProxy()
	{
		// Example: original user 10 acting as user 22 is a proxy. Original 10 with current 10, or
		// no original stored (-1), is not.
		int original = getOriginalUserID();
		return original > 0 && original != getUserId();
	}

	public boolean isWingman()
	{
		return isProxy();
	}

	public int getLastClient()
	{
		// Falls back to the original user id when no client has been chosen.
		return getInt("last_client", getOriginalUserID());
	}

	public void setCurrentClient(int userId)
	{
		set("last_client", userId);
		// Choosing a client also makes that client the current user, which is what isProxy
		// compares against.
		setUserId(userId);
	}

	/**
	 * A proxy creates reports only with a permission above 0.
	 */
	public boolean canCreateReport()
	{
		// Non-proxy sessions can always create reports. A proxy with no stored permission counts
		// as 0 and cannot.
		return !isProxy() || getInt("proxy_permission", 0) > 0;
	}

	// Server and language

	public int getServerIndex()
	{
		// Defaults to 2 when no index is stored. clear() keeps this key.
		return getInt("server_index", 2);
	}

	public int getEnvironment()
	{
		return getServerIndex();
	}

	public boolean isSandbox()
	{
		return getBoolean("sandbox", false);
	}

	public String getLanguage()
	{
		return getString("language");
	}

	public void setLanguage(String language)
	{
		set("language", language);
	}

	/**
	 * Called by the start screen's server spinner: stores the chosen server index.
	 */
	public void setLanguage(int serverIndex)
	{
		set("server_index", serverIndex);
		// Saved at once, unlike the string overload, so the chosen server outlasts a restart.
		save();
	}

	// Versions and prompts

	public int getLastVersion()
	{
		return getInt("last_version", 0);
	}

	public void setLatestVersion(String version)
	{
		set("latest_version", version);
	}

	public String getVersionName()
	{
		return getString("latest_version");
	}

	public String getLastPromptVersion()
	{
		return getString("prompt_version");
	}

	public void setLastPromptVersion(String version)
	{
		set("prompt_version", version);
		// Stamps the current time in epoch seconds as an int, together with the version.
		setUpdatePromptTime((int) (System.currentTimeMillis() / 1000));
	}

	/**
	 * The time of the last update prompt, in epoch seconds.
	 */
	public String getLastPromptDate()
	{
		// Returns "0" when no prompt has been recorded.
		return String.valueOf(getInt("prompt_time", 0));
	}

	public void setUpdatePromptTime(int time)
	{
		set("prompt_time", time);
	}

	public int getOthersReportsUpdateTime()
	{
		return getInt("others_sync_time", 0);
	}

	public void setLastSyncTime(int time)
	{
		set("others_sync_time", time);
	}

	/**
	 * Times of the last statistics loads (own and company), in epoch seconds.
	 */
	public int getMineUpdateTime()
	{
		return getInt("mine_stat_time", 0);
	}

	public void setMineUpdateTime(int time)
	{
		set("mine_stat_time", time);
	}

	public int getCatalogUpdateTime()
	{
		return getInt("catalog_stat_time", 0);
	}

	public void setCatalogUpdateTime(int time)
	{
		set("catalog_stat_time", time);
	}

	// Files

	public String getAppDirectory()
	{
		Context context = ReimApplication.getContext();
		File dir = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when external storage is unavailable; the internal
		// files directory is used then.
		return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
	}

	public String getAvatarImagePath()
	{
		// A fixed name, so every save of the avatar replaces the previous file.
		return getAppDirectory() + "/avatar.jpg";
	}

	public Uri getAvatarImageUri()
	{
		return Uri.fromFile(new File(getAvatarImagePath()));
	}

	// Third-party accounts

	public String getElongAccount()
	{
		// Third-party values are plain keys in the same map; clear() removes all of them because
		// none is on its keep list.
		return getString("elong_account");
	}

	public String getElongEmail()
	{
		return getElongAccount();
	}

	public void setElongAccount(String account)
	{
		set("elong_account", account);
	}

	public void setElongPassword(String password)
	{
		set("elong_password", password);
	}

	public String getElongToken()
	{
		return getString("elong_token");
	}

	public void setElongToken(String token)
	{
		set("elong_token", token);
	}

	public String getUberEmail()
	{
		// The Uber account set through setAccount, or "" when none is stored.
		return getString("uber_account");
	}

	public void setAccount(String account)
	{
		set("uber_account", account);
	}

	public void setUuid(String uuid)
	{
		// The sign-in's uuid is the second credential that trip requests send.
		set("uber_refresh_token", uuid);
	}

	public void setToken(String token)
	{
		set("uber_access_token", token);
	}

	public String getUberAccessToken()
	{
		return getString("uber_access_token");
	}

	public void setUberAccessToken(String token)
	{
		set("uber_access_token", token);
	}

	public String getUberRefreshToken()
	{
		return getString("uber_refresh_token");
	}

	public void setUberRefreshToken(String token)
	{
		set("uber_refresh_token", token);
	}

	public void setUberTokenType(String type)
	{
		set("uber_token_type", type);
	}

	public String getQunarUserToken()
	{
		return getString("qunar_token");
	}

	public void setPhone(String phone)
	{
		set("qunar_phone", phone);
	}

	public int getQunarFlightTime()
	{
		// Times for the flight, order and train imports default to 0 when none is stored.
		return getInt("qunar_flight_time", 0);
	}

	public void setQunarFlightTime(int time)
	{
		set("qunar_flight_time", time);
	}

	public int getQunarOrderTime()
	{
		return getInt("qunar_order_time", 0);
	}

	public void setQunarOrderTime(int time)
	{
		set("qunar_order_time", time);
	}

	public int getQunarTrainTime()
	{
		return getInt("qunar_train_time", 0);
	}

	public void setQunarTrainTime(int time)
	{
		set("qunar_train_time", time);
	}

	public void setFlightPage(int page)
	{
		set("qunar_flight_page", page);
	}

	public void setHotelPage(int page)
	{
		set("qunar_hotel_page", page);
	}

	public void setTrainPage(int page)
	{
		set("qunar_train_page", page);
	}
}
