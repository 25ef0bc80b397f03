// Stand-in for the XPopup library (com.lxj.xpopup), which the Maven registry does not serve.
// The options XPopup.Builder collects and a popup reads while it shows.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    /** Dims the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** Lets subclasses that draw their own status bar shade know they should. */
    public boolean hasStatusBarShadow = false;
    /** Lets a bottom popup be dragged down to close it. */
    public boolean enableDrag = true;
    /** Vertical shift of the popup content in pixels. */
    public int offsetY = 0;
}
