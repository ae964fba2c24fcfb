/*
 * Registers a phone number with a verification code. The get-code button checks the number, starts
 * a 60-second countdown and asks SmsPresenter to send a code. The register button checks the
 * number and code, then passes them with a generated password to RegisterPresenter. Presenter
 * results come back through the RegisterView callbacks: errors show a toast and restore the
 * register button's label after 800 ms, and success posts a UsersData event and hands this screen
 * and the login screen to ActivityStack.remove. canSendCode and countdown together stop a second
 * code request while the countdown runs.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.bus.UsersData;

import app.activity.ActivityStack;
import app.mvp.presenter.RegisterPresenter;
import app.mvp.presenter.SmsPresenter;
import app.mvp.view.RegisterView;

import org.greenrobot.eventbus.EventBus;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivty implements RegisterView {


    @BindView(R.id.register_phone)
    public EditText register_phone;
    @BindView(R.id.register_psd)
    public EditText register_psd;
    @BindView(R.id.register_vcode)
    public EditText register_vcode;
    @BindView(R.id.register_getcode)
    public Button register_getcode;
    @BindView(R.id.register_registeraccount)
    public Button register_registeraccount;
    public SmsPresenter codePresenter;
    public RegisterPresenter registerPresenter;
    /**
     * Seconds shown on the get-code button. countdownRunnable counts it down to 0 and then resets
     * it to 60.
     */
    public int countdown = 60;
    /**
     * Static so that start can carry the opening screen across the Intent launch. The cast in
     * start throws ClassCastException if the caller is not a LoginActivity.
     */
    public static LoginActivity loginActivity;


    public static void start(Activity activity) {
        loginActivity = (LoginActivity) activity;
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    public Runnable resetButtonTextRunnable = new Runnable() {
        @Override
        public void run() {
            register_registeraccount.setText("注册");
        }
    };

    @Override
    public void showRegisterSuc(String phone, String password) {
        // Hands phone and password on as UsersData, then passes this screen and the login screen
        // that opened it to ActivityStack.remove, and lets go of the login screen.
        EventBus.getDefault().post(new UsersData(phone, password));
        ActivityStack.getInstance().remove(this);
        ActivityStack.getInstance().remove(loginActivity);
        loginActivity = null;
    }




    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initData() {
        codePresenter = new SmsPresenter(this);
        registerPresenter = new RegisterPresenter(this);
    }

    /**
     * Stays false from a code request until the countdown reaches 0. Repeated taps then neither
     * send more codes nor start a second countdown chain.
     */
    public boolean canSendCode = true;

    @OnClick({R.id.register_getcode, R.id.register_registeraccount})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.register_getcode:
                if (checkPhone(register_phone.getText().toString())) {
                    if (!canSendCode) {
                        return;
                    }
                    canSendCode = false;
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", register_phone.getText().toString());
                    params.put("type", "1");
                    // The first countdown tick is posted one second from now, before the SMS
                    // request is made.
                    startCountdown();
                    codePresenter.sendSms(null, params);
                }

                break;
            case R.id.register_registeraccount:
                if (checkRegisterInput(register_phone.getText().toString(), register_vcode.getText().toString())) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("mobile", register_phone.getText().toString());
                    params.put("verifycode", register_vcode.getText().toString());
                    // The password comes from generatePassword; register_psd is not read here.
                    params.put("password", generatePassword());
                    // resetButtonTextRunnable restores this label after showServerErr or
                    // showFailedToast runs.
                    register_registeraccount.setText("注册中...");
                    registerPresenter.register(null, params);
                }
                break;

        }
    }

    public void startCountdown() {
        handler.postDelayed(countdownRunnable, 1000);
    }


    /**
     * Each run either shows the remaining seconds and reposts itself one second later, or, at 0,
     * restores the label and unlocks sending. Example: starting from 60, the button reads 60 down
     * to 1 over 60 ticks, and the 61st tick, about 61 s after the tap, resets it.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown == 0) {
                register_getcode.setText("获取验证码");
                canSendCode = true;
                countdown = 60;
            } else {
                register_getcode.setText(countdown + "秒后重试");
                countdown--;
                startCountdown();
            }
        }
    };

    /**
     * 生成密码
     */
    public String generatePassword() {
        // Builds 10 characters, each picked by SecureRandom from the 17 entries of txt, which are
        // a to h and 1 to 9. nextInt(17) yields 0 to 16, so every index is in range. trim removes
        // nothing, because no entry is whitespace.
        StringBuilder code = new StringBuilder();
        String[] txt = {"a", "b", "c", "d", "e", "f", "g", "h", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        SecureRandom r = new SecureRandom();
        int number;
        for (int i = 0; i < 10; i++) {
            number = r.nextInt(17);
            code.append(txt[number]);
        }
        return code.toString().trim();
    }

    /**
     * 注册输入判断
     */
    public boolean checkRegisterInput(String phone, String yzm) {
        // checkPhone runs first, so a bad number shows only the phone toast. The code must then be
        // non-empty and at least 6 characters long, with no upper limit and no digit check.
        if (!checkPhone(phone)) {
            return false;
        }
        if (TextUtils.isEmpty(yzm)) {
            showToast("验证码不能为空！");
            return false;
        } else if (yzm.length() < 6) {
            showToast("验证码不能小于6位！");
            return false;
        }
        return true;
    }

    /**
     * 校验手机号码
     */
    public boolean checkPhone(String phone) {
        // Only emptiness and an exact length of 11 are checked. What the characters are is not
        // checked here.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空！");
            return false;
        } else if (phone.length() != 11) {
            showToast("手机号有误！");
            return false;
        }
        return true;
    }

    @Override
    public void showServerErr(String errStr) {
        showToast(errStr);
        // Puts the register button's label back 800 ms later, as showFailedToast also does.
        handler.postDelayed(resetButtonTextRunnable, 800);
    }

    @Override
    public void showFailedToast(String str) {
        showToast(str);
        handler.postDelayed(resetButtonTextRunnable, 800);
    }

    @Override
    public void showServerSuc(String sucStr) {
        // A success message leaves the button label unchanged.
        showToast(sucStr);
    }

    @Override
    public void onDestroy() {
        // Clears every pending callback on handler, including the countdown chain and the label
        // reset, so none of them runs after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
