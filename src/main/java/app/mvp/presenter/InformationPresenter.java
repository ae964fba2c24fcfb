/*
 * Loads one information item's detail with request code 108 and shows its content through a
 * BaseView. It reuses showServerSuc to deliver the content text rather than a status message.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResInfoDetail;

import java.util.Map;

import app.mvp.view.BaseView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class InformationPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();//网络请求
    public BaseView view;

    public InformationPresenter(BaseView view) {
        this.view = view;
    }

    public void loadInformationDetail(Context context, Map<String, Object> request) {
        api.request(context, request, this, 108);

    }

    @Override
    public void onSuccess(Object res) {

        ResInfoDetail resInfoDetail = (ResInfoDetail) res;
        // The content is read from getData without a null check, so the response must carry data.
        ResInfoDetail.Data data = resInfoDetail.getData();
        view.showServerSuc(data.getContent());

    }

    @Override
    public void onError(Object err) {
        //将错误信息回传到View
        ResInfoDetail resInfoDetail = (ResInfoDetail) err;

        // The error object is cast to ResInfoDetail, and only its message reaches the view.
        view.showServerErr(resInfoDetail.getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }
}
