/*
 * Runs the About screen: it picks a layout for the current skin, quotes the privacy-policy and
 * service-agreement links in the locale's style, and shows the app version. Taps on the two links
 * come through onClick, which this class wires by hand. Taps on companyIntroduction and
 * updateCheck reach onViewClicked through the ButterKnife binding. The layout and S3000 colouring
 * use skinValue from the base activity, while the MINIONS colouring reads the skin stored in
 * shared preferences.
 */
package com.dormerio.edifierconnect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.utile.BuryPointUtilKt;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo;
import com.dormerio.edifierconnect.utile.SkinType;

import me.jessyan.autosize.internal.CancelAdapt;

public class CommonAboutActivity extends NoBledataBaseActivity implements View.OnClickListener, CancelAdapt {


    @BindView(R.id.companyIntroduction)
    TextView companyIntroduction;

    @BindView(R.id.updateCheck)
    TextView updateCheck;

    @BindView(R.id.privacy_policy_tv)
    TextView privacyPolicyTv;
    @BindView(R.id.services_agreement_tv)
    TextView servicesAgreementTv;
    @BindView(R.id.about_us_rlyt)
    LinearLayout aboutUsRlyt;

    long previousClick = 0;

    static final int COUNTS = 6;
    static final long DURATION = 1000;

    int clickTime = 0;//连续点击数
    long[] mHits = new long[COUNTS];

    /**
     * The order of checks matters. MARVEL and the group of four skins return before the chain
     * below, and isCommonSkin() is consulted only after DREAMPODS_PRO, MINIONS_V2 and HECATE fail.
     * So HECATE gets the _h layout even if isCommonSkin() would be true for it, and any unmatched
     * skin falls back to activity_about_as.
     */
    @Override
    protected int getContentViewResId() {
        if (skinValue == SkinType.MARVEL) {
            return R.layout.marvel_activity_about_as;
        }
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.MINIONS || skinValue == SkinType.STAX_S3 || skinValue == SkinType.S3000) {
            return R.layout.activity_about_as_neo;
        }

        if (skinValue == SkinType.DREAMPODS_PRO) {
            return R.layout.activity_about_as_dpp;
        } else if (skinValue == SkinType.MINIONS_V2) {
            return R.layout.activity_about_minions_v2;
        } else if (skinValue == SkinType.HECATE) {
            return R.layout.activity_about_as_h;
        } else if (skinValue == SkinType.NEOBUDS_S || isCommonSkin()) {
            return R.layout.activity_about_as_neobuds_s;
        } else if (skinValue == SkinType.NEW_X) {
            return R.layout.activity_about_nx;
        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
            return R.layout.activity_about_nbp2;
        } else {
            return R.layout.activity_about_as;
        }
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);

        titleBar.setTitleText(R.string.menu_about);
        // Chinese uses book-title brackets 《》, Japanese uses corner brackets 「」, and all other
        // locales use ASCII double quotes. In that last case the privacy label gets a leading
        // space and the agreement label a trailing space.
        if (MyUtils.isZh()) {
            privacyPolicyTv.setText("《" + getString(R.string.privacy_policy) + "》");
            servicesAgreementTv.setText("《" + getString(R.string.services_agreement) + "》");
        } else if (MyUtils.isJp()) {
            privacyPolicyTv.setText("「" + getString(R.string.privacy_policy) + "」");
            servicesAgreementTv.setText("「" + getString(R.string.services_agreement) + "」");
        } else {
            privacyPolicyTv.setText(" \"" + getString(R.string.privacy_policy) + "\"");
            servicesAgreementTv.setText("\"" + getString(R.string.services_agreement) + "\" ");
        }
        // This check reads the persisted skin rather than skinValue; for MINIONS it gives yellow
        // link text on a black background.
        if(new SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MINIONS){
            privacyPolicyTv.setTextColor(getResources().getColor(R.color.yellow_FFE8));
            servicesAgreementTv.setTextColor(getResources().getColor(R.color.yellow_FFE8));
            aboutUsRlyt.setBackgroundColor(Color.BLACK);
        }
        // The registration row and the update-check entry are hidden on every skin.
        findViewById(R.id.ll_registration).setVisibility(View.GONE);
        findViewById(R.id.updateCheck).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.currentVersion)).setText(getResources().getString(R.string.about_version) + " " + MyUtils.getAppVersion(this));

        findViewById(R.id.services_agreement_tv).setOnClickListener(this);
        findViewById(R.id.privacy_policy_tv).setOnClickListener(this);
        findViewById(R.id.currentVersion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        findViewById(R.id.iv_logo).setOnClickListener(v -> {
        });


        // This runs after the MINIONS branch, so for S3000 blue is the final link colour.
        if (skinValue == SkinType.S3000) {
            privacyPolicyTv.setTextColor(getResources().getColor(R.color.blue_64bd));
            servicesAgreementTv.setTextColor(getResources().getColor(R.color.blue_64bd));
        }
    }


    public void back(View view) {
        finish();
    }

    /**
     * Reached through the binding's debouncing listener. A tap on the company introduction first
     * uploads a page tracking point with getActiveDiffTime(), then opens the company screen.
     */
    @OnClick({R.id.companyIntroduction, R.id.updateCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.companyIntroduction:
                BuryPointUtilKt.uploadBuryPointOfPage(R.string.menu_about, getActiveDiffTime(), R.string.about_dormerio);

                Intent intent = CommonCompanyActivity.createCompanyIntent(this);
                startActivity(intent);
                break;
            case R.id.updateCheck:
                break;
        }
    }

    /**
     * Both links open the same activity with the site URL from ConstantUtil plus a fixed path. The
     * title is passed as a string resource id, not as text.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.privacy_policy_tv:
                intent = new Intent(this, DormerioShopActivity.class);
                intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB(), ConstantUtil.INSTANCE.getSITE_URL() + "instruction/privacy-policy.html");
                intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_TITLE_WEB(), R.string.privacy_policy);
                startActivity(intent);
                break;
            case R.id.services_agreement_tv:
                intent = new Intent(this, DormerioShopActivity.class);
                intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB(), ConstantUtil.INSTANCE.getSITE_URL() + "instruction/service-agreement.html");
                intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_TITLE_WEB(), R.string.services_agreement);
                startActivity(intent);
                break;
        }
    }
}
