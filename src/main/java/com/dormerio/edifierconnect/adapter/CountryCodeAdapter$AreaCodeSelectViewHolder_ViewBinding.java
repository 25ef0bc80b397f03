/*
 * Binds the three TextViews of an area-code row (name, abbreviation, area code) into an
 * AreaCodeSelectViewHolder's fields. findRequiredViewAsType fails if any is missing or has another
 * type. unbind nulls all three and the target, so a second unbind throws IllegalStateException.
 */
package com.dormerio.edifierconnect.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.edifierconnect.R;

public class CountryCodeAdapter$AreaCodeSelectViewHolder_ViewBinding implements Unbinder {
    private CountryCodeAdapter.AreaCodeSelectViewHolder target;

    public CountryCodeAdapter$AreaCodeSelectViewHolder_ViewBinding(CountryCodeAdapter.AreaCodeSelectViewHolder target,
            View source) {
        this.target = target;

        target.chineseNameTv = Utils.findRequiredViewAsType(source, R.id.chinese_name_tv, "field 'chineseNameTv'", TextView.class);
        target.abbreviationTv = Utils.findRequiredViewAsType(source, R.id.abbreviation_tv, "field 'abbreviationTv'", TextView.class);
        target.areaCodeTv = Utils.findRequiredViewAsType(source, R.id.area_code_tv, "field 'areaCodeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CountryCodeAdapter.AreaCodeSelectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chineseNameTv = null;
        target.abbreviationTv = null;
        target.areaCodeTv = null;
    }
}
