package com.app.bluemena.activities.footstepcounactivities;

import java.util.Calendar;

public class Util {

    /** Today's key in the step database: midnight of today, in milliseconds. */
    public static long getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
