/*
 * Persists login state, language, tokens, credentials, a step count, basket and reminder data
 * across app runs, split over three SharedPreferences files plus PowerPreference's default file
 * for whole model objects. Each instance opens the three files and one editor per file in its
 * constructor, and every SharedPreferences setter writes through the editor of its file. User,
 * address and custom-settings objects are stored and read back by key in PowerPreference rather
 * than as strings. logoutUser resets the login flag and clears the address, user object and
 * reminders, while basket, tokens, credentials, language and custom settings stay in place.
 */
package com.app.bluemena.data.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.app.bluemena.data.model.ApiResponseModels.CustomSettings;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.utils.Constants.AppConstants;
import com.preference.PowerPreference;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppPreference {

    Context context;
    SharedPreferences sharedPreferences,myBasket_sharedPreferences,myReminders_sharedPreferences;
    SharedPreferences.Editor editor,myBasket_editor,myReminders_editor;

    public AppPreference(Context context) {
        this.context = context;

        // Mode 0 is Context.MODE_PRIVATE; basket and reminders get their own files so each can be
        // wiped with clear() without touching the flags, tokens and credentials in the main file.
        sharedPreferences = context.getSharedPreferences("BlueMenaPref", 0);
        myBasket_sharedPreferences = context.getSharedPreferences("BlueMenaPref_myBasket", 0);
        myReminders_sharedPreferences = context.getSharedPreferences("BlueMenaPref_myReminders", 0);

        editor = sharedPreferences.edit();
        myBasket_editor = myBasket_sharedPreferences.edit();
        myReminders_editor = myReminders_sharedPreferences.edit();
    }

    public void setAppLanguage(String appLanguageType) {
        // The key "appLangauge" must match the one read in getAppLanguage exactly;
        // AppConstants.LANG is updated as well so code reading the static sees the new language at
        // once.
        editor.putString("appLangauge", appLanguageType);
        AppConstants.LANG = appLanguageType;
        editor.apply();
        editor.commit();
    }

    public String getAppLanguage() {
        // Reading also refreshes AppConstants.LANG from storage, falling back to "en" when nothing
        // was saved, so a call at startup restores the static value.
        AppConstants.LANG = sharedPreferences.getString("appLangauge", "en");
        return sharedPreferences.getString("appLangauge", "en");

    }

    public void setIsLogin(Boolean isLogin) {
        editor.putBoolean("isLogin", isLogin);
        editor.apply();
        editor.commit();
    }

    public void setIsReminderEnable(Boolean isReminderEnable) {
        editor.putBoolean("IsReminderEnable", isReminderEnable);
        editor.apply();
        editor.commit();
    }
    public Boolean getIsReminderEnable() {
        return sharedPreferences.getBoolean("IsReminderEnable", false);

    }

    public Boolean getIsLogin() {
        return sharedPreferences.getBoolean("isLogin", false);
    }


    public void setIsNotificationRead(Boolean isNotificationRead) {
        editor.putBoolean("IsNotificationRead", isNotificationRead);
        editor.apply();
        editor.commit();
    }

    public Boolean getIsNotificationRead() {
        return sharedPreferences.getBoolean("IsNotificationRead", false);
    }


    /**
     * Basket data, push and device tokens, mobile number, password hash, language and custom
     * settings are not cleared here, so they survive logout.
     */
    public void logoutUser() {
        setIsLogin(false);
        clearUserAddress();
        clearUserObject();
        setMyRemindersEmpty();
    }

    public void clearUserObject() {
        // User, address and custom settings live in PowerPreference's default file, not in the
        // SharedPreferences files, so they are removed there by key.
        PowerPreference.getDefaultFile().remove("userObject");
    }

    public void clearUserAddress() {
        PowerPreference.getDefaultFile().remove("addressObject");
    }

    public void setPushNotificationToken(String pushNotificationToken) {
        editor.putString("notificationToken", pushNotificationToken);
        editor.apply();
        editor.commit();
    }

    public String getPushNotificationToken() {
        // Returns null when no token is stored, including after deletePushNotificationToken.
        return sharedPreferences.getString("notificationToken", null);
    }

    public void deletePushNotificationToken() {
        editor.remove("notificationToken").commit();

    }

    /**
     * Shares the "mobileNo" key with setMobileNo, so whichever call runs last wins; the password
     * itself goes through passwordHash first.
     */
    public void setUserCredentials(String mobileNo, String pass) {

        editor.putString("mobileNo", mobileNo);
        editor.putString("pass", passwordHash(mobileNo, pass));
        editor.apply();
        editor.commit();
    }

    /** A SHA-256 hash of the password salted with the mobile number, so the password itself is never stored. */
    private static String passwordHash(String mobileNo, String pass) {
        try {
            // The digest input is mobile number, colon, password in UTF-8, e.g. "0500:abc";
            // SHA-256 always yields 32 bytes, which Base64 without wrapping turns into one
            // 44-character string.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((mobileNo + ":" + pass).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is an algorithm every Java platform must offer; if it were absent, an empty
            // string would be stored under "pass".
            return "";
        }
    }


    public String getPass() {
        // Returns the Base64 hash written by setUserCredentials, or an empty string if credentials
        // were never saved.
        return sharedPreferences.getString("pass", "");
    }


    public void setDeviceToken(String deviceToken) {
        editor.putString("deviceToken", deviceToken);
        editor.apply();
        editor.commit();
    }

    public String getDeviceToken() {
        return null;
    }

    public void setMobileNo(String mobileNo) {
        editor.putString("mobileNo", mobileNo);
        editor.apply();
        editor.commit();
    }
    public String getMobileNo() {
        return sharedPreferences.getString("mobileNo", "");
    }

    /**
     * Key "previousSteps" in the main file; FirstTimeAppOpenCheck keeps its own "PreviousSteps" in
     * another file, so the two counts are not shared.
     */
    public int getPreviousSteps() {
        return sharedPreferences.getInt("previousSteps", 0);
    }

    public void setFirstTimeCheckSteps(int firstTimeCheckSteps) {
        editor.putInt("previousSteps", firstTimeCheckSteps);
        editor.apply();
        editor.commit();
    }

    // Set My Basket GSON Object
    public void setMyBasketObject(String json) {
        myBasket_editor.putString("myBasketObject", json);
        myBasket_editor.apply();
        myBasket_editor.commit();
    }
    public String getMyBasketObject()
    {
        return myBasket_sharedPreferences.getString("myBasketObject","");
    }
    public void setMyBasketEmpty(){
        // clear() removes every key in the basket file, not only myBasketObject, and commit writes
        // the removal synchronously.
        myBasket_editor.clear();
        myBasket_editor.commit();
    }

    // Set and Get My Reminders Data
    public void setMyRemindersObject(String json) {
        myReminders_editor.putString("myRemindersObject", json);
        myReminders_editor.apply();
        myReminders_editor.commit();
    }
    public String getMyRemindersObject() {
        return myReminders_sharedPreferences.getString("myRemindersObject", "");
    }
    public void setMyRemindersEmpty(){
        myReminders_editor.clear();
        myReminders_editor.commit();
    }

    // Set And Get User Model Object
    public void setUserObject(UserObjectData data) {
        PowerPreference.getDefaultFile().put("userObject", data);
    }

    public UserObjectData getUserObject() {
        return PowerPreference.getDefaultFile().getObject("userObject", UserObjectData.class);
    }

    // Set And Get Set Address Model Object
    public void setAddressObject(UserObjectData.Address address) {
        PowerPreference.getDefaultFile().put("addressObject", address);
    }
    /** Keeps the user's default address (with the city and district of its nested names) as the delivery address. */
    public void setDefaultAddressObject(List<UserObjectData.Address> addressList) {
        // With a null list, or no entry whose defaultAddress is "1", nothing is saved and any
        // earlier addressObject stays.
        if (addressList != null) {

            for (UserObjectData.Address address : addressList) {
                // Only the first address marked "1" is saved; the break ignores any later ones.
                if (address.getDefaultAddress().equals("1")) {
                    if (address.getNovaDistrict() != null) {
                        // The flat district and city fields are filled from the nested objects
                        // before saving, which also changes the object inside the caller's list; a
                        // null nested object leaves its field as it was.
                        address.setDistrict(address.getNovaDistrict().getDistrict());
                    }
                    if (address.getNovaCity() != null) {
                        address.setCity(address.getNovaCity().getCity());
                    }
                    setAddressObject(address);

                    break;
                }
            }
        }
    }

    public UserObjectData.Address getAddressObject() {
        return PowerPreference.getDefaultFile().getObject("addressObject", UserObjectData.Address.class);
    }

    // Set And Get Set Custom Settings Model Object
    public void setCustomSettings(CustomSettings customSettings) {
        PowerPreference.getDefaultFile().put("customSettings", customSettings);
    }
    public CustomSettings getCustomSettings() {
        return PowerPreference.getDefaultFile().getObject("customSettings", CustomSettings.class);
    }
}
