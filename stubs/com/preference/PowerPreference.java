package com.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stand-in for the PowerPreference library (not served by any registry): the members the app calls,
 * keeping each object as Gson JSON in the app's SharedPreferences file "PowerPreference".
 */
public class PowerPreference {

    private static Context context;
    private static final Gson gson = new Gson();

    private final SharedPreferences preferences;

    private PowerPreference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Called once by the Application class before any preference is read. */
    public static void init(Context context) {
        PowerPreference.context = context.getApplicationContext();
    }

    public static PowerPreference getDefaultFile() {
        return new PowerPreference(context.getSharedPreferences("PowerPreference", Context.MODE_PRIVATE));
    }

    public void put(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).commit();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
