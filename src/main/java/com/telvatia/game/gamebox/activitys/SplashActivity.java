/*
 * Shows a splash image with a countdown button, then opens MainActivity. initData displays the
 * image URL cached by an earlier launch, asks InitPresenter for a new one, and posts
 * countdownRunnable once a second through the activity's handler. showInitImage only stores a
 * changed URL, so that image appears on the next launch. The button can end the wait once skipping
 * is enabled, and onDestroy removes the pending tick.
 */
package com.telvatia.game.gamebox.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvatia.game.gamebox.R;

import app.activity.ActivityStack;
import app.mvp.presenter.InitPresenter;
import app.mvp.view.InitView;
import app.support.SpUtils;

import java.util.HashMap;

public class SplashActivity extends BaseActivty implements InitView {

    @BindView(R.id.splash_jump)
    public Button splash_jump;
    @BindView(R.id.splash)
    public ImageView splash;

    /**
     * Starts at 5 and drops by one each second. The button reads 3s, 2s and 1s, shows the skip
     * text from the fourth tick on, and the sixth tick, at 0, opens the main page.
     */
    public int countdown = 5;

    /**
     * Becomes true when the skip text appears; onViewClick ignores taps until then.
     */
    public boolean canSkip = false;

    //倒计时任务
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown > 2) {
                splash_jump.setText((countdown - 2) + "s");
            } else {
                splash_jump.setText("跳过");
                canSkip = true;
            }

            //倒计时到0时自动跳转至主页面
            if (countdown == 0) {
                jumpToMain();
            }

            //自减1并重新发送延时任务
            countdown--;
            // The runnable posts itself again on every run, so it keeps ticking until it is
            // removed from the handler.
            startCountdown();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initBeforeLayout() {

    }

    public String cachedPicUrl = null;

    @Override
    public void initData() {
        cachedPicUrl = loadCachedPicUrl();

        //将缓存的图片展示
        if (!TextUtils.isEmpty(cachedPicUrl)) {
            Glide.with(this).load(cachedPicUrl).into(splash);
        }

        new InitPresenter(this).init(this, new HashMap<>());
        //开始倒计时
        splash_jump.setText("");
        startCountdown();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @OnClick(R.id.splash_jump)
    public void onViewClick(){
        //点击了跳转才执行，跳转用
        if (canSkip) {
            // Removing the pending tick first keeps the countdown from reaching 0 and opening the
            // main page a second time.
            handler.removeCallbacks(countdownRunnable);
            jumpToMain();
        }
    }


    /**
     * 开始倒计时
     */
    public void startCountdown() {
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * 读取之前缓存的图片
     */
    public String loadCachedPicUrl() {
        return SpUtils.getString("piccache", "pic");
    }

    /**
     * 跳转至主页面
     */
    public void jumpToMain() {
        startActivity(new Intent(this, MainActivity.class));
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void showInitImage(String imageUrl) {
        //当返回的图片地址和缓存的图片地址不一致的时候，将本次地址缓存
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.equals(cachedPicUrl)) {
            SpUtils.putString("piccache", "pic", imageUrl);
        }
    }

    @Override
    public void showServerSuc(String msg) {

    }

    @Override
    public void showFailedToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showServerErr(String msg) {
        showToast(msg);
    }
}
