/*
 * Shows the saved reminder times in a RecyclerView and lets the user delete them. Each row renders
 * a RemindersModel as a 12-hour clock, with the AM/PM text taken from the model. Deleting a row
 * runs three steps in order. First it removes the row from the in-memory list, then it cancels
 * that reminder's pending alarm by request code, then it rewrites the reminders JSON in
 * AppPreference without that entry. After that, the hosting activity is asked to reload its list
 * and this adapter redraws every row.
 */
package com.app.bluemena.adapter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.AddReminderActivity;
import com.app.bluemena.activities.AlarmReceiver;
import com.app.bluemena.activities.viewpagercard.CardItem;
import com.app.bluemena.data.model.RemindersModel;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class MyReminderListAdapter extends RecyclerView.Adapter<MyReminderListAdapter.MyHolder> {

    private CommonMethods getMethod = null;
    private Context context;
    /**
     * The constructor stores the caller's list itself, so deletes made here change the caller's
     * list too.
     */
    private ArrayList<RemindersModel> myReminderItemArrayList = new ArrayList<RemindersModel>();
    public static String flag = "0";
    TextView empty_basket_tv;
    AppPreference appPreference;
    AppUtilities appUtilities;
    /**
     * Rebuilt from the stored JSON on every delete click and used only to write the remaining
     * reminders back.
     */
    ArrayList<RemindersModel> reminderModelArrayList = null;

    double subtotal = 0;

    /**
     * The context must be an AddReminderActivity, because the delete handler casts it to call
     * showMyRemindersList.
     */
    public MyReminderListAdapter(Context context, CommonMethods getMethod, ArrayList<RemindersModel> myReminderItemArrayList,AppPreference appPreference,AppUtilities appUtilities) {
        this.context = context;
        this.getMethod = getMethod;
        this.myReminderItemArrayList = myReminderItemArrayList;
        this.appPreference = appPreference;
        this.appUtilities = appUtilities;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.alarm_time_row, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so there is a single view type, 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(MyHolder vh, int position) {
        RemindersModel item = myReminderItemArrayList.get(position);
        vh.setData(item);
        // Holders are marked not recyclable, so each bound row keeps its own views and the model
        // its delete listener reads.
        vh.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return myReminderItemArrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView hours, minutes, amOrPm;
        ImageView delete_btn;
        RemindersModel remindersModel = null;

        /**
         * Converts the stored 24-hour value for display. Hour 0 shows as 12, hours 13 to 23 drop
         * by 12, and any other value prints unchanged. For example, hours 17 becomes "05" and
         * hours 0 becomes "12". Minutes are zero-padded to two digits. The AM/PM label comes from
         * the model, not from the hour.
         */
        public void setData(RemindersModel remindersModel) {
            this.remindersModel = remindersModel;
            if(remindersModel.getHours() == 0){
                hours.setText(String.format(Locale.US, "%02d", 12));
            }
            else if(remindersModel.getHours() ==13){
                hours.setText(String.format(Locale.US, "%02d", 1));
            }
            else if(remindersModel.getHours() ==14){
                hours.setText(String.format(Locale.US, "%02d", 2));
            }
            else if(remindersModel.getHours() ==15){
                hours.setText(String.format(Locale.US, "%02d", 3));
            }
            else if(remindersModel.getHours() ==16){
                hours.setText(String.format(Locale.US, "%02d", 4));
            }
            else if(remindersModel.getHours() ==17){
                hours.setText(String.format(Locale.US, "%02d", 5));
            }
            else if(remindersModel.getHours() ==18){
                hours.setText(String.format(Locale.US, "%02d", 6));
            }
            else if(remindersModel.getHours() ==19){
                hours.setText(String.format(Locale.US, "%02d", 7));
            }
            else if(remindersModel.getHours() ==20){
                hours.setText(String.format(Locale.US, "%02d", 8));
            }
            else if(remindersModel.getHours() ==21){
                hours.setText(String.format(Locale.US, "%02d", 9));
            }
            else if(remindersModel.getHours() ==22){
                hours.setText(String.format(Locale.US, "%02d", 10));
            }
            else if(remindersModel.getHours() ==23){
                hours.setText(String.format(Locale.US, "%02d", 11));
            }
            else{
                hours.setText(String.format(Locale.US, "%02d", remindersModel.getHours()));
            }
            minutes.setText(String.format(Locale.US, "%02d", remindersModel.getMinutes()));
            amOrPm.setText(remindersModel.getAmOrPm());
        }

        public MyHolder(View itemView) {
            super(itemView);
            hours = itemView.findViewById(R.id.hours);
            minutes = itemView.findViewById(R.id.minutes);
            amOrPm = itemView.findViewById(R.id.amOrPm);
            delete_btn = itemView.findViewById(R.id.delete_btn);
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("removeItem",""+getAdapterPosition());
                    reminderModelArrayList = new ArrayList<>();
                    // getAdapterPosition is read before any notify call, so it is still the
                    // clicked row's index both here and at the second removal below.
                    myReminderItemArrayList.remove(getAdapterPosition());
                    // Uses the model that setData stored on this holder, so the alarm cancelled is
                    // the one for this row.
                    cancelNotification(remindersModel.getRequestCode());
                    try {
                        // The stored reminders string must parse to a JSON array whose elements
                        // carry amOrPm, hours, minutes, requestCode and dateTimeInMilliSec.
                        JSONTokener tokener = new JSONTokener(appPreference.getMyRemindersObject());
                        JSONArray array = (JSONArray) tokener.nextValue();
                        int length = array.length();
                        // When only one entry is stored, it is the one being deleted, so the
                        // preference is cleared instead of being written as an empty array.
                        if(length == 1){
                            appPreference.setMyRemindersEmpty();
                        }
                        else {
                            if (array != null) {
                                for (int i = 0; i < length; i++) {
                                    String amOrPm = array.getJSONObject(i).getString("amOrPm");
                                    int hours = array.getJSONObject(i).getInt("hours");
                                    int minutes = array.getJSONObject(i).getInt("minutes");
                                    int requestCode = array.getJSONObject(i).getInt("requestCode");
                                    long dateTimeInMilliSec = array.getJSONObject(i).getLong("dateTimeInMilliSec");

                                    RemindersModel model = new RemindersModel(hours, minutes, dateTimeInMilliSec, amOrPm, requestCode);
                                    reminderModelArrayList.add(model);
                                }
                            }
                            // Removes the same position as the in-memory list did. The stored
                            // array must therefore be kept in the same order as the adapter's
                            // list, or a different entry is dropped.
                            reminderModelArrayList.remove(getAdapterPosition());
                            Type listType = new TypeToken<ArrayList<CardItem>>() {
                            }.getType();
                            // Serialises the remaining models back to JSON and overwrites the
                            // stored string.
                            String json = new Gson().toJson(reminderModelArrayList, listType);
                            appPreference.setMyRemindersObject(json);
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged. The in-memory removal and the alarm cancel
                        // above have already happened, and the list still refreshes below.
                        e.printStackTrace();
                    }
                    ((AddReminderActivity) context).showMyRemindersList();
                    // The activity reloads its list first, then this adapter redraws all rows.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void cancelNotification(int requestCode) {

        try {
            // request code must match the one the alarm was scheduled with
            Intent alarmIntent = new Intent(context, AlarmReceiver.class);
            // An Intent for the same receiver class with the same request code yields a
            // PendingIntent that AlarmManager treats as matching, so cancel removes that scheduled
            // alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);

        } catch (Exception e) {
            // Any exception is only logged, so the row delete that called this still completes.
            e.printStackTrace();
        }
    }
}
