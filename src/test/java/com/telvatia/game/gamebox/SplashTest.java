/*
 * Covers the splash screen. With a cached start picture, the test expects that picture to be shown
 * and the init call to fill the token and about text. It also expects the server's picture URL to
 * be stored for the next launch, and the skip button to work only once its countdown has ended.
 * Without a cache, the screen must move to MainActivity by itself after the countdown.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telvatia.game.gamebox.activitys.MainActivity;
import com.telvatia.game.gamebox.activitys.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.support.SpUtils;

public class SplashTest extends ScreenTestBase {
    // 上次启动缓存的启动图（1x1 的 PNG）
    static final String CACHED = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGMQTT0AAAHNATvfECYpAAAAAElFTkSuQmCC";

    @Test
    public void showsCachedPicInitsAndSkipsOnlyAfterCount() {
        // This is written before launch so that the activity finds a cached picture when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("piccache", 0).edit().putString("pic", CACHED).commit();
        SplashActivity splash = launch(SplashActivity.class, null);
        until(() -> splash.splash.getDrawable() != null && !AppConfig.token.isEmpty());
        assertEquals("示例游戏盒子 v1.0，一个游戏盒子演示应用", AppConfig.aboutName);
        // The cache now holds the URL from the init answer in place of the data URL written above.
        assertEquals(server.baseUrl() + "img/splash.png", SpUtils.getString("piccache", "pic"));

        // 倒计时期间点击无效
        for (String label : new String[]{"", "3s", "2s", "1s"}) {
            assertEquals(label, splash.splash_jump.getText().toString());
            click(splash.splash_jump);
            assertNull(shadowOf(splash).getNextStartedActivity());
            advance(1000);
        }
        assertEquals("跳过", splash.splash_jump.getText().toString());
        click(splash.splash_jump);
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    @Test
    public void opensMainWhenCountEnds() {
        SplashActivity waiting = launch(SplashActivity.class, null);
        // Nothing has started 5.5 s after launch, but MainActivity has started by 6.5 s, so the
        // automatic switch falls in between.
        advance(5500);
        assertNull(shadowOf(waiting).getNextStartedActivity());
        advance(1000);
        next(waiting, MainActivity.class);
    }
}
