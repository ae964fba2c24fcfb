/*
 * Binds SearchActivty's back image, search box, hot-word grid and history list, and sends clicks
 * on the back image to onClick through a debounced listener. Only the back image gets a listener
 * here; the activity sets the grid, list and search box listeners itself. unbind throws if it is
 * called twice; otherwise it nulls the four fields and removes the back image's listener.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class SearchActivty_ViewBinding implements Unbinder {
  public SearchActivty target;

  /**
   * Kept so unbind can remove the back image's click listener.
   */
  public View returnView;

  public SearchActivty_ViewBinding(final SearchActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_return, "field 'search_return' and method 'onClick'");
    target.search_return = Utils.castView(view, R.id.search_return, "field 'search_return'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", EditText.class);
    target.search_gv = Utils.findRequiredViewAsType(source, R.id.search_gv, "field 'search_gv'", GridView.class);
    target.search_lv = Utils.findRequiredViewAsType(source, R.id.search_lv, "field 'search_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_return = null;
    target.search_key = null;
    target.search_gv = null;
    target.search_lv = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
