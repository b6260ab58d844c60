/*
 * Supplies three fixed welcome pages to a ViewPager, each inflated from its own layout. The button
 * on each page (two skip buttons and one done button) calls the same handler. That handler marks
 * the first launch as over, finishes the current activity and opens DashboardActivity. The context
 * must be an Activity, because the handler casts it in order to finish it.
 */
package com.app.bluemena.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;

import com.app.bluemena.R;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;

public class WelcomeScreenAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;

    public WelcomeScreenAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in instantiateItem, because a position with no case
        // leaves the layout null.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout= null;
        // Each position inflates its own layout and wires that layout's button to the same
        // handler.
        switch (position) {
            case 0:
                imageLayout = inflater.inflate(R.layout.wp1, container, false);
                Button skip1 = imageLayout.findViewById(R.id.btn_skip1);
                skip1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchLoginScreen();
                    }
                });
                break;
            case 1:
                imageLayout = inflater.inflate(R.layout.wp2, container, false);
                Button skip2 = imageLayout.findViewById(R.id.btn_skip2);
                skip2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchLoginScreen();
                    }
                });
                break;
            case 2:
                imageLayout = inflater.inflate(R.layout.wp3, container, false);
                Button done = imageLayout.findViewById(R.id.btn_done);
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchLoginScreen();
                    }
                });
                break;
        }
        // Added at index 0 and returned as the page key, which isViewFromObject compares by
        // equality.
        container.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    private void launchLoginScreen(){
        FirstTimeAppOpenCheck firstTimeAppOpenCheck = new FirstTimeAppOpenCheck(context);
        // The flag is written only while it is still set, so later calls leave the preference
        // alone.
        if(firstTimeAppOpenCheck.isFirstTimeLaunch()) {
            firstTimeAppOpenCheck.setFirstTimeLaunch(false);
        }
        ((Activity) context).finish();
        // The welcome activity is finished before the dashboard starts, so Back from the dashboard
        // does not return to these pages.
        context.startActivity(new Intent(context, DashboardActivity.class));
    }
}
