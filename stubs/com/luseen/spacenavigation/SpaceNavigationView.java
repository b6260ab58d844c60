package com.luseen.spacenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the SpaceNavigationView library (not served by any registry). The app only declares
 * a field of this type; its screens draw their own bottom bar.
 */
public class SpaceNavigationView extends RelativeLayout {

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
