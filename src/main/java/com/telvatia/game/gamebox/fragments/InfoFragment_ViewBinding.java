/*
 * Binds InfoFragment's views from the inflated layout into its fields and sends clicks on the
 * refresh_data button to onViewClick(); unbind() undoes both. unbind() works only once, because it
 * nulls target first and a second call finds it null and throws.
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

public class InfoFragment_ViewBinding implements Unbinder {
  public InfoFragment target;

  public View viewRefreshData;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.info_swip = Utils.findRequiredViewAsType(source, R.id.info_swip, "field 'info_swip'", SwipeRefreshLayout.class);
    target.info_content_rv = Utils.findRequiredViewAsType(source, R.id.info_content_rv, "field 'info_content_rv'", RecyclerView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", LinearLayout.class);
    target.error_log_layout = Utils.findRequiredViewAsType(source, R.id.error_log_layout, "field 'error_log_layout'", LinearLayout.class);
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field, and here also the method, for that error message.
    view = Utils.findRequiredView(source, R.id.refresh_data, "field 'refresh_data' and method 'onViewClick'");
    target.refresh_data = Utils.castView(view, R.id.refresh_data, "field 'refresh_data'", Button.class);
    // The button is kept here as well, so unbind() can still reach it to drop its listener after
    // the fragment's field has been nulled.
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
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_swip = null;
    target.info_content_rv = null;
    target.error_layout = null;
    target.error_log_layout = null;
    target.refresh_data = null;
    target.error_progress = null;

    viewRefreshData.setOnClickListener(null);
    viewRefreshData = null;
  }
}
