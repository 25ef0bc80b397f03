/*
 * Connects ForgetPwAc to its layout. The constructor looks up the two annotated fields and the two
 * clickable views inside a root view, throwing if any is missing, and routes both clicks to
 * target.onViewClick through debouncing listeners. unbind undoes all of this by clearing the
 * fields and the listeners, and it may run only once.
 */
package com.dormerio.edifierconnect.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class ForgetPwAc_ViewBinding implements Unbinder {
  private ForgetPwAc target;

  private View leftReturnIvView;
  private View loginForgetBtnView;

  public ForgetPwAc_ViewBinding(ForgetPwAc target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwAc_ViewBinding(final ForgetPwAc target, View source) {
    this.target = target;

    View view;
    target.tvEmailErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_email_error_tip, "field 'tvEmailErrorTip'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // Each clickable view is kept in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.left_return_iv, "method 'onViewClick'");
    leftReturnIvView = view;
    // The debouncing listener drops a second rapid tap, so a double tap on submit does not send
    // two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_btn, "method 'onViewClick'");
    loginForgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwAc target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmailErrorTip = null;
    target.etEmail = null;

    // Detaching the listeners lets the views stop referring to the activity through the inner
    // classes that call target.onViewClick.
    leftReturnIvView.setOnClickListener(null);
    leftReturnIvView = null;
    loginForgetBtnView.setOnClickListener(null);
    loginForgetBtnView = null;
  }
}
