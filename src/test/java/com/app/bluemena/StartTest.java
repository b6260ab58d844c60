/*
 * Robolectric tests of the app's start-up routing and first-run state. afterSplash runs the splash
 * screen and returns the activity it hands over to; most tests change the first-run flags first
 * and then check which screen follows. Other tests start an activity directly, click through it
 * with AppTest's helpers, and check what was stored in the preferences and which activity came
 * next. The tests that end on the dashboard call server() before starting.
 */
package com.app.bluemena;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.bluemena.activities.DashboardActivity;
import com.app.bluemena.activities.SelectLanguageFirstTime;
import com.app.bluemena.activities.SplashActivity;
import com.app.bluemena.activities.Welcome1Activity;
import com.app.bluemena.data.pref.AppPreference;
import com.app.bluemena.data.pref.FirstTimeAppOpenCheck;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the splash's routing, the first language choice and the welcome pages. */
public class StartTest extends AppTest {

    /**
     * Idles the main looper for two seconds so that whatever the splash posts within that time
     * runs. It then requires the splash to be finishing before reading the activity that the
     * splash started.
     */
    private static Activity afterSplash() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void firstLaunchGoesFromTheSplashToTheLanguageChoice() throws Exception {
        assertTrue(afterSplash() instanceof SelectLanguageFirstTime);
    }

    @Test
    public void withTheLanguageChosenTheWelcomePagesFollow() throws Exception {
        // Marking the language as already chosen makes the splash skip the language screen. The
        // first-launch flag is left untouched.
        new FirstTimeAppOpenCheck(RuntimeEnvironment.getApplication()).setFirstTimeSelectLanguage(false);
        assertTrue(afterSplash() instanceof Welcome1Activity);
    }

    @Test
    public void laterLaunchesEmptyTheBasketAndOpenTheDashboard() throws Exception {
        server();
        new FirstTimeAppOpenCheck(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        AppPreference preference = new AppPreference(RuntimeEnvironment.getApplication());
        // One basket entry is stored so that the check below can see the splash clear it. Checking
        // an already empty basket would prove nothing.
        preference.setMyBasketObject("[{\"productId\":101,\"productCount\":5}]");
        assertTrue(afterSplash() instanceof DashboardActivity);
        assertTrue(preference.getMyBasketObject().isEmpty());
    }

    @Test
    public void theChosenLanguageIsStoredAndTheAppRestartsInIt() throws Exception {
        SelectLanguageFirstTime choice = start(SelectLanguageFirstTime.class);
        click(choice, R.id.arabic_lbl);
        click(choice, R.id.submit_ll);

        assertEquals("ar", new AppPreference(choice).getAppLanguage());
        assertFalse(new FirstTimeAppOpenCheck(choice).isFirstSelectLanguage());
        Intent restart = shadowOf(choice).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Welcome1Activity welcome = start(Welcome1Activity.class);
        // A freshly started welcome page shows its skip button's Arabic label. This shows that the
        // stored language is applied to activities started after the choice.
        assertEquals("تخطي", text(welcome, R.id.btn_skip1));
    }

    @Test
    public void welcomePagesRecordTheFirstLaunchAndOpenTheDashboard() throws Exception {
        server();
        Welcome1Activity welcome = start(Welcome1Activity.class);
        click(welcome, R.id.btn_skip1);
        assertFalse(new FirstTimeAppOpenCheck(welcome).isFirstTimeLaunch());
        assertTrue(welcome.isFinishing());
        assertTrue(next(welcome) instanceof DashboardActivity);
    }
}
