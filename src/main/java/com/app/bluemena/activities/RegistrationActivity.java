/*
 * Collects sign-up details, checks them locally, and registers the user through
 * GetApiResponseViewModel. On success it stores the returned user, marks the session logged in and
 * opens the dashboard. The mobile number, first name and email arrive prefilled from the launching
 * intent, and the mobile field is locked. A photo from the camera or gallery comes back through
 * onActivityResult and is kept as a Base64 string; if none was chosen, the built-in avatar is
 * encoded at submit time, so a picture is always sent.
 */
package com.app.bluemena.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.bluemena.BaseActivity;
import com.app.bluemena.R;
import com.app.bluemena.ViewModel.GetApiResponseViewModel;
import com.app.bluemena.data.model.ApiResponseModels.RegisterUserApiResponse;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * base64EncodedImage is the only state carried from onActivityResult to the submit click.
 */
public class RegistrationActivity extends BaseActivity {

    TextInputEditText password_tf, confirm_password_tf;
    TextInputEditText mobile_no_tf;
    TextInputEditText first_name_tf;
    TextInputEditText email_name_tf;
    LinearLayout submit_ll;
    CircularImageView profile_img;

    TextInputLayout password_tf_til;
    TextInputLayout confirm_password_tf_til;

    String genderValue;

    String cityValue = null;

    String mobileNo;
    /**
     * An empty string means no photo was chosen. The submit handler calls isEmpty on it, so it
     * must never be null.
     */
    String base64EncodedImage = "";

    @Override
    public void activityCreated() {

        onCrossIconClick(context);

        mobile_no_tf = findViewById(R.id.mobile_no_tf);
        first_name_tf = findViewById(R.id.first_name_tf);
        email_name_tf = findViewById(R.id.email_name_tf);
        profile_img = findViewById(R.id.profile_img);


        new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.gender_array));


        password_tf_til = findViewById(R.id.password_tf_til);
        confirm_password_tf_til = findViewById(R.id.confirm_password_tf_til);
        password_tf = findViewById(R.id.password_tf);
        confirm_password_tf = findViewById(R.id.confirm_password_tf);

        // The intent extras fill the form; a missing extra yields null, and TextView shows null
        // text as empty.
        if (getIntent() != null) {
            mobileNo = getIntent().getStringExtra("mobileNo");
            String firstName = getIntent().getStringExtra("firstName");
            String email = getIntent().getStringExtra("email");

            mobile_no_tf.setText(mobileNo);
            // With focus, touch focus and long-click all turned off, the field cannot be typed or
            // pasted into, so the number stays the one passed in.
            mobile_no_tf.setFocusable(false);
            mobile_no_tf.setLongClickable(false);
            mobile_no_tf.setFocusableInTouchMode(false);

            first_name_tf.setText(firstName);
            email_name_tf.setText(email);

        }


        submit_ll = findViewById(R.id.submit_ll);

        profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUtilities.showPictureDialog(context);
            }
        });

        submit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            // The checks run in order and stop at the first failure, showing one toast: mobile
            // present, then "05" followed by eight digits ("0512345678" passes, "0612345678" and
            // "051234567" fail), then both passwords present, each at least 4 characters after
            // trimming and equal, then a non-empty first name. Email is not checked.
            if (mobile_no_tf.getText().toString().trim().isEmpty()) {
                appUtilities.showToast(context, getResources().getString(R.string.enter_mobile_no));
            } else if (!mobile_no_tf.getText().toString().trim().matches("^(05)[0-9]{8}$")) {
                appUtilities.showToast(context, getResources().getString(R.string.invalid_mobile_no));
            } else if (mobile_no_tf.getText().toString().trim().length() < 10) {
                appUtilities.showToast(context, getResources().getString(R.string.invalid_mobile_no));
            } else if (password_tf.getText().toString().trim().isEmpty()) {
                appUtilities.showToast(context, getResources().getString(R.string.enter_pass));
            } else if (confirm_password_tf.getText().toString().trim().isEmpty()) {
                appUtilities.showToast(context, getResources().getString(R.string.repeat_pass));
            } else if (password_tf.getText().toString().trim().length() < 4) {
                appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
            } else if (confirm_password_tf.getText().toString().trim().length() < 4) {
                appUtilities.showToast(context, getResources().getString(R.string.pass_4_digit));
            } else if (!password_tf.getText().toString().trim().equals(confirm_password_tf.getText().toString().trim())) {
                appUtilities.showToast(context, getResources().getString(R.string.pass_missmatched));
            } else if (first_name_tf.getText().toString().trim().isEmpty()) {
                appUtilities.showToast(context, getResources().getString(R.string.enter_first_name));
            } else {
                // no picture chosen: send the default avatar
                if (base64EncodedImage.isEmpty()){
                    // The avatar is compressed as PNG, where the quality value has no effect. The
                    // result is kept in base64EncodedImage, so a later submit reuses it instead of
                    // encoding again.
                    Bitmap bitmap= ((BitmapDrawable)getResources().getDrawable(R.drawable.avatar)).getBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);

                    byte[] b = baos.toByteArray();
                    base64EncodedImage = Base64.encodeToString(b, Base64.DEFAULT).replaceAll("\\s","");
                }
                // Every field is trimmed before sending, the password included, so spaces typed
                // around it are dropped.
                RegisterUserApiCalling(context, mobile_no_tf.getText().toString().trim(), password_tf.getText().toString().trim(), first_name_tf.getText().toString().trim()
                        , email_name_tf.getText().toString().trim(), base64EncodedImage, getMethod.getTimeStamp());
            }
        }
    })
        ;

        Typeface customFont = null;

        // getFont exists only from API 26 (O); on older versions customFont stays null and null is
        // passed to both layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            customFont = getResources().getFont(R.font.appfontbold);
        }

        password_tf_til.setTypeface(customFont);
        confirm_password_tf_til.setTypeface(customFont);

    }

    @Override
    public int myView() {
        return R.layout.activity_registration;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a cancel check, both the gallery and camera branches replace base64EncodedImage
        // and the preview; nothing is uploaded until submit.
        if (resultCode == RESULT_CANCELED)
            return;
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = null;
                Bitmap bitmap = null;
                try {
                    contentURI = data.getData();
                    InputStream image = getContentResolver().openInputStream(contentURI);
                    bitmap = BitmapFactory.decodeStream(image);
                    image.close();
                    // A stream that does not decode to a bitmap is turned into an IOException so
                    // it shares the read-failure toast.
                    if (bitmap == null) throw new IOException("Not an image: " + contentURI);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Gallery picks are compressed to JPEG at quality 60, full size, with no ratio
                    // step.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);

                    byte[] b = baos.toByteArray();
                    base64EncodedImage = Base64.encodeToString(b, Base64.DEFAULT).replaceAll("\\s","");

                    profile_img.setImageBitmap(bitmap);

                    Log.e("Base64Gallery", base64EncodedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    appUtilities.showToast(context, getResources().getString(R.string.some_thing_went_wrong));
                }
            }
        } else if (requestCode == CAMERA) {


            // The camera returns a small bitmap in the "data" extra, which goes through
            // getMethod.setBitmapRatio before being compressed at quality 60.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            Bitmap bitmap = getMethod.setBitmapRatio(thumbnail);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
            byte[] b = baos.toByteArray();

            base64EncodedImage = Base64.encodeToString(b, Base64.DEFAULT).replaceAll("\\s","");
            profile_img.setImageBitmap(bitmap);
        }
    }

    /**
     * Hands the trimmed fields, image string and timestamp to the view model and observes the
     * reply; the context parameter shadows the inherited field of the same name.
     */
    void RegisterUserApiCalling(Context context, String mobileNo, String password, String firstName, String email, String image, String timeStamp) {

        ViewModelProviders.of(this).get(GetApiResponseViewModel.class).
                getRegisterUserApiResponseData(context, mobileNo, password, firstName, email, image, timeStamp).observe(this, new Observer<RegisterUserApiResponse>() {
            @Override
            public void onChanged(@Nullable RegisterUserApiResponse registerUserApiResponse) {

                Log.e("Data:", Objects.requireNonNull(registerUserApiResponse).getMessage());

                // On "S" the user object, the login flag and the default address from the response
                // are saved before the dashboard opens in a new task, which clears this screen
                // from the back stack. Any other code, "NL" included, shows the server toast and
                // leaves the form filled for a retry.
                if (registerUserApiResponse.getCode().equalsIgnoreCase("S")) {

                    appPreference.setUserObject(registerUserApiResponse.getUserObjectData());
                    appPreference.setIsLogin(true);
                    appPreference.setDefaultAddressObject(registerUserApiResponse.getUserObjectData().getAddresses());

                    // moving to next activity
                    Intent intent = new Intent(context, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);


                } else if (registerUserApiResponse.getCode().equalsIgnoreCase("NL")) {

                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));
                } else {
                    appUtilities.showToast(context, getResources().getString(R.string.server_not_responding));

                }
            }
        });
    }


}
