/*
 * Base class for the app's screens, handling shared startup, header and bottom-bar navigation,
 * locale handling and dialog helpers. onCreate sets up the context, the Application (cast to
 * CommonMethods), preferences and injected utilities, applies the stored language, inflates the
 * layout from myView() and then calls the subclass hook activityCreated(). The header and
 * bottom-bar helpers look their views up with findViewById, so they only work after the layout is
 * set, which makes activityCreated the natural place to call them. Navigation to login-only
 * screens checks appPreference.getIsLogin() at click time; a logged-out user is sent to
 * LoginActivity with a screen name extra instead.
 */
package com.app.bluemena;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.bluemena.activities.DailyWaterIntakeActivity;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.LoginActivity;
import com.app.bluemena.activities.MenuActivity;
import com.app.bluemena.activities.MyBasketActivity;
import com.app.bluemena.activities.MyOrdersActivity;
import com.app.bluemena.activities.NotificationAndReminderListActivity;
import com.app.bluemena.activities.ProfileActivity;
import com.app.bluemena.activities.ShopingActivity;
import com.app.bluemena.activities.viewpagercard.CardPagerAdapter;
import com.app.bluemena.activities.viewpagercard.KKViewPager;
import com.app.bluemena.callbacks.DialogActionListener;
import com.app.bluemena.data.model.ApiResponseModels.GetAllProductsApiResponse;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;
import com.app.bluemena.utils.AppUtilities;
import com.app.bluemena.utils.Constants.AppConstants;
import com.app.bluemena.utils.ProgressIndicator;
import com.luseen.spacenavigation.SpaceNavigationView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Methods and functions, which need to be in all activities, initial
 * declaration of some common variables (ex. SpaceNavigationView)
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogActionListener, SensorEventListener {
    protected FirstTimeAppOpenCheck firstTimeAppOpenCheck = null;
    /**
     * Set to this activity in onCreate and stays null until then, so helpers that use it must not
     * run before onCreate.
     */
    protected Context context = null;
    /**
     * The Application object cast to CommonMethods; the cast in onCreate throws if the manifest's
     * application class is not a CommonMethods.
     */
    protected CommonMethods getMethod = null;
    /**
     * A new instance is built for each activity in onCreate; login state, basket, language and
     * notification-read flags are all read through it.
     */
    protected AppPreference appPreference = null;
    protected Dialog dialog;
    /**
     * Header and bottom-bar views; each is null until the helper that binds it has looked it up in
     * the current layout.
     */
    protected ImageView menu_bar, notification_icon, cart_green_icon, notification_green_icon,
            nv_cart, nv_home, nv_shopping, nv_drink, nv_acc, basket_icon, cross_icon;
    protected TextView order_now_btn;
    protected SpaceNavigationView spaceNavigationView;
    /**
     * Request codes passed to startActivityForResult by galleryCallback (1) and cameraCallback
     * (2), so a result handler can tell the two sources apart.
     */
    protected int GALLERY = 1, CAMERA = 2;
    protected CardPagerAdapter mCardAdapter;
    protected KKViewPager mViewPager;
    /**
     * Created lazily by showProgressDialog and reused afterwards, so one activity never holds more
     * than one loader dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Filled by the inject(this) call in onCreate, which runs before activityCreated, so
     * subclasses can use it from their hook onward.
     */
    @Inject
    protected AppUtilities appUtilities;

    /**
     * The order matters: context, getMethod and appPreference must exist before the language step
     * reads them, and injection and setContentView must finish before activityCreated so subclass
     * code can use appUtilities and find views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getMethod = (CommonMethods) context.getApplicationContext();
        appPreference = new AppPreference(context);
        // A static value shared by every screen, overwritten from preferences each time any
        // activity is created.
        AppConstants.LANG = appPreference.getAppLanguage();
        ((CommonMethods) getApplication()).getUtilsComponent().inject(this);

        // Called before setContentView, so whatever updateLanguage changes is already in place
        // when the layout is inflated.
        getMethod.updateLanguage(context, appPreference.getAppLanguage());
        // A subclass that returns 0 gets no layout here and must set its own content view in
        // activityCreated before calling any of the view helpers.
        if (myView() != 0)
            setContentView(myView());
        // Runs after the layout is set, so findViewById in the subclass hook returns the inflated
        // views.
        activityCreated();

    }

    /**
     * Returns the layout resource id to inflate, or 0 to skip inflation; it is called twice in
     * onCreate, so it should return the same value each time.
     */
    public abstract int myView();

    /**
     * Subclass setup hook, run once at the end of onCreate after injection, language setup and
     * layout inflation.
     */
    public abstract void activityCreated();


    //header...
    public void menuBarOnClick() {
        // The layout must contain R.id.menu_bar, otherwise the call to setOnClickListener fails on
        // null; MenuActivity is stacked on top without finishing this screen.
        menu_bar = (ImageView) findViewById(R.id.menu_bar);
        menu_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open menu
                Intent startIntent = new Intent(context, MenuActivity.class);
                startActivity(startIntent);
            }
        });
    }

    /**
     * The login state is read when the icon is tapped rather than when the listener is bound, so
     * logging in later takes effect without rebinding; a logged-out tap goes to login with
     * "notification".
     */
    public void notificationIconOnClick() {
        notification_icon = (ImageView) findViewById(R.id.notification_icon);
        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreference.getIsLogin()) {
                    // open notification
                    Intent startIntent = new Intent(context, NotificationAndReminderListActivity.class);
                    startActivity(startIntent);
                } else {
                    startLoginWithScreenName("notification");
                }
            }
        });
    }

    /**
     * Unlike the notification icon, the basket opens without a login check and leaves this screen
     * on the back stack.
     */
    public void basketIconOnClick() {
        basket_icon = (ImageView) findViewById(R.id.basket_icon);
        basket_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent = new Intent(context, MyBasketActivity.class);
                startActivity(startIntent);
            }
        });
    }

    /**
     * The parameter hides the context field and must be an Activity, since the click handler casts
     * it to finish it; that activity need not be this one.
     */
    public void onCrossIconClick(Context context) {
        cross_icon = (ImageView) findViewById(R.id.cross_icon);
        cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
    }


    /**
     * An empty basket hides the green dot and tints the basket with the theme color; a non-empty
     * one only changes the tint, leaving the dot's visibility as the layout or an earlier call set
     * it.
     */
    public void showCartHasItem() {
        cart_green_icon = (ImageView) findViewById(R.id.cart_green_icon);
        basket_icon = (ImageView) findViewById(R.id.basket_icon);
        // The basket is whatever getMyBasketObject returns; only its emptiness is checked here,
        // not its contents.
        if(appPreference.getMyBasketObject().isEmpty()){
            cart_green_icon.setVisibility(View.GONE);
            basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.theme_color));
        }else{
            basket_icon.getDrawable().setTint(context.getResources().getColor(R.color.cart_has_item_color));
        }

    }

    //        Bottom bar...
    public void bottomNavBtnOnClick(Context context, String screen) {

        // Binds the five tab icons and the order button, then gives each a listener that
        // highlights the chosen tab in light blue, tints the others white, opens the target screen
        // and usually finishes this one. The screen argument is captured by the order button's
        // listener, so the value passed here decides that button's behaviour later.
        nv_home = (ImageView) findViewById(R.id.nv_home);
        nv_cart = (ImageView) findViewById(R.id.nv_cart);
        nv_shopping = (ImageView) findViewById(R.id.nv_shopping);
        nv_drink = (ImageView) findViewById(R.id.nv_drink);
        nv_acc = (ImageView) findViewById(R.id.nv_acc);
        order_now_btn = (TextView) findViewById(R.id.order_now_btn);

        // Only "dashboard" gets a starting highlight here; for any other value the tints are left
        // as they are, which is what setNavIconTint is for.
        if (screen.equals("dashboard")) {
            nv_home.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

            nv_home.setClickable(false);
            nv_cart.setClickable(true);
            nv_shopping.setClickable(true);
            nv_drink.setClickable(true);
            nv_acc.setClickable(true);

        }


        // Home needs no login. It starts DashboardActivity, finishes this screen and clears the
        // static ProgressIndicator.ourInstance reference so it does not carry into the next
        // screen.
        nv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nv_home.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

                nv_home.setClickable(false);
                nv_cart.setClickable(true);
                nv_shopping.setClickable(true);
                nv_drink.setClickable(true);
                nv_acc.setClickable(true);
                Intent startIntent = new Intent(context, DashboardActivity.class);
                startActivity(startIntent);
                // Called right after startActivity so it applies to this transition: 0 gives the
                // incoming screen no enter animation, and the outgoing one fades out.
                overridePendingTransition(0, R.anim.fade_out);
                finish();
                if (ProgressIndicator.ourInstance != null)
                    ProgressIndicator.ourInstance = null;
            }
        });


        // The cart tab opens MyOrdersActivity rather than the basket; logged-out users go to login
        // with "my_orders", and this screen stays open underneath.
        nv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appPreference.getIsLogin()) {
                    nv_cart.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                    nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

                    nv_home.setClickable(true);
                    nv_cart.setClickable(false);
                    nv_shopping.setClickable(true);
                    nv_drink.setClickable(true);
                    nv_acc.setClickable(true);

                    Intent startIntent = new Intent(context, MyOrdersActivity.class);
                    startActivity(startIntent);
                    overridePendingTransition(0, R.anim.fade_out);
                    if (ProgressIndicator.ourInstance != null) ProgressIndicator.ourInstance = null;
                    finish();
                } else {
                    startLoginWithScreenName("my_orders");
                }
            }
        });



        // Opens ShopingActivity for a logged-in user; otherwise it goes to login with the screen
        // name "shoping", the same one the order button uses.
        nv_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appPreference.getIsLogin()) {
                    nv_shopping.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                    nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

                    nv_home.setClickable(true);
                    nv_cart.setClickable(true);
                    nv_shopping.setClickable(false);
                    nv_drink.setClickable(true);
                    nv_acc.setClickable(true);

                    Intent startIntent = new Intent(context, ShopingActivity.class);
                    startActivity(startIntent);
                    overridePendingTransition(0, R.anim.fade_out);
                    finish();
                    if (ProgressIndicator.ourInstance != null)
                        ProgressIndicator.ourInstance = null;
                } else {
                    startLoginWithScreenName("shoping");
                }
            }
        });

        // Clears the highlight on four tabs but leaves nv_shopping's tint and clickable state
        // unchanged, then picks its target from the captured screen value.
        order_now_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appPreference.getIsLogin()) {
                    nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));


                    nv_home.setClickable(true);
                    nv_cart.setClickable(true);
                    nv_drink.setClickable(true);
                    nv_acc.setClickable(true);

                    // With screen "SHOP" the basket opens on top and this screen stays, so back
                    // returns to the shop; with any other value, for example "dashboard", the shop
                    // opens and this screen finishes with the fade.
                    if (screen.equals("SHOP")) {
                        Intent startIntent = new Intent(context, MyBasketActivity.class);
                        startActivity(startIntent);

                    } else {
                        Intent intent = new Intent(context, ShopingActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, R.anim.fade_out);
                        finish();


                    }
                    if (ProgressIndicator.ourInstance != null)
                        ProgressIndicator.ourInstance = null;
                } else {
                    startLoginWithScreenName("shoping");
                }
            }
        });


        // Opens DailyWaterIntakeActivity for a logged-in user and finishes this screen; logged-out
        // users go to login with "daily_water_intake".
        nv_drink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreference.getIsLogin()) {
                    nv_drink.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                    nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.setClickable(true);
                    nv_cart.setClickable(true);
                    nv_shopping.setClickable(true);
                    nv_drink.setClickable(false);
                    nv_acc.setClickable(true);

                    Intent startIntent = new Intent(context, DailyWaterIntakeActivity.class);
                    startActivity(startIntent);
                    overridePendingTransition(0, R.anim.fade_out);
                    finish();
                } else {
                    startLoginWithScreenName("daily_water_intake");
                }
            }
        });

        // Opens ProfileActivity for a logged-in user and finishes this screen; logged-out users go
        // to login with "profile".
        nv_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appPreference.getIsLogin()) {
                    nv_acc.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
                    nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
                    nv_home.setClickable(true);
                    nv_cart.setClickable(true);
                    nv_shopping.setClickable(true);
                    nv_drink.setClickable(true);
                    nv_acc.setClickable(false);

                    Intent startIntent = new Intent(context, ProfileActivity.class);
                    startActivity(startIntent);
                    overridePendingTransition(0, R.anim.fade_out);
                    finish();
                } else {
                    startLoginWithScreenName("profile");
                }
            }
        });
    }


    /**
     * Highlights the tab that matches the current screen and makes only that tab non-clickable.
     * The values matched are "dashboard", "cart", "SHOP", "drink" and "profile", compared
     * case-sensitively; any other string, such as "shop", leaves every icon unchanged.
     */
    public void setNavIconTint(Context context, String screen) {

        nv_home = (ImageView) findViewById(R.id.nv_home);
        nv_cart = (ImageView) findViewById(R.id.nv_cart);
        nv_shopping = (ImageView) findViewById(R.id.nv_shopping);
        nv_drink = (ImageView) findViewById(R.id.nv_drink);
        nv_acc = (ImageView) findViewById(R.id.nv_acc);

        if (screen.equals("dashboard")) {
            nv_home.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

            nv_home.setClickable(false);
            nv_cart.setClickable(true);
            nv_shopping.setClickable(true);
            nv_drink.setClickable(true);
            nv_acc.setClickable(true);

        } else if (screen.equals("cart")) {
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

            nv_home.setClickable(true);
            nv_cart.setClickable(false);
            nv_shopping.setClickable(true);
            nv_drink.setClickable(true);
            nv_acc.setClickable(true);
        } else if (screen.equals("SHOP")) {
            // order_now_btn is not looked up in this method, so for "SHOP" bottomNavBtnOnClick
            // must already have bound it, otherwise this line fails on null.
            order_now_btn.setText(R.string.proceed_to_cart);

            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));

            nv_home.setClickable(true);
            nv_cart.setClickable(true);
            nv_shopping.setClickable(false);
            nv_drink.setClickable(true);
            nv_acc.setClickable(true);

        } else if (screen.equals("drink")) {
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_home.setClickable(true);
            nv_cart.setClickable(true);
            nv_shopping.setClickable(true);
            nv_drink.setClickable(false);
            nv_acc.setClickable(true);

        } else if (screen.equals("profile")) {
            nv_acc.getDrawable().setTint(getResources().getColor(R.color.light_blue_color));
            nv_cart.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_shopping.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_drink.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_home.getDrawable().setTint(getResources().getColor(R.color.colorThemeWhite));
            nv_home.setClickable(true);
            nv_cart.setClickable(true);
            nv_shopping.setClickable(true);
            nv_drink.setClickable(true);
            nv_acc.setClickable(false);

        }
    }


    private void setLocale(Locale loc) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(loc);
        } else {
            conf.locale = loc;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getApplicationContext().createConfigurationContext(conf);
        } else {
            res.updateConfiguration(conf, dm);
        }
    }


    /**
     * Default no-op for the DialogActionListener success action; screens that show such dialogs
     * override it to react.
     */
    @Override
    public void successCallback(AlertDialog dialog) {

    }

    /**
     * Default no-op for the error action of a DialogActionListener dialog.
     */
    @Override
    public void errorCallback(AlertDialog dialog) {

    }

    /**
     * Default no-op for the connectivity action of a DialogActionListener dialog.
     */
    @Override
    public void internetConnectionCallback(AlertDialog dialog) {

    }

    /**
     * Reached only for configuration changes the activity handles itself; it reapplies the
     * language saved in preferences so the app's choice is kept, then logs the system locale at
     * error level.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);

        updateLanguageConfiguration();

        Log.e("ConfigrationLanguage", getMethod.getSystemLocale(configuration).toString() + "\t");
    }


    /**
     * Only the stored values "en" and "ar" are applied; any other value, such as an empty string,
     * changes nothing.
     */
    public void updateLanguageConfiguration() {
        if (appPreference.getAppLanguage().equals("en")) {
            getMethod.updateLanguage(context, "en");
        } else if (appPreference.getAppLanguage().equals("ar")) {
            getMethod.updateLanguage(context, "ar");
        }

    }

    /**
     * Opens a picker on the shared external images collection with request code GALLERY, then
     * dismisses the chooser dialog that triggered it.
     */
    @Override
    public void galleryCallback(AlertDialog dialog) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
        dialog.dismiss();
    }

    /**
     * No output URI is supplied, so the camera app returns only a small bitmap in the result
     * extras; the result arrives under request code CAMERA.
     */
    @Override
    public void cameraCallback(AlertDialog dialog) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, CAMERA);
        dialog.dismiss();
    }


    /**
     * The view actually changed is the one found by R.id.notification_green_icon, since the
     * argument is reassigned at once. A read flag always hides the dot; when unread, data must not
     * be null, and a count of 3 shows it while 0 hides it.
     */
    public void setNotificationIcon(ImageView notification_green_icon, GetAllProductsApiResponse.Data data) {
        notification_green_icon = (ImageView) findViewById(R.id.notification_green_icon);
        if (appPreference.getIsNotificationRead()) {
            notification_green_icon.setVisibility(View.GONE);
        } else {
            if (data.getNotificationCount() > 0) {
                notification_green_icon.setVisibility(View.VISIBLE);
            } else {
                notification_green_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty name becomes "default", so LoginActivity always receives a non-empty
     * "screen_name" extra. For example, startLoginWithScreenName("") sends "default". This screen
     * is not finished, so back returns here.
     */
    public void startLoginWithScreenName(String screen_name) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("screen_name", screen_name == null || screen_name.isEmpty() ? "default" : screen_name);
        startActivity(intent);
    }

    /**
     * The view must be attached to a window to supply a token; flag 0 asks for the keyboard to be
     * hidden with no extra conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Takes a View so layouts can name it directly as a click handler; it simply finishes this
     * screen.
     */
    public void onBtnBack(View view) {
        finish();
    }


    /**
     * No-op so subclasses only override the sensor callbacks they need after registering this
     * activity as a listener.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    /**
     * Accuracy changes are ignored unless a subclass overrides this.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // For showing loader icon
    protected void showProgressDialog(int messageResId) {
        // If the dialog is already visible the call returns early, so a second call with a
        // different message keeps showing the first text.
        if (progressDialog != null && progressDialog.isShowing()) {
            // Already showing progress dialog
            return;
        }

        if (progressDialog == null) {
            // Not cancelable, so the back key cannot dismiss it; only hideProgressDialog closes
            // it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(getString(messageResId));
        progressDialog.show();
    }

    // For hiding loader icon
    protected void hideProgressDialog() {
        // Dismisses without clearing the field, so the same dialog is reused by the next
        // showProgressDialog; calling this before any loader was shown does nothing.
        if (progressDialog == null) {
            // No progress dialog has been shown yet
            return;
        }

        progressDialog.dismiss();
    }

    //For showing alert
    protected void showAlertDialog(String message) {
        // The OK button has no listener, so it only closes the dialog, and because the dialog is
        // not cancelable, OK is the only way to dismiss it.
        new android.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, null)
                .setCancelable(false)
                .show();
    }

    //For showing alert
    protected void showAlertDialog(int messageResId) {
        // Resolves the resource to a string in the current locale and uses the string overload
        // above, so both versions look and act the same.
        showAlertDialog(getString(messageResId));
    }
}
