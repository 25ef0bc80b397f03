package com.dormerio.edifierbottomtablib;

/**
 * What one bottom tab shows: its label, the icons for the selected and unselected state, and the
 * number in its badge.
 */
public interface DormerioBottomTabEntity {
    String getText();

    int getSelectedIcon();

    int getUnSelectIcon();

    int getBadgeNum();
}
