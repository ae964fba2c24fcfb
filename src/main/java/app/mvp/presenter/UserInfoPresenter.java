/*
 * Loads the current user's account with request code 101, the same code LoginPresenter uses, and
 * reads the reply as a ResLogin. On success it shows a fixed title with the mobile number. It also
 * writes the user name, id, mobile and logged-in state into AppConfig.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResLogin;

import java.util.Map;

import app.config.AppConfig;
import app.mvp.view.Presenter;
import app.mvp.view.UserInfoView;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class UserInfoPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    public void loadUserInfo(Context context,Map<String,Object> request) {
        api.request(context,request, this, 101);

    }


    @Override
    public void onSuccess(Object res) {
        // Unlike LoginPresenter, it copies the fields without checking the user name and saves
        // nothing to preferences.
        ResLogin resLogin = (ResLogin) res;
        ResLogin.LoginData loginData = resLogin.getData();
        view.showUserInfo("示例乐园", loginData.getMobile());

        //存储登录信息
        AppConfig.uname = loginData.getUname();
        AppConfig.uid = loginData.getUid();
        AppConfig.mobile = loginData.getMobile();
        AppConfig.loginState = 1;
    }

    @Override
    public void onError(Object err) {
        ResLogin resLogin = (ResLogin) err;
        view.showServerErr(resLogin.getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }

}
