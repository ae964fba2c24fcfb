/*
 * Shows search results for one keyword. start puts the keyword into the Intent under "name", and
 * initData reads it back and builds a SearchGameFragment with it. showSearchFragment then adds
 * that fragment to the details frame. The back image passes this screen to ActivityStack.remove.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.fragments.SearchGameFragment;

import app.activity.ActivityStack;

public class SearchDetailsActivity extends BaseActivty {

    @BindView(R.id.search_datail_return)
    public ImageView search_datail_return;
    @BindView(R.id.search_details_framelayout)
    public FrameLayout search_details_framelayout;
    public FragmentManager fragmentManager;
    /**
     * Replaced in initData by the Intent's "name" extra, which is null if the screen was launched
     * without that extra.
     */
    public String keyWord="";
    public SearchGameFragment searchGameFragment;
    public static void start(Activity activity,String keyWord) {
        Intent intent = new Intent(activity, SearchDetailsActivity.class);
        intent.putExtra("name",keyWord);
        activity.startActivity(intent);
    }

    @OnClick(R.id.search_datail_return)
    public void onClick() {
        ActivityStack.getInstance().remove(this);
    }
    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {

        return R.layout.search_detail_layout;
    }

    @Override
    public void initData() {
        keyWord=getIntent().getStringExtra("name");
        searchGameFragment =new SearchGameFragment(keyWord);
        fragmentManager=getSupportFragmentManager();
        showSearchFragment();

    }

    /**
     * Each call adds searchGameFragment to the frame again; initData calls this once.
     */
    public void showSearchFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.search_details_framelayout, searchGameFragment);
        ft.commit();
    }
}
