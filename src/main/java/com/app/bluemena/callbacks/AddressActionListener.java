/*
 * Callbacks for an address list: one to delete an entry and one to make it default, each given the
 * whole list and the entry's index, the second also a RadioButton.
 */
package com.app.bluemena.callbacks;

import android.widget.RadioButton;

import com.app.bluemena.data.model.ApiResponseModels.GetAllAddressesApiResponse;

import java.util.ArrayList;

public interface AddressActionListener {
    void deleteAddressCallback(ArrayList<GetAllAddressesApiResponse.Datum> list,int position);
    void  defaultAddressCallback(ArrayList<GetAllAddressesApiResponse.Datum> list,int position,RadioButton defaultRadioButton);
}
