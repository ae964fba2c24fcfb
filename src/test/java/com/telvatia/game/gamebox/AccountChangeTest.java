/*
 * End-to-end account edits from the My tab after logging in as demo, run against the test backend.
 * Changing the phone number needs the SMS code the server issued. Changing the password needs the
 * old one, after which the new one is stored for silent login.
 */
package com.telvatia.game.gamebox;

import static org.junit.Assert.assertEquals;

import com.telvatia.game.gamebox.activitys.AlterPhoneActivity;
import com.telvatia.game.gamebox.activitys.AlterPsdActivity;

import org.junit.Test;

import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class AccountChangeTest extends AccountScreenBase {

    @Test
    public void changePhoneWithCode() {
        openMy();
        loginDemo();
        click(my.my_replace_phone);
        AlterPhoneActivity alter = next(main, AlterPhoneActivity.class);
        String phone = "13700137000";
        alter.alter_phone.setText(phone);
        click(alter.findViewById(R.id.alter_phone_getcode));
        until(() -> server.smsCode(phone) != null);
        String code = server.smsCode(phone);
        // Picks a code that is sure to differ from the real one: if the server sent 000000 it uses
        // 111111, otherwise 000000.
        alter.alter_phone_vcode.setText(code.equals("000000") ? "111111" : "000000");
        click(alter.findViewById(R.id.alter_phone_btn));
        // The wrong code must be rejected first; the same activity is then reused with the real
        // code.
        until(() -> "验证码错误".equals(toast()));

        alter.alter_phone_vcode.setText(code);
        click(alter.findViewById(R.id.alter_phone_btn));
        until(() -> "手机号修改成功".equals(toast()));
        // Afterwards the My tab's phone field shows the new number.
        assertEquals(phone, text(my.my_phone));
    }

    @Test
    public void changePasswordNeedsOldOne() {
        openMy();
        loginDemo();
        click(my.my_alter_psd);
        AlterPsdActivity alter = next(main, AlterPsdActivity.class);
        // The wrong old password comes first and must be refused by the server before the right
        // one is tried.
        alter.alter_old_psd.setText("wrong");
        alter.alter_new_psd.setText("newpass99");
        click(alter.findViewById(R.id.alter_psd_btn));
        until(() -> "原密码错误".equals(toast()));

        // demo1234 is the password loginDemo logged in with.
        alter.alter_old_psd.setText("demo1234");
        click(alter.findViewById(R.id.alter_psd_btn));
        until(() -> "密码修改成功".equals(toast()));
        // 下次静默登录用新密码
        assertEquals("newpass99", StringEncoder.decode(StringDecoder.fromBinary(SpUtils.getString("userinfofile", "loginpsd"))));
    }
}
