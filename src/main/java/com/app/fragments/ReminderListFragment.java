/*
 * Inflates the reminder list layout and nothing else. It binds no views and observes no data, so
 * whatever the layout shows stays fixed.
 */
package com.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.bluemena.R;
import com.app.bluemena.fragments.BaseFragment;

public class ReminderListFragment extends BaseFragment {

    public ReminderListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View createView = inflater.inflate(R.layout.fragment_reminder_list, container, false);

        return createView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
