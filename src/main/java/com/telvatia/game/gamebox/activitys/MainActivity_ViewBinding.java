/*
 * Binds MainActivity's bottom-bar views from a source view and wires the three tab containers to
 * onViewClick. unbind clears the same fields and listeners. Each lookup goes through Butter
 * Knife's Utils helpers, which fail when a required id is missing or has the wrong type; the
 * quoted field text is used in that failure message. The three clickable views are kept in their
 * own fields so unbind can still remove their listeners after the target's fields are nulled.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  /**
   * These are held only so unbind can detach their click listeners.
   */
  public View gameLineView;
  public View infoLineView;
  public View myLineView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_game_line, "field 'main_game' and method 'onViewClick'");
    target.main_game = Utils.castView(view, R.id.main_game_line, "field 'main_game'", LinearLayout.class);
    gameLineView = view;
    // The debounced listener passes the clicked view through, so onViewClick can switch on its id.
    // All three tabs share this one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_info_line, "field 'main_info' and method 'onViewClick'");
    target.main_info = Utils.castView(view, R.id.main_info_line, "field 'main_info'", LinearLayout.class);
    infoLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_my_line, "field 'main_my' and method 'onViewClick'");
    target.main_my = Utils.castView(view, R.id.main_my_line, "field 'main_my'", LinearLayout.class);
    myLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.game_im = Utils.findRequiredViewAsType(source, R.id.game_bottom_im, "field 'game_im'", ImageView.class);
    target.game_tv = Utils.findRequiredViewAsType(source, R.id.game_bottom_tv, "field 'game_tv'", TextView.class);
    target.info_iv = Utils.findRequiredViewAsType(source, R.id.info_bottom_iv, "field 'info_iv'", ImageView.class);
    target.info_tv = Utils.findRequiredViewAsType(source, R.id.info_bottom_tv, "field 'info_tv'", TextView.class);
    target.my_iv = Utils.findRequiredViewAsType(source, R.id.my_bottom_iv, "field 'my_iv'", ImageView.class);
    target.my_tv = Utils.findRequiredViewAsType(source, R.id.my_bottom_tv, "field 'my_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_game = null;
    target.main_info = null;
    target.main_my = null;
    target.game_im = null;
    target.game_tv = null;
    target.info_iv = null;
    target.info_tv = null;
    target.my_iv = null;
    target.my_tv = null;

    // Removing the listeners stops the views from holding the activity through them.
    gameLineView.setOnClickListener(null);
    gameLineView = null;
    infoLineView.setOnClickListener(null);
    infoLineView = null;
    myLineView.setOnClickListener(null);
    myLineView = null;
  }
}
