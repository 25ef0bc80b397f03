/*
 * Sets up the about-company screen and builds the intent that opens the company page in a web
 * activity. The layout is chosen by skin, and the page by whether the app runs in Chinese.
 */
package com.dormerio.edifierconnect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.utile.ConstantUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SkinType;

public class CommonCompanyActivity extends NoBledataBaseActivity {
    /** The company pages' host is a setting ("ec.company.url"), by default the file host of BASE_URL. */
    private static final String HOST = System.getProperty("ec.company.url", ConstantUtil.INSTANCE.getBASE_URL() + "files").replaceAll("/$", "");
    /**
     * Built once when the class loads, from HOST plus a fixed path for each language.
     */
    public static String URL_ZH = HOST + "/aboutus/index.html";
    public static String URL_EN = HOST + "/aboutus_en/index.html";


    @Override
    protected int getContentViewResId() {
        // Checks run in order, so MARVEL and S3000 win over isCommonSkin; any skin not matched
        // falls back to fragment_about.
        if (skinValue == SkinType.MARVEL || skinValue == SkinType.S3000) {
            return R.layout.marvel_fragment_about;
        } else if (skinValue == SkinType.NEOBUDS_S || isCommonSkin()) {
            return R.layout.fragment_about_nbs;
        } else if (skinValue == SkinType.HECATE || skinValue == SkinType.NEOBUDS_PRO|| skinValue == SkinType.NEOBUDS_PRO2) {
            return R.layout.fragment_about_gx07;
        }
        return R.layout.fragment_about;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        titleBar.setTitleText(R.string.about_dormerio);
    }

    /**
     * Targets DormerioShopActivity, not this class, and passes the title as a string resource id
     * (an int), not as text. MyUtils.isZh() picks URL_ZH, and any other locale gets URL_EN.
     */
    public static Intent createCompanyIntent(Context context) {
        String url = MyUtils.isZh() ? URL_ZH : URL_EN;
        Intent intent = new Intent(context, DormerioShopActivity.class);
        intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_URL_WEB(), url);
        intent.putExtra(ConstantUtil.INSTANCE.getEXTRA_TITLE_WEB(), R.string.about_dormerio);
        return intent;
    }

}
