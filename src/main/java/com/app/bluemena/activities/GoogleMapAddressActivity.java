/*
 * Runs once, in activityCreated. It takes the last position from GPS, or from the network when GPS
 * has none, shows it as "lat,lng" and sends it to the geocoding call in APIInterface, along with
 * the app language. The first result of the reply fills four fields, which confirm later copies
 * into EditAddressActivity's static fields. When this screen was started for a result, confirm
 * also opens a new EditAddressActivity and passes its OK result back. Confirm does nothing until a
 * city has been found, so taps before the reply or after a failed lookup are ignored.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiResponseModels.GeoCoderUpdatedModel;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Select an address from the map: the device's last known position stands for the map's pin. The
 * position is reverse-geocoded, and its city, neighbourhood, street and house number go to the
 * address form.
 */
public class GoogleMapAddressActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult.
     */
    private static final int ADD_ADDRESS = 2013;
    private TextView position_tv, address_tv;
    /**
     * Null until the reply arrives; any of them stays null when the reply has no component of that
     * type.
     */
    private String city, neighbourhood, street, houseNumber;

    @Override
    public int myView() {
        return R.layout.activity_google_map_address;
    }

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        position_tv = findViewById(R.id.position_tv);
        address_tv = findViewById(R.id.address_tv);
        // The listener is set before the location check, so the button is live even when there is
        // no position; confirm then returns at once because city is null.
        findViewById(R.id.confirm_btn).setOnClickListener(v -> confirm());
        Location location = lastKnownLocation();
        // No stored fix, or no location permission, shows the error and sends no lookup.
        if (location == null) {
            appUtilities.showToast(context, getString(R.string.some_thing_went_wrong));
            return;
        }
        // Six decimals, with Locale.US for the dot: 1.5 and 2.25 give "1.500000,2.250000".
        String latlng = String.format(Locale.US, "%.6f,%.6f", location.getLatitude(), location.getLongitude());
        position_tv.setText(latlng);
        APIClient.getClient().create(APIInterface.class).getGeoCoderModelResponse(latlng, "", appPreference.getAppLanguage())
                .enqueue(new Callback<GeoCoderUpdatedModel>() {
                    @Override
                    public void onResponse(Call<GeoCoderUpdatedModel> call, Response<GeoCoderUpdatedModel> response) {
                        // A null body, as on an HTTP error, or an empty result list shows the
                        // generic error.
                        if (response.body() == null || response.body().getResults() == null || response.body().getResults().isEmpty()) {
                            appUtilities.showToast(context, getString(R.string.some_thing_went_wrong));
                            return;
                        }
                        // Only the first result is read. When several components share a type, the
                        // last one wins.
                        for (GeoCoderUpdatedModel.AddressComponent component : response.body().getResults().get(0).getAddressComponents()) {
                            if (component.getTypes().contains("locality")) city = component.getLongName();
                            if (component.getTypes().contains("sublocality")) neighbourhood = component.getLongName();
                            if (component.getTypes().contains("route")) street = component.getLongName();
                            if (component.getTypes().contains("street_number")) houseNumber = component.getLongName();
                        }
                        address_tv.setText(houseNumber + " " + street + ", " + neighbourhood + ", " + city);
                    }

                    @Override
                    public void onFailure(Call<GeoCoderUpdatedModel> call, Throwable t) {
                        appUtilities.showToast(context, getString(R.string.server_not_responding));
                    }
                });
    }

    /**
     * GPS is tried first, then the network provider. A SecurityException, thrown when location
     * permission is missing, is turned into null, which the caller treats as no position.
     */
    private Location lastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Hands the place to the address form: a new form when asked for a result, else the form that opened this screen. */
    private void confirm() {
        if (city == null) {
            return;
        }
        EditAddressActivity.CITY = city;
        EditAddressActivity.DISTRICT = neighbourhood;
        EditAddressActivity.STREET = street;
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult. Otherwise the static fields set above are the only hand-over,
        // and the screen just closes.
        if (getCallingActivity() == null) {
            finish();
            return;
        }
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("neighbourhood", neighbourhood);
        intent.putExtra("street", street);
        intent.putExtra("house_number", houseNumber);
        // The house number travels only in the extras, not in the static fields.
        startActivityForResult(intent, ADD_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is passed on and closes this screen; after a cancel the user stays
        // here.
        if (requestCode == ADD_ADDRESS && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
