/*
 * Five dialog callbacks, each given the AlertDialog that raised it, so the implementer can act on
 * it or dismiss it.
 */
package com.app.bluemena.callbacks;

import androidx.appcompat.app.AlertDialog;

public interface DialogActionListener {

    void internetConnectionCallback(AlertDialog dialog);

    void cameraCallback(AlertDialog dialog);

    void galleryCallback(AlertDialog dialog);

    void successCallback(AlertDialog dialog);

    void errorCallback(AlertDialog dialog);
}
