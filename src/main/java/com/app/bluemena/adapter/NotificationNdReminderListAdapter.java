/*
 * Lists server notifications in a RecyclerView. Each row shows a localized title chosen from the
 * notification type and the English or Arabic body, depending on the app language. A row's delete
 * button sends the notification ID to a Retrofit delete endpoint, with a progress dialog shown for
 * the duration of the request. Only a success code removes the row, by its clicked position, from
 * the list passed to the constructor, which is changed in place.
 */
package com.app.bluemena.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.DeleteNotificationsApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.DeleteNotificationsApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.GetAllNotificationsApiResponse;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationNdReminderListAdapter extends RecyclerView.Adapter{

    /**
     * Same list object the caller passed in; successful deletes remove entries from it.
     */
    private ArrayList<GetAllNotificationsApiResponse.Datum> notifcicationNdReminderListModelArrayList;
    private AppUtilities appUtilities;
    private Context context;
    private AppPreference appPreference;

    public NotificationNdReminderListAdapter(ArrayList<GetAllNotificationsApiResponse.Datum> alCategoryList, AppUtilities appUtilities, Context context, AppPreference appPreference) {
        this.notifcicationNdReminderListModelArrayList = alCategoryList;
        this.appUtilities = appUtilities;
        this.context = context;
        this.appPreference = appPreference;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_and_reminder_list_row, parent, false);
        NotificationNdReminderListItemViewHolder vh = new NotificationNdReminderListItemViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NotificationNdReminderListItemViewHolder)holder).setData(notifcicationNdReminderListModelArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return notifcicationNdReminderListModelArrayList.size();
    }

    public class NotificationNdReminderListItemViewHolder extends RecyclerView.ViewHolder {
        TextView title,description;
        ImageView delete_btn;

        public NotificationNdReminderListItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            delete_btn = itemView.findViewById(R.id.delete_btn);
        }

        /**
         * Maps the notification type to a string resource, ignoring case. A type not listed sets
         * no title, so the row keeps whatever title text it already had.
         */
        public void setData(final GetAllNotificationsApiResponse.Datum getData) {
            if(getData.getNotificationType().equalsIgnoreCase("new")){
                title.setText(context.getResources().getString(R.string.new_notif));
            }
            else if(getData.getNotificationType().equalsIgnoreCase("IN-PROCESS")){
                title.setText(context.getResources().getString(R.string.in_process));
            }
            else if(getData.getNotificationType().equalsIgnoreCase("delivered")){
                title.setText(context.getResources().getString(R.string.delivered));
            }
            else if(getData.getNotificationType().equalsIgnoreCase("CANCELLED")){
                title.setText(context.getResources().getString(R.string.canceled));
            }
            else if(getData.getNotificationType().equalsIgnoreCase("SCHEDULED-FOR-DELIEVERY")){
                title.setText(context.getResources().getString(R.string.SCHEDULED_FOR_DELIEVERY));
            }
            else if(getData.getNotificationType().equalsIgnoreCase("RECURRING-ORDER-CONFIRMATION")){
                title.setText(context.getResources().getString(R.string.RECURRING_ORDER_CONFIRMATION));
            }
            // Only the language code "en" shows English; any other value shows the Arabic text.
            if(appPreference.getAppLanguage().equalsIgnoreCase("en")){
                description.setText(getData.getNotificaitonEnglish());
            }
            else {
                description.setText(getData.getNotificationArabic());
            }
            // The listener is replaced on each bind so that it captures the current Datum. The
            // position is read when the button is clicked, not when the row is bound.
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteNotificationApiCalling(getData.getNotificationID(),getAdapterPosition());
                }
            });
        }
    }

    public void deleteNotificationApiCalling(int notificationID, final int position){
        // A new service instance is created from the shared client on each delete.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        DeleteNotificationsApiParameters deleteNotificationsApiParams = new DeleteNotificationsApiParameters();
        deleteNotificationsApiParams.setNotificationID(notificationID);
        Call<DeleteNotificationsApiResponse> deleteNotificationsApiResponseCall = apiInterface.deleteNotificationsApiResponseCall(deleteNotificationsApiParams);
        // The dialog is shown before the request is queued and is dismissed at the end of both
        // callbacks, so every outcome clears it.
        final Dialog dialog = appUtilities.showCustomProgressDialog(context);

        dialog.show();
        // enqueue runs the request off the main thread. On Android, Retrofit delivers these
        // callbacks on the main thread, so the views and the list can be changed inside them.
        deleteNotificationsApiResponseCall.enqueue(new Callback<DeleteNotificationsApiResponse>() {
            @Override
            public void onResponse(Call<DeleteNotificationsApiResponse> call, Response<DeleteNotificationsApiResponse> response) {
                DeleteNotificationsApiResponse deleteNotificationsApiResponse = response.body();
                // "S" removes the row. "ND", "NL" and an error status without a body show a server
                // message. Any other code only dismisses the dialog.
                if(deleteNotificationsApiResponse != null && deleteNotificationsApiResponse.getCode().equals("S")){
                    // Removes the entry at the position captured at click time, confirms with a
                    // toast, then redraws every row.
                    notifcicationNdReminderListModelArrayList.remove(position);
                    appUtilities.showToast(context,context.getResources().getString(R.string.notification_deleted));
                    notifyDataSetChanged();
                }
                else if (deleteNotificationsApiResponse == null || deleteNotificationsApiResponse.getCode().equals("ND")){
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                else if (deleteNotificationsApiResponse.getCode().equals("NL")){
                    appUtilities.showToast(context,context.getResources().getString(R.string.server_not_responding));
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<DeleteNotificationsApiResponse> call, Throwable t) {
                // Cancels the call, shows a generic error toast and leaves the list unchanged.
                call.cancel();
                appUtilities.showToast(context,context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });
    }
}
