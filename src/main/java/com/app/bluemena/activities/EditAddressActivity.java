/*
 * Lets the user enter a delivery address whose city and neighborhood come from lists loaded from
 * bundled JSON, shown in English or Arabic depending on the app language, and posts it through
 * GetApiResponseViewModel. activityCreated builds the city list and wires the city field so that
 * text exactly matching a city, whether typed or picked, fills the neighborhood dropdown, while
 * any other text locks and clears the neighborhood field. It then calls setData, which may prefill
 * the form from intent extras and switch on the map path. onRestart copies the static CITY,
 * DISTRICT and STREET values back into the form. onClickSubmitAddress validates the form, resolves
 * English city and neighborhood names from the neighborhood rows, and passes them to
 * addNewAddressApiCalling, which finishes with RESULT_OK on success.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {
    AppCompatAutoCompleteTextView city_ac_tv, neighborhood_ac_tv;
    /**
     * Neighborhood names for the current city in the display language; the city listeners rebuild
     * it, and submit checks against it on the manual path.
     */
    ArrayList<String> neighbourhoodStringArrayList = new ArrayList<>();
    /**
     * Parsed JSON rows; the code reads "City English" and "City Arabic" from both, plus
     * "Neighborhood English" and "Neighborhood Arabic" from the neighborhood rows.
     */
    ArrayList<JSONObject> citiesItemsObjectArray, neighborhoodItemsObjectArray;
    /**
     * Values sent to the server. selectedCity first holds the display-language name and is
     * replaced by the English name at submit; both start empty, and an empty selectedNeighborhood
     * blocks the request.
     */
    String selectedCity = "" , selectedNeighborhood = "";
    TextInputEditText street_tf, name_tf, building_tf, house_apt_tf;
    SwitchCompat sw_default_address;
    /**
     * Public static so other code can set them; onRestart copies each non-null one into the form,
     * and nothing here resets them, so a value is applied again on later restarts.
     */
    public static String CITY = null, DISTRICT = null, STREET = null;
    /**
     * Display names of all cities, index-aligned with citiesItemsObjectArray; the watcher, setData
     * and submit all test membership against it.
     */
    ArrayList<String> citiesArrayList;
    /**
     * Set only in setData, when both the city and neighbourhood extras arrive; submit then skips
     * the neighborhood-list check and sends the neighborhood text as entered.
     */
    boolean isFromMap = false;

    @Override
    public int myView() {
        return R.layout.activity_edit_address;
    }

    @Override
    public void activityCreated() {
        onCrossIconClick(context);
        city_ac_tv = findViewById(R.id.city_ac_tv);
        neighborhood_ac_tv = findViewById(R.id.neighborhood_ac_tv);
        sw_default_address = findViewById(R.id.sw_default_address);
        // Blocks keyboard input in the neighborhood field until a valid city is chosen; setText
        // still works, so code can fill the field.
        neighborhood_ac_tv.setKeyListener(null);
        name_tf = findViewById(R.id.name_tf);
        street_tf = findViewById(R.id.street_tf);
        building_tf = findViewById(R.id.building_tf);
        house_apt_tf = findViewById(R.id.house_apt_tf);
        citiesItemsObjectArray = getMethod.getCities("cities.json");
        citiesArrayList = new ArrayList<>();
        // Adds one entry per row so positions stay aligned; a row lacking the key for the current
        // language adds an empty string instead of being skipped.
        for (int i = 0; i < citiesItemsObjectArray.size(); i++) {
            // Any language other than "en", in any case, uses the Arabic names.
            if (appPreference.getAppLanguage().equalsIgnoreCase("en")){
                try {
                    citiesArrayList.add(citiesItemsObjectArray.get(i).getString("City English"));
                } catch (JSONException e) {
                    citiesArrayList.add("");
                }
            } else {
                try {
                    citiesArrayList.add(citiesItemsObjectArray.get(i).getString("City Arabic"));
                } catch (JSONException e) {
                    citiesArrayList.add("");
                }
            }
        }
        ArrayAdapter<String> citiesAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, citiesArrayList);
        city_ac_tv.setAdapter(citiesAdapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getResources().getFont(R.font.appfontbold);
        }
        // Each row pairs a neighborhood with its city; the rows are filtered by city name whenever
        // a city is accepted.
        neighborhoodItemsObjectArray = getMethod.getNeighborhood("neighborhood.json");
        city_ac_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both pre-change callbacks empty the neighborhood list, so a partly typed city
                // never offers the previous city's neighborhoods.
                Log.e("onTextChanged", s.toString());
                neighbourhoodStringArrayList.clear();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("beforeTextChanged", s.toString());
                neighbourhoodStringArrayList.clear();

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", s.toString());
                // Exact, case-sensitive match against the display list. Example: with a city entry
                // "Alpha", typing "Alph" takes the else branch and locks and empties the
                // neighborhood field; adding the final "a" unlocks it and loads only the rows
                // whose city column is "Alpha".
                if (citiesArrayList.contains(s.toString())) {
                    neighbourhoodStringArrayList.clear();
                    neighborhood_ac_tv.setKeyListener(TextKeyListener.getInstance());
                    selectedCity = s.toString();
                    for (int i = 0; i < neighborhoodItemsObjectArray.size(); i++) {
                        if (appPreference.getAppLanguage().equalsIgnoreCase("en")){
                            try {
                                if (selectedCity.equals(neighborhoodItemsObjectArray.get(i).getString("City English"))) {
                                    neighbourhoodStringArrayList.add(neighborhoodItemsObjectArray.get(i).getString("Neighborhood English"));
                                }
                            } catch (JSONException e) {
                                // A row missing a key adds an empty dropdown entry rather than
                                // ending the loop.
                                neighbourhoodStringArrayList.add("");
                            }
                        } else {
                            try {
                                if (selectedCity.equals(neighborhoodItemsObjectArray.get(i).getString("City Arabic"))) {
                                    neighbourhoodStringArrayList.add(neighborhoodItemsObjectArray.get(i).getString("Neighborhood Arabic"));
                                }
                            } catch (JSONException e) {
                                neighbourhoodStringArrayList.add("");
                            }
                        }
                    }
                    // A new adapter is built for each accepted city so the dropdown shows the
                    // freshly filtered list.
                    ArrayAdapter<String> neighbourhoodAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, neighbourhoodStringArrayList);
                    neighborhood_ac_tv.setAdapter(neighbourhoodAdapter);
                } else {
                    // Any non-matching text, including empty, clears the neighborhood text; this
                    // is why code that fills both fields sets the city first.
                    neighbourhoodStringArrayList.clear();
                    neighborhood_ac_tv.setKeyListener(null);
                    neighborhood_ac_tv.setText("");
                }
            }
        });
        city_ac_tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A dropdown pick repeats the filtering and also empties any neighborhood already
                // entered, since it may belong to another city.
                selectedCity = (String) parent.getItemAtPosition(position);
                neighborhood_ac_tv.setText("");
                neighborhood_ac_tv.setKeyListener(TextKeyListener.getInstance());
                neighbourhoodStringArrayList.clear();
                for (int i = 0; i < neighborhoodItemsObjectArray.size(); i++) {
                    if (appPreference.getAppLanguage().equalsIgnoreCase("en")){
                        try {
                            if (selectedCity.equals(neighborhoodItemsObjectArray.get(i).getString("City English"))) {
                                neighbourhoodStringArrayList.add(neighborhoodItemsObjectArray.get(i).getString("Neighborhood English"));
                            }
                        } catch (JSONException e) {
                            neighbourhoodStringArrayList.add("");
                        }
                    } else {
                        try {
                            if (selectedCity.equals(neighborhoodItemsObjectArray.get(i).getString("City Arabic"))) {
                                neighbourhoodStringArrayList.add(neighborhoodItemsObjectArray.get(i).getString("Neighborhood Arabic"));
                            }
                        } catch (JSONException e) {
                            neighbourhoodStringArrayList.add("");
                        }
                    }
                }
                ArrayAdapter<String> neighbourhoodAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, neighbourhoodStringArrayList);
                neighborhood_ac_tv.setAdapter(neighbourhoodAdapter);
            }
        });
        neighborhood_ac_tv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a dropdown pick sets this before submit; typed neighborhood text is
                // resolved at submit.
                selectedNeighborhood = (String) parent.getItemAtPosition(position);
            }
        });
        neighborhood_ac_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Runs last so the city list, neighborhood rows and watcher already exist; the city text
        // it sets passes through the watcher, which builds the neighborhood list.
        setData();
    }

    public void onClickSelectFromMap(View view) {
        // Opens the map picker; when this screen restarts, onRestart copies any non-null static
        // CITY, DISTRICT and STREET into the form.
        Intent intent = new Intent(context, GoogleMapAddressActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // City is set before district because the city watcher clears the neighborhood field when
        // the text is not a known city. isFromMap is not changed here, so submit still requires
        // the district to be in the neighborhood list unless setData set it.
        if (CITY != null) {
            city_ac_tv.setText(CITY);
        }
        if (DISTRICT != null) {
            neighborhood_ac_tv.setText(DISTRICT);
        }
        if (STREET != null) {
            street_tf.setText(STREET);
        }
    }

    public void onClickSubmitAddress(View view) {
        // Checks run in order and only the first failure is shown. Emptiness is judged after
        // trimming, but the city and neighborhood list checks below compare the untrimmed text.
        if (Objects.requireNonNull(name_tf.getText()).toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.address_Name_err));
        } else if (city_ac_tv.getText().toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.city_err));
        } else if (neighborhood_ac_tv.getText().toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.neighbourhood_err));
        } else if (Objects.requireNonNull(street_tf.getText()).toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.street_err));
        } else if (Objects.requireNonNull(building_tf.getText()).toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.building_err));
        } else if (Objects.requireNonNull(house_apt_tf.getText()).toString().trim().isEmpty()) {
            appUtilities.showToast(context, getResources().getString(R.string.house_err));
        } else if (!citiesArrayList.contains(city_ac_tv.getText().toString())){
            appUtilities.showToast(context, getResources().getString(R.string.enter_correct_city));
        } else if (!isFromMap && !neighbourhoodStringArrayList.contains(neighborhood_ac_tv.getText().toString())){
            appUtilities.showToast(context, getResources().getString(R.string.enter_correct_neighborhood));
        } else {
            if (isFromMap){
                // Map path: the first row whose city column in the current language equals the
                // trimmed city text supplies the English city name, and the neighborhood is sent
                // as entered, in whatever language it was given. If no row matches, the earlier
                // selected values stay.
                for (int i = 0; i < neighborhoodItemsObjectArray.size(); i++) {
                    try {
                        if (appPreference.getAppLanguage().equals("en")) {
                            if (city_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("City English").trim())) {
                                selectedCity = neighborhoodItemsObjectArray.get(i).getString("City English").trim();
                                selectedNeighborhood = neighborhood_ac_tv.getText().toString().trim();
                                Log.e("city:::", neighborhoodItemsObjectArray.get(i).getString("City English").trim());
                                Log.e("neighbourhood::::", neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim());
                                break;
                            }
                        } else {
                            if (city_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("City Arabic").trim())) {
                                selectedCity = neighborhoodItemsObjectArray.get(i).getString("City English").trim();
                                selectedNeighborhood = neighborhood_ac_tv.getText().toString().trim();
                                Log.e("city:", neighborhoodItemsObjectArray.get(i).getString("City English").trim());
                                Log.e("neighbourhood:", neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim());
                                break;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Manual path: needs a row matching both city and neighborhood in the current
                // language; an earlier pick counts only if it still matches. There is no break, so
                // the last matching row wins. Both values are sent in English.
                selectedNeighborhood = "";
                for (int i = 0; i < neighborhoodItemsObjectArray.size(); i++) {
                    try {
                        if (appPreference.getAppLanguage().equals("en")) {
                            if (neighborhood_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim())) {
                                if (city_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("City English").trim())) {
                                    selectedCity = neighborhoodItemsObjectArray.get(i).getString("City English").trim();
                                    selectedNeighborhood = neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim();
                                    Log.e("city:::", neighborhoodItemsObjectArray.get(i).getString("City English").trim());
                                    Log.e("neighbourhood::::", neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim());
                                }
                            }
                        } else {
                            if (neighborhood_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("Neighborhood Arabic").trim())) {
                                if (city_ac_tv.getText().toString().trim().equals(neighborhoodItemsObjectArray.get(i).getString("City Arabic").trim())) {
                                    selectedCity = neighborhoodItemsObjectArray.get(i).getString("City English").trim();
                                    selectedNeighborhood = neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim();
                                    Log.e("city:", neighborhoodItemsObjectArray.get(i).getString("City English").trim());
                                    Log.e("neighbourhood:", neighborhoodItemsObjectArray.get(i).getString("Neighborhood English").trim());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Empty only when the matching above has set no neighborhood (on the map path an
            // earlier dropdown pick also counts).
            if (selectedNeighborhood.isEmpty()){
                appUtilities.showToast(context, getResources().getString(R.string.enter_correct_neighborhood));
            } else {
                // Without a stored user object or mobile number, submit sends nothing and shows no
                // message.
                if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
                    // The middle name and other mobile number are always sent as empty strings
                    // from here.
                    addNewAddressApiCalling(context, house_apt_tf.getText().toString().trim(), building_tf.getText().toString().trim(), selectedCity, selectedNeighborhood, street_tf.getText().toString().trim(), name_tf.getText().toString().trim(), appPreference.getUserObject().getMobileNumber(), "", "");
                }
            }
        }
    }

    void addNewAddressApiCalling(Context context, String houseNumber, String buildingName, String city, String neighbourhood, String streetName, String addressTitle, String mobileNumber, String middleName, String otherMobileNo) {
        // The switch maps to 1 for a default address and 0 otherwise.
        int defaultAddress = sw_default_address.isChecked() ? 1 : 0;
        ViewModelProviders.of(EditAddressActivity.this).get(GetApiResponseViewModel.class).addAddressApiResponseData(context,houseNumber, buildingName, city, neighbourhood, streetName, addressTitle, mobileNumber, defaultAddress, middleName, otherMobileNo).observe(EditAddressActivity.this, new Observer<AddNewAddressApiResponse>() {
            @Override public void onChanged(AddNewAddressApiResponse addAddressApiResponse) {
                // Only "S" closes the screen, returning RESULT_OK with an empty intent; "OT", "NL"
                // and "DP" show a message and keep the form open, and any other code does nothing.
                if (addAddressApiResponse.getCode().equalsIgnoreCase("S")) {
                    appUtilities.showToast(context, getResources().getString(R.string.new_address_add));
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (addAddressApiResponse.getCode().equalsIgnoreCase("OT")) {
                    appUtilities.showToast(context, getResources().getString(R.string.city_not_exist));
                } else if (addAddressApiResponse.getCode().equalsIgnoreCase("NL")) {
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                } else if (addAddressApiResponse.getCode().equalsIgnoreCase("DP")) {
                    appUtilities.showToast(context, getResources().getString(R.string.address_already_exist));
                }
            }
        });

    }

    public void setData(){
        // The form is filled and isFromMap set only when both city and neighbourhood extras are
        // present; street and house number alone change nothing.
        if (getIntent() != null){
            String city = getIntent().getStringExtra("city");
            String neighbourhood = getIntent().getStringExtra("neighbourhood");
            String street = getIntent().getStringExtra("street");
            String house_number = getIntent().getStringExtra("house_number");
            if (city != null && neighbourhood != null){
                isFromMap = true;
                // A city not in the display list becomes empty, so the watcher locks and clears
                // the neighborhood field; the neighbourhood text is set on the next line and
                // stays.
                city = (!citiesArrayList.contains(city + "")) ? "" : city;
                city_ac_tv.setText("" + city);
                neighborhood_ac_tv.setText("" + neighbourhood);
                street_tf.setText(street);
                // The house_number extra fills the building field; the house/apartment field stays
                // empty.
                building_tf.setText(house_number);
            }
        }
    }
}
