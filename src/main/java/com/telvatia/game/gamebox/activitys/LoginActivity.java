/*
 * Login screen with a collapsible forgot-password form, and every click goes through one onClick
 * switch. Login validates the name and password, then sends logtype 2 through LoginPresenter. The
 * forget button toggles the form. Getcode checks for an 11-character number and requests a type 2
 * SMS code. Forget_btn sends the number, code and new password through ForgetPasswordPresenter. On
 * login success the result is posted as UsersData and the page leaves ActivityStack.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.bus.UsersData;

import org.greenrobot.eventbus.EventBus;

import app.activity.ActivityStack;
import app.mvp.presenter.ForgetPasswordPresenter;
import app.mvp.presenter.LoginPresenter;
import app.mvp.presenter.SmsPresenter;
import app.mvp.view.LoginView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号密码登录；“忘记密码”部分用短信验证码设置新密码
 */
public class LoginActivity extends BaseActivty implements LoginView, View.OnClickListener {

    public EditText login_name;
    public EditText login_psd;
    /**
     * Container of the forgot-password fields, shown and hidden by the login_forget button.
     */
    public View forget_layout;
    public EditText forget_phone;
    public EditText forget_vcode;
    public EditText forget_psd;
    public LoginPresenter loginPresenter;
    public SmsPresenter codePresenter;
    public ForgetPasswordPresenter forgetPasswordPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public void initData() {
        login_name = findViewById(R.id.login_name);
        login_psd = findViewById(R.id.login_psd);
        forget_layout = findViewById(R.id.forget_layout);
        forget_phone = findViewById(R.id.forget_phone);
        forget_vcode = findViewById(R.id.forget_vcode);
        forget_psd = findViewById(R.id.forget_psd);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_register).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
        findViewById(R.id.forget_getcode).setOnClickListener(this);
        findViewById(R.id.forget_btn).setOnClickListener(this);
        loginPresenter = new LoginPresenter(this);
        codePresenter = new SmsPresenter(this);
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                String name = login_name.getText().toString();
                String psd = login_psd.getText().toString();
                // The name is checked before the password, so with both fields empty only the name
                // message shows.
                if (TextUtils.isEmpty(name)) {
                    showToast("用户名不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(psd)) {
                    showToast("密码不能为空！");
                    return;
                }
                // 与 MyFragment.speedLogin 相同的账号密码登录参数
                Map<String, Object> map = new HashMap<>();
                // With logtype 2 the map carries uname and password, and mobile and verifycode are
                // sent as empty strings rather than left out.
                map.put("logtype", "2");
                map.put("mobile", "");
                map.put("uname", name);
                map.put("password", psd);
                map.put("verifycode", "");
                loginPresenter.login(null, map);
                break;
            case R.id.login_register:
                RegisterActivity.start(this);
                break;
            case R.id.login_forget:
                // Each tap flips the form between VISIBLE and GONE; a form left INVISIBLE would
                // become VISIBLE on the next tap.
                forget_layout.setVisibility(forget_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.forget_getcode:
                // 与注册页相同的手机号校验
                String phone = forget_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }
                // Only the length is checked: any 11-character string passes, while 10 or 12
                // characters are rejected.
                if (phone.length() != 11) {
                    showToast("手机号有误！");
                    return;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", phone);
                // This reset form sends SMS type 2; AlterPhoneActivity sends 3.
                params.put("type", "2");
                codePresenter.sendSms(null, params);
                break;
            case R.id.forget_btn:
                // The reset request gets none of the checks applied in getcode, so empty fields
                // are sent to the server as they are.
                Map<String, Object> request = new HashMap<>();
                request.put("mobile", forget_phone.getText().toString());
                request.put("verifycode", forget_vcode.getText().toString());
                request.put("password", forget_psd.getText().toString());
                forgetPasswordPresenter.forgetPassword(null, request);
                break;
        }
    }

    @Override
    public void showLoginSuc(String title, String content) {
        // title and content become UsersData's uname and phone, in that order.
        EventBus.getDefault().post(new UsersData(title, content));
        // The page closes only on success; errors keep it open and show a toast.
        ActivityStack.getInstance().remove(this);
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
