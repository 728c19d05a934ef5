/*
 * Application subclass whose onCreate runs before any activity in the process. It publishes the
 * application context and one AdSource through static fields, so other code can reach them without
 * a Context of its own, and then starts Flurry analytics with session continuation and crash
 * capture.
 */
package com.elveria.telugu.gif.telugugif.Common;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.viapps.applibrery.Activity.AdSource;

public class Global extends Application {

    /**
     * Both static fields stay null until onCreate runs, so any reader must run after application
     * startup.
     */
    public static AdSource adSource;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored, not an activity, so the static field does not keep
        // any screen alive.
        appContext = getApplicationContext();
        adSource = new AdSource(appContext);
        // Flurry analytics initialization
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(Log.VERBOSE)
                .withContinueSessionMillis(10000L)
                .withCaptureUncaughtExceptions(true)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, "YOUR_FLURRY_API_KEY");
    }
}
