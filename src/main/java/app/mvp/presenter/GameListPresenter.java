/*
 * Loads the game list with request code 104 and gives the result to a GameListView as a new
 * ArrayList. Failures are shown with showFailedToast, while error responses leave the view
 * unchanged.
 */
package app.mvp.presenter;

import android.content.Context;

import com.telvatia.game.gamebox.network.beans.ResGameList;

import java.util.ArrayList;
import java.util.Map;

import app.mvp.view.GameListView;
import app.mvp.view.Presenter;
import network.RequestRouter;
import app.network.handler.ApiCallback;
import app.network.handler.RequestHandler;

public class GameListPresenter implements Presenter, ApiCallback {
    public RequestHandler api = RequestRouter.getInstance();
    public GameListView view;

    public GameListPresenter(GameListView view) {
        this.view = view;
    }

    /**
     * 加载游戏列表
     *
     * @param context
     * @param request
     */
    public void loadGameList(Context context, Map<String, Object> request) {
        api.request(context, request, this, 104);

    }

    @Override
    public void onSuccess(Object o) {

        // The new ArrayList copies the elements from getData, so setDataList receives a
        // List<Object> rather than the response's own list.
        ResGameList resGameList = (ResGameList) o;
        //回调成功，数据传到view层
        view.setDataList(new ArrayList<>(resGameList.getData()));
    }

    @Override
    public void onError(Object err) {
    }

    @Override
    public void onFailure(String s) {
        view.showFailedToast(s);
    }
}
