/*
 * Lists saved addresses in a RecyclerView, tinting alternate rows differently. Each row shows a
 * title and a full address string that depends on the app language. Tapping a non-default row's
 * radio button, or confirming deletion, reports the list and the holder's current position to the
 * AddressActionListener. When isClickable is set, tapping an address builds a
 * UserObjectData.Address, stores it in AppPreference, and finishes the hosting
 * MyAddressesListActivity. Holders are marked non-recyclable, so each bind sets up its listeners
 * on a holder that no other position shares.
 */
package com.app.bluemena.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bluemena.R;
import com.app.bluemena.activities.MyAddressesListActivity;
import com.app.bluemena.callbacks.AddressActionListener;
import com.app.bluemena.data.model.ApiResponseModels.GetAllAddressesApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.utils.AppUtilities;

import java.util.ArrayList;

//Adapter Class

public class GetAllAddressesListAdapter extends RecyclerView.Adapter {
    private ArrayList<GetAllAddressesApiResponse.Datum> getAllAddressArrayList;
    private AppUtilities appUtilities;
    private Context context;
    private AppPreference appPreference;
    /**
     * Must be non-null, because setData unboxes it in an if.
     */
    private Boolean isClickable;
    /**
     * May be null; every callback site checks it before calling.
     */
    private AddressActionListener addressActionListener;

    //Constructor
    public GetAllAddressesListAdapter(ArrayList<GetAllAddressesApiResponse.Datum> getAllAddressArrayList,
                                      AppUtilities appUtilities,
                                      Context context, AppPreference appPreference, Boolean isClickable, AddressActionListener addressActionListener) {
        this.getAllAddressArrayList = getAllAddressArrayList;
        this.appUtilities = appUtilities;
        this.context = context;
        this.appPreference = appPreference;
        this.isClickable = isClickable;
        this.addressActionListener = addressActionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.addresses_list_row_new, parent, false);
        return new GetAllAddressesListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Even positions (0, 2, 4) keep the drawable as drawn, while odd positions (1, 3, 5) get
        // the same drawable tinted white.
        if (position % 2 == 0) {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.my_order_list_light_blue_bg));
        }


        //tint every second item white
        else {
            holder.itemView.setBackground(context.getResources().getDrawable(R.drawable.my_order_list_light_blue_bg));
            holder.itemView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));

        }
        ((GetAllAddressesListItemViewHolder) holder).setData(getAllAddressArrayList.get(position));

        // Keeps this holder out of the recycle pool. The even branch never clears a tint, so a
        // white tint set for an odd position cannot reach a holder later bound to an even one.
        holder.setIsRecyclable(false);

    }

    @Override
    public int getItemCount() {
        return getAllAddressArrayList.size();
    }

    //View Holder Class
    public class GetAllAddressesListItemViewHolder extends RecyclerView.ViewHolder {

        TextView address_name, full_address, status;
        ImageView product_Image;
        LinearLayout address_item_ll, ll_address;
        RadioButton radio_button_icon;
        ImageView delete;

        //Constructor
        GetAllAddressesListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            address_name = itemView.findViewById(R.id.address_name);
            full_address = itemView.findViewById(R.id.full_address);
            status = itemView.findViewById(R.id.status);
            address_item_ll = itemView.findViewById(R.id.address_item_ll);
            ll_address = itemView.findViewById(R.id.ll_address);
            radio_button_icon = itemView.findViewById(R.id.radio_button_icon);
            delete = itemView.findViewById(R.id.delete);
        }

        /**
         * Expects getNovaCity() and getNovaDistrict() to be non-null and to return non-null names,
         * because their methods are called directly.
         */
        public void setData(GetAllAddressesApiResponse.Datum getAllAddressesApiResponse) {

            address_name.setText(getAllAddressesApiResponse.getAddressTitle());

            if (appPreference.getAppLanguage().equals("en")) {
                String city = getAllAddressesApiResponse.getNovaCity().getCityName();
                String district = getAllAddressesApiResponse.getNovaDistrict().getDistrictName();
                // A Nova name equal to "unmapped" in any case falls back to the plain city or
                // district string. For example, a city of "Unmapped" with getCity() "Town" shows
                // "Town".
                if (city.equalsIgnoreCase("unmapped")) {
                    city = getAllAddressesApiResponse.getCity();
                }
                if (district.equalsIgnoreCase("unmapped")) {
                    district = getAllAddressesApiResponse.getDistrict();
                }
                // Joins apartment, building, street, district and city with single spaces, such as
                // "12 4 Main St Center Town". String.format prints a null field as "null".
                full_address.setText(String.format("%s %s %s %s %s", getAllAddressesApiResponse.getAppartmentNumber(), getAllAddressesApiResponse.getBuildingNumber(), getAllAddressesApiResponse.getStreet(), district, city));

            } else {
                // Same fallback and field order as the "en" branch, using the AR name getters.
                String city = getAllAddressesApiResponse.getNovaCity().getCityNameAR();
                String district = getAllAddressesApiResponse.getNovaDistrict().getDistrictNameAR();
                if (city.equalsIgnoreCase("unmapped")) {
                    city = getAllAddressesApiResponse.getCity();
                }
                if (district.equalsIgnoreCase("unmapped")) {
                    district = getAllAddressesApiResponse.getDistrict();
                }
                full_address.setText(String.format("%s %s %s %s %s", getAllAddressesApiResponse.getAppartmentNumber(), getAllAddressesApiResponse.getBuildingNumber(), getAllAddressesApiResponse.getStreet(), district, city));
            }

            // A row is the default address only when getDefaultAddress() equals exactly "1". Its
            // radio button is then checked and made inert, and delete opens only an informational
            // dialog.
            if (getAllAddressesApiResponse.getDefaultAddress() != null && getAllAddressesApiResponse.getDefaultAddress().equals("1")) {
                radio_button_icon.setChecked(true);
                radio_button_icon.setClickable(false);
                radio_button_icon.setOnClickListener(null);

                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Its single neutral button just dismisses, so nothing is deleted.
                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setMessage(context.getResources().getString(R.string.default_address_cannot_be_deleted));
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.show();
                    }
                });
            } else {
                // Non-default rows get an unchecked, clickable radio button.
                radio_button_icon.setChecked(false);
                radio_button_icon.setClickable(true);
                radio_button_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (addressActionListener != null) {
                            // getAdapterPosition() is read at click time, so the listener gets the
                            // holder's current position rather than the position it was bound at.
                            addressActionListener.defaultAddressCallback(getAllAddressArrayList, getAdapterPosition(), radio_button_icon);
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for confirmation first: yes dismisses and then calls
                        // deleteAddressCallback with the list and the current position, while no
                        // only dismisses.
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setMessage(context.getResources().getString(R.string.are_you_sure_that_you_want_to_delete_this_address));
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (addressActionListener != null) {
                                    addressActionListener.deleteAddressCallback(getAllAddressArrayList, getAdapterPosition());
                                }

                            }
                        });
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        // Button colours are set on show, because AlertDialog.getButton returns
                        // the buttons only once the dialog has been created by show().
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.green_color));
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.red_color));
                            }
                        });
                        alertDialog.show();
                    }
                });

            }

            // When isClickable is false, no listener is set on ll_address and tapping the address
            // does nothing.
            if (isClickable) {
                ll_address.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Copies the entry into a UserObjectData.Address, taking city and
                            // district from getCity() and getDistrict() on the Nova objects rather
                            // than from the name fields.
                            UserObjectData.Address address = new UserObjectData.Address();
                            address.setAddressId(getAllAddressesApiResponse.getAddressId());
                            address.setAddressTitle(getAllAddressesApiResponse.getAddressTitle());
                            address.setCity(getAllAddressesApiResponse.getNovaCity().getCity());
                            address.setDistrict(getAllAddressesApiResponse.getNovaDistrict().getDistrict());
                            address.setId(getAllAddressesApiResponse.getId());
                            address.setAppartmentNumber(getAllAddressesApiResponse.getAppartmentNumber());
                            address.setBuildingNumber(getAllAddressesApiResponse.getBuildingNumber());
                            address.setStreet(getAllAddressesApiResponse.getStreet());
                            address.setLatitude(getAllAddressesApiResponse.getLatitude());
                            address.setLongitude(getAllAddressesApiResponse.getLongitude());

                            // The address is stored before finish(), so it is already saved when
                            // the activity closes. context must be a MyAddressesListActivity, or
                            // the cast throws.
                            appPreference.setAddressObject(address);
                            ((MyAddressesListActivity) context).finish();
                        } catch (Exception e) {
                            // Any failure, such as a failed cast or a null Nova object, is only
                            // logged, and the activity stays open.
                            e.printStackTrace();
                            Log.e("AddressException:", e.toString());
                        }
                    }
                });
            }


        }
    }
}
