/*
 * Lists notifications from an activity-scoped ViewModel. Each update copies the received items
 * into a new list, shows the "no record found" text when there are none, and puts a new adapter on
 * the RecyclerView. The views are looked up before the observer is registered, because the
 * callback uses them at once if a value is already held.
 */
package com.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetALLNotificationsAndRemindersViewModel;
import com.app.bluemena.adapter.NotificationNdReminderListAdapter;
import com.app.bluemena.data.model.ApiResponseModels.GetAllNotificationsApiResponse;
import com.app.bluemena.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public class NotificationListFragment extends BaseFragment {
    private RecyclerView rv;
    private TextView no_record_found;

    /**
     * Replaced with a fresh copy on each update. It is null before the first emission.
     */
    private ArrayList<GetAllNotificationsApiResponse.Datum> notificationList = null;
    private NotificationNdReminderListAdapter notificationNdReminderListAdapter;

    public NotificationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View createView = inflater.inflate(R.layout.fragment_notification_list, container, false);
        rv = createView.findViewById(R.id.rv);
        no_record_found = createView.findViewById(R.id.no_record_found);

        // Because the ViewModel is tied to the activity, it keeps its data when this fragment's
        // view is recreated.
        GetALLNotificationsAndRemindersViewModel getALLNotificationsAndRemindersViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
                .get(GetALLNotificationsAndRemindersViewModel.class);
        // Observed with this fragment's view as lifecycle owner, so callbacks stop once the view is
        // destroyed and a new view adds the only observer.
        getALLNotificationsAndRemindersViewModel.getAllNotificationApiResponseData().observe(getViewLifecycleOwner(), new Observer<ArrayList<GetAllNotificationsApiResponse.Datum>>() {
            @Override
            public void onChanged(ArrayList<GetAllNotificationsApiResponse.Datum> notifications) {
                notificationList = new ArrayList<>();
                // The list must be non-null, since size() is called on it. An empty list leaves
                // notificationList empty and shows the placeholder.
                if (notifications.size() > 0) {
                    notificationList.addAll(notifications);
                    no_record_found.setVisibility(View.GONE);
                }else {
                    no_record_found.setVisibility(View.VISIBLE);
                }

                // A new adapter wraps the copied list on each update, replacing the previous one.
                notificationNdReminderListAdapter = new NotificationNdReminderListAdapter(notificationList, appUtilities, context, appPreference);
                rv.setAdapter(notificationNdReminderListAdapter);

                notificationNdReminderListAdapter.notifyDataSetChanged();
            }
        });

        return createView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
