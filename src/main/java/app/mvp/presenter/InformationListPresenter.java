/*
 * Loads the information list with request code 107 and passes the entries to an InformationView as
 * a new list. Unlike the other presenters, it gets its handler through the constructor instead of
 * calling RequestRouter.getInstance.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResInformation;

import java.util.ArrayList;
import java.util.Map;

import app.mvp.view.InformationView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class InformationListPresenter implements Presenter, ApiCallback {
    public RequestHandler api;
    public InformationView view;

    /**
     * Takes a RequestRouter and stores it in the RequestHandler field, which compiles only because
     * RequestRouter is a RequestHandler.
     */
    public InformationListPresenter(RequestRouter api, InformationView view) {
        this.api = api;
        this.view = view;
    }

    /**
     * 加载资讯列表
     *
     * @param context
     * @param request
     */
    public void loadInformationList(Context context, Map<String, Object> request) {

        api.request(context, request, this, 107);

    }

    @Override
    public void onSuccess(Object o) {

        ResInformation resInformation = (ResInformation) o;
        view.setDataList(new ArrayList<>(resInformation.getData()));
    }

    /**
     * Error responses change nothing in the view.
     */
    @Override
    public void onError(Object err) {
    }

    @Override
    public void onFailure(String s) {


        view.showFailedToast(s);
    }
}
