/*
 * Menu screen that sends the user to other screens and handles logout. activityCreated binds the
 * views, shows the logout entry only for a logged-in session, and wires the four social icons to
 * fixed web pages. Each menu handler checks appPreference.getIsLogin(): logged-in users go
 * straight to the target screen, and others are sent to login with a screen name for the entry
 * they picked. Logout posts the stored mobile number and device token to the server; on a success
 * or "ND" code it clears the local session and restarts at the dashboard.
 */
package com.app.bluemena.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.LogOutApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.utils.Constants.AppConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuActivity extends BaseActivity {

    TextView logout_tv;
    ImageView fb_icon, insta_icon, twitter_icon, you_tube_icon;

    @Override
    public int myView() {
        return R.layout.activity_menu;
    }

    @Override
    public void activityCreated() {

        onCrossIconClick(context);

        logout_tv = findViewById(R.id.logout_tv);

        fb_icon = findViewById(R.id.fb_icon);
        insta_icon = findViewById(R.id.insta_icon);
        twitter_icon = findViewById(R.id.twitter_icon);
        you_tube_icon = findViewById(R.id.you_tube_icon);

        // Visibility is set only here, from the saved login flag, each time activityCreated runs.
        if (appPreference.getIsLogin()) {
            logout_tv.setVisibility(View.VISIBLE);
        } else {
            logout_tv.setVisibility(View.GONE);
        }

        // Each social icon opens its page through getMethod.openUrl; the four listeners differ
        // only in the URL they pass.
        fb_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getMethod.openUrl("https://www.facebook.com/ExamplePage", context);

            }
        });

        insta_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getMethod.openUrl("https://www.instagram.com/examplepage/", context);

            }
        });

        twitter_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getMethod.openUrl("https://twitter.com/ExamplePage", context);

            }
        });

        you_tube_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                getMethod.openUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", context);

            }
        });

    }

    public void onClickShop(View view) {

        // A logged-in user just closes the menu; otherwise the login flow is started with the
        // "shoping" screen name.
        if (appPreference.getIsLogin()) {
            finish();
        } else {
            startLoginWithScreenName("shoping");
        }

    }

    public void onStayHydrated(View view) {

        if (appPreference.getIsLogin()) {

            // The hydration screen is started before finish(), so this menu is removed from the
            // back stack and Back from there does not return here.
            startActivity(new Intent(context, StayHydratedActivity.class));
            finish();

        } else {
            startLoginWithScreenName("stay_hydrated");
        }

    }

    public void onClickCallUs(View view) {

        getMethod.showDailer(context);

    }


    public void onClickMyOrders(View view) {

        if (appPreference.getIsLogin()) {

            Intent intent = new Intent(context, MyOrdersActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
            // orders screen becomes the root and Back cannot reach this menu.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            startLoginWithScreenName("my_orders");
        }

    }


    public void onClickMyAddress(View view) {

        if (appPreference.getIsLogin()) {
            Intent intent = new Intent(context, MyAddressesListActivity.class);
            // Passing false makes MyAddressesListActivity build its adapter in non-clickable mode;
            // that screen uses true when the extra is absent.
            intent.putExtra("isClickable", false);
            startActivity(intent);
            finish();
        } else {
            startLoginWithScreenName("my_addresses");
        }

    }

    public void onClickLanguage(View view) {
        startActivity(new Intent(context, SelectLanguageActivity.class));
        finish();
    }

    public void onClickLogout(View view) {
        // logOutApiCalling reads the mobile number without its own null checks, so the request is
        // sent only when a user object with a number is stored; otherwise the tap does nothing.
        if (appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null) {
            logOutApiCalling();
        }
    }

    public void logOutApiCalling() {


        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        LogOutApiParameters logOutApiParameters = new LogOutApiParameters();
        logOutApiParameters.setMobile(appPreference.getUserObject().getMobileNumber());
        logOutApiParameters.setDeviceToken(AppConstants.DEVICE_TOKEN);


        // The logout endpoint reuses the AddNewAddressApiResponse type, and only its code field is
        // read below.
        Call<AddNewAddressApiResponse> signUpApiParametersCall = apii.logoutApiResponse(logOutApiParameters);

        dialog = appUtilities.showCustomProgressDialog(context);

        dialog.show();

        signUpApiParametersCall.enqueue(new Callback<AddNewAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddNewAddressApiResponse> call, Response<AddNewAddressApiResponse> response) {

                AddNewAddressApiResponse model = response.body();

                if (model == null) {

                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));

                } else if (model.getCode().equals("S")) {

                    // Codes "S" and "ND" take the same path: the local session is cleared before
                    // the dashboard starts as the root of a fresh task, so screens behind it that
                    // assumed a login are discarded.
                    appPreference.logoutUser();
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else if (model.getCode().equals("ND")) {

                    appPreference.logoutUser();
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else if (model.getCode().equals("NL")) {
                    // "NL" only shows a toast and keeps the session; any other code shows nothing
                    // and just closes the dialog.
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }

                // Reached after each response branch, including a missing body, so the progress
                // dialog opened before enqueue is closed here.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<AddNewAddressApiResponse> call, Throwable t) {

                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();

            }
        });


    }

}
