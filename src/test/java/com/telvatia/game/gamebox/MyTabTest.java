/*
 * Checks the My tab's account behaviour. Saved credentials log in silently when the tab opens, and
 * rows that need an account show a toast until the user logs in. The about and change screens
 * open, a one-second lock blocks a quick second click, and a confirmed logout hides the account
 * fields and clears the stored name.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvatia.game.gamebox.activitys.AboutUsViewActivity;
import com.telvatia.game.gamebox.activitys.AlterPhoneActivity;
import com.telvatia.game.gamebox.activitys.AlterPsdActivity;
import com.telvatia.game.gamebox.activitys.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.config.AppConfig;
import app.support.SpUtils;

public class MyTabTest extends AccountScreenBase {

    @Test
    public void silentLoginFromSavedCredentials() {
        LoginActivity login = launch(LoginActivity.class, null);
        login(login, "demo", "demo1234");
        until(login::isFinishing);
        // Resets the in-memory state to logged out, so only the saved credentials can bring it
        // back.
        AppConfig.loginState = 0;

        openMy();
        // loginState reaching 1 marks the silent login as done.
        until(() -> AppConfig.loginState == 1);
        assertEquals("13800138000", text(my.my_phone));
        assertEquals(View.VISIBLE, my.my_account_nickname.getVisibility());
    }

    @Test
    public void rowsNeedLoginOpenScreensAndLogOut() {
        openMy();
        click(my.my_replace_phone);
        assertEquals("请先登录!", toast());
        // Each click locks the tab's rows for a second, so time is advanced before the next click.
        advance(1000);
        click(my.my_alter_psd);
        assertEquals("请先登录!", toast());
        advance(1000);

        // Set before the click so that the about screen shows this name.
        AppConfig.aboutName = "示例游戏盒子";
        click(my.my_about_us);
        AboutUsViewActivity about = next(main, AboutUsViewActivity.class);
        assertEquals("示例游戏盒子", text(about.findViewById(R.id.about_name)));
        click(about.findViewById(R.id.about_back));
        assertTrue(about.isFinishing());
        // 一秒内的第二次点击不起作用
        click(my.my_about_us);
        // The click right after returning from about falls inside the lock and starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        advance(1000);

        loginDemo();
        click(my.my_replace_phone);
        next(main, AlterPhoneActivity.class);
        advance(1000);
        click(my.my_alter_psd);
        next(main, AlterPsdActivity.class);
        advance(1000);

        click(my.logout_layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定注销?", text((TextView) dialog.findViewById(android.R.id.message)));
        // Confirming updates the tab at once and clears the saved login name to an empty string.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(View.GONE, my.my_account_nickname.getVisibility());
        assertEquals(View.GONE, my.my_phone.getVisibility());
        assertEquals("", SpUtils.getString("userinfofile", "loginname"));
        advance(1000);
        click(my.my_alter_psd);
        // After logout the row asks for a login again.
        assertEquals("请先登录!", toast());
    }
}
