/*
 * Sends a phone-number change request with code 114 and forwards the server message to a
 * ChangePhoneView. A success message goes to showPhoneChangeSuc, an error response's message goes
 * to showServerErr, and a transport failure text goes to showFailedToast.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResChanagePhone;

import java.util.Map;

import app.mvp.view.ChangePhoneView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class ChangePhonePresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();//网络请求
    public ChangePhoneView view;//接口

    public ChangePhonePresenter(ChangePhoneView view) {
        this.view = view;
    }

    /**
     * 修改手机号码
     *
     * @param context
     * @param request
     */
    public void changePhone(Context context, Map<String, Object> request) {
        // This presenter is passed as the ApiCallback, so one of its three callback methods
        // receives the result.
        api.request(context, request, this, 114);
    }


    @Override
    public void onSuccess(Object res) {
        //将网络返回的信息传到View中
        ResChanagePhone resChanagePhone = (ResChanagePhone) res;
        view.showPhoneChangeSuc(resChanagePhone.getMsg());
    }

    @Override
    public void onError(Object err) {
        //将错误信息回传到View
        ResChanagePhone resChanagePhone = (ResChanagePhone) err;
        // The cast expects the error object to be a ResChanagePhone, the same type as on success.
        view.showServerErr(resChanagePhone.getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }


}
