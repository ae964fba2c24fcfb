/*
 * Screen for rebinding the account's phone number. One button asks SmsPresenter for a code for the
 * typed number with type 3. The other submits the number, the code and the current AppConfig.uname
 * through ChangePhonePresenter. On success, the new number is stored in AppConfig.mobile and
 * posted on EventBus as a UsersData.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.bus.UsersData;

import org.greenrobot.eventbus.EventBus;

import app.config.AppConfig;
import app.mvp.presenter.ChangePhonePresenter;
import app.mvp.presenter.SmsPresenter;
import app.mvp.view.ChangePhoneView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改绑定手机：新手机号收验证码后提交
 */
public class AlterPhoneActivity extends BaseActivty implements ChangePhoneView, View.OnClickListener {

    public EditText alter_phone;
    public EditText alter_phone_vcode;
    public SmsPresenter codePresenter;
    public ChangePhonePresenter changePhonePresenter;
    /**
     * Holds the number captured at submit time, so editing the field afterwards does not change
     * what is saved on success.
     */
    public String newMobile;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AlterPhoneActivity.class));
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_phone_layout;
    }

    @Override
    public void initData() {
        alter_phone = findViewById(R.id.alter_phone);
        alter_phone_vcode = findViewById(R.id.alter_phone_vcode);
        findViewById(R.id.alter_phone_getcode).setOnClickListener(this);
        findViewById(R.id.alter_phone_btn).setOnClickListener(this);
        codePresenter = new SmsPresenter(this);
        changePhonePresenter = new ChangePhonePresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons start from the same map with the typed mobile; any clicked view other than
        // getcode is treated as the submit button.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", alter_phone.getText().toString());
        if (view.getId() == R.id.alter_phone_getcode) {
            // This screen sends type 3, while the forgot-password form in LoginActivity sends type
            // 2.
            params.put("type", "3");
            codePresenter.sendSms(null, params);
        } else {
            newMobile = alter_phone.getText().toString();
            params.put("uname", AppConfig.uname);
            params.put("verifycode", alter_phone_vcode.getText().toString());
            changePhonePresenter.changePhone(null, params);
        }
    }

    @Override
    public void showPhoneChangeSuc(String msg) {
        showToast(msg);
        // Written only after the server confirms the change, using the number captured at submit.
        AppConfig.mobile = newMobile;
        // 空的 uname 让“我的”页保留当前昵称，只换手机号
        EventBus.getDefault().post(new UsersData("", newMobile));
    }

    @Override
    public void showRegisterSuc(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerErr(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerSuc(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailedToast(String msg) {
        showToast(msg);
    }
}
