/*
 * Search start screen. initData fills a grid with five fixed hot words, wires up the search box
 * and loads saved history into a list. A tapped hot word, a submitted keyword or a tapped history
 * entry each opens SearchDetailsActivity with that text. A submitted keyword is also passed to
 * historyAdapter.addHistory. History is read from the "history" key of the "appdatafile"
 * preferences as one string of entries joined by "&&". The back image and the back key both pass
 * this screen to ActivityStack.remove.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.adapters.HistoryLVAdapter;

import app.activity.ActivityStack;
import app.support.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivty extends BaseActivty {


    @BindView(R.id.search_return)
    public ImageView search_return;
    @BindView(R.id.search_key)
    public EditText search_key;
    @BindView(R.id.search_gv)
    public GridView search_gv;
    @BindView(R.id.search_lv)
    public ListView search_lv;
    public List<String> hotWords = new ArrayList<>();
    public HistoryLVAdapter historyAdapter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SearchActivty.class);
        activity.startActivity(intent);
    }

    /**
     * 加载热词
     */
    public void showGrid(final List<String> labels) {
        List<Map<String, String>> gridData = new ArrayList<>();
        for (String item : labels) {
            Map<String, String> map = new HashMap<>();
            Log.e("setGrid", item + "=============");
            map.put("textview", item);
            gridData.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, gridData, R.layout.search_gridlayout_item,
                new String[]{"textview"}, new int[]{R.id.search_label});
        search_gv.setAdapter(adapter);
        search_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Log.e("onItemClick", "onItemClick=" + labels.get(position));
                SearchDetailsActivity.start(SearchActivty.this,labels.get(position));
            }
        });
    }


    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @Override
    public void initData() {
        hotWords.add("三国");
        hotWords.add("巨龙战歌");
        hotWords.add("我在江湖");
        hotWords.add("末日血战");
        hotWords.add("古剑仙域");
        showGrid(hotWords);
        // setupSearchKey runs before historyAdapter is assigned. This works because the listener
        // reads historyAdapter only when an editor action arrives.
        setupSearchKey();
        List<String> items = loadHistory();
        historyAdapter = new HistoryLVAdapter(items, this);
        search_lv.setAdapter(historyAdapter);
        setupHistoryClick();
    }

    @OnClick(R.id.search_return)
    public void onClick() {
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("keyCode", "keyCode+ " + keyCode);
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returns true so the default back handling does not also act on this key.
            ActivityStack.getInstance().remove(this);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载历史
     */
    public List<String> loadHistory() {
        // Example: "a&&&&b" splits into "a", "" and "b". The empty piece is skipped, which gives
        // [a, b].
        List<String> items = new ArrayList<>();
        String history = SpUtils.getString("appdatafile", "history");
        String historys[] = history.split("&&");
        if (historys.length > 0) {
            for (String item : historys) {
                if (!TextUtils.isEmpty(item)) {
                    items.add(item);
                    Log.e("aaaaa",  "=========="+item);
                }
            }
        }
        return items;
    }

    /**
     * 搜索
     */
    public void setupSearchKey(){
        search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, send and done IME actions all count, as does an Enter key-down, which
                // needs a non-null event. The action id is tested first because event can be null
                // for IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null &&
                                KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                KeyEvent.ACTION_DOWN == event.getAction())) {
                    String keyWord = search_key.getText().toString().trim();
                    // Blank or whitespace-only input is consumed without opening anything, because
                    // true is still returned below.
                    if (!TextUtils.isEmpty(keyWord)) {
                        SearchDetailsActivity.start(SearchActivty.this,keyWord);
                        historyAdapter.addHistory(keyWord);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 历史记录
     */
    public void setupHistoryClick(){
        search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's entry at the tapped position, so the lookup reflects any
                // entries addHistory has added since loading.
                SearchDetailsActivity.start(SearchActivty.this,historyAdapter.getHistoryItem(position));
            }
        });
    }

}
