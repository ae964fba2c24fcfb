/*
 * Hosts a three-tab bottom bar over one fragment container. initData builds the Game, Info and My
 * fragments into the fragments list in that order, reads the dark and light tab colors, and shows
 * page 0. A tap on a tab goes through onViewClick, which darkens all three tabs, lights the tapped
 * one, sets the status bar style and calls showFragment with the tab's index, so the list order
 * must match indexes 0, 1 and 2. showFragment shows or hides fragments the manager already holds
 * and adds a page's fragment only the first time. The back key opens an exit dialog instead of
 * leaving the screen.
 */
package com.telvatia.game.gamebox.activitys;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.fragments.GameFragment;
import com.telvatia.game.gamebox.fragments.InfoFragment;
import com.telvatia.game.gamebox.fragments.MyFragment;
import com.telvatia.game.gamebox.view.Exitdialog;

import app.activity.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivty {

    @BindView(R.id.main_game_line)
    public LinearLayout main_game;
    @BindView(R.id.main_info_line)
    public LinearLayout main_info;
    @BindView(R.id.main_my_line)
    public LinearLayout main_my;
    @BindView(R.id.game_bottom_im)
    public ImageView game_im;
    @BindView(R.id.game_bottom_tv)
    public TextView game_tv;
    @BindView(R.id.info_bottom_iv)
    public ImageView info_iv;
    @BindView(R.id.info_bottom_tv)
    public TextView info_tv;
    @BindView(R.id.my_bottom_iv)
    public ImageView my_iv;
    @BindView(R.id.my_bottom_tv)
    public TextView my_tv;
    public FragmentManager fragmentManager;
    public GameFragment gameFragment;
    public InfoFragment infoFragment;
    public MyFragment myFragment;
    /**
     * Indexed by page: 0 Game, 1 Info, 2 My. showFragment adds fragments.get(page) only when the
     * manager holds no fragment of that page's type yet.
     */
    public List<Fragment> fragments;
    /**
     * Tab text colors, read once in initData from bottom_backg_dark and bottom_backg_light.
     * restoreStatusBar reads the same dark resource again for the status bar.
     */
    public int darkColor;
    public int lightColor;
    /**
     * Set to this in initData. Both status bar methods reach the window through it, so they must
     * not run before initData.
     */
    public Activity activity;


    @Override
    public void initBeforeLayout() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.gamebox_activity_main;
    }

    /**
     * Must run before any tab click, because onViewClick and showFragment use the fragments list,
     * the colors and fragmentManager set here. The final showFragment(0) adds the Game fragment
     * and lights its tab.
     */
    @Override
    public void initData() {
        activity = this;
        gameFragment =new GameFragment();
        infoFragment =new InfoFragment();
        myFragment =new MyFragment();
        fragmentManager=getSupportFragmentManager();
        fragments=new ArrayList<>();
        fragments.add(gameFragment);
        fragments.add(infoFragment);
        fragments.add(myFragment);
        darkColor=getResources().getColor(R.color.bottom_backg_dark);
        lightColor=getResources().getColor(R.color.bottom_backg_light);
        showFragment(0);
    }

    /**
     * Starts true and is cleared by the first showFragment call that adds a fragment, so
     * showFragment lights the Game tab only that once. Later first-time adds of Info or My leave
     * the tab colors to onViewClick.
     */
    public Boolean gameSelected=true;

    @OnClick({R.id.main_game_line, R.id.main_info_line, R.id.main_my_line})
    public void onViewClick(View view) {
        // Every tab is darkened first so that only the tapped tab ends up lit. An unknown id
        // returns after this, which leaves all three tabs dark and the page unchanged.
        resetBottomTabs();
        int index = 0;
        switch (view.getId()) {
            case R.id.main_game_line:
                // Game and Info bring back the visible status bar in the dark color, which undoes
                // the full-screen look that the My tab sets.
                restoreStatusBar();
                index=0;
                game_im.setImageResource(R.mipmap.ddt_game_light);
                game_tv.setTextColor(lightColor);
                break;
            case R.id.main_info_line:
                restoreStatusBar();
                index=1;
                info_iv.setImageResource(R.mipmap.ddt_info_light);
                info_tv.setTextColor(lightColor);
                break;
            case R.id.main_my_line:
                // Only the My tab draws under a transparent status bar.
                setFullScreenStatusBar();
                index=2;
                my_iv.setImageResource(R.mipmap.ddt_my_light);
                my_tv.setTextColor(lightColor);
                break;
            default:
                return;
        }
        showFragment(index);

    }

    /**
     * 设置全屏，显示状态栏
     */
    public void setFullScreenStatusBar() {
        // On API 21 and up, the status bar turns transparent and the layout flag lets content
        // extend under it. On older versions nothing changes. The flag is set through main_my, a
        // view in this window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            main_my.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void resetBottomTabs() {
        game_im.setImageResource(R.mipmap.ddt_game_dark);
        game_tv.setTextColor(darkColor);
        info_iv.setImageResource(R.mipmap.ddt_info_dark);
        info_tv.setTextColor(darkColor);
        my_iv.setImageResource(R.mipmap.ddt_my_dark);
        my_tv.setTextColor(darkColor);
    }

    public void restoreStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.bottom_backg_dark));
            // SYSTEM_UI_FLAG_VISIBLE clears the layout-fullscreen flag that setFullScreenStatusBar
            // sets.
            main_my.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * 返回键响应
     */
    public Exitdialog exitDialog=null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancel only dismisses the dialog. Exit also calls ActivityStack finishAll. Any other key
        // falls through to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exitDialog = new Exitdialog(this, R.style.ddt_MyDialog, new Exitdialog.Exitdialoglistener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_cancel:
                            exitDialog.dismiss();
                            break;
                        case R.id.dialog_exit:
                            exitDialog.dismiss();
                            ActivityStack.getInstance().finishAll();
                            break;
                        default:
                            break;
                    }
                }
            });
            exitDialog.show();
            // Handled here, so the default back handling does not finish the screen under the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
     /**
      * page must be 0, 1 or 2. A fragment in fragmentManager.getFragments() whose type matches page goes to
      * ft.show; every other fragment goes to ft.hide.
      */
     public void showFragment(int page) {
         Boolean pageAdded=false;
         FragmentTransaction ft = fragmentManager.beginTransaction();
         // Fragments are matched by type, not by identity with the fragments list, so whichever
         // GameFragment, InfoFragment or MyFragment instance the manager holds is the one shown.
         List<Fragment> addedFragments =fragmentManager.getFragments();
         if(addedFragments.size()!=0){
             for (int i=0;i<addedFragments.size();i++){
                 // Example: after visiting Game and My, a tap on Info (page 1) hides both of them.
                 // No InfoFragment is found, so pageAdded stays false and fragments.get(1) is
                 // added below.
                 if ((addedFragments.get(i) instanceof GameFragment &&page==0)
                         || (addedFragments.get(i) instanceof InfoFragment && page==1)
                         || (addedFragments.get(i) instanceof MyFragment && page==2)) {
                     ft.show(addedFragments.get(i));
                     pageAdded=true;
                 }else{
                     ft.hide(addedFragments.get(i));
                 }
             }
         }
         // No match means the page's fragment has not been added yet, so it is passed to ft.add with
         // the container. initData's showFragment(0) is the first call, so gameSelected lights the
         // Game tab once, at startup.
         if(!pageAdded){
             if(gameSelected){
                 gameSelected=false;
                 game_im.setImageResource(R.mipmap.ddt_game_light);
                 game_tv.setTextColor(lightColor);
             }
             ft.add(R.id.main_framelayout, fragments.get(page));
         }
         ft.commit();
         // The count logged is the one read before this transaction, so a fragment added here is
         // not included in it.
         Log.e("fragmentlis","Fragment live="+addedFragments.size());
     }
}
