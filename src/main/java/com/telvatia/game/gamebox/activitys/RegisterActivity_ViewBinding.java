/*
 * Binds RegisterActivity's three input fields and two buttons from a source view. Clicks on both
 * buttons go to onViewClick, where the view id decides between the code request and registration.
 * unbind throws on a second call; otherwise it nulls the five bound fields and detaches both
 * listeners.
 */
package com.telvatia.game.gamebox.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvatia.game.gamebox.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * These are kept only so unbind can remove the buttons' click listeners.
   */
  public View getCodeView;
  public View registerView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.register_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'register_phone'", EditText.class);
    target.register_psd = Utils.findRequiredViewAsType(source, R.id.register_psd, "field 'register_psd'", EditText.class);
    target.register_vcode = Utils.findRequiredViewAsType(source, R.id.register_vcode, "field 'register_vcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'register_getcode' and method 'onViewClick'");
    target.register_getcode = Utils.castView(view, R.id.register_getcode, "field 'register_getcode'", Button.class);
    getCodeView = view;
    // Both buttons share onViewClick. The debounced listener forwards the clicked view so its id
    // can be switched on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_registeraccount, "field 'register_registeraccount' and method 'onViewClick'");
    target.register_registeraccount = Utils.castView(view, R.id.register_registeraccount, "field 'register_registeraccount'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_phone = null;
    target.register_psd = null;
    target.register_vcode = null;
    target.register_getcode = null;
    target.register_registeraccount = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
