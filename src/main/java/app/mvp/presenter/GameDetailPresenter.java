/*
 * Loads one game's details with request code 105. The response data goes to a GameDetailView, an
 * error response's message goes to showServerErr, and a failure text goes to showFailedToast.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResGameDetail;

import java.util.Map;

import app.mvp.view.GameDetailView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class GameDetailPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public GameDetailView view;

    public GameDetailPresenter(GameDetailView view) {
        this.view = view;
    }

    /**
     * 加载游戏详细信息
     *
     * @param context
     * @param request
     */
    public void loadGameDetail(Context context, Map<String, Object> request) {
        api.request(context, request, this, 105);

    }

    @Override
    public void onSuccess(Object o) {
        ResGameDetail resGameDetail = (ResGameDetail) o;
        // getData is passed on untyped, since showGameDetail takes an Object.
        view.showGameDetail(resGameDetail.getData());
    }

    /**
     * Casts the error object to ResGameDetail, the same type as a successful response.
     */
    @Override
    public void onError(Object err) {
        //将错误信息回传到View
        view.showServerErr(((ResGameDetail) err).getMsg());
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }
}
