/*
 * Binds the five views of AuthenticityQueryActivity to its fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up in the activity window's decor view.
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong type, and its message
 * names the field.
 */
package com.dormerio.edifierconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthenticityQueryActivity_ViewBinding implements Unbinder {
  private AuthenticityQueryActivity target;

  public AuthenticityQueryActivity_ViewBinding(AuthenticityQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticityQueryActivity_ViewBinding(AuthenticityQueryActivity target, View source) {
    this.target = target;

    target.aboutUsRlyt = Utils.findRequiredViewAsType(source, R.id.about_us_rlyt, "field 'aboutUsRlyt'", LinearLayout.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.iv_seal = Utils.findRequiredViewAsType(source, R.id.iv_seal, "field 'iv_seal'", ImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_mac_addr = Utils.findRequiredViewAsType(source, R.id.tv_mac_addr, "field 'tv_mac_addr'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticityQueryActivity target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUsRlyt = null;
    target.iv_product = null;
    target.iv_seal = null;
    target.tv_product_name = null;
    target.tv_mac_addr = null;
  }
}
