/*
 * Swaps the label strings of a time or date picker through reflection. It first unwraps the
 * picker's mDelegate field when one is declared, then writes the given array into the mAmPmStrings
 * or mShortMonths field and into the matching spinner. Last, it calls a refresh method so the
 * widget redraws. Any exception is caught and logged, so changes made before the failure stay in
 * place.
 */
package com.app.bluemena.activities;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomTimePicker
{
    // Replaces the AM/PM (or short month) labels of a picker through reflection and refreshes its controls
    static void initPicker(Object timePicker, String[] time)
    {
        try
        {
            Field[] fields = timePicker.getClass().getDeclaredFields();

            for (Field field : fields)
            {
                if (field.getName().equals("mDelegate"))
                {
                    field.setAccessible(true);
                    timePicker = field.get(timePicker);
                    break;
                }
            }

            // Fields are read again, from the delegate's class when one was found, otherwise from
            // the same picker class.
            for (Field field : fields = timePicker.getClass().getDeclaredFields())
            {
                if (field.getName().equals("mAmPmStrings") || field.getName().equals("mShortMonths"))
                {
                    field.setAccessible(true);
                    field.set(timePicker, time);
                }
                else if (field.getName().equals("mAmPmSpinner") || field.getName().equals("mMonthSpinner"))
                {
                    field.setAccessible(true);
                    Object amPmPicker = field.get(timePicker);
                    Method method = amPmPicker.getClass().getDeclaredMethod("setDisplayedValues", String[].class);
                    method.setAccessible(true);
                    // The array is wrapped in an Object[] so invoke passes it as the single
                    // String[] argument instead of spreading it as varargs.
                    method.invoke(amPmPicker, new Object[]{time});
                }
            }

            for (Method method : timePicker.getClass().getDeclaredMethods())
            {
                if (method.getName().equals("updateAmPmControl") || method.getName().equals("updateSpinners"))
                {
                    method.setAccessible(true);
                    method.invoke(timePicker);
                    // Only the first matching refresh method is called.
                    break;
                }
            }
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage(), e);
        }
    }
}
