/*
 * Shows the signed-in user's profile screen and lets the user change the photo and first name, or
 * log out. On open it fills the name, mobile number, photo and delivery address from the user and
 * address objects stored in appPreference. A photo picked through the picture dialog comes back in
 * onActivityResult, where it is compressed to JPEG, Base64-encoded and uploaded through
 * GetApiResponseViewModel; on success the returned image ID is written back into the stored user
 * object. Name edits go through a dialog and the same view model. Logout calls the API directly
 * with Retrofit, then clears the stored session and restarts at the dashboard.
 */
package com.app.bluemena.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.Network.APIClient;
import com.app.bluemena.data.Network.APIInterface;
import com.app.bluemena.data.model.ApiParameters.LogOutApiParameters;
import com.app.bluemena.data.model.ApiResponseModels.AddNewAddressApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.RegisterUserApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.SetUserImageApiResponse;
import com.app.bluemena.data.model.ApiResponseModels.UserObjectData;
import com.app.bluemena.utils.Constants.AppConstants;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * myView supplies the layout and activityCreated does the setup, both as BaseActivity hooks;
 * context, appPreference, appUtilities, getMethod and dialog are used here without being declared,
 * so they come from BaseActivity.
 */
public class ProfileActivity extends BaseActivity {

    /**
     * These view references are filled in activityCreated, so the click handlers and onRestart
     * depend on it having run first.
     */
    CircularImageView profile_img;
    TextView terms_condition;
    ImageView img_edit_name;
    TextView select_address;
    LinearLayout delivery_address_edit_ll;
    TextView name;

    @Override
    public void activityCreated() {

        bottomNavBtnOnClick(context, "");
        setNavIconTint(context, "profile");

        terms_condition = findViewById(R.id.terms_condition);
        img_edit_name = findViewById(R.id.img_edit_name);
        terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TermsAndConditionActivity.class);
                startActivity(intent);

            }
        });

        delivery_address_edit_ll = findViewById(R.id.delivery_address_edit_ll);
        profile_img = findViewById(R.id.profile_img);
        name = findViewById(R.id.name);
        // The name is set only when a stored user with a first name exists; otherwise the text
        // from the layout stays.
        if(appPreference.getUserObject() != null && appPreference.getUserObject().getFirstName()!=null)
        name.setText(appPreference.getUserObject().getFirstName());

        select_address = findViewById(R.id.select_address);

        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appUtilities.showPictureDialog(context);

            }
        });

        delivery_address_edit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyAddressesListActivity.class);
                intent.putExtra("isClickable", false);
                startActivity(intent);
            }
        });

        // A stored image string that is present and does not start with "iVBO" makes Picasso fetch
        // the photo from the server by image ID, with the avatar as placeholder while it loads. A
        // missing image object, a missing string, or a string starting with "iVBO" shows the local
        // avatar instead.
        if(appPreference.getUserObject()!=null && appPreference.getUserObject().getNovaImage()!= null){
            if(appPreference.getUserObject().getNovaImage().getImageInString()!=null &&
                    !appPreference.getUserObject().getNovaImage().getImageInString().startsWith("iVBO")) {
                Picasso.with(context)
                        .load(APIClient.BaseUrl + "downloadImage/" + appPreference.getUserObject().getNovaImage().getImageID())
                        .placeholder(R.drawable.avatar)
                        .into(profile_img);
            }
            else {
                profile_img.setImageDrawable( getResources().getDrawable(R.drawable.avatar));
            }
        }else{
            profile_img.setImageDrawable( getResources().getDrawable(R.drawable.avatar));
        }

        // The address label prefers a non-empty title and falls back to the building number; with
        // no stored address the layout text is left alone. onRestart repeats this so a change made
        // in MyAddressesListActivity shows on return.
        if(appPreference.getAddressObject() != null) {
            if (appPreference.getAddressObject().getAddressTitle() != null && !appPreference.getAddressObject().getAddressTitle().isEmpty()) {
                select_address.setText(appPreference.getAddressObject().getAddressTitle());
            } else {
                select_address.setText(appPreference.getAddressObject().getBuildingNumber());
            }
        }


        img_edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the name currently on screen, not the stored one.
                updateFirstNameAlertDialog(name.getText().toString());
            }
        });

        if(appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber() != null){
            TextView mobile_no_tf = findViewById(R.id.mobile_no_tf);
            mobile_no_tf.setText(appPreference.getUserObject().getMobileNumber());
        }
    }

    @Override
    public int myView() {
        return R.layout.activity_profile;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns before the request code is checked, so neither branch runs
        // without a result.
        if (resultCode == RESULT_CANCELED)
            return;

        // For a gallery pick, the image at the URI is decoded at full size, compressed to JPEG at
        // quality 100 and encoded. The preview is not set here; it is set only in the upload
        // success callback.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = null;
                Bitmap bitmap = null;
                try {
                    contentURI = data.getData();
                    InputStream image = getContentResolver().openInputStream(contentURI);
                    bitmap = BitmapFactory.decodeStream(image);
                    image.close();
                    // decodeStream returns null for content that is not a decodable image;
                    // throwing IOException sends that case to the same toast as a read failure.
                    if (bitmap == null) throw new IOException("Not an image: " + contentURI);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    byte[] b = baos.toByteArray();
                    // Base64.DEFAULT breaks the output into lines, and stripping all whitespace
                    // gives one continuous string. For example, 200 JPEG bytes become 268
                    // characters with no newlines.
                    String base64EncodedImage = Base64.encodeToString(b, Base64.DEFAULT).replaceAll("\\s","");

                    // The upload is skipped when there is no stored mobile number, because
                    // setProfileImgApiCalling reads that number without checking it.
                    if(appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber()!= null){
                        setProfileImgApiCalling(base64EncodedImage, bitmap);
                    }

                    Log.e("Base64Gallery", base64EncodedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    appUtilities.showToast(context, getResources().getString(R.string.some_thing_went_wrong));
                }
            }
        } else if (requestCode == CAMERA) {
            // A camera result carries only a bitmap in the "data" extra. It goes through
            // getMethod.setBitmapRatio and is compressed at quality 50, lower than the 100 used
            // for gallery picks.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            Bitmap bitmap = getMethod.setBitmapRatio(thumbnail);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] b = baos.toByteArray();

            String base64EncodedImage = Base64.encodeToString(b, Base64.DEFAULT).replaceAll("\\s","");
            if(appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber()!= null){
                setProfileImgApiCalling(base64EncodedImage, bitmap);
            }
        }

    }

    public void onClickLogout(View view) {

        // Logout runs only with a stored mobile number, because logOutApiCalling reads it to build
        // the request.
        if(appPreference.getUserObject() != null && appPreference.getUserObject().getMobileNumber()!= null)
        logOutApiCalling();

    }

    public void onClickChangePassword(View view) {

        startActivity(new Intent(context, ChangePasswordActivity.class));

    }

    /**
     * Sends the Base64 string with the format "JPEG" and a timestamp from getMethod. The bitmap
     * appears in profile_img only after the server answers "S", so a failed upload leaves the old
     * photo. Each call adds another observer tied to this activity's lifecycle.
     */
    void setProfileImgApiCalling(String ProfileImgByteArray, Bitmap bitmap) {

        ViewModelProviders.of(this).get(GetApiResponseViewModel.class).setProfileImageResponseData(context, appPreference.getUserObject().getMobileNumber(), "JPEG", getMethod.getTimeStamp(), ProfileImgByteArray).observe(this, new Observer<SetUserImageApiResponse>() {
            @Override
            public void onChanged(@Nullable SetUserImageApiResponse setUserImageApiResponse) {

                // On code "S" the returned image ID is stored, creating the NovaImage holder if
                // absent, and the user object is saved back to appPreference. Code "NL" shows a
                // server toast; any other code does nothing visible.
                if (setUserImageApiResponse.getCode().equalsIgnoreCase("S")) {

                    UserObjectData userObject = appPreference.getUserObject();
                    if (userObject.getNovaImage() == null) userObject.setNovaImage(new UserObjectData.NovaImage());
                    userObject.getNovaImage().setImageID(setUserImageApiResponse.getData().getImageID());
                    appPreference.setUserObject(userObject);
                    profile_img.setImageBitmap(bitmap);

                    appUtilities.showToast(context, getResources().getString(R.string.img_uplodaed));
                } else if (setUserImageApiResponse.getCode().equalsIgnoreCase("NL")) {
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                }
            }
        });
    }


    /**
     * Posts the mobile number and AppConstants.DEVICE_TOKEN through a Retrofit client built here
     * rather than through the view model. A progress dialog stays up until one of the callbacks
     * runs.
     */
    public void logOutApiCalling() {

        APIInterface api = APIClient.getClient().create(APIInterface.class);
        LogOutApiParameters parameters = new LogOutApiParameters();
        parameters.setMobile(appPreference.getUserObject().getMobileNumber());
        parameters.setDeviceToken(AppConstants.DEVICE_TOKEN);

        Call<AddNewAddressApiResponse> call = api.logoutApiResponse(parameters);
        // The inherited dialog field is assigned here rather than a local, so both callbacks
        // dismiss this same instance.
        dialog = appUtilities.showCustomProgressDialog(context);
        dialog.show();

        call.enqueue(new Callback<AddNewAddressApiResponse>() {
            @Override
            public void onResponse(Call<AddNewAddressApiResponse> call, Response<AddNewAddressApiResponse> response) {

                AddNewAddressApiResponse apiResponse = response.body();
                // A null body, which Retrofit returns for a non-2xx reply, shows the server toast.
                if (apiResponse == null) {
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                } else if (apiResponse.getCode().equals("S")) {
                    appPreference.logoutUser();
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (apiResponse.getCode().equals("ND")) {
                    appPreference.logoutUser();
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (apiResponse.getCode().equals("NL")) {
                    appUtilities.showToast(context, context.getResources().getString(R.string.server_not_responding));
                }

                // The dialog is dismissed after every branch, including unknown codes.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AddNewAddressApiResponse> call, Throwable t) {
                // onFailure handles transport errors such as having no network; the progress
                // dialog is closed here too.
                call.cancel();
                appUtilities.showToast(context, context.getResources().getString(R.string.some_thing_went_wrong));
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(appPreference.getAddressObject()!= null) {
            if (appPreference.getAddressObject().getAddressTitle() != null && !appPreference.getAddressObject().getAddressTitle().isEmpty()) {
                select_address.setText(appPreference.getAddressObject().getAddressTitle());
            } else {
                select_address.setText(appPreference.getAddressObject().getBuildingNumber());
            }
        }
    }

    public void onClickReminderAndNotification(View view) {
        startActivity(new Intent(context, AddReminderActivity.class));
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing; only Cancel or a
     * successful update closes it.
     */
    public void updateFirstNameAlertDialog(String FirstName){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_first_name);

        final EditText first_name_tf = dialog.findViewById(R.id.first_name_tf);
        first_name_tf.setText(FirstName);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_update = dialog.findViewById(R.id.tv_update);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank or whitespace-only name is rejected. A non-blank name is sent as typed,
                // without trimming.
                if (first_name_tf.getText().toString().trim().isEmpty()) {
                    appUtilities.showToast(context, getResources().getString(R.string.enter_first_name));
                } else {
                    updateFirstNameApiCalling(dialog, appPreference.getUserObject().getMobileNumber(), first_name_tf.getText().toString());
                }


            }
        });

        dialog.show();


    }

    /**
     * On code "S" the first name returned by the server, not the typed one, is stored and shown,
     * and the dialog closes. Every other code, "NL" included, shows the same server toast and
     * leaves the dialog open for another try.
     */
    void updateFirstNameApiCalling(final Dialog dialog, String mobileNo, String fisrtName) {

        ViewModelProviders.of(this).get(GetApiResponseViewModel.class).getUpdateUserApiResponseData(context, mobileNo, fisrtName).observe(this, new Observer<RegisterUserApiResponse>() {
            @Override
            public void onChanged(@Nullable RegisterUserApiResponse registerUserApiResponse) {

                // requireNonNull throws NullPointerException if the LiveData emits null, ending
                // the callback before any branch runs.
                Log.e("Data:", Objects.requireNonNull(registerUserApiResponse).getMessage());

                if (registerUserApiResponse.getCode().equalsIgnoreCase("S")) {

                    UserObjectData userObjectData = appPreference.getUserObject();
                    userObjectData.setFirstName(registerUserApiResponse.getUserObjectData().getFirstName());

                    appPreference.setUserObject(userObjectData);

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    name.setText(appPreference.getUserObject().getFirstName());

                } else if (registerUserApiResponse.getCode().equalsIgnoreCase("NL")) {

                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                } else {
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));

                }
            }
        });
    }



}
