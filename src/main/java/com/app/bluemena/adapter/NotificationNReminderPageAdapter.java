/*
 * Supplies the fragments of a tab pager: position 0 gets a new NotificationListFragment and every
 * other position a ReminderListFragment. The tab count comes from the caller.
 */
package com.app.bluemena.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.fragments.NotificationListFragment;
import com.app.fragments.ReminderListFragment;

/**
 * The tabs of the notifications screen: the notifications, then the reminders.
 */
public class NotificationNReminderPageAdapter extends FragmentStatePagerAdapter {

    private final int numOfTabs;

    public NotificationNReminderPageAdapter(FragmentManager fm, int numOfTabs) {
        // With this behaviour only the visible fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the state adapter holds no fragment for the position, so a new one is
        // made each time.
        return position == 0 ? new NotificationListFragment() : new ReminderListFragment();
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
