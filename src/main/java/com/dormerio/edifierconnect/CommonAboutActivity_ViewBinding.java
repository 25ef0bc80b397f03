/*
 * Wires CommonAboutActivity's views: it finds five required views by id and stores them in the
 * activity's fields. For companyIntroduction and updateCheck it also keeps the View and installs a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this, nulling the
 * fields and removing those two listeners so the views no longer hold the activity.
 */
package com.dormerio.edifierconnect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonAboutActivity_ViewBinding implements Unbinder {
  private CommonAboutActivity target;

  private View companyIntroductionView;
  private View updateCheckView;

  public CommonAboutActivity_ViewBinding(CommonAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonAboutActivity_ViewBinding(final CommonAboutActivity target, View source) {
    this.target = target;

    // Each clickable view is looked up once as a plain View, then cast to TextView for the field.
    // The same instance therefore gets the listener and is kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.companyIntroduction, "field 'companyIntroduction' and method 'onViewClicked'");
    target.companyIntroduction = Utils.castView(view, R.id.companyIntroduction, "field 'companyIntroduction'", TextView.class);
    companyIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateCheck, "field 'updateCheck' and method 'onViewClicked'");
    target.updateCheck = Utils.castView(view, R.id.updateCheck, "field 'updateCheck'", TextView.class);
    updateCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.privacyPolicyTv = Utils.findRequiredViewAsType(source, R.id.privacy_policy_tv, "field 'privacyPolicyTv'", TextView.class);
    target.servicesAgreementTv = Utils.findRequiredViewAsType(source, R.id.services_agreement_tv, "field 'servicesAgreementTv'", TextView.class);
    target.aboutUsRlyt = Utils.findRequiredViewAsType(source, R.id.about_us_rlyt, "field 'aboutUsRlyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonAboutActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyIntroduction = null;
    target.updateCheck = null;
    target.privacyPolicyTv = null;
    target.servicesAgreementTv = null;
    target.aboutUsRlyt = null;

    // The listeners are removed because each anonymous listener captures target.
    companyIntroductionView.setOnClickListener(null);
    companyIntroductionView = null;
    updateCheckView.setOnClickListener(null);
    updateCheckView = null;
  }
}
