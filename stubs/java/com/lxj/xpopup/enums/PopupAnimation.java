// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// Written from the app's calls: the ways a popup's content can enter and leave.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
