/*
 * Drives the account screens end to end under Robolectric against the shared server from AppTest.
 * Each test walks the screens by clicking views and opens the next screen from its started intent
 * with next(). It then checks the screen's toasts, the stored preferences and the server's own
 * state through post(). Users come from registered() or loggedIn(), each on a fresh number from
 * mobile(). Server answers arrive on the main looper, so checks after a request go through next()
 * or waitFor().
 */
package com.app.bluemena;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.app.bluemena.activities.AddReminderActivity;
import com.app.bluemena.activities.ChangePasswordActivity;
import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.EnterOTPActivity;
import com.app.bluemena.activities.LoginActivity;
import com.app.bluemena.activities.MenuActivity;
import com.app.bluemena.activities.MyOrdersActivity;
import com.app.bluemena.activities.OTPEnterMobileNoActivity;
import com.app.bluemena.activities.ProfileActivity;
import com.app.bluemena.activities.RegistrationActivity;
import com.app.bluemena.activities.ResetPasswordActivity;
import com.app.bluemena.activities.SelectLanguageActivity;
import com.app.bluemena.activities.SplashActivity;
import com.app.bluemena.activities.TermsAndConditionActivity;
import com.app.bluemena.data.pref.AppPreference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, log in, passwords, log out, the menu and the terms. */
public class AccountTest extends AppTest {

    /**
     * Shared by every test class in the run through mobile(). It is atomic, so no value is handed
     * out twice, and it starts at 1000, so the first number issued uses 1001.
     */
    private static final AtomicInteger numbers = new AtomicInteger(1000);

    /**
     * Formats the next counter value as 05 followed by eight zero-padded digits, so 1001 gives
     * 0500001001. The server keeps its users for the whole run, so each test signs up its own
     * number.
     */
    static String mobile() {
        return String.format("05%08d", numbers.incrementAndGet());
    }

    @Test
    public void signUpThroughTheOtp() throws Exception {
        // Starts the server before the first screen opens, since nothing earlier in this test has
        // posted to it.
        server();
        String mobile = mobile();
        Activity dashboard = start(DashboardActivity.class);
        click(dashboard, R.id.nv_acc);
        LoginActivity login = (LoginActivity) next(dashboard);
        click(login, R.id.register_tv);
        Activity otpRequest = next(login);
        assertEquals(string(R.string.registration), text(otpRequest, R.id.lbl));

        // A number of the wrong form is refused on the device: the invalid_no toast shows and no
        // screen is started.
        type(otpRequest, R.id.mobile_no_et, "0612345678");
        click(otpRequest, R.id.send_ll);
        assertEquals(string(R.string.invalid_no), lastToast());
        assertNull(shadowOf(otpRequest).getNextStartedActivity());

        type(otpRequest, R.id.mobile_no_et, mobile);
        click(otpRequest, R.id.send_ll);
        EnterOTPActivity otp = (EnterOTPActivity) next(otpRequest);
        // Reads back from the server the code it issued for this number and types it as the user
        // would.
        type(otp, R.id.otp_tf, server().otp(mobile));
        click(otp, R.id.send_ll);
        RegistrationActivity registration = (RegistrationActivity) next(otp);
        // A picked file that is not an image decodes to null (see content()), so the screen shows
        // some_thing_went_wrong and the form stays open for the steps below.
        registration.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(content("notes.txt", "no image")));
        assertEquals(string(R.string.some_thing_went_wrong), lastToast());
        type(registration, R.id.first_name_tf, "Sara");
        type(registration, R.id.password_tf, "secret");
        type(registration, R.id.confirm_password_tf, "secret");
        click(registration, R.id.submit_ll);

        // Signing up logs the user in: the dashboard opens, the preferences hold the typed first
        // name, and the server accepts the new password with code S.
        assertTrue(next(registration) instanceof DashboardActivity);
        AppPreference preference = new AppPreference(registration);
        assertTrue(preference.getIsLogin());
        assertEquals("Sara", preference.getUserObject().getFirstName());
        assertEquals("S", post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"secret\"}").get("code").getAsString());
    }

    @Test
    public void logInOpensTheScreenThatAskedForIt() throws Exception {
        String mobile = mobile();
        registered(mobile, "secret");
        Activity dashboard = start(DashboardActivity.class);
        click(dashboard, R.id.nv_cart);
        LoginActivity login = (LoginActivity) next(dashboard);
        // With no login, the cart tab opens login and passes the wanted screen in screen_name.
        // After a good login that extra decides which screen opens, here MyOrdersActivity.
        assertEquals("my_orders", login.getIntent().getStringExtra("screen_name"));

        type(login, R.id.mobile_no_tf, mobile);
        type(login, R.id.password_tf, "wrong");
        click(login, R.id.login_ll);
        // The login answer comes back asynchronously, so the test waits for its toast. The text is
        // the server's own message, and no session is stored.
        waitFor(() -> lastToast() != null);
        assertEquals("User not found or wrong password", lastToast());
        assertFalse(new AppPreference(login).getIsLogin());

        type(login, R.id.password_tf, "secret");
        click(login, R.id.login_ll);
        assertTrue(next(login) instanceof MyOrdersActivity);
        assertEquals(mobile, new AppPreference(login).getUserObject().getMobileNumber());
        // The saved preferences must not hold the password as plain text under the pass key.
        assertFalse(login.getSharedPreferences("BlueMenaPref", 0).getString("pass", "").contains("secret"));
    }

    @Test
    public void resetThePasswordThroughTheOtp() throws Exception {
        String mobile = mobile();
        registered(mobile, "secret");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgot_password_tv);
        OTPEnterMobileNoActivity otpRequest = (OTPEnterMobileNoActivity) next(login);
        type(otpRequest, R.id.mobile_no_et, mobile);
        click(otpRequest, R.id.send_ll);
        Activity otp = next(otpRequest);
        type(otp, R.id.otp_tf, server().otp(mobile));
        click(otp, R.id.send_ll);
        ResetPasswordActivity reset = (ResetPasswordActivity) next(otp);
        type(reset, R.id.new_pass_tf, "fresh1");
        type(reset, R.id.confirm_new_pass_tf, "fresh1");
        click(reset, R.id.reset_ll);

        // A reset ends on the login screen with the pass_changed toast, and the server accepts the
        // new password.
        assertTrue(next(reset) instanceof LoginActivity);
        assertEquals(string(R.string.pass_changed), lastToast());
        assertEquals("S", post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"fresh1\"}").get("code").getAsString());
    }

    @Test
    public void changeThePasswordFromTheProfile() throws Exception {
        String mobile = mobile();
        loggedIn(mobile, "secret");
        ProfileActivity profile = start(ProfileActivity.class);
        profile.onClickChangePassword(null);
        ChangePasswordActivity change = (ChangePasswordActivity) next(profile);

        type(change, R.id.current_pass_tf, "wrong");
        type(change, R.id.new_pass_tf, "fresh2");
        click(change, R.id.submit_ll);
        // A wrong current password brings in_correct_pass after the server answers and leaves the
        // screen open. The retry below retypes only the current password.
        waitFor(() -> string(R.string.in_correct_pass).equals(lastToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.current_pass_tf, "secret");
        click(change, R.id.submit_ll);
        // Success finishes the screen; fresh2, still in its field from before, is what the server
        // now accepts.
        waitFor(change::isFinishing);
        assertEquals(string(R.string.pass_success), lastToast());
        assertEquals("S", post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"fresh2\"}").get("code").getAsString());
    }

    @Test
    public void logOutFromTheMenu() throws Exception {
        loggedIn(mobile(), "secret");
        // the profile's and the reminders' logout, answered with an error status, keep the session
        try (AutoCloseable down = failing("logoutRest")) {
            start(ProfileActivity.class).onClickLogout(null);
            waitFor(() -> string(R.string.server_not_responding).equals(lastToast()));
            // Clears the first toast, so the second wait can only be met by the reminders screen's
            // own toast.
            ShadowToast.reset();
            start(AddReminderActivity.class).onClickLogout(null);
            waitFor(() -> string(R.string.server_not_responding).equals(lastToast()));
        }
        assertTrue(new AppPreference(RuntimeEnvironment.getApplication()).getIsLogin());
        MenuActivity menu = start(MenuActivity.class);
        click(menu, R.id.logout_tv);

        // Logging out from the menu returns to the dashboard and clears both the login flag and
        // the stored user, so the account tab leads to login again.
        Activity dashboard = next(menu);
        assertTrue(dashboard instanceof DashboardActivity);
        AppPreference preference = new AppPreference(menu);
        assertFalse(preference.getIsLogin());
        assertNull(preference.getUserObject());
        click(dashboard, R.id.nv_acc);
        assertTrue(next(dashboard) instanceof LoginActivity);
    }

    @Test
    public void switchTheLanguageFromTheMenu() throws Exception {
        MenuActivity menu = start(MenuActivity.class);
        menu.onClickLanguage(null);
        SelectLanguageActivity language = (SelectLanguageActivity) next(menu);
        // Choosing Arabic stores ar and restarts at the splash screen. AppTest's security manager
        // refuses the exit the app calls on restart, so the test keeps running.
        click(language, R.id.arabic_lbl);
        click(language, R.id.submit_ll);

        assertEquals("ar", new AppPreference(language).getAppLanguage());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void termsOpenFromTheProfileAndAcceptCloses() throws Exception {
        loggedIn(mobile(), "secret");
        ProfileActivity profile = start(ProfileActivity.class);
        click(profile, R.id.terms_condition);
        TermsAndConditionActivity terms = (TermsAndConditionActivity) next(profile);
        click(terms, R.id.accept);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void sideMenuCallsOpensLinksAndGatesTheUsersScreens() throws Exception {
        MenuActivity menu = start(MenuActivity.class);
        menu.onClickCallUs(null);
        Intent dial = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + string(R.string.phone_number)), dial.getData());

        click(menu, R.id.fb_icon);
        Intent link = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("http"));

        // No one logs in within this test, so my orders leads to the login screen with my_orders
        // as the screen to return to.
        menu.onClickMyOrders(null);
        Intent gate = shadowOf(menu).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("my_orders", gate.getStringExtra("screen_name"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
