package com.app.bluemena;

import android.app.Activity;
import android.os.Looper;

import com.app.bluemena.activities.SelectLanguageFirstTime;
import com.app.bluemena.activities.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchGoesFromTheSplashToTheLanguageChoice() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity next = next(splash);
        assertTrue(next instanceof SelectLanguageFirstTime);
        assertTrue(splash.isFinishing());
    }
}
