/*
 * A ViewPager that is its own page transformer: each page is scaled and faded by its distance from
 * the centre, capped at one page. Both effects stay off until their setters turn them on.
 * transformPage reads the flags and factor on every call, so changes apply from the next scroll
 * frame.
 */
package com.app.bluemena.activities.viewpagercard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The shop's card pager: the cards beside the current one are shown smaller (animation) and
 * faded by the fade factor.
 */
public class KKViewPager extends ViewPager implements ViewPager.PageTransformer {

    /**
     * Scale of a page one or more positions away, used only while animation is on.
     */
    private static final float SIDE_SCALE = 0.85f;
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unclipped padding lets the neighbouring pages draw inside the pager's padding.
        setClipToPadding(false);
        setPageTransformer(false, this);
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    @Override
    public void transformPage(View page, float position) {
        // Example: position -0.5 gives distance 0.5, scale 1 - 0.15 * 0.5 = 0.925 and, with factor
        // 0.5, alpha 0.75; any position beyond ±1 is clamped to 0.85 and 0.5.
        float distance = Math.min(Math.abs(position), 1f);
        float scale = animationEnabled ? 1f - (1f - SIDE_SCALE) * distance : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(fadeEnabled ? 1f - fadeFactor * distance : 1f);
    }
}
