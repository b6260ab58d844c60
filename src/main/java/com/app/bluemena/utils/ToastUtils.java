/*
 * Shows a long toast whose custom layout carries the message in its toast_tv text view. The class
 * is package-private, so code outside utils can reach it only through AppUtilities.showToast.
 */
package com.app.bluemena.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bluemena.R;

class ToastUtils {

    ToastUtils() {
    }

    void showToast(Context context, String message) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_custom_toast, null);

        // Set the message for the Toast
        TextView toastMessage = layout.findViewById(R.id.toast_tv);
        toastMessage.setText(message);

        Toast t = new Toast(context);
        // LENGTH_LONG is fixed, so callers cannot choose a shorter duration.
        t.setDuration(Toast.LENGTH_LONG);
        t.setView(layout);

        t.show();
    }
}
