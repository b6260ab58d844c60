/*
 * Defines what a card pager must expose: each page's CardView, a base elevation and the page
 * count.
 */
package com.app.bluemena.activities.viewpagercard;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 18;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
