/*
 * Binds SearchGameFragment's list, swipe and error views into its fields and sends clicks on the
 * refresh_data button to its no-argument onViewClick(). unbind() clears the fields and the
 * listener once and throws if called again.
 */
package com.telvatia.game.gamebox.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class SearchGameFragment_ViewBinding implements Unbinder {
  public SearchGameFragment target;

  public View viewRefreshData;

  public SearchGameFragment_ViewBinding(final SearchGameFragment target, View source) {
    this.target = target;

    View view;
    // The swipe layout with id gamelist_swip goes into the field srl. A missing id or a wrong view
    // type throws, and the error message carries the quoted field name.
    target.srl = Utils.findRequiredViewAsType(source, R.id.gamelist_swip, "field 'srl'", SwipeRefreshLayout.class);
    target.gamelist_rv = Utils.findRequiredViewAsType(source, R.id.gamelist_rv, "field 'gamelist_rv'", RecyclerView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", LinearLayout.class);
    target.error_log_layout = Utils.findRequiredViewAsType(source, R.id.error_log_layout, "field 'error_log_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_data, "field 'refresh_data' and method 'onViewClick'");
    target.refresh_data = Utils.castView(view, R.id.refresh_data, "field 'refresh_data'", Button.class);
    // The button is kept here so unbind() can remove its listener after target.refresh_data is
    // nulled.
    viewRefreshData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.error_progress = Utils.findRequiredViewAsType(source, R.id.error_progress, "field 'error_progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.gamelist_rv = null;
    target.error_layout = null;
    target.error_log_layout = null;
    target.refresh_data = null;
    target.error_progress = null;

    viewRefreshData.setOnClickListener(null);
    viewRefreshData = null;
  }
}
