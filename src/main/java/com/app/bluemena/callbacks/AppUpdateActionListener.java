/*
 * Two callbacks, update now or later, each given the AlertDialog.
 */
package com.app.bluemena.callbacks;

import androidx.appcompat.app.AlertDialog;

public interface AppUpdateActionListener {
    void updateNowCallback(AlertDialog dialog);
    void updateLaterCallback(AlertDialog dialog);
}
