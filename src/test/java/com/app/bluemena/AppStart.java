package com.app.bluemena;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README), not a test: starts the app as Android does, at the manifest's
 * launcher activity, against the server stand-in that bluemena.baseUrl names, and follows each
 * screen it opens, taking a first-time user's steps where a screen waits for them (English, then
 * past the welcome pages), writing a screenshot of each to target/screenshots and printing its
 * name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.app.bluemena");
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        for (int step = 1; screen != null && step <= 10; step++) {
            // three seconds of the looper's clock and of real time, for replies that come on other threads
            for (int tick = 0; tick < 60; tick++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            String name = step + "_" + screen.getClass().getSimpleName();
            screenshot(screen, name);
            System.out.println("Screen " + name + ": target/screenshots/" + name + ".png");
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // a first-time user's own steps: English, then past the welcome pages
                for (int control : new int[]{R.id.eng_lbl, R.id.submit_ll, R.id.btn_skip1}) {
                    View view = screen.findViewById(control);
                    if (view != null) view.performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            screen = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
