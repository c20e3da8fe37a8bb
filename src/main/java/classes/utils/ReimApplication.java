package classes.utils;

import android.app.Application;

public class ReimApplication extends Application
{
}
