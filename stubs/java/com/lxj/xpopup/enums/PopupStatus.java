// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Written from the app's calls: the life states a popup passes through.
package com.lxj.xpopup.enums;

public enum PopupStatus {
    Showing,
    Show,
    Dismissing,
    Dismiss
}
