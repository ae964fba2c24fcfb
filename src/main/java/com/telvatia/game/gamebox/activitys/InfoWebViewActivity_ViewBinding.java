/*
 * Binds InfoWebViewActivity's five annotated fields to views in the source tree and forwards
 * clicks on the return view to onViewClick through a debouncing listener. A missing or mistyped
 * view fails at construction with an error naming the field. unbind clears the fields and the
 * click listener and may run only once; a second call throws IllegalStateException.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;
import com.tencent.smtt.sdk.WebView;

public class InfoWebViewActivity_ViewBinding implements Unbinder {
  public InfoWebViewActivity target;

  /**
   * The only clickable view here, kept so unbind can remove its listener.
   */
  public View returnView;

  public InfoWebViewActivity_ViewBinding(final InfoWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.info_detail_return, "field 'info_detail_return' and method 'onViewClick'");
    target.info_detail_return = Utils.castView(view, R.id.info_detail_return, "field 'info_detail_return'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tool_progress = Utils.findRequiredViewAsType(source, R.id.tool_progress, "field 'tool_progress'", ProgressBar.class);
    target.tool_tip = Utils.findRequiredViewAsType(source, R.id.tool_tip, "field 'tool_tip'", TextView.class);
    target.info_detail_title = Utils.findRequiredViewAsType(source, R.id.info_detail_title, "field 'info_detail_title'", TextView.class);
    target.info_detail_webview = Utils.findRequiredViewAsType(source, R.id.info_detail_webview, "field 'info_detail_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    InfoWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_detail_return = null;
    target.tool_progress = null;
    target.tool_tip = null;
    target.info_detail_title = null;
    target.info_detail_webview = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are already
    // cleared.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
