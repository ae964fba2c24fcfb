/*
 * Shows AppConfig.aboutName in a text view, with a back button that closes the page. The text is
 * read once in initData, so a later change to aboutName does not update a page that is already
 * open.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.telvatia.game.gamebox.R;

import app.activity.ActivityStack;
import app.config.AppConfig;

/**
 * 关于我们：显示初始化接口返回的 aboutName
 */
public class AboutUsViewActivity extends BaseActivty {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsViewActivity.class));
    }

    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.about_name)).setText(AppConfig.aboutName);
        // Back removes this page through ActivityStack, the same path LoginActivity takes after a
        // successful login.
        findViewById(R.id.about_back).setOnClickListener(view -> ActivityStack.getInstance().remove(this));
    }
}
