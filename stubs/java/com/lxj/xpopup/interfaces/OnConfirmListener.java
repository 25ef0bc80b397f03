// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Called when the confirm button of a ConfirmPopupView is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
