/*
 * Sends a login request with code 101. On success it marks the user as logged in through AppConfig
 * and shows a fixed title with the returned mobile number. When a user name comes back, it also
 * copies the account fields into AppConfig. The request map is kept so onSuccess can check logtype
 * and read the password again.
 */
package app.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telvatia.game.gamebox.network.beans.ResLogin;

import java.util.Map;

import app.config.AppConfig;
import app.mvp.view.LoginView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;
import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class LoginPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public LoginView view;
    public Map<String, Object> params;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void login(Context context, Map<String, Object> request) {
        params = request;
        api.request(context, request, this, 101);

    }

    @Override
    public void onSuccess(Object res) {
        // Set before the cast and the user name check, so loginState becomes 1 even when no user
        // name is returned.
        AppConfig.loginState = 1;

        ResLogin resLogin = (ResLogin) res;
        ResLogin.LoginData loginData = resLogin.getData();
        view.showLoginSuc("示例乐园", loginData.getMobile());

        // The logtype check below compares with the String "2" using equals, so a missing logtype
        // throws, and a logtype stored as a number never matches and saves nothing.
        if (!TextUtils.isEmpty(loginData.getUname())) {
            //存储登录信息
            AppConfig.uname = loginData.getUname();
            AppConfig.uid = loginData.getUid();
            AppConfig.mobile = loginData.getMobile();
            //只有用户登录方式为账号登陆的才自动存储
            if (params.get("logtype").equals("2")) {

                //存储账号和密码
                SpUtils.putStrings("userinfofile", new String[]{"loginname", "loginpsd"}, new String[]{loginData.getUname(), StringDecoder.toBinary(StringEncoder.encode((params.get("password").toString()).getBytes()))});

            }
        }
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
