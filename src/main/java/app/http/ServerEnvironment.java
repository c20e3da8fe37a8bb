package app.http;

import classes.utils.AppSession;

public class ServerEnvironment {

    /**
     * System property naming a server (e.g. http://127.0.0.1:8080) that replaces every base URL
     * and the scheme and host of outside URLs; unset, the URLs below are used.
     */
    public static final String BASE_URL_PROPERTY = "reim.baseUrl";

    public static String getOverride() {
        return System.getProperty(BASE_URL_PROPERTY);
    }

    /**
     * Points an absolute URL at the override server, keeping its path and query.
     */
    public static String rewrite(String url) {
        String override = getOverride();
        if (override == null || url.startsWith(override))
            return url;
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return override + (path < 0 ? "" : url.substring(path));
    }

    /**
     * Maps the session's environment code to a base URL; 0, 1, 3 and 4 have their own paths, and
     * any other value, 2 included, gets the online one.
     */
    public static String getBaseUrl() {
        if (getOverride() != null)
            return getOverride();
        int environment = AppSession.getInstance().getEnvironment();
        String url;
        switch (environment) {
            case 0:
                url = "https://api.expenses.example/dev";
                break;
            case 1:
                url = "https://api.expenses.example/stage";
                break;
            case 3:
                url = "https://api.expenses.example/jdoe";
                break;
            case 4:
                url = "https://api.expenses.example/asmith";
                break;
            default:
                url = "https://api.expenses.example/online";
                break;
        }
        return url;
    }
}
