/*
 * Holds what one process shares: onCreate stores the instance for getInstance, starts
 * PowerPreference, copies the saved push token into AppConstants, builds the Dagger component and,
 * on Android 8 and later, registers the push notification channel. Screens reach the helpers
 * through getInstance, which returns null until onCreate has run. The Volley queue is built lazily
 * on the first addToRequestQueue call. Every number and date formatter here pins Locale.US, so its
 * output does not follow the default locale that updateLanguage changes. The date helpers parse
 * with the same SERVER_DATE pattern that getCurrentTimeStamp writes, so the app's own timestamps
 * read back through them.
 */
package com.app.bluemena;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.di.DaggerUtilsComponent;
import com.app.bluemena.di.UtilsComponent;
import com.app.bluemena.utils.Constants.AppConstants;
import com.preference.PowerPreference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The Application class: what the whole app shares (request queue, injection component, image
 * client) and the helpers the screens call for formats, language, links and assets.
 */
public class CommonMethods extends Application {

    /**
     * Default tag for queued requests and the tag of every log line here.
     */
    private static final String TAG = CommonMethods.class.getSimpleName();
    /** Dates as the app sends them to the server and reads them back. */
    private static final String SERVER_DATE = "yyyy-MM-dd HH:mm:ss";

    /**
     * One client for the whole process, with 30-second connect and read timeouts; it is built when
     * the class loads, before onCreate runs.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Assigned in onCreate; null before that.
     */
    private static CommonMethods instance;
    private RequestQueue requestQueue;
    private UtilsComponent utilsComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of the setup, so getInstance returns this object from here on.
        instance = this;
        PowerPreference.init(this);
        // the push token that FCM handed over before
        AppConstants.DEVICE_TOKEN = new AppPreference(this).getPushNotificationToken();
        utilsComponent = DaggerUtilsComponent.create();
        // Notification channels exist only from API 26 on, so older releases skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // push messages are posted on this channel (FCMMessageReceiverService)
            NotificationChannel channel = new NotificationChannel("FCM_CHANNEL_ID", getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT);
            // Runs on every process start; creating a channel whose id already exists does not add
            // a second one.
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public static CommonMethods getInstance() {
        return instance;
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so both fall back to TAG. The queue is
     * built on the first call from the application context, so it holds no activity and is reused
     * by every later call.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    public UtilsComponent getUtilsComponent() {
        return utilsComponent;
    }

    /** Applies "en" or "ar" to the resources of the given context. */
    public void updateLanguage(Context context, String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The first entry of the configuration's locale list, the user's highest-priority locale.
     */
    public Locale getSystemLocale(Configuration configuration) {
        return configuration.getLocales().get(0);
    }

    /**
     * Two decimals, rounded half-up: 12.5 gives "12.50" and 3.456 gives "3.46".
     */
    public String decimalFormatter(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public String priceFormatter(double value) {
        // 12.5 gives "12.50 SAR".
        return String.format(Locale.US, "%.2f SAR", value);
    }

    /** A plain number with a dot, for Float.parseFloat. */
    public String price4DecimalFormatter(double value) {
        // 0.123456 gives "0.1235".
        return String.format(Locale.US, "%.4f", value);
    }

    public String getDate() {
        return getCurrentTimeStamp();
    }

    public String getCurrentTimeStamp() {
        // A new formatter on each call, because SimpleDateFormat instances are not thread-safe.
        // The time is in the device's time zone.
        return new SimpleDateFormat(SERVER_DATE, Locale.US).format(new Date());
    }

    /** A unique name for an uploaded image. */
    public String getTimeStamp() {
        // Two calls within the same millisecond return the same string.
        return String.valueOf(System.currentTimeMillis());
    }

    public String getDateFromString(String date) {
        // hh is the 12-hour clock and a is the AM/PM marker, so a server time of 14:07 shows as
        // 02:07 PM.
        return serverDateAs(date, "dd MMM yyyy, hh:mm a");
    }

    public String getDateFromStringRemoveTimeStamp(String date) {
        // Keeps only the date; the time of day is dropped.
        return serverDateAs(date, "yyyy-MM-dd");
    }

    /** A server date in another format; a date that does not parse is kept as it is. */
    private String serverDateAs(String date, String pattern) {
        try {
            // parse reads from the start of the string and ignores any text after the seconds. A
            // null date makes parse throw a NullPointerException, which the catch turns back into
            // null.
            return new SimpleDateFormat(pattern, Locale.US).format(new SimpleDateFormat(SERVER_DATE, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            Log.e(TAG, "date " + date + ": " + e);
            return date;
        }
    }

    public String getDateFromTimeStamp(long millis) {
        // A day in the device's time zone, with no time of day.
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date(millis));
    }

    /** Scales a picture down so that its longer side is at most 512 pixels, keeping its ratio. */
    public Bitmap setBitmapRatio(Bitmap bitmap) {
        // Example: a 1024×768 picture has a longer side of 1024, so the ratio is 0.5 and the
        // result is 512×384. A 300×200 picture is returned as the same object, not copied.
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= 512) {
            return bitmap;
        }
        float ratio = 512f / longer;
        // The true argument turns on filtering, which smooths the downscaled picture.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }

    public void openUrl(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, and callers may pass the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void showDailer(Context context) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getString(R.string.phone_number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public ArrayList<JSONObject> getCities(String fileName) {
        // Cities and neighbourhoods are read the same way; only the asset file differs.
        return readAssetRows(fileName);
    }

    public ArrayList<JSONObject> getNeighborhood(String fileName) {
        return readAssetRows(fileName);
    }

    /**
     * The asset must hold a JSON array of objects. On a read or parse error the error is logged
     * and the list gathered so far is returned, so the caller gets an empty or partial list, never
     * null.
     */
    private ArrayList<JSONObject> readAssetRows(String fileName) {
        ArrayList<JSONObject> rows = new ArrayList<>();
        try (InputStream in = getAssets().open(fileName)) {
            // The buffer is sized from available(), taken here as the asset's whole length.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                // read may deliver fewer bytes than asked for, so it is called until the buffer is
                // full.
                read += in.read(bytes, read, bytes.length - read);
            }
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                rows.add(array.getJSONObject(i));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "asset " + fileName + ": " + e);
        }
        return rows;
    }

    public int getDeviceDensity() {
        // Dots per inch of the screen, for example 480 on an xxhdpi device.
        return getResources().getDisplayMetrics().densityDpi;
    }

    /** Marks the shop's selected category tab with the theme colour. */
    public void changeView(TextView all, TextView standard, TextView glass, TextView big, String category) {
        int selected = getResources().getColor(R.color.theme_color);
        int unselected = getResources().getColor(R.color.txt_unselected_color);
        // Each tab is compared with the category on its own, ignoring case, so a category that
        // matches none of the four words leaves every tab unselected.
        all.setTextColor(category.equalsIgnoreCase("all") ? selected : unselected);
        standard.setTextColor(category.equalsIgnoreCase("standard") ? selected : unselected);
        glass.setTextColor(category.equalsIgnoreCase("glass") ? selected : unselected);
        big.setTextColor(category.equalsIgnoreCase("big") ? selected : unselected);
    }
}
