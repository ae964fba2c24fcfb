/*
 * Checks LoginActivity against the test backend. Empty fields are rejected locally with immediate
 * toasts, a wrong password keeps the screen open, and a correct login fills the My tab. The
 * forgot-password flow validates the phone number, takes the SMS code the server issued and sets a
 * password that then logs in.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.telvatia.game.gamebox.activitys.LoginActivity;

import org.junit.Test;

public class LoginTest extends AccountScreenBase {

    @Test
    public void loginByNameShowsUserOnMyTab() {
        openMy();
        LoginActivity login = openLogin();
        login(login, "", "");
        // The empty-field checks run before any request, so the toast is there with no waiting.
        assertEquals("用户名不能为空！", toast());
        login(login, "demo", "");
        assertEquals("密码不能为空！", toast());
        login(login, "demo", "wrong");
        // The server judges the wrong password, so the test polls for the toast.
        until(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        login(login, "demo", "demo1234");
        until(login::isFinishing);
        assertEquals("示例乐园", text(my.my_account_nickname));
        assertEquals("13800138000", text(my.my_phone));
        assertEquals(View.GONE, my.my_login_tv.getVisibility());
    }

    @Test
    public void forgetPasswordSetsNewPasswordForLogin() {
        LoginActivity login = launch(LoginActivity.class, null);
        click(login.findViewById(R.id.login_forget));
        assertEquals(View.VISIBLE, login.forget_layout.getVisibility());
        click(login.findViewById(R.id.forget_getcode));
        assertEquals("手机号不能为空！", toast());
        // A ten-digit number is rejected as malformed; the valid one below has eleven digits.
        login.forget_phone.setText("1380013800");
        click(login.findViewById(R.id.forget_getcode));
        assertEquals("手机号有误！", toast());

        login.forget_phone.setText("13800138000");
        click(login.findViewById(R.id.forget_getcode));
        until(() -> server.smsCode("13800138000") != null);
        // Uses the code the backend recorded for that phone.
        login.forget_vcode.setText(server.smsCode("13800138000"));
        login.forget_psd.setText("newpass99");
        click(login.findViewById(R.id.forget_btn));
        until(() -> "密码重置成功".equals(toast()));

        login(login, "demo", "newpass99");
        until(login::isFinishing);
    }
}
