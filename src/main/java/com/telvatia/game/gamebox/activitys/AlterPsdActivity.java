/*
 * Password change screen. The button sends the logged-in AppConfig.uname, the old password and the
 * new one through ChangePasswordPresenter. Every server outcome is only shown as a toast.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telvatia.game.gamebox.R;

import app.config.AppConfig;
import app.mvp.presenter.ChangePasswordPresenter;
import app.mvp.view.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码：原密码和新密码（newPwd）
 */
public class AlterPsdActivity extends BaseActivty implements BaseView {

    public EditText alter_old_psd;
    public EditText alter_new_psd;
    public ChangePasswordPresenter changePasswordPresenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AlterPsdActivity.class));
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter_psd_layout;
    }

    @Override
    public void initData() {
        alter_old_psd = findViewById(R.id.alter_old_psd);
        alter_new_psd = findViewById(R.id.alter_new_psd);
        changePasswordPresenter = new ChangePasswordPresenter(this);
        // The listener is registered after the presenter is created, so a click never reaches a
        // null presenter.
        findViewById(R.id.alter_psd_btn).setOnClickListener(view -> {
            Map<String, Object> params = new HashMap<>();
            params.put("uname", AppConfig.uname);
            // The old password goes under the key password and the new one under newPwd. Both are
            // sent exactly as typed, even when empty.
            params.put("password", alter_old_psd.getText().toString());
            params.put("newPwd", alter_new_psd.getText().toString());
            changePasswordPresenter.changePassword(null, params);
        });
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
