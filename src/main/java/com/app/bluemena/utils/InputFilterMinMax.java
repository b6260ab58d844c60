package com.app.bluemena.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting number lies between min and max inclusive, in either
 * order. Returning null keeps the typed text, and returning "" drops it.
 */
public class InputFilterMinMax implements InputFilter {

    private int min;
    private int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Integer.parseInt throws NumberFormatException here for non-numeric bounds.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The text as it would read after the edit: the typed part replaces dest's dstart to
            // dend, wherever the cursor is. Example: with range 1 to 100, "5" typed before "1"
            // gives "51", which is accepted; "0" typed after "10" gives "100", also accepted.
            String newVal = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());

            int inputVal;
            // A lone minus sign is scored as -1, so it is kept only when the range includes -1.
            if (newVal.length() == 1 && newVal.charAt(0) == '-') {
                inputVal = -1;
            } else {
                inputVal = Integer.parseInt(newVal);
            }
            if (isInRange(min, max, inputVal))
                return null;
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Bounds may be passed in either order. Example: (10, 1) accepts 5 just as (1, 10) does.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
