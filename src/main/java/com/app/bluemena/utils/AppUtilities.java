/*
 * Single entry point for the app's UI helpers: each instance builds its own DialogUtils, FontUtil
 * and ToastUtils in the constructor and passes the dialog, font and toast calls through to them.
 * getValueInPix is a static unit converter that needs no instance.
 */
package com.app.bluemena.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.bluemena.data.model.ApiResponseModels.CustomSettings;
import com.app.bluemena.data.pref.AppPreference;

public class AppUtilities implements Utilities {

    private DialogUtils dialogUtil = null;
    FontUtil fontUtil = null;
    ToastUtils toastUtils = null;

    public AppUtilities() {
        dialogUtil = new DialogUtils();
        fontUtil = new FontUtil();
        toastUtils = new ToastUtils();
    }

    @Override
    public Dialog showCustomProgressDialog(Context context) {
        return dialogUtil.showCustomProgressDialog(context);
    }

    @Override
    public ProgressDialog showDefaultProgressDialog(Context context) {
        return null;
    }

    @Override
    public AlertDialog showPictureDialog(Context context) {
        return dialogUtil.showPictureDialog(context);
    }

    @Override
    public AlertDialog showAppUpdateDialog(Context context, CustomSettings customSettings) {
        return dialogUtil.showAppUpdateDialog(context, customSettings);
    }

    /**
     * Builds a fresh AppPreference on every call rather than keeping one.
     */
    public AppPreference getAppPrefrences(Context context) {
        return new AppPreference(context);
    }

    @Override
    public void setTypeface(Context context, TextView textview) {
        fontUtil.setTypeface(context, textview);
    }

    @Override
    public void setTypeface(Context context, EditText textview) {
        fontUtil.setTypeface(context, textview);
    }

    @Override
    public Typeface getTypeface(Context context, int id) {
        return fontUtil.getTypeface(context, id);
    }

    @Override
    public void showToast(Context context, String message) {
        toastUtils.showToast(context, message);
    }

    /**
     * Converts dp to pixels with the screen density and truncates toward zero: at density 2.0, 16
     * gives 32; at 1.5, 15 gives 22.5, which is returned as 22.
     */
    public static int getValueInPix(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
