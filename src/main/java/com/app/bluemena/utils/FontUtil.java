/*
 * Applies fonts from resources: both setTypeface overloads put the bold app font on the given
 * view, while getTypeface loads whichever font resource id the caller passes.
 */
package com.app.bluemena.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.app.bluemena.R;

public class FontUtil {

    public void setTypeface(Context context, TextView textView) {
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.appfontbold));
    }

    public void setTypeface(Context context, EditText editText) {
        editText.setTypeface(ResourcesCompat.getFont(context, R.font.appfontbold));
    }

    public Typeface getTypeface(Context context, int id) {
        // ResourcesCompat.getFont throws Resources.NotFoundException if the id names no font
        // resource.
        return ResourcesCompat.getFont(context, id);
    }
}
