/*
 * Reuses everything from GameListPresenter except the request type: loadGameList sends type 106,
 * which RequestRouter maps to the searchGames call.
 */
package app.mvp.presenter;

import android.content.Context;

import java.util.Map;

import app.mvp.view.GameListView;

/**
 * 搜索游戏：与游戏列表相同，只是请求类型为 106
 */
public class SearchGamePresenter extends GameListPresenter {

    public SearchGamePresenter(GameListView view) {
        super(view);
    }

    @Override
    public void loadGameList(Context context, Map<String, Object> request) {
        api.request(context, request, this, 106);
    }
}
