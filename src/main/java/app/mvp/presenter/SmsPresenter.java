/*
 * Sends an SMS request with code 111 and passes the server message to a BaseView. It calls
 * showServerSuc on success, showServerErr for an error response, and showFailedToast with the
 * failure text otherwise.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResSMS;

import java.util.Map;

import app.mvp.view.BaseView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class SmsPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public BaseView view;

    public SmsPresenter(BaseView view) {
        this.view = view;
    }

    public void sendSms(Context context, Map<String, Object> request) {
        // No state is kept between sending and the callback; the outcome depends only on the
        // response object.
        api.request(context, request, this, 111);

    }

    @Override
    public void onSuccess(Object res) {
        ResSMS resSMS = (ResSMS) res;
        view.showServerSuc(resSMS.getMsg());
    }

    @Override
    public void onError(Object err) {
        //将错误信息回传到View
        ResSMS resSMS = (ResSMS) err;
        view.showServerErr(resSMS.getMsg());

    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }
}
