package com.tortevo.mobile;

import android.app.Activity;
import android.content.Context;

/** The context and activity that the plugins' queued work needs, stored as a plugin starts. */
public class ApplicationContext {
    private static Context context;
    private static Activity activity;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ApplicationContext.context = context;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        ApplicationContext.activity = activity;
    }
}
