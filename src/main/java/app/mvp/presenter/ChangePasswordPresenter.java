/*
 * Sends a password-change request with code 112 through the shared RequestHandler and passes the
 * outcome to a BaseView. changePassword keeps the request map, and onSuccess reads newPwd from it,
 * so changePassword must run before the response arrives. On success the new password is also
 * saved under loginpsd in the userinfofile preferences.
 */
package app.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.telvatia.game.gamebox.network.beans.ResChanagePsd;

import java.util.Map;

import app.mvp.view.BaseView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;
import app.support.SpUtils;
import app.support.StringDecoder;
import app.support.StringEncoder;

public class ChangePasswordPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public BaseView view;
    public Map<String, Object> mRequestMap;//网络请求参数

    public ChangePasswordPresenter(BaseView view) {
        this.view = view;
    }

    public void changePassword(Context context, Map<String, Object> requestMap) {
        // Kept for onSuccess, which reads the newPwd entry after the response arrives.
        mRequestMap = requestMap;
        api.request(context, requestMap, this, 112);
    }

    @Override
    public void onSuccess(Object res) {
        ResChanagePsd resChangePsd = (ResChanagePsd) res;

        // If newPwd is missing from the map, get returns null and toString throws, so callers must
        // include that key; an empty value skips both the message and the save.
        if (!TextUtils.isEmpty(mRequestMap.get("newPwd").toString())) {

            view.showServerSuc(resChangePsd.getMsg());

            //用户修改密码后，用户输入密码为用户新输入密码
            SpUtils.putString("userinfofile", "loginpsd", StringDecoder.toBinary(StringEncoder.encode((mRequestMap.get("newPwd").toString()).getBytes())));
        }

    }

    @Override
    public void onError(Object err) {
        ResChanagePsd resChanagePsd = (ResChanagePsd) err;
        view.showServerErr(resChanagePsd.getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }

}
