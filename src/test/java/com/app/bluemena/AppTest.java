package com.app.bluemena;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.app.bluemena.activities.LoginActivity;
import com.app.bluemena.data.pref.AppPreference;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the server stand-in on the port that bluemena.baseUrl names, and
 * starting screens the way Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        // On a phone Retrofit answers on the main thread; it tells a phone by the VM's name.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static BackendServer server;
    private static final OkHttpClient http = new OkHttpClient();

    static {
        // the language choice restarts the app with Runtime.exit(0), which would end the test JVM
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith("com.app.bluemena.activities.")) {
                        throw new SecurityException("the app's exit(" + status + ") is refused in tests");
                    }
                }
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
    }

    /** The server stand-in, started once for all tests. */
    protected static synchronized BackendServer server() throws IOException {
        if (server == null) {
            String base = System.getProperty("bluemena.baseUrl");
            server = BackendServer.start(Integer.parseInt(base.replaceAll(".*:(\\d+)/.*", "$1")));
        }
        return server;
    }

    /** Posts a request to the server stand-in as the app does, and returns its answer. */
    protected static JsonObject post(String endpoint, String json) throws IOException {
        server();
        Request request = new Request.Builder().url(System.getProperty("bluemena.baseUrl") + endpoint)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = http.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A user that the server knows, signed up through its OTP. */
    protected static void registered(String mobile, String password) throws IOException {
        post("joinNow", "{\"mobile\":\"" + mobile + "\",\"isChangePassword\":\"no\"}");
        post("verifyToken", "{\"mobile\":\"" + mobile + "\",\"token\":\"" + server().otp(mobile) + "\",\"isChangePassword\":\"no\"}");
        post("registerUser", "{\"mobileNumber\":\"" + mobile + "\",\"password\":\"" + password + "\",\"firstName\":\"Sara\"}");
    }

    /** Logs in through the login screen, as a user does. */
    protected static void loggedIn(String mobile, String password) throws Exception {
        if (!"S".equals(post("loginRest", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}").get("code").getAsString())) {
            registered(mobile, password);
        }
        Activity login = start(LoginActivity.class);
        type(login, R.id.mobile_no_tf, mobile);
        type(login, R.id.password_tf, password);
        click(login, R.id.login_ll);
        waitFor(() -> new AppPreference(login).getIsLogin());
        shadowOf(login).getNextStartedActivity();
    }

    /** A logged-in customer with a default delivery address, as the login stores it. */
    protected static String customer() throws Exception {
        String mobile = AccountTest.mobile();
        registered(mobile, "secret");
        post("registerAddressNew", "{\"mobile\":\"" + mobile + "\",\"addressTitle\":\"Home\",\"city\":\"Riyadh\",\"district\":\"Al Olaya\","
                + "\"street\":\"Olaya Street\",\"buildingNumber\":\"12\",\"appartmentNumber\":\"3\",\"default_address\":\"1\"}");
        loggedIn(mobile, "secret");
        return mobile;
    }

    /** Lets the server answer an endpoint with an error status and no body, until closed. */
    protected static AutoCloseable failing(String endpoint) throws IOException {
        HttpServer http = server().http();
        String path = "/novaws/" + endpoint;
        http.createContext(path, exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        return () -> http.removeContext(path);
    }

    /** Content that the content resolver serves under the given uri, as a gallery pick would; as on a phone, what is no image decodes to null. */
    protected static Uri content(String name, String text) {
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Uri uri = Uri.parse("content://media/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(text.getBytes()));
        return uri;
    }

    /** Runs the pending layout pass, so that lists bind their rows. */
    protected static void layout(Activity activity) {
        activity.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast shown (the app's toasts carry their own view). */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClassName("com.app.bluemena", type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The screen that the given one opened (waiting for it while server answers arrive), started as Android would. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen of an intent that the given one started. */
    @SuppressWarnings("unchecked")
    protected static Activity next(Activity from, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper run until the condition holds (server answers arrive on it), for at most 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
