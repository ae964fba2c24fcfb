/*
 * Shows the saved account's name and phone and handles the account menu actions. initData()
 * creates the presenter, subscribes to EventBus and, when a name and password are saved, starts a
 * silent login. The account views are then filled either by the presenter's showUserInfo() or by a
 * UsersData event on the main thread. Every click passes one shared one-second lock before the
 * switch in onViewClick() routes it. Logging out clears both AppConfig and the "userinfofile"
 * preferences. The EventBus registration made in initData() is paired with the unregister in
 * onDestroyView().
 */
package com.telvatia.game.gamebox.fragments;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.activitys.AboutUsViewActivity;
import com.telvatia.game.gamebox.activitys.AlterPhoneActivity;
import com.telvatia.game.gamebox.activitys.AlterPsdActivity;
import com.telvatia.game.gamebox.activitys.LoginActivity;
import com.telvatia.game.gamebox.bus.UsersData;

import app.config.AppConfig;
import app.mvp.presenter.UserInfoPresenter;
import app.mvp.view.UserInfoView;
import app.support.ImageLoadUtil;
import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements UserInfoView {

    @BindView(R.id.my_account_icon)
    public ImageView my_account_icon;
    @BindView(R.id.my_account_nickname)
    public TextView my_account_nickname;
    @BindView(R.id.my_phone_im)
    public ImageView my_phone_im;
    @BindView(R.id.my_phone)
    public TextView my_phone;
    @BindView(R.id.my_alter_psd)
    public LinearLayout my_alter_psd;
    @BindView(R.id.my_replace_phone)
    public LinearLayout my_replace_phone;
    @BindView(R.id.my_about_us)
    public LinearLayout my_about_us;
    @BindView(R.id.logout_layout)
    public LinearLayout logout_layout;
    @BindView(R.id.my_login_tv)
    public TextView my_login_tv;

    /**
     * Cleared on each handled click and set again by enableClickTask one second later, giving a
     * one-second lock across all buttons.
     */
    public boolean canClick =true;
    /**
     * Posted through the fragment's handler by onViewClick(). Only one copy is pending at a time,
     * because a click made while locked returns before posting.
     */
    public Runnable enableClickTask = new Runnable() {
        @Override
        public void run() {
            canClick = true;
        }
    };

    /**
     * Created in initData() with this fragment, which implements UserInfoView. speedLogin() is the
     * only caller here.
     */
    public UserInfoPresenter myFragmentPresenter;

    @Override
    public Boolean canBeforeHandLoading() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public void initData() {
        myFragmentPresenter = new UserInfoPresenter(this);
        // EventBus throws when the same subscriber registers twice without unregistering, so this
        // call must stay paired with the unregister in onDestroyView().
        EventBus.getDefault().register(this);

        // The avatar is set to the app icon whether or not a login follows. Nothing in this class
        // changes it later.
        ImageLoadUtil.loadDrawable(my_account_icon,getResources().getDrawable(R.mipmap.ddt_app_icon),20,getContext());
        getUserData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void getUserData() {
        // Credentials come from the "userinfofile" preferences; the stored password is turned back
        // from its binary string and Base64 into the text that was typed or issued before it is sent.
        String loginname = SpUtils.getString("userinfofile", "loginname");
        String loginpsd = SpUtils.getString("userinfofile","loginpsd");
        String password = StringEncoder.decode(StringDecoder.fromBinary(loginpsd));

        // If either value is empty, no request goes out and the account views keep the visibility
        // the layout gives them.
        if (!TextUtils.isEmpty(loginname)&&!TextUtils.isEmpty(password)){
            speedLogin(loginname,password);
        }
    }


    /**
     * Delivered on the main thread whatever thread posted the event, so it may touch views
     * directly. It switches the card to the logged-in look. An empty uname leaves the old nickname
     * text in place, and an empty phone shows a fixed placeholder text instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserData(UsersData usersData){

        my_account_nickname.setVisibility(View.VISIBLE);
        my_phone_im.setVisibility(View.VISIBLE);
        my_phone.setVisibility(View.VISIBLE);
        my_login_tv.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(usersData.uname))
        my_account_nickname.setText(usersData.uname);
        if (!TextUtils.isEmpty(usersData.phone))
        my_phone.setText(usersData.phone);
        else
        my_phone.setText("未绑定手机");
    }

    @OnClick({R.id.my_replace_phone, R.id.my_alter_psd, R.id.my_about_us, R.id.logout_layout, R.id.my_login_tv})
    public void onViewClick(View view) {

        // Example: a click at 0 ms takes the lock, one at 400 ms returns here, and one at 1000 ms
        // or later runs again. The lock is taken even when the chosen case ends in a toast.
        if (!canClick){
            return;
        }
        canClick = false;
        fragmenthandler.postDelayed(enableClickTask,1000);

        switch (view.getId()) {
            case R.id.my_replace_phone:
                // loginState 0 stops both account-editing actions with a toast.
                if (AppConfig.loginState==0){
                    showToast("请先登录!");
                    return;
                }
                AlterPhoneActivity.start(getActivity());
                break;
            case R.id.my_alter_psd:
                if (AppConfig.loginState==0){
                    showToast("请先登录!");
                    return;
                }
                // A login state of 1 with an empty name or saved password is treated as an
                // expired login.
                if (!TextUtils.isEmpty(AppConfig.uname)&&!TextUtils.isEmpty(SpUtils.getString("userinfofile", "loginpsd")))
                AlterPsdActivity.start(getActivity());
                else
                showToast("登录失效，请重新登录!");
                break;
            case R.id.my_about_us:
                AboutUsViewActivity.start(getActivity());
                break;
            case R.id.logout_layout: {
                // Logout is offered only when loginState is exactly 1. The dialog's confirm button
                // does the clearing, and cancel leaves everything as it was.
                if (AppConfig.loginState==1) {
                    AlertDialog.Builder alertDialog_log_out = new AlertDialog.Builder(getContext());
                    alertDialog_log_out.setMessage("确定注销?");
                    alertDialog_log_out.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Reverses the visibility switch made by showUserInfo() and the
                            // UsersData handler.
                            my_login_tv.setVisibility(View.VISIBLE);
                            my_account_nickname.setVisibility(View.GONE);
                            my_phone.setVisibility(View.GONE);
                            my_phone_im.setVisibility(View.GONE);

                            // Clears the in-memory login, the saved name and password; with the name
                            // empty, getUserData() skips the silent login next time.
                            AppConfig.uname = "";
                            SpUtils.putString("userinfofile", "loginpsd", "");
                            AppConfig.token="";
                            AppConfig.loginState = 0;

                            SpUtils.putString("userinfofile", "loginname","");
                        }
                    });
                    alertDialog_log_out.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alertDialog_log_out.create().show();
                } else {
                    showToast("请先登录!");
                }
            }
                break;
            case R.id.my_login_tv:
                LoginActivity.start(getActivity());
                break;
        }
    }

    /**
     * Builds the login request from the saved name and decoded password. mobile and verifycode are
     * sent empty, logtype is fixed at "2", and the first argument to loadUserInfo is null.
     */
    public void speedLogin(String loginname,String loginpsd) {
        Map<String, Object> map = new HashMap<>();
        map.put("logtype", "2");
        map.put("mobile", "");
        map.put("uname", loginname);
        map.put("password", loginpsd);
        map.put("verifycode", "");

        myFragmentPresenter.loadUserInfo(null, map);
    }

    /**
     * Unlike the UsersData handler, this sets the phone exactly as given, with no placeholder for
     * an empty value.
     */
    @Override
    public void showUserInfo(String uname, String mobile) {

        my_login_tv.setVisibility(View.GONE);
        my_account_nickname.setVisibility(View.VISIBLE);
        my_phone.setVisibility(View.VISIBLE);
        my_phone_im.setVisibility(View.VISIBLE);

        my_account_nickname.setText(uname);
        my_phone.setText(mobile);
    }

    /**
     * The three status callbacks are empty, so a failed silent login changes nothing on screen.
     */
    @Override
    public void showServerErr(String msg) {

    }

    @Override
    public void showServerSuc(String msg) {
    }

    @Override
    public void showFailedToast(String msg) {

    }
}
