package classes.utils;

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

	public List<String> getImportIDs(int userId, int importType)
	{
		return getImportedIds(userId, importType);
	}
}
