package app.http;

import classes.utils.AppSession;

public class ServerEnvironment {

    /**
     * Maps the session's environment code to a base URL; 0, 1, 3 and 4 have their own paths, and
     * any other value, 2 included, gets the online one.
     */
    public static String getBaseUrl() {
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
