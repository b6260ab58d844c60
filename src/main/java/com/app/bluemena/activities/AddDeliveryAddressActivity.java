/*
 * Offers two ways to add a delivery address, typing it in or picking it on a map, and closes once
 * either screen reports success.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;

public class AddDeliveryAddressActivity extends BaseActivity {
    @Override
    public void activityCreated() {
        onCrossIconClick(context);
    }

    public void onClickAddNewAddress(View view){
      startActivityWithResult(new Intent(context, EditAddressActivity.class));
    }

    public void onClickSelectFromMap(View view){
        startActivityWithResult(new Intent(context, GoogleMapAddressActivity.class));
    }

    /**
     * Both screens share request code 2012, so onActivityResult cannot tell them apart and treats
     * either success the same.
     */
    public void startActivityWithResult(Intent intent){
        startActivityForResult(intent, 2012);
    }

    // Closes this screen once an address was added successfully
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code leaves this screen open.
        if(requestCode == 2012 && resultCode == RESULT_OK){
            finish();
        }

    }

    @Override
    public int myView() {
        return R.layout.activity_adding_delivery_addresses;
    }
}
