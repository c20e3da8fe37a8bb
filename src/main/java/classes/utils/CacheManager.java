package classes.utils;

/**
 * The local store under the name another version of the screens uses; see DataManager.
 */
public class CacheManager extends DataManager
{
	private static CacheManager instance;

	public static synchronized CacheManager getInstance()
	{
		if (instance == null)
		{
			instance = new CacheManager();
		}
		return instance;
	}
}
