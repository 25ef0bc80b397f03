/*
 * Shows an authenticity screen for the earphone. It displays the product box image, a seal image,
 * the product name and the device MAC address, with the name and address each after a localized
 * label. The screen closes itself as soon as the base activity reports a BLE or A2DP disconnect,
 * so it does not stay open after the device drops.
 */
package com.dormerio.edifierconnect;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dormerio.edifierconnect.base.NoBledataBaseActivity;
import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.DeviceType;
import com.dormerio.edifierconnect.utile.GlideUtil;

import me.jessyan.autosize.internal.CancelAdapt;

public class AuthenticityQueryActivity extends NoBledataBaseActivity implements CancelAdapt {

    @BindView(R.id.about_us_rlyt)
    LinearLayout aboutUsRlyt;
    @BindView(R.id.tv_mac_addr)
    TextView tv_mac_addr;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.iv_seal)
    ImageView iv_seal;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_authenticity_query;
    }

    @Override
    protected void initViewOnCreate(Bundle savedInstanceState) {
        super.initViewOnCreate(savedInstanceState);
        titleBar.setTitleText(R.string.title_scan);
        GlideUtil.loadBoxImageOfEarphone(this, DeviceType.getProductImg(), iv_product);
        Glide.with(this).load(R.mipmap.icon_seal).into(iv_seal);
        // The product name is skipped when no product bean is loaded, so the view keeps its layout
        // text. The MAC line is always set; if deviceMac is null, string concatenation shows
        // "null".
        if (DormerioApplication.getProductBean() != null) {
            tv_product_name.setText(getText(R.string.product_name) +
                    DormerioApplication.getProductBean().getProductName());
        }
        tv_mac_addr.setText(getText(R.string.mac_addr) +
                DormerioApplication.deviceMac);
    }

    @Override
    protected void bleStatus(BleConnectStatus bleConnectStatus) {
        if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT ||
                bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT){
            finish();
        }
    }
}
