/*
 * Runs the startup request with code 110. It stores the returned token and about name in AppConfig
 * and passes the image to an InitView. init keeps its context and map so onError can resend the
 * same request, up to retryCount more times.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResInit;

import java.util.Map;

import app.config.AppConfig;
import app.mvp.view.InitView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class InitPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();//网络请求
    public Context context;
    public Map<String, Object> params;
    public InitView view;
    /**
     * Goes down by one with each resend; starting at 5, at most six requests are sent in total
     * before errors are dropped.
     */
    public int retryCount = 5;//网络请求重试次数

    public InitPresenter(InitView view) {
        this.view = view;
    }

    public void init(Context context, Map<String, Object> request) {
        this.context = context;
        this.params = request;
        api.request(context, request, this, 110);

    }

    @Override
    public void onSuccess(Object res) {
        ResInit resInit = (ResInit) res;
        ResInit.InitData initData = resInit.getData();
        //存储获取的token
        AppConfig.token = initData.getToken();
        AppConfig.aboutName = initData.getAboutname();
        view.showInitImage(initData.getImage());
    }

    @Override
    public void onError(Object err) {
        if (retryCount > 0) {//允许网络请求重试
            retryCount--;
            init(context, params);
        }
    }

    /**
     * Transport failures are neither retried nor reported.
     */
    @Override
    public void onFailure(String s) {

    }

}
