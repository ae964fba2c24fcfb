/*
 * Sends a forgotten-password request with code 102 and reports the server message to a BaseView.
 * forgetPassword keeps the request map so that onSuccess can read the mobile and password entries
 * again. When both are non-empty, onSuccess saves them as the stored login name and password.
 */
package app.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telvatia.game.gamebox.network.beans.ResForgetPsd;

import java.util.Map;

import app.mvp.view.BaseView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;
import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class ForgetPasswordPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public BaseView view;
    public Map<String,Object> mRequest;

    public ForgetPasswordPresenter(BaseView view) {
        this.view = view;
    }

    public void forgetPassword(Context context, Map<String,Object> request) {
        // Must be set before the response arrives, because onSuccess uses it without a null check.
        mRequest = request;
        api.request(context, request, this, 102);
    }

    @Override
    public void onSuccess(Object obj) {
        ResForgetPsd resForgetPsd = (ResForgetPsd) obj;
        view.showServerSuc(resForgetPsd.getMsg());

        // Both keys must be present, since toString on a missing entry throws; an empty value for
        // either one skips the save.
        if (!TextUtils.isEmpty(mRequest.get("mobile").toString()) &&! TextUtils.isEmpty(mRequest.get("password").toString())) {

            //密码修改成功后，存储密码和用户名到本地
            SpUtils.putString("userinfofile", "loginname", mRequest.get("mobile").toString());
            SpUtils.putString("userinfofile", "loginpsd", StringDecoder.toBinary(StringEncoder.encode(mRequest.get("password").toString().getBytes())));
        }
    }

    @Override
    public void onError(Object err) {
        ResForgetPsd resForgetPsd = (ResForgetPsd) err;
        view.showServerErr(resForgetPsd.getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }
}
