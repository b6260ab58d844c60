package com.app.bluemena.activities.footstepcounactivities;

import android.util.Log;

/**
 * Debug log of the step counter.
 */
public class Logger {

    public static void log(String message) {
        Log.d("StepCounter", message);
    }
}
