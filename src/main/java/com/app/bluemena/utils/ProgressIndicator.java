/*
 * Keeps one progress loader for the latest context. getInstance returns the cached instance while
 * the same context object keeps asking and builds a new one otherwise. show and dismiss act only
 * on the dialog of the instance they are called on.
 */
package com.app.bluemena.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.bluemena.R;

import java.util.Objects;

/**
 * Single shared progress dialog. It is built again whenever another context asks for it, so it
 * always belongs to the latest caller's window.
 */
public class ProgressIndicator {

    public static ProgressIndicator ourInstance;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private Context context;

    public static ProgressIndicator getInstance(Context mContext) {
        // Contexts are compared by reference, so a second call from the same activity reuses its
        // dialog. A call from another activity replaces the instance, and a dialog the old one
        // still shows can then be dismissed only through a reference kept to that old instance.
        if(ourInstance == null || ourInstance.context != mContext) {
            ourInstance = new ProgressIndicator(mContext);
        }
        return ourInstance;
    }

    private ProgressIndicator(Context mContext) {
        context = mContext;

        builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = Objects.requireNonNull(inflater).inflate(R.layout.dialog_progress_loader, null);

        builder.setView(view);
        // The loader ignores back press, and only dismiss closes it.
        builder.setCancelable(false);

        dialog = builder.create();

    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
