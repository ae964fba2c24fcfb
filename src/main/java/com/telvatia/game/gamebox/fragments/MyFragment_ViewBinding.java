/*
 * Wires MyFragment's layout into its fields and sends clicks on the five menu views to the shared
 * onViewClick(View), which tells them apart by id. Each clickable view is also kept in a field of
 * its own, so unbind() can detach its listener after the fragment's field is nulled. unbind()
 * clears the fields and listeners once and throws on a second call.
 */
package com.telvatia.game.gamebox.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  public View viewMyLoginTv;

  public View viewMyAlterPsd;

  public View viewMyReplacePhone;

  public View viewMyAboutUs;

  public View viewLogoutLayout;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws if the id is missing or the view has another type. The quoted text goes into
    // that error message.
    target.my_account_icon = Utils.findRequiredViewAsType(source, R.id.my_account_icon, "field 'my_account_icon'", ImageView.class);
    target.my_account_nickname = Utils.findRequiredViewAsType(source, R.id.my_account_nickname, "field 'my_account_nickname'", TextView.class);
    target.my_phone_im = Utils.findRequiredViewAsType(source, R.id.my_phone_im, "field 'my_phone_im'", ImageView.class);
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_alter_psd, "field 'my_alter_psd' and method 'onViewClick'");
    target.my_alter_psd = Utils.castView(view, R.id.my_alter_psd, "field 'my_alter_psd'", LinearLayout.class);
    viewMyAlterPsd = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread has
    // re-enabled it after the previous one. MyFragment adds its own one-second lock on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClick() can switch on its id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_replace_phone, "field 'my_replace_phone' and method 'onViewClick'");
    target.my_replace_phone = Utils.castView(view, R.id.my_replace_phone, "field 'my_replace_phone'", LinearLayout.class);
    viewMyReplacePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about_us, "field 'my_about_us' and method 'onViewClick'");
    target.my_about_us = Utils.castView(view, R.id.my_about_us, "field 'my_about_us'", LinearLayout.class);
    viewMyAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logout_layout' and method 'onViewClick'");
    target.logout_layout = Utils.castView(view, R.id.logout_layout, "field 'logout_layout'", LinearLayout.class);
    viewLogoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login_tv, "field 'my_login_tv' and method 'onViewClick'");
    target.my_login_tv = Utils.castView(view, R.id.my_login_tv, "field 'my_login_tv'", TextView.class);
    viewMyLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so the binding stops holding the fragment. The local
    // copy is used for the field resets that follow.
    this.target = null;

    target.my_account_icon = null;
    target.my_account_nickname = null;
    target.my_phone_im = null;
    target.my_phone = null;
    target.my_alter_psd = null;
    target.my_replace_phone = null;
    target.my_about_us = null;
    target.logout_layout = null;
    target.my_login_tv = null;

    // Listeners are removed through the saved views, since the fragment's fields were nulled just
    // above. This also drops each listener's reference to the fragment.
    viewMyAlterPsd.setOnClickListener(null);
    viewMyAlterPsd = null;
    viewMyReplacePhone.setOnClickListener(null);
    viewMyReplacePhone = null;
    viewMyAboutUs.setOnClickListener(null);
    viewMyAboutUs = null;
    viewLogoutLayout.setOnClickListener(null);
    viewLogoutLayout = null;
    viewMyLoginTv.setOnClickListener(null);
    viewMyLoginTv = null;
  }
}
