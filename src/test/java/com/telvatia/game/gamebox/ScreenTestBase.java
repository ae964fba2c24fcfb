/*
 * Base for the Robolectric screen tests. Before each test it points the app's static base URL at a
 * newly started server on a free loopback port and blanks the static login fields, which would
 * otherwise carry over between tests. After each test it stops the server. idle runs what is
 * already due on the main looper, advance moves the looper clock so timers fire, and until also
 * waits in real time for answers arriving from network threads. launch, next and click each end
 * with an idle, so work the app posted is done before the test inspects anything.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.config.AppConfig;
import backend.BackendServer;

/**
 * Runs each screen test against a fresh backend stand-in, with the app's login state reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        AppConfig.baseUrl = server.baseUrl();
        AppConfig.loginState = 0;
        // The chained assignment leaves all five fields holding the same empty string; tests that
        // check isEmpty on the token rely on this.
        AppConfig.token = AppConfig.aboutName = AppConfig.uname = AppConfig.uid = AppConfig.mobile = "";
        // Without this, activities from an earlier test would remain in the shared stack's list.
        ActivityStack.getInstance().activitys.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds, waiting up to 5 s for answers from the network. */
    protected void until(BooleanSupplier cond) {
        // The deadline is wall-clock time, not looper time, because HTTP answers come from real
        // threads. The 10 ms sleep between polls gives them time to arrive.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected void advance(long ms) {
        // Runs every task due within ms of looper time, so countdowns and delayed posts fire
        // without real waiting; for example, advance(1000) fires a one-second tick once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, and the idle then flushes the
        // work it posted.
        T activity = (intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent)).setup().get();
        idle();
        return activity;
    }

    /** Asserts that from started an activity of the expected class, and builds it. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so asking twice for the same start
        // gives null the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return launch(expected, intent);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then lets ButterKnife's debouncer re-enable clicks. */
    protected void click(View v) {
        v.performClick();
        idle();
    }
}
