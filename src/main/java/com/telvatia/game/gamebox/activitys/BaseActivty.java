/*
 * Base for every screen. onCreate runs a fixed sequence and subclasses fill in the hooks:
 * initBeforeLayout runs before setContentView, getLayoutId supplies the layout, and initData runs
 * after the views are bound and the page is pushed on ActivityStack.
 */
package com.telvatia.game.gamebox.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.activity.ActivityStack;
import app.support.SpUtils;

/**
 * 所有页面的基类：布局、绑定视图、入栈，再由子类加载数据
 */
public abstract class BaseActivty extends AppCompatActivity {
    /**
     * Main-thread handler that subclasses can use to post delayed UI work.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    public abstract void initBeforeLayout();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils.init(getApplicationContext());
        initBeforeLayout();
        setContentView(getLayoutId());
        // Binding must follow setContentView so ButterKnife can find the inflated views.
        ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        initData();
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().activitys.remove(this);
        super.onDestroy();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
