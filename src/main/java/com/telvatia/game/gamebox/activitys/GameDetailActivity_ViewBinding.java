/*
 * Connects GameDetailActivity's annotated fields to views in the given source tree and sends
 * clicks on the return and download views to onViewClick; unbind undoes this. The constructor
 * looks up each view by id and casts it to the field's type, failing with an error naming the
 * field when a view is missing or has the wrong type. The two clickable views are kept in
 * returnView and downView so unbind can detach their listeners.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;
import com.telvatia.game.gamebox.view.DownLoadProgress;

public class GameDetailActivity_ViewBinding implements Unbinder {
  public GameDetailActivity target;

  /**
   * Kept only so unbind can remove its click listener; downView serves the same purpose.
   */
  public View returnView;

  public View downView;

  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.game_detail_rl = Utils.findRequiredViewAsType(source, R.id.game_detail_swip, "field 'game_detail_rl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.info_detail_return, "field 'info_detail_return' and method 'onViewClick'");
    target.info_detail_return = Utils.castView(view, R.id.info_detail_return, "field 'info_detail_return'", ImageView.class);
    returnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the click to the
    // activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.details_background = Utils.findRequiredViewAsType(source, R.id.details_background, "field 'details_background'", ImageView.class);
    target.details_icon = Utils.findRequiredViewAsType(source, R.id.details_icon, "field 'details_icon'", ImageView.class);
    target.details_gamename = Utils.findRequiredViewAsType(source, R.id.details_gamename, "field 'details_gamename'", TextView.class);
    target.details_game_tablelayout = Utils.findRequiredViewAsType(source, R.id.details_game_tablelayout, "field 'details_game_tablelayout'", TableLayout.class);
    target.details_size = Utils.findRequiredViewAsType(source, R.id.details_size, "field 'details_size'", TextView.class);
    target.details_repository = Utils.findRequiredViewAsType(source, R.id.details_repository, "field 'details_repository'", TextView.class);
    target.game_detail_rv = Utils.findRequiredViewAsType(source, R.id.game_detail_rv, "field 'game_detail_rv'", RecyclerView.class);
    target.details_tro = Utils.findRequiredViewAsType(source, R.id.details_tro, "field 'details_tro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.details_down, "field 'details_down' and method 'onViewClick'");
    target.details_down = Utils.castView(view, R.id.details_down, "field 'details_down'", DownLoadProgress.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Works once: target is nulled first, so a second call throws. Clearing the fields and
    // listeners stops the activity holding the views and stops the views calling back into the
    // activity.
    GameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.game_detail_rl = null;
    target.info_detail_return = null;
    target.details_background = null;
    target.details_icon = null;
    target.details_gamename = null;
    target.details_game_tablelayout = null;
    target.details_size = null;
    target.details_repository = null;
    target.game_detail_rv = null;
    target.details_tro = null;
    target.details_down = null;

    returnView.setOnClickListener(null);
    returnView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
