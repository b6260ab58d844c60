/*
 * Base for the app's fragments: onCreate fills the shared context, the application object, the
 * preferences and the injected AppUtilities, which subclasses then use. It answers the picture
 * chooser by launching the gallery picker or the camera for a result, under the request codes
 * GALLERY and CAMERA. The other dialog and sensor callbacks are left empty for subclasses to
 * override. The menu and notification helpers hook icons in the host activity's layout to open
 * their screens, so call them only once that layout is built.
 */
package com.app.bluemena.fragments;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.bluemena.CommonMethods;
import com.app.bluemena.R;
import com.app.bluemena.activities.MenuActivity;
import com.app.bluemena.activities.NotificationAndReminderListActivity;
import com.app.bluemena.activities.viewpagercard.CardPagerAdapter;
import com.app.bluemena.activities.viewpagercard.KKViewPager;
import com.app.bluemena.callbacks.DialogActionListener;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;
import com.app.bluemena.utils.AppUtilities;
import com.luseen.spacenavigation.SpaceNavigationView;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment implements DialogActionListener, SensorEventListener {

    @Inject
    protected AppUtilities appUtilities;

    protected FirstTimeAppOpenCheck firstTimeAppOpenCheck = null;
    protected Context context = null;
    protected CommonMethods getMethod = null;
    protected AppPreference appPreference = null;
    /**
     * Request codes for startActivityForResult, so a subclass can tell a gallery pick (1) from a
     * camera capture (2) when the result comes back.
     */
    protected int GALLERY = 1, CAMERA = 2;

    protected ImageView menu_bar, notification_icon, nv_home, nv_drink, nv_cart, nv_acc, nv_shopping;

    protected CardPagerAdapter mCardAdapter;
    protected KKViewPager mViewPager;

    protected SpaceNavigationView spaceNavigationView;

    /**
     * appUtilities stays null until this runs, so subclasses must call super.onCreate before they
     * use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context must be set first because the next two lines read it, and they assume the
        // fragment is attached so that getActivity is not null.
        context = getActivity();
        getMethod = (CommonMethods) context.getApplicationContext();
        appPreference = new AppPreference(context);

        ((CommonMethods) getActivity().getApplication()).getUtilsComponent().inject(this);
    }

    /**
     * Empty defaults for the dialog and sensor callbacks; a subclass overrides only the ones it
     * needs.
     */
    @Override
    public void successCallback(AlertDialog dialog) {

    }

    @Override
    public void errorCallback(AlertDialog dialog) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void internetConnectionCallback(AlertDialog dialog) {

    }

    public void menuBarOnClick() {
        // The view is looked up in the activity's views, not the fragment's, so the host layout
        // must contain R.id.menu_bar or the next line throws a NullPointerException.
        menu_bar = getActivity().findViewById(R.id.menu_bar);
        menu_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MenuActivity.class);
                startActivity(intent);
            }
        });
    }

    public void notificationIconOnClick() {
        // Same rule as the menu icon: R.id.notification_icon must be in the host activity's
        // layout.
        notification_icon = getActivity().findViewById(R.id.notification_icon);
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationAndReminderListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void galleryCallback(AlertDialog dialog) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to this fragment's onActivityResult with request code
        // GALLERY; the chooser is dismissed only after the picker has been launched.
        startActivityForResult(galleryIntent, GALLERY);
        dialog.dismiss();
    }

    @Override
    public void cameraCallback(AlertDialog dialog) {
        // The capture intent carries no output extra, and its result arrives under request code
        // CAMERA before the chooser is dismissed.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
        dialog.dismiss();
    }

}
