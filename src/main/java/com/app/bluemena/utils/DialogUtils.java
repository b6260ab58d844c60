/*
 * Builds and shows the app's dialogs: a blocking progress loader, a gallery/camera picture chooser
 * and an app-update prompt. Each method inflates its layout into an AlertDialog.Builder themed
 * with DialogTheme, wires the buttons and shows the dialog. It then returns the dialog so the
 * caller can dismiss it later. The chooser and the update prompt cast the context to
 * DialogActionListener or AppUpdateActionListener and send it the dialog on each button press, so
 * the context passed in must implement the matching interface.
 */
package com.app.bluemena.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.callbacks.AppUpdateActionListener;
import com.app.bluemena.callbacks.DialogActionListener;
import com.app.bluemena.data.model.ApiResponseModels.CustomSettings;

import java.util.Objects;

import javax.inject.Inject;

public class DialogUtils {

    @Inject
    protected AppUtilities appUtilities;

    /**
     * Plain system progress dialog with the please-wait text; back press cannot cancel it, and it
     * is returned without being shown.
     */
    public ProgressDialog showDefaultProgressDialog(Context context) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }

    public Dialog showCustomProgressDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_progress_loader, null);

        builder.setView(view);
        // Back press cannot close the loader; only the caller's dismiss, or the destroy observer
        // below, removes it.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        // Closed with its screen, so a reply that comes after the screen is gone (say, turned)
        // finds it dismissed and not on a window that no longer exists.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss();
                }
            });
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * appUtilities is injected into this instance again on each call, before the chooser is built.
     */
    public AlertDialog showPictureDialog(Context context) {
        ((CommonMethods) context.getApplicationContext()).getUtilsComponent().inject(this);

        // Throws ClassCastException unless the context implements DialogActionListener; the
        // listener is captured once and used by both option clicks.
        DialogActionListener dialogActionListener = (DialogActionListener) context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = Objects.requireNonNull(inflater).inflate(R.layout.dialog_select_picture, null);

        TextView tv_gallery = view.findViewById(R.id.tv_gallery);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        RelativeLayout dialog_vu = view.findViewById(R.id.dialog_vu);

        builder.setView(view);
        // Back press can close the chooser, and tapping the surrounding dialog_vu area dismisses
        // it without calling the listener.
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        dialog_vu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the dialog itself and must dismiss it; BaseFragment's
                // galleryCallback does so after launching the picker.
                dialogActionListener.galleryCallback(dialog);
            }
        });

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogActionListener.cameraCallback(dialog);
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    public AlertDialog showAppUpdateDialog(Context context, CustomSettings customSettings) {
        // When the settings turn the update check off, nothing is built or shown and null is
        // returned, so callers must check the result; customSettings itself must not be null.
        if (customSettings.isUpdateCheck()) {
            ((CommonMethods) context.getApplicationContext()).getUtilsComponent().inject(this);

            AppUpdateActionListener appUpdateActionListener = (AppUpdateActionListener) context;

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = Objects.requireNonNull(inflater).inflate(R.layout.dialog_app_update, null);

            TextView tv_message = view.findViewById(R.id.tv_message);
            Button btn_update_later = view.findViewById(R.id.update_later_btn);
            Button btn_update_now = view.findViewById(R.id.update_now_btn);
            RelativeLayout dialog_vu = view.findViewById(R.id.dialog_vu);

            builder.setView(view);
            builder.setCancelable(true);

            // A forced update hides the "later" option
            if (customSettings.isForceUpdate() != null) {
                // Matching is exact and case-sensitive: "1" or "true" hide the later button, while
                // "0", "false", "TRUE" or a null value keep it visible.
                if (customSettings.isForceUpdate().equals("1") || customSettings.isForceUpdate().equals("true")) {
                    btn_update_later.setVisibility(View.GONE);
                } else {
                    btn_update_later.setVisibility(View.VISIBLE);
                }
            } else {
                btn_update_later.setVisibility(View.VISIBLE);
            }

            AlertDialog dialog = builder.create();

            btn_update_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Neither button dismisses the dialog here; the activity's callbacks decide
                    // whether it closes.
                    appUpdateActionListener.updateLaterCallback(dialog);
                }
            });

            btn_update_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appUpdateActionListener.updateNowCallback(dialog);
                }
            });

            // These dialog-level calls replace the builder's setCancelable(true) above, so back
            // press and outside taps cannot close the prompt and only the two buttons act on it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            if (!dialog.isShowing()) {
                dialog.show();
            }

            return dialog;
        } else {
            return null;
        }
    }
}
