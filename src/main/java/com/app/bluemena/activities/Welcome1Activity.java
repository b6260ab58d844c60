/*
 * Sets up a swipeable welcome carousel. It attaches WelcomeScreenAdapter pages to a ViewPager and
 * links a circle indicator that follows the current page.
 */
package com.app.bluemena.activities;

import androidx.viewpager.widget.ViewPager;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.adapter.WelcomeScreenAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class Welcome1Activity extends BaseActivity {

    @Override
    public void activityCreated() {
        init();
    }

    private void init() {
        ViewPager mViewPager = findViewById(R.id.welcome_vp);
        mViewPager.setAdapter(new WelcomeScreenAdapter(context));
        CirclePageIndicator mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // The radius is 3 dp converted to pixels, for example 6 px on a screen with density 2.0.
        mIndicator.setRadius(3 * getResources().getDisplayMetrics().density);
    }


    @Override
    public int myView() {
        return R.layout.activity_welcome1;
    }


}
