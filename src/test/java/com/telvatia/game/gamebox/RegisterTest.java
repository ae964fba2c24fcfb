/*
 * Drives registration end to end against the test server. It reaches RegisterActivity from the
 * login screen and checks the toasts for an empty and a malformed phone number. It follows the
 * get-code button's countdown on the looper clock, then rejects an empty, a short and a wrong code
 * before accepting the code read back from the server. Finally it checks that both screens close,
 * that the My page shows the new account and that a ten-character password was stored.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvatia.game.gamebox.activitys.LoginActivity;
import com.telvatia.game.gamebox.activitys.RegisterActivity;

import org.junit.Test;

import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class RegisterTest extends AccountScreenBase {

    @Test
    public void registerChecksInputCountsDownAndLogsIn() {
        openMy();
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_register));
        RegisterActivity reg = next(login, RegisterActivity.class);

        click(reg.register_getcode);
        assertEquals("手机号不能为空！", toast());
        // Ten digits instead of eleven gets the malformed-number toast rather than the
        // empty-number one.
        reg.register_phone.setText("1390013900");
        click(reg.register_getcode);
        assertEquals("手机号有误！", toast());
        String phone = "13900139000";
        reg.register_phone.setText(phone);
        click(reg.register_getcode);
        // The code exists only after the server has handled the request on its own thread, so the
        // test waits for it before moving the clock.
        until(() -> server.smsCode(phone) != null);
        // One second after the click the label reads 60 and after two seconds 59, so the count
        // starts a second late. The 61 further seconds are enough to bring back the idle label.
        advance(1000);
        assertEquals("60秒后重试", text(reg.register_getcode));
        advance(1000);
        assertEquals("59秒后重试", text(reg.register_getcode));
        advance(61000);
        assertEquals("获取验证码", text(reg.register_getcode));

        click(reg.register_registeraccount);
        assertEquals("验证码不能为空！", toast());
        reg.register_vcode.setText("12345");
        click(reg.register_registeraccount);
        assertEquals("验证码不能小于6位！", toast());

        String code = server.smsCode(phone);
        // This is a six-digit code that surely differs from the real one: 000000, or 111111 when
        // the real code happens to be 000000.
        reg.register_vcode.setText(code.equals("000000") ? "111111" : "000000");
        click(reg.register_registeraccount);
        assertEquals("注册中...", text(reg.register_registeraccount));
        until(() -> "验证码错误".equals(toast()));
        // After the error, 800 ms of looper time is what the button needs to go from the
        // in-progress label back to its idle label.
        advance(800);
        assertEquals("注册", text(reg.register_registeraccount));

        reg.register_vcode.setText(code);
        click(reg.register_registeraccount);
        until(reg::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, my.my_account_nickname.getVisibility());
        assertEquals("示例小园", text(my.my_account_nickname));
        assertEquals(phone, text(my.my_phone));
        // 服务器收到的是生成的十位密码
        String saved = StringEncoder.decode(StringDecoder.fromBinary(SpUtils.getString("userinfofile", "loginpsd")));
        assertEquals(10, saved.length());
    }
}
