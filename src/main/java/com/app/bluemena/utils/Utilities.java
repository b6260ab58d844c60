package com.app.bluemena.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.bluemena.data.model.ApiResponseModels.CustomSettings;

/**
 * Shared UI helpers, implemented by AppUtilities and supplied through Dagger injection.
 */
public interface Utilities {

    /**
     * Shows a progress dialog with a custom layout.
     *
     * @param context
     * @return progress-dialog
     */
    Dialog showCustomProgressDialog(Context context);

    /**
     * The default progress-dialog.
     *
     * @param context
     * @return progress-dialog
     */
    ProgressDialog showDefaultProgressDialog(Context context);

    /**
     * Shows a gallery/camera chooser; the context must implement DialogActionListener,
     * which receives the chosen option.
     *
     * @param context
     * @return picture chooser dialog
     */
    AlertDialog showPictureDialog(Context context);

    /**
     * The app version update dialog
     *
     * @param context
     * @param customSettings
     * @return app update dialog
     */
    AlertDialog showAppUpdateDialog(Context context, CustomSettings customSettings);

    /**
     * Shows a toast with a custom layout.
     *
     * @param context
     * @param message
     */
    void showToast(Context context, String message);

    /**
     * Applies the app's bold font to the view.
     */
    void setTypeface(Context context, TextView textView);

    /**
     * Same as the TextView overload; the app's bold font is applied.
     */
    void setTypeface(Context context, EditText editText);

    /**
     * Loads any font resource by id; id must refer to a font resource.
     */
    Typeface getTypeface(Context context, int id);
}
