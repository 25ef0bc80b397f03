package com.dormerio.edifierconnect.login;

/**
 * Gets the text typed into the picture-code popup of LoginBaseActivity.showSetPicVercodeDialog.
 */
public interface OnSetPicVercodeCallback {
    void onResult(String picVercode);
}
