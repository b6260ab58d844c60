/*
 * Tracks first-run milestones (app launch, language choice, step check) and a saved step count in
 * a private preferences file named "Welcome". Each boolean reads as true until its setter stores
 * false, so a fresh install counts as a first time for all three. Writes go through one editor
 * created in the constructor and are committed synchronously.
 */
package com.app.bluemena.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstTimeAppOpenCheck {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    private static final String PREF_NAME = "Welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String IS_FIRST_TIME_SELECT_LANGUAGE = "IsFirstTimeSelectLanguage";
    private static final String IS_FIRST_TIME_CHECK_STEPS = "IsFirstTimeCheckSteps";
    private static final String PREVIOUS_STEPS = "PreviousSteps";


    // Constructor
    public FirstTimeAppOpenCheck(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();

    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeSelectLanguage(boolean isFirstTimeLang) {
        editor.putBoolean(IS_FIRST_TIME_SELECT_LANGUAGE, isFirstTimeLang);
        editor.commit();

    }

    public boolean isFirstSelectLanguage() {
        return pref.getBoolean(IS_FIRST_TIME_SELECT_LANGUAGE, true);
    }

    /**
     * Two overloads share this name: a boolean argument sets the IsFirstTimeCheckSteps flag, while
     * an int stores PreviousSteps, e.g. setFirstTimeCheckSteps(false) versus
     * setFirstTimeCheckSteps(120).
     */
    public void setFirstTimeCheckSteps(boolean first) {
        editor.putBoolean(IS_FIRST_TIME_CHECK_STEPS, first);
        editor.commit();

    }

    public boolean isFirstTimeCheckSteps() {
        return pref.getBoolean(IS_FIRST_TIME_CHECK_STEPS,true);
    }

    public void setFirstTimeCheckSteps(int previouSteps) {
        editor.putInt(PREVIOUS_STEPS, previouSteps);
        editor.commit();

    }

    /**
     * Defaults to 0 and is independent of AppPreference's "previousSteps" value.
     */
    public int getPreviousSteps() {
        return pref.getInt(PREVIOUS_STEPS, 0);
    }


}
