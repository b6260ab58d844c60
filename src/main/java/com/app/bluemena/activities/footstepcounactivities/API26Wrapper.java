package com.app.bluemena.activities.footstepcounactivities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Calls that exist from Android 8 (API 26) on, kept apart so that older releases never load them.
 */
@TargetApi(Build.VERSION_CODES.O)
public class API26Wrapper {

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
