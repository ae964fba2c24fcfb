/*
 * Sends a registration request with code 103. A success counts only when the response carries both
 * a user name and a password. Then the view is told, AppConfig gets the account fields and the
 * logged-in state, and the name and password from the response are saved as the stored login pair.
 */
package app.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telvatia.game.gamebox.network.beans.ResRegister;

import java.util.Map;

import app.config.AppConfig;
import app.mvp.view.Presenter;
import app.mvp.view.RegisterView;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;
import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class RegisterPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public RegisterView view;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
    }

    public void register(Context context, Map<String, Object> request) {
        // The request map is not kept, since everything that gets saved comes from the response.
        api.request(context, request, this, 103);
    }

    @Override
    public void onSuccess(Object res) {

        ResRegister resRegister = (ResRegister) res;
        ResRegister.RegisterData registerData = resRegister.getData();
        // If either field is empty, the whole success path is skipped and the view is not told
        // anything.
        if (!TextUtils.isEmpty(registerData.getUname()) && !TextUtils.isEmpty(registerData.getPwd())) {
            view.showRegisterSuc("示例小园", registerData.getMobile());

            //存储注册信息
            AppConfig.uname = registerData.getUname();
            AppConfig.uid = registerData.getUid();
            AppConfig.mobile = registerData.getMobile();
            AppConfig.loginState = 1;

            SpUtils.putStrings("userinfofile", new String[]{"loginname", "loginpsd"}, new String[]{registerData.getUname(), StringDecoder.toBinary(StringEncoder.encode(registerData.getPwd().getBytes()))});


        }
    }

    @Override
    public void onError(Object err) {
        ResRegister resRegister = (ResRegister) err;
        // Error responses go to showFailedToast, not showServerErr.
        view.showFailedToast(resRegister.getMsg());
    }

    @Override
    public void onFailure(String s) {

        view.showFailedToast(s);
    }
}
