/*
 * Opens the notifications screen and marks notifications as read as soon as it is shown. It builds
 * a single "notifications" tab and ties it to a ViewPager in both directions. Then it asks
 * GetALLNotificationsAndRemindersViewModel to fetch the user's notifications, passing
 * no_record_found so the fetch can show it. No LiveData is observed here.
 */
package com.app.bluemena.activities;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetALLNotificationsAndRemindersViewModel;
import com.app.bluemena.adapter.NotificationNReminderPageAdapter;
import com.google.android.material.tabs.TabLayout;

public class NotificationAndReminderListActivity extends BaseActivity {
    ViewPager viewPager;
    NotificationNReminderPageAdapter notificationNReminderPageAdapter;
    ImageView menu_bar;
    TextView no_record_found;

    @Override
    public void activityCreated() {
        init();
    }

    void init() {
        // The read flag is set before any data loads, whether or not the fetch later succeeds.
        appPreference.setIsNotificationRead(true);
        onCrossIconClick(context);

        no_record_found = findViewById(R.id.no_record_found);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.notifications));
        tabLayout.setTabTextColors(getResources().getColor(R.color.txt_sky_blue_color),
                getResources().getColor(R.color.theme_color));

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout.setBackground(null);
        tabLayout.setSelectedTabIndicator(null);
        // The adapter receives the current tab count, which is 1 after the single addTab call, so
        // the number of pages matches the number of tabs.
        notificationNReminderPageAdapter = new NotificationNReminderPageAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount());

        viewPager.setAdapter(notificationNReminderPageAdapter);

        // Tab selection moves the pager, and swiping the pager updates the selected tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        GetALLNotificationsAndRemindersViewModel getALLNotificationsAndRemindersViewModel;
        getALLNotificationsAndRemindersViewModel = ViewModelProviders.of(this).get(GetALLNotificationsAndRemindersViewModel.class);
        getALLNotificationsAndRemindersViewModel.init(appUtilities);
        // The fetch runs only when a user with a mobile number is stored; otherwise
        // no_record_found keeps its layout state.
        if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null){
            getALLNotificationsAndRemindersViewModel.getAllNotificationsApiResponse(context, appPreference.getUserObject().getMobileNumber(), no_record_found);
        }

    }



    @Override
    public int myView() {
        return R.layout.activity_notification_n_reminder_list;
    }
}
