package classes.utils;

import classes.model.Category;

import java.util.List;

/**
 * The local store under the name another version of the screens uses; see DataManager.
 */
public class DBManager extends DataManager
{
	private static DBManager instance;

	public static synchronized DBManager getInstance()
	{
		if (instance == null)
		{
			instance = new DBManager();
		}
		return instance;
	}

	/** The group's first category, or null. */
	public Category getCategory(int userId, int groupId)
	{
		List<Category> categories = getGroupCategories(groupId);
		return categories.isEmpty() ? null : categories.get(0);
	}

	public List<String> getImportIDs(int userId, int importType)
	{
		return getImportedIds(userId, importType);
	}
}
