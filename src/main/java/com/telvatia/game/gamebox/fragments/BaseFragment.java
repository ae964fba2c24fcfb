/*
 * Base for tab fragments that runs initData at most once per view. load sets loaded before calling
 * initData. It is triggered either in onViewCreated or when a hidden fragment is first shown.
 * onDestroyView clears loaded and rootView, so a recreated view loads again.
 */
package com.telvatia.game.gamebox.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面碎片的基类：加载布局、绑定视图，视图建好后或第一次显示时加载数据
 */
public abstract class BaseFragment extends Fragment {
    public Handler fragmenthandler = new Handler(Looper.getMainLooper());
    public View rootView;
    public Unbinder unbinder;
    public boolean loaded = false;

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * true：视图建好就加载数据；false：第一次显示时才加载
     */
    public abstract Boolean canBeforeHandLoading();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Eager fragments load at once. Lazy ones load now only if already visible, otherwise on
        // the first onHiddenChanged(false).
        if (canBeforeHandLoading() || !isHidden()) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The rootView check skips show events that arrive before the view exists or after it has
        // been destroyed.
        if (!hidden && rootView != null) {
            load();
        }
    }

    public void load() {
        if (!loaded) {
            // The flag is set before initData runs, so a show event during initData cannot load a
            // second time.
            loaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        loaded = false;
        rootView = null;
        super.onDestroyView();
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
