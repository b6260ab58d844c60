/*
 * Shows a time picker dialog that starts at the device's current hour and minute and uses a 12- or
 * 24-hour clock to match the system setting. When the user picks a time, the chosen hour and
 * minute are shown in a short toast.
 */
package com.app.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class MyTimePickerFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use current time as the default values for the picker
        final Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, for example 14 at 2 PM, which matches the range the dialog
        // expects.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Create a new instance of TimePickerDialog and return it

        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), timeSetListener , hour, minute,
                DateFormat.is24HourFormat(getActivity()));
        return timePickerDialog;
    }

    /**
     * This field is set when the fragment is constructed, which is before onCreateDialog runs, so
     * the dialog never receives a null listener.
     */
    private TimePickerDialog.OnTimeSetListener timeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    Toast.makeText(getActivity(), "selected time is " + view.getHour() + " / " + view.getMinute(), Toast.LENGTH_SHORT).show();

                }
            };
}
