/*
 * Callback that receives a CheckActivityRsqBean result through onResult.
 */
package com.dormerio.edifierconnect.neobuds;

import com.dormerio.edifierconnect.login.bean.CheckActivityRsqBean;

public interface CheckActivityCallable {
    public void onResult(CheckActivityRsqBean mCheckActivityRsqBean);
}
