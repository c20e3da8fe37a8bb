/*
 * Keeps the app's data in one SQLite file and answers the screens' reads and writes against it.
 * Each query goes through db() to the one helper shared by this class and its subclasses, and rows
 * are turned back into model objects by deserializing their data blob. Reports and items link by
 * local id, and an item's category and report are looked up again when it is read. A sync wraps
 * its writes between beginSync and endSync so they commit together with the last sync time. Lists
 * kept in the static map last only as long as the process.
 */
package classes.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import classes.model.Account;
import classes.model.AffordProject;
import classes.model.Attachment;
import classes.model.BankCard;
import classes.model.Category;
import classes.model.Company;
import classes.model.Currency;
import classes.model.ImageIdUtils;
import classes.model.Ledger;
import classes.model.Question;
import classes.model.RankedItem;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.SetOfBooks;
import classes.model.Subject;
import classes.model.Tag;
import classes.model.Template;
import classes.model.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The local SQLite store. Reports and items have their own tables with the columns queries filter
 * on; users, groups, categories, tags, templates and the like sit in one "objects" table keyed by
 * kind, owner (group or user id) and id. Model objects are kept as serialized blobs. Lists whose
 * models are not Serializable (questions, account books, fees) are held in memory; currency rates
 * sit in the key-value table.
 */
public class DataManager
{
	/**
	 * Subclasses keep their own singleton fields, but all of them share the static helper below,
	 * so they read and write the same database.
	 */
	private static DataManager instance;
	/**
	 * Built by the first constructor call of this class or any subclass.
	 */
	private static SQLiteOpenHelper helper;
	/**
	 * Keys are a prefix joined to an id, such as "questions" + 7 giving "questions7". Entries are
	 * lost when the process ends.
	 */
	private static final HashMap<String, Object> memory = new HashMap<>();

	protected DataManager()
	{
		// Only the first construction builds the helper; later ones, including those of
		// subclasses, reuse it.
		if (helper == null)
		{
			// The database file is opened lazily, on the first getWritableDatabase call, which
			// then runs onCreate once for a new file.
			helper = new SQLiteOpenHelper(ReimApplication.getContext(), "reim.db", null, 1)
			{
				public void onCreate(SQLiteDatabase db)
				{
					// A server_id of 0 or less marks a report known only on this device. user_id
					// is the sender, and viewer_id is the user whose list holds the row.
					db.execSQL("CREATE TABLE reports (local_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, user_id INTEGER, viewer_id INTEGER, status INTEGER, created INTEGER, updated INTEGER, amount REAL, synced INTEGER DEFAULT 0, data BLOB)");
					// report_id holds the report's local_id, or -1 when the item is in no report.
					db.execSQL("CREATE TABLE items (local_id INTEGER PRIMARY KEY AUTOINCREMENT, server_id INTEGER, user_id INTEGER, report_id INTEGER, type INTEGER, import_type INTEGER, import_id TEXT, amount REAL, uploaded INTEGER DEFAULT 0, data BLOB)");
					// With the composite key, writing the same kind, owner and id replaces the
					// row. The same id under two owners gives two rows, as with a user stored
					// under both company and group.
					db.execSQL("CREATE TABLE objects (kind TEXT, owner INTEGER, id INTEGER, data BLOB, PRIMARY KEY (kind, owner, id))");
					// Every value is stored as text. getValue returns "" for a key that is
					// missing.
					db.execSQL("CREATE TABLE kv (key TEXT PRIMARY KEY, value TEXT)");
				}

				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
				{
				}
			};
		}
	}

	public static synchronized DataManager getInstance()
	{
		if (instance == null)
		{
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * The helper caches the open database, so repeated calls give the same one once it is open.
	 */
	private SQLiteDatabase db()
	{
		return helper.getWritableDatabase();
	}

	/**
	 * The helper is shared, so this closes the database for every subclass instance too.
	 */
	public void close()
	{
		helper.close();
	}

	// Serialization

	private static byte[] toBytes(Object object)
	{
		// Closing the object stream before toByteArray flushes its buffered bytes. A failure, such
		// as an object that is not Serializable, is rethrown unchecked.
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream stream = new ObjectOutputStream(out);
			stream.writeObject(object);
			stream.close();
			return out.toByteArray();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The cast is unchecked. A blob of the wrong type fails with ClassCastException where the
	 * caller uses the result, not here.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T fromBytes(byte[] data)
	{
		try
		{
			return (T) new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * String.valueOf turns numbers into decimal text and null into "null". These strings are what
	 * rawQuery and delete bind to each "?".
	 */
	private static String[] args(Object... values)
	{
		String[] result = new String[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = String.valueOf(values[i]);
		}
		return result;
	}

	/**
	 * Reads column 0 of each row as a blob, so the SQL must select the data column first.
	 */
	private <T> List<T> query(String sql, Object... values)
	{
		List<T> result = new ArrayList<>();
		Cursor cursor = db().rawQuery(sql, args(values));
		while (cursor.moveToNext())
		{
			result.add(DataManager.<T>fromBytes(cursor.getBlob(0)));
		}
		cursor.close();
		return result;
	}

	/**
	 * Appends LIMIT 1, so the SQL given must not already have a LIMIT. Returns null when no row
	 * matches.
	 */
	private <T> T queryOne(String sql, Object... values)
	{
		List<T> result = query(sql + " LIMIT 1", values);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Returns the first column of the first row, or 0 when there is no row.
	 */
	private int count(String sql, Object... values)
	{
		Cursor cursor = db().rawQuery(sql, args(values));
		int result = cursor.moveToFirst() ? cursor.getInt(0) : 0;
		cursor.close();
		return result;
	}

	// Generic objects

	private void putObject(String kind, int owner, int id, Serializable object)
	{
		// CONFLICT_REPLACE deletes the old row and inserts a new one. The object therefore gets a
		// new rowid, moves to the end of getObjects' order and becomes the row getObject prefers.
		ContentValues values = new ContentValues();
		values.put("kind", kind);
		values.put("owner", owner);
		values.put("id", id);
		values.put("data", toBytes(object));
		db().insertWithOnConflict("objects", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private void deleteObjects(String kind, int owner)
	{
		db().delete("objects", "kind = ? AND owner = ?", args(kind, owner));
	}

	/**
	 * Matches on id across all owners, so it removes every copy, such as a user stored under both
	 * company and group.
	 */
	private void deleteObject(String kind, int id)
	{
		db().delete("objects", "kind = ? AND id = ?", args(kind, id));
	}

	/**
	 * When one id is stored under several owners, rowid DESC picks the copy written last.
	 */
	private <T> T getObject(String kind, int id)
	{
		return queryOne("SELECT data FROM objects WHERE kind = ? AND id = ? ORDER BY rowid DESC", kind, id);
	}

	/**
	 * Rowid order is the order in which rows were written.
	 */
	private <T> List<T> getObjects(String kind, int owner)
	{
		return query("SELECT data FROM objects WHERE kind = ? AND owner = ? ORDER BY rowid", kind, owner);
	}

	/**
	 * A missing key gives "", so callers test isEmpty to mean "not set".
	 */
	private String getValue(String key)
	{
		Cursor cursor = db().rawQuery("SELECT value FROM kv WHERE key = ?", args(key));
		String result = cursor.moveToFirst() ? cursor.getString(0) : "";
		cursor.close();
		return result;
	}

	/**
	 * Written through String.valueOf, so a null value is stored as the text "null".
	 */
	private void setValue(String key, Object value)
	{
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", String.valueOf(value));
		db().insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	// Session values, under the names some callers use on this class

	public int getCurrentUserId()
	{
		// Session values live in AppSession, not in this database.
		return AppSession.getInstance().getCurrentUserId();
	}

	public int getCurrentUserID()
	{
		return getCurrentUserId();
	}

	public void setCurrentUserID(int userId)
	{
		AppSession.getInstance().setCurrentUserId(userId);
	}

	/**
	 * Null when the session's user has never been stored.
	 */
	public User getCurrentUser()
	{
		return getUser(getCurrentUserId());
	}

	/**
	 * Sets the session id before storing the user. A null user changes nothing.
	 */
	public void setUser(User user)
	{
		if (user != null)
		{
			setCurrentUserID(user.getId());
			saveUser(user);
		}
	}

	public int getCurrentGroupID()
	{
		return AppSession.getInstance().getGroupId();
	}

	public int getCurrentGroupId()
	{
		return getCurrentGroupID();
	}

	public Company getCurrentGroup()
	{
		return getCompany();
	}

	/**
	 * Persists the session values, not the database.
	 */
	public void save()
	{
		AppSession.getInstance().save();
	}

	// Users

	public User getUser(int id)
	{
		return getObject("user", id);
	}

	/** The users the server suggests (by id) that the app knows. */
	public List<User> convertSuggestions(List<Integer> ids)
	{
		// A null list gives an empty result. Ids with no stored user are skipped, and the order of
		// the rest is kept.
		List<User> users = new ArrayList<>();
		for (int i = 0; ids != null && i < ids.size(); i++)
		{
			User user = getUser(ids.get(i));
			if (user != null)
			{
				users.add(user);
			}
		}
		return users;
	}

	public void saveUser(User user)
	{
		// Rewrites the data of every user row with this id, whatever its owner, so copies held in
		// group lists stay in step. Only when no row exists is one inserted, under the company id.
		// Example: user 5 stored under owners 3 and 8 is updated in both rows by one call.
		ContentValues values = new ContentValues();
		values.put("data", toBytes(user));
		if (db().update("objects", values, "kind = 'user' AND id = ?", args(user.getId())) == 0)
		{
			putObject("user", user.getCompanyId(), user.getId(), user);
		}
	}

	public void updateUser(User user)
	{
		saveUser(user);
	}

	public void deleteUser(int id)
	{
		deleteObject("user", id);
	}

	/**
	 * Replaces the member list of a group.
	 */
	public void saveMembers(List<User> users, int groupId)
	{
		// Clears the group's rows first. If a member's only copy was the group row just deleted,
		// saveUser inserts it under its company id, and the next line adds the group row again.
		deleteObjects("user", groupId);
		for (User user : users)
		{
			saveUser(user);
			putObject("user", groupId, user.getId(), user);
		}
	}

	public void updateGroupUsers(List<User> users, int groupId)
	{
		saveMembers(users, groupId);
	}

	public List<User> getUsersByCompany(int groupId)
	{
		return getObjects("user", groupId);
	}

	public List<User> getCompanyUsers(int groupId)
	{
		return getUsersByCompany(groupId);
	}

	/**
	 * True when every id is a stored user.
	 */
	public boolean containsUsers(List<Integer> ids)
	{
		// An empty list gives true.
		for (Integer id : ids)
		{
			if (getUser(id) == null)
				return false;
		}
		return true;
	}

	public ArrayList<String> getUsernameList()
	{
		// Holds at most the one session username, and is empty when that name is empty.
		ArrayList<String> result = new ArrayList<>();
		String username = AppSession.getInstance().getUsername();
		if (!username.isEmpty())
			result.add(username);
		return result;
	}

	// Company / group

	public void saveGroup(Company company)
	{
		// Groups are stored under owner 0, and getCompany finds them by id alone.
		if (company != null)
			putObject("group", 0, company.getId(), company);
	}

	public void updateGroup(Company company)
	{
		saveGroup(company);
	}

	public void saveCompany(Company company)
	{
		saveGroup(company);
	}

	public void updateCompany(Company company)
	{
		saveGroup(company);
	}

	public Company getCompany()
	{
		// Uses the session's group id.
		return getCompany(AppSession.getInstance().getGroupId());
	}

	public Company getCompany(int groupId)
	{
		return getObject("group", groupId);
	}

	// Categories, tags, templates and other reference data

	public void saveCategories(List<Category> categories, int groupId)
	{
		// Replaces the group's whole category list. Each category is keyed by its server id.
		deleteObjects("category", groupId);
		for (Category category : categories)
		{
			putObject("category", groupId, category.getServerID(), category);
		}
	}

	public Category getCategory(int id)
	{
		return getObject("category", id);
	}

	public List<Category> getGroupCategories(int groupId)
	{
		// Keeps only top-level categories, those with a parent id of 0 or less, in the order they
		// were written.
		List<Category> result = new ArrayList<>();
		for (Category category : this.<Category>getObjects("category", groupId))
		{
			if (category.getParentID() <= 0)
				result.add(category);
		}
		return result;
	}

	public List<Category> getSubCategories(int parentId, int groupId)
	{
		List<Category> result = new ArrayList<>();
		// Keeps only direct children of parentId, not deeper descendants.
		for (Category category : this.<Category>getObjects("category", groupId))
		{
			if (category.getParentID() == parentId)
				result.add(category);
		}
		return result;
	}

	public void saveTags(List<Ledger> ledgers, int groupId)
	{
		// Each ledger becomes a Tag with its id, name and both timestamps, given this group as
		// gid. The group's earlier tags are dropped first.
		deleteObjects("tag", groupId);
		for (Ledger ledger : ledgers)
		{
			Tag tag = new Tag();
			tag.setId(ledger.getId());
			tag.setGid(groupId);
			tag.setName(ledger.getName());
			tag.setLastDt(ledger.getLastDt());
			tag.setLastSync(ledger.getLastSync());
			putObject("tag", groupId, tag.getId(), tag);
		}
	}

	public Tag getTag(int id)
	{
		return getObject("tag", id);
	}

	public List<Tag> getGroupTags(int groupId)
	{
		return getObjects("tag", groupId);
	}

	public List<Tag> getCompanyTags(int groupId)
	{
		return getGroupTags(groupId);
	}

	/** Adds or replaces one category or tag of its group; delete drops it by server id. */
	public void saveCategory(Category category)
	{
		// Uses the same key as saveCategories, so it replaces an existing row. The replaced row
		// moves to the end of the list order.
		putObject("category", category.getGroupID(), category.getServerID(), category);
	}

	public void deleteCategory(int id)
	{
		deleteObject("category", id);
	}

	public void saveTag(Tag tag)
	{
		putObject("tag", tag.getGid(), tag.getServerID(), tag);
	}

	public void deleteTag(int id)
	{
		deleteObject("tag", id);
	}

	/**
	 * The tags of the given user's group.
	 */
	public List<Tag> getTags(int userId)
	{
		// The group comes from the session, so the userId argument does not choose which tags are
		// returned.
		return getGroupTags(AppSession.getInstance().getGroupId());
	}

	public void saveReportTemplates(List<Template> templates, int userId)
	{
		// Templates are owned by the user id, and the user's earlier templates are dropped first.
		deleteObjects("template", userId);
		for (Template template : templates)
		{
			putObject("template", userId, template.getID(), template);
		}
	}

	public Template getTemplate(int id)
	{
		return getObject("template", id);
	}

	public List<Template> getReportTemplates(int userId)
	{
		return getObjects("template", userId);
	}

	public void saveItemCustomizations(List<Question> questions, int userId)
	{
		// Stores a copy of the list, so later changes to the caller's list do not reach memory.
		memory.put("questions" + userId, new ArrayList<>(questions));
	}

	@SuppressWarnings("unchecked")
	public List<Question> getQuestions(int userId)
	{
		// Returns a new empty list when nothing was saved. Otherwise it returns the stored list
		// itself, so changes to it change what memory holds.
		List<Question> questions = (List<Question>) memory.get("questions" + userId);
		return questions == null ? new ArrayList<Question>() : questions;
	}

	public List<Question> getUserReports(int userId)
	{
		return getQuestions(userId);
	}

	public void saveAccountBooks(List<SetOfBooks> books, int userId)
	{
		memory.put("books" + userId, new ArrayList<>(books));
	}

	public void saveAffordableFees(List<AffordProject> fees, int userId)
	{
		memory.put("fees" + userId, new ArrayList<>(fees));
	}

	@SuppressWarnings("unchecked")
	public AffordProject getAffordProject(int id)
	{
		// Searches the fee list of the session user, in order, returning the first match or null.
		List<AffordProject> fees = (List<AffordProject>) memory.get("fees" + getCurrentUserId());
		if (fees != null)
		{
			for (AffordProject fee : fees)
			{
				if (fee.getId() == id)
					return fee;
			}
		}
		return null;
	}

	public Subject getSubject(int id)
	{
		return getObject("subject", id);
	}

	/**
	 * A currency keeps the symbol and rate last saved by setRates; an unknown code has neither.
	 */
	public Currency getCurrency(String code)
	{
		// A null or empty code gives null, not a Currency.
		if (code == null || code.isEmpty())
		{
			return null;
		}
		// The value is stored as symbol, tab, rate. A missing key gives "", which splits to one
		// part and so yields Currency(code, "", 0). Example: "$\t6.5" splits to "$" and "6.5".
		String[] rate = getValue("rate_" + code).split("\t");
		return rate.length < 2 ? new Currency(code, "", 0) : new Currency(code, rate[0], Double.parseDouble(rate[1]));
	}

	public void setRates(List<Currency> rates)
	{
		for (Currency currency : rates)
		{
			// Overwrites only the codes in this list; other codes keep the rates saved earlier.
			setValue("rate_" + currency.getCode(), currency.getSymbol() + "\t" + currency.getAmount());
		}
	}

	public void saveExtraInfo(String extraInfo, int userId)
	{
		setValue("extra_info_" + userId, extraInfo);
	}

	public List<BankCard> getBankCards(int userId)
	{
		return getObjects("bank_card", userId);
	}

	/** Keeps a card the server has saved, under its server id, which is also its local id. */
	public int insertBankAccount(BankCard card, int userId)
	{
		// A card with the same server id replaces the stored one.
		putObject("bank_card", userId, card.getServerId(), card);
		return card.getServerId();
	}

	public void updateBankAccount(BankCard card)
	{
		// Stores the card under the session user.
		insertBankAccount(card, getCurrentUserId());
	}

	public void deleteBankAccount(int id)
	{
		deleteObject("bank_card", id);
	}

	/** The user's default card, by server id (-1 for none), kept on the user. */
	public void setDefaultBankAccount(int userId, int id)
	{
		// The user must be stored, because the result of getUser is used without a null check.
		User user = getUser(userId);
		user.setDefaultBankAccountID(id);
		saveUser(user);
	}

	// Reports

	private ContentValues reportValues(Report report, int viewerId)
	{
		// user_id is the sender's id, or viewerId when there is no sender. Rows where user_id
		// equals viewer_id count as the user's own (MINE), and the rest as others' (OTHERS).
		ContentValues values = new ContentValues();
		values.put("server_id", report.getServerId());
		values.put("user_id", report.getSender() == null ? viewerId : report.getSender().getId());
		values.put("viewer_id", viewerId);
		values.put("status", report.getStatus());
		values.put("created", report.getDate());
		values.put("updated", report.getUpdatedAt());
		values.put("amount", report.getAmount());
		values.put("data", toBytes(report));
		return values;
	}

	private Report readReport(Cursor cursor)
	{
		// Expects local_id in column 0 and data in column 1. The local id is taken from the row
		// and set on the object.
		Report report = fromBytes(cursor.getBlob(1));
		report.setLocalId(cursor.getInt(0));
		return report;
	}

	private List<Report> queryReports(String where, Object... values)
	{
		List<Report> result = new ArrayList<>();
		// The where text is appended as is, so callers put their own ORDER BY and LIMIT inside it.
		Cursor cursor = db().rawQuery("SELECT local_id, data FROM reports WHERE " + where, args(values));
		while (cursor.moveToNext())
		{
			result.add(readReport(cursor));
		}
		cursor.close();
		return result;
	}

	/**
	 * Stores one of the current user's own reports: a new one gets a local id, a known one
	 * (by local id, else by server id) is replaced.
	 */
	public void saveReport(Report report)
	{
		// Both the viewer id and the user_id that reportValues writes come from the same sender
		// (or the session user), so they are equal. Rows saved here therefore always count as own.
		int viewerId = report.getSender() == null ? getCurrentUserId() : report.getSender().getId();
		// A report with no local id but a server id reuses the stored row. Example: server id 42
		// already stored at local id 7 updates row 7 rather than adding a second row.
		if (report.getLocalId() <= 0 && report.getServerId() > 0)
		{
			Report saved = findReport(report.getServerId());
			if (saved != null)
				report.setLocalId(saved.getLocalId());
		}
		if (report.getLocalId() > 0)
		{
			db().update("reports", reportValues(report, viewerId), "local_id = ?", args(report.getLocalId()));
		}
		else
		{
			// insert returns the new row id, which is the AUTOINCREMENT local_id, or -1 on
			// failure. Either value is written back to the report.
			report.setLocalId((int) db().insert("reports", null, reportValues(report, viewerId)));
		}
	}

	/**
	 * Stores a report sent to the current user by someone else.
	 */
	public void insertReport(Report report)
	{
		// Always inserts without looking up the server id, so calling it twice stores two rows.
		// The viewer is the session user.
		report.setLocalId((int) db().insert("reports", null, reportValues(report, getCurrentUserId())));
	}

	public void updateReport(Report report)
	{
		// Without a local id, the report is found by server id. A report unknown there too goes
		// through saveReport and is stored as own.
		if (report.getLocalId() <= 0)
		{
			Report saved = findReport(report.getServerId());
			if (saved == null)
			{
				saveReport(report);
				return;
			}
			report.setLocalId(saved.getLocalId());
		}
		// Keeps the stored viewer_id, so updating another user's report does not move it into the
		// current user's own list.
		Cursor cursor = db().rawQuery("SELECT viewer_id FROM reports WHERE local_id = ?", args(report.getLocalId()));
		int viewerId = cursor.moveToFirst() ? cursor.getInt(0) : getCurrentUserId();
		cursor.close();
		// When no row has this local id, nothing changes.
		db().update("reports", reportValues(report, viewerId), "local_id = ?", args(report.getLocalId()));
	}

	public Report findReport(int serverId)
	{
		// The server_id > 0 test keeps a server id of 0 or less from matching local-only reports.
		// When server ids repeat, the lowest local id wins.
		List<Report> reports = queryReports("server_id = ? AND server_id > 0 ORDER BY local_id LIMIT 1", serverId);
		return reports.isEmpty() ? null : reports.get(0);
	}

	/**
	 * The stored reports that others sent to this user.
	 */
	public List<Report> getReports(int userId)
	{
		return queryReports("viewer_id = ? AND user_id != ?", userId, userId);
	}

	public void removeReport(int serverId, int userId)
	{
		deleteOthersReport(serverId, userId);
	}

	public boolean deleteOthersReport(int serverId, int userId)
	{
		// Deletes only rows this user views but did not send, and returns true when at least one
		// was removed.
		return db().delete("reports", "server_id = ? AND viewer_id = ? AND user_id != ?", args(serverId, userId, userId)) > 0;
	}

	/**
	 * Deletes one of the user's own reports and frees its items.
	 */
	public boolean deleteMyReport(int localId)
	{
		// Items are detached first with report_id -1, so they show up again as free items in
		// getFreeItems. This method does not check who owns the report.
		ContentValues values = new ContentValues();
		values.put("report_id", -1);
		db().update("items", values, "report_id = ?", args(localId));
		return db().delete("reports", "local_id = ?", args(localId)) > 0;
	}

	/** The names of the categories with these ids, joined by commas. */
	public String getCategoryNames(List<Integer> ids)
	{
		// An unknown id still adds a separator with an empty name. Example: ids [3, 9], with 9
		// unknown, gives "Food, ".
		StringBuilder names = new StringBuilder();
		for (Integer id : ids)
		{
			Category category = getCategory(id);
			names.append(names.length() > 0 ? ", " : "").append(category == null ? "" : category.getName());
		}
		return names.toString();
	}

	/** The stored report with this local id (own or another's), or null. */
	public Report getReportByLocalId(int localId)
	{
		List<Report> reports = queryReports("local_id = ?", localId);
		return reports.isEmpty() ? null : reports.get(0);
	}

	public Report getReportByServerID(int serverId)
	{
		return findReport(serverId);
	}

	public Report getOthersReport(int serverId)
	{
		return findReport(serverId);
	}

	public boolean deleteReport(int localId, int userId)
	{
		return deleteMyReport(localId);
	}

	public void updateOthersReport(Report report)
	{
		updateReport(report);
	}

	public void updateReportByLocalID(Report report)
	{
		updateReport(report);
	}

	/** Comments are kept in their report: keyed by the report's local id, or server id for others'. */
	private void addComment(Report report, RankedItem comment)
	{
		// A null report is ignored. The comment is added to the existing list, or to a new one,
		// and the whole report is written again through updateReport.
		if (report != null)
		{
			List<RankedItem> comments = report.getCommentList() == null ? new ArrayList<RankedItem>() : report.getCommentList();
			comments.add(comment);
			report.setComments(comments);
			updateReport(report);
		}
	}

	public void insertReportComment(RankedItem comment)
	{
		// The comment's position holds the local id of one of the user's own reports.
		addComment(getReportByLocalId(comment.getPosition()), comment);
	}

	public void insertOthersReportComment(RankedItem comment)
	{
		// Here the position holds the server id of another user's report.
		addComment(findReport(comment.getPosition()), comment);
	}

	public void deleteReportComments(int localId)
	{
		Report report = getReportByLocalId(localId);
		if (report != null)
		{
			report.setComments(new ArrayList<RankedItem>());
			updateReport(report);
		}
	}

	/**
	 * Each of these two filters takes the user id as its single parameter.
	 */
	private static final String MINE = "user_id = ? AND viewer_id = user_id";
	private static final String OTHERS = "viewer_id = ? AND user_id != viewer_id";
	/** Local reports exist only on this device; cloud reports have a server id. */
	private static final String LOCAL = " AND server_id <= 0";
	private static final String CLOUD = " AND server_id > 0";
	/**
	 * Binds limit first and offset second. Rows with the same update time are ordered by local_id.
	 */
	private static final String PAGE = " ORDER BY updated DESC, local_id DESC LIMIT ? OFFSET ?";

	public int getMineLocalReportCount(int userId)
	{
		return count("SELECT COUNT(*) FROM reports WHERE " + MINE + LOCAL, userId);
	}

	public int getMineCloudReportCount(int userId)
	{
		return count("SELECT COUNT(*) FROM reports WHERE " + MINE + CLOUD, userId);
	}

	public List<Report> getMineLocalReports(int userId, int offset, int limit)
	{
		// Values are passed in the order of the placeholders: user id, limit, offset.
		return queryReports(MINE + LOCAL + PAGE, userId, limit, offset);
	}

	public List<Report> getMineCloudReports(int userId, int offset, int limit)
	{
		return queryReports(MINE + CLOUD + PAGE, userId, limit, offset);
	}

	public int getOthersLocalReportCount(int userId)
	{
		return count("SELECT COUNT(*) FROM reports WHERE " + OTHERS + LOCAL, userId);
	}

	public int getOthersCloudReportCount(int userId)
	{
		return count("SELECT COUNT(*) FROM reports WHERE " + OTHERS + CLOUD, userId);
	}

	public List<Report> getOthersLocalReports(int userId, int offset, int limit)
	{
		return queryReports(OTHERS + LOCAL + PAGE, userId, limit, offset);
	}

	public List<Report> getOthersCloudReports(int userId, int offset, int limit)
	{
		return queryReports(OTHERS + CLOUD + PAGE, userId, limit, offset);
	}

	/**
	 * statuses empty means any status. The status values are appended as parameters.
	 */
	private String statusFilter(List<Integer> statuses, List<Object> values)
	{
		// Adds the statuses to values as a side effect. It must run after the user id is added and
		// before limit and offset, so the placeholders line up. Example: [2, 4] gives " AND status
		// IN (?, ?)".
		if (statuses.isEmpty())
			return "";
		StringBuilder builder = new StringBuilder(" AND status IN (");
		for (int i = 0; i < statuses.size(); i++)
		{
			builder.append(i == 0 ? "?" : ", ?");
			values.add(statuses.get(i));
		}
		return builder.append(")").toString();
	}

	/**
	 * Sort 1 is by amount, 3 by last update; anything else (2, the default) by creation date.
	 * reverse flips the order from newest/largest first to oldest/smallest first.
	 */
	private List<Report> getFilteredReports(String owner, int userId, int limit, int offset, List<Integer> statuses, int sortType, boolean reverse)
	{
		// The final order of values is user id, then the statuses, then limit, then offset, which
		// matches the SQL.
		List<Object> values = new ArrayList<>();
		values.add(userId);
		String where = owner + statusFilter(statuses, values);
		// Example: a sortType of 3 sorts on "updated", and 0, 2 or 5 all sort on "created".
		String column = sortType == 1 ? "amount" : sortType == 3 ? "updated" : "created";
		values.add(limit);
		values.add(offset);
		// The local_id tie-break stays descending even when reverse is set.
		return queryReports(where + " ORDER BY " + column + (reverse ? " ASC" : " DESC") + ", local_id DESC LIMIT ? OFFSET ?", values.toArray());
	}

	private int getFilteredReportCount(String owner, int userId, List<Integer> statuses)
	{
		List<Object> values = new ArrayList<>();
		values.add(userId);
		return count("SELECT COUNT(*) FROM reports WHERE " + owner + statusFilter(statuses, values), values.toArray());
	}

	public int getMineFilteredReportCount(int userId, List<Integer> statuses)
	{
		return getFilteredReportCount(MINE, userId, statuses);
	}

	public List<Report> getMineFilteredReports(int userId, int limit, int offset, List<Integer> statuses, int sortType, boolean reverse)
	{
		return getFilteredReports(MINE, userId, limit, offset, statuses, sortType, reverse);
	}

	public int getOthersFilteredReportCount(int userId, List<Integer> statuses)
	{
		return getFilteredReportCount(OTHERS, userId, statuses);
	}

	public List<Report> getOthersFilteredReports(int userId, int limit, int offset, List<Integer> statuses, int sortType, boolean reverse)
	{
		return getFilteredReports(OTHERS, userId, limit, offset, statuses, sortType, reverse);
	}

	/**
	 * True unless the report (by server id) is stored, already marked synced and newer than this copy.
	 */
	public boolean isPending(Report report)
	{
		// Matches rows whose server_id equals the report's getId(). The result is true when no
		// synced row has a later update time than this copy.
		return count("SELECT COUNT(*) FROM reports WHERE server_id = ? AND synced = 1 AND updated > ?", report.getId(), report.getUpdatedAt()) == 0;
	}

	/**
	 * The user's own reports that the server lacks or holds an older copy of.
	 */
	public List<Report> getUnsyncedReports(int userId)
	{
		List<Report> result = new ArrayList<>();
		// Reads every own report and filters in memory: a report with no server id, or one
		// modified after its last server update, is unsynced.
		for (Report report : queryReports(MINE + " ORDER BY local_id", userId))
		{
			if (report.getServerId() <= 0 || report.getModifiedTime() > report.getUpdatedAt())
				result.add(report);
		}
		return result;
	}

	public void markSynced(List<Integer> serverIds, int userId)
	{
		ContentValues values = new ContentValues();
		values.put("synced", 1);
		for (Integer id : serverIds)
		{
			// Marks only the rows this user views, one update per server id.
			db().update("reports", values, "server_id = ? AND viewer_id = ?", args(id, userId));
		}
	}

	/**
	 * The sum of the item amounts of a report, given by server id.
	 */
	public double getAmount(int serverId)
	{
		// Items are linked by local id, so the subquery maps the server id to local ids first.
		// TOTAL gives 0.0 when no items match.
		Cursor cursor = db().rawQuery("SELECT TOTAL(amount) FROM items WHERE report_id IN (SELECT local_id FROM reports WHERE server_id = ?)", args(serverId));
		double result = cursor.moveToFirst() ? cursor.getDouble(0) : 0;
		cursor.close();
		return result;
	}

	// Items

	private ContentValues itemValues(ReportItem item)
	{
		ContentValues values = new ContentValues();
		// A missing server id is stored as -1, so it never matches the server_id > 0 lookups.
		values.put("server_id", item.getServerId() == null ? -1 : item.getServerId());
		values.put("user_id", item.getUser() == null ? getCurrentUserId() : item.getUser().getId());
		// A report without a positive local id leaves the item matched by report_id <= 0, so it
		// counts as free.
		values.put("report_id", item.getReport() == null ? -1 : item.getReport().getLocalId());
		values.put("type", item.getType());
		values.put("import_type", item.getImportType());
		// A null import id is stored as the text "null".
		values.put("import_id", String.valueOf(item.getImportId()));
		values.put("amount", item.getAmount());
		values.put("data", toBytes(item));
		return values;
	}

	private List<ReportItem> queryItems(String where, Object... values)
	{
		List<ReportItem> result = new ArrayList<>();
		Cursor cursor = db().rawQuery("SELECT local_id, data FROM items WHERE " + where, args(values));
		while (cursor.moveToNext())
		{
			ReportItem item = fromBytes(cursor.getBlob(1));
			item.setLocalId(cursor.getInt(0));
			// the sync stores a bare category and report holding only ids: the stored ones replace them
			Category category = item.getCategory() == null ? null : getCategory(item.getCategory().getServerID());
			if (category != null)
				item.setCategory(category);
			// Looks up the report first by local id, then falls back to the session user's own
			// cloud report with the same server id.
			Report report = item.getReport() == null ? null : getReportByLocalId(item.getReport().getLocalId());
			if (report == null && item.getReport() != null)
			{
				List<Report> mine = queryReports(MINE + CLOUD + " AND server_id = ? LIMIT 1", getCurrentUserId(), item.getReport().getServerId());
				report = mine.isEmpty() ? null : mine.get(0);
			}
			// When neither lookup finds the report, the item's stale reference is replaced with
			// null.
			item.setReport(report);
			result.add(item);
		}
		cursor.close();
		return result;
	}

	public void saveNewItem(ReportItem item)
	{
		saveItem(item);
	}

	public void insertItem(ReportItem item)
	{
		// Always adds a new row, with no lookup by server id.
		item.setLocalId((int) db().insert("items", null, itemValues(item)));
	}

	public void updateItem(ReportItem item)
	{
		db().update("items", itemValues(item), "local_id = ?", args(item.getLocalId()));
	}

	/**
	 * Stores an item: by local id when it has one, else over the item with the same server id,
	 * else as a new item.
	 */
	public void saveItem(ReportItem item)
	{
		// Follows the same lookup as saveReport, so saving an item again by server id does not
		// duplicate it.
		if (item.getLocalId() <= 0 && item.getServerId() != null && item.getServerId() > 0)
		{
			List<ReportItem> saved = queryItems("server_id = ? LIMIT 1", item.getServerId());
			if (!saved.isEmpty())
				item.setLocalId(saved.get(0).getLocalId());
		}
		if (item.getLocalId() > 0)
			updateItem(item);
		else
			insertItem(item);
	}

	public boolean deleteItem(int localId)
	{
		// True when a row was removed.
		return db().delete("items", "local_id = ?", args(localId)) > 0;
	}

	public boolean deleteItem(ReportItem item)
	{
		return deleteItem(item.getLocalId());
	}

	public ReportItem getItem(int localId)
	{
		List<ReportItem> items = queryItems("local_id = ? LIMIT 1", localId);
		return items.isEmpty() ? null : items.get(0);
	}

	public ReportItem findItem(String importId)
	{
		List<ReportItem> items = queryItems("import_id = ? LIMIT 1", importId);
		return items.isEmpty() ? null : items.get(0);
	}

	public List<ReportItem> getReportItems(int reportLocalId)
	{
		// The items come in the order they were first inserted.
		return queryItems("report_id = ? ORDER BY local_id", reportLocalId);
	}

	/** Items of the user not yet in a report, by type: 0 consumed, 1 budget, 2 borrowing. */
	private List<ReportItem> getFreeItems(int userId, int type)
	{
		// report_id <= 0 covers the -1 written for items in no report and for items freed by
		// deleteMyReport.
		return queryItems("user_id = ? AND type = ? AND report_id <= 0 ORDER BY local_id DESC", userId, type);
	}

	/** All items of the user, newest first. */
	public List<ReportItem> getUserItems(int userId)
	{
		return queryItems("user_id = ? ORDER BY local_id DESC", userId);
	}

	public List<ReportItem> getConsumedItems(int userId)
	{
		return getFreeItems(userId, 0);
	}

	public List<ReportItem> getBudgetItems(int userId)
	{
		return getFreeItems(userId, 1);
	}

	public List<ReportItem> getBorrowingItems(int userId)
	{
		return getFreeItems(userId, 2);
	}

	/**
	 * Items by local ids, or by server ids when byLocalId is false; in the order of ids.
	 */
	public List<ReportItem> loadItems(ArrayList<Integer> ids, boolean byLocalId)
	{
		List<ReportItem> result = new ArrayList<>();
		for (Integer id : ids)
		{
			// An id with no stored item is skipped, so the result can be shorter than ids.
			result.addAll(queryItems((byLocalId ? "local_id" : "server_id") + " = ? LIMIT 1", id));
		}
		return result;
	}

	/**
	 * The user's items that the server lacks or holds an older copy of.
	 */
	public List<ReportItem> getUnsyncedItems(int userId)
	{
		List<ReportItem> result = new ArrayList<>();
		for (ReportItem item : queryItems("user_id = ? ORDER BY local_id", userId))
		{
			// An item counts as unsynced when it has no server id, or when it was modified after
			// its last server update.
			if (item.getServerID() <= 0 || item.getModifiedTime() > item.getUpdatedAt())
				result.add(item);
		}
		return result;
	}

	public void markUploaded(List<Integer> serverIds, int userId)
	{
		ContentValues values = new ContentValues();
		values.put("uploaded", 1);
		for (Integer id : serverIds)
		{
			// Updates only this user's rows, one update per server id.
			db().update("items", values, "server_id = ? AND user_id = ?", args(id, userId));
		}
	}

	public List<String> getImportedIds(int userId, int importType)
	{
		List<String> result = new ArrayList<>();
		// Returns the stored text, including "null" for items saved without an import id.
		Cursor cursor = db().rawQuery("SELECT import_id FROM items WHERE user_id = ? AND import_type = ?", args(userId, importType));
		while (cursor.moveToNext())
		{
			result.add(cursor.getString(0));
		}
		cursor.close();
		return result;
	}

	public List<String> getImportIds(int userId, int importType)
	{
		return getImportedIds(userId, importType);
	}

	// Images and attachments

	public void saveImage(ImageIdUtils image)
	{
		// Images and attachments live only in memory, keyed by a prefix and their id.
		memory.put("image" + image.getLocalId(), image);
	}

	public void saveAttachment(Attachment attachment)
	{
		memory.put("attachment" + attachment.getId(), attachment);
	}

	/** A downloaded attachment of the user's own item, or of another's (kept alike). */
	public void updateAttachment(Attachment attachment)
	{
		saveAttachment(attachment);
	}

	public void updateOthersAttachment(Attachment attachment)
	{
		saveAttachment(attachment);
	}

	// Sync

	public void beginSync()
	{
		// Starts a transaction on the shared database. Every write until endSync commits or rolls
		// back together, so the two calls must be paired.
		db().beginTransaction();
	}

	public void endSync()
	{
		// The time, in whole seconds, is written inside the transaction, so it is committed
		// together with the synced data.
		setValue("last_sync_time", (int) (System.currentTimeMillis() / 1000));
		// Marking the transaction successful before ending it is what makes endTransaction commit
		// rather than roll back.
		db().setTransactionSuccessful();
		db().endTransaction();
	}

	public int getLastSyncTime()
	{
		String value = getValue("last_sync_time");
		// 0 means no sync has been recorded.
		return value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	public boolean isItemGuideNeeded()
	{
		// A guide is needed while its key is missing or empty.
		return getValue("item_guide_done").isEmpty();
	}

	public boolean isReportGuideNeeded()
	{
		return getValue("report_guide_done").isEmpty();
	}

	// Qunar orders, kept per user and order type

	public void saveExpenses(List<Account> orders, int userId, int type)
	{
		// New orders continue numbering after the stored count. Example: with 3 stored, the next
		// orders get ids 3, 4 and so on.
		int next = getQunarOrderCount(userId, type);
		for (Account order : orders)
		{
			putObject("qunar" + type, userId, next++, order);
		}
	}

	public List<Account> getQunarOrders(int userId, int type, int page, int pageSize)
	{
		// Pages are zero-based. Example: page 2 with a pageSize of 10 skips 20 orders.
		return query("SELECT data FROM objects WHERE kind = ? AND owner = ? ORDER BY id LIMIT ? OFFSET ?", "qunar" + type, userId, pageSize, page * pageSize);
	}

	public int getQunarOrderCount(int userId, int type)
	{
		return count("SELECT COUNT(*) FROM objects WHERE kind = ? AND owner = ?", "qunar" + type, userId);
	}

	public void deleteQunarOrders(int userId, int type)
	{
		// Clearing the orders resets the count, so the next save numbers from 0 again.
		deleteObjects("qunar" + type, userId);
	}

	// Third-party accounts

	public User getDidiUser()
	{
		User user = getCurrentUser();
		// Returns the session user only when the account stored on it is non-empty, and null
		// otherwise.
		return user == null || user.getDidiAccount() == null || user.getDidiAccount().isEmpty() ? null : user;
	}

	public void saveDidi(User user)
	{
		saveUser(user);
	}

	/** The Didi binding lives on the signed-in user, where getDidiUser reads it. */
	public void setDidiAccount(String account)
	{
		User user = getCurrentUser();
		// The session user must be stored, because getCurrentUser's result is used without a null
		// check.
		user.setDidiAccount(account);
		saveDidi(user);
	}

	public void setDidiToken(String token)
	{
		User user = getCurrentUser();
		user.setDidiToken(token);
		saveDidi(user);
	}

	public void setDidiRefreshToken(String token)
	{
		// The refresh token goes in the key-value table, not on the user.
		setValue("didi_refresh_token", token);
	}

	public String getUberAccountName()
	{
		// These account values and tokens sit in the key-value table, and each getter returns ""
		// when its key was never set.
		return getValue("uber_account");
	}

	public String getUberToken()
	{
		return getValue("uber_token");
	}

	public void setUberToken(String token)
	{
		setValue("uber_token", token);
	}

	public String getUberAccessToken()
	{
		return getUberToken();
	}

	public String getUberRefreshToken()
	{
		return getValue("uber_refresh_token");
	}

	public void setUberRefreshToken(String token)
	{
		setValue("uber_refresh_token", token);
	}

	public String getYidaoToken()
	{
		return getValue("yidao_token");
	}

	public void setYidaoToken(String token)
	{
		setValue("yidao_token", token);
	}

	public void setYidaoRefreshToken(String token)
	{
		setValue("yidao_refresh_token", token);
	}

	public String getYidaoAccountName()
	{
		return getValue("yidao_account");
	}

	public void setYidaoAccount(String account)
	{
		setValue("yidao_account", account);
	}

	public void setShenzhouToken(String token)
	{
		setValue("shenzhou_token", token);
	}

	public void setShenzhouAccount(String account)
	{
		setValue("shenzhou_account", account);
	}

	public String getShenzhouToken()
	{
		return getValue("shenzhou_token");
	}

	public String getShenzhouAccessToken()
	{
		return getShenzhouToken();
	}

	public String getShenzhouAccountName()
	{
		return getValue("shenzhou_account");
	}
}
