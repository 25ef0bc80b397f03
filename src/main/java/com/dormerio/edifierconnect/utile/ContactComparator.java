package com.dormerio.edifierconnect.utile;

import java.util.Comparator;

/**
 * 联系人比较
 */
public class ContactComparator implements Comparator<String> {

    /**
     * 以首字母排序, 字母开头的排在非字母开头的前面; 空值排在最前, 两个空值视为相等
     *
     * @return an integer < 0 if lhs is less than rhs, 0 if they are
     *      equal, and > 0 if lhs is greater than rhs
     */
    @Override
    public int compare(String lhs, String rhs) {
        boolean lhsEmpty = lhs == null || lhs.isEmpty();
        boolean rhsEmpty = rhs == null || rhs.isEmpty();
        if (lhsEmpty || rhsEmpty) {
            return (lhsEmpty ? 0 : 1) - (rhsEmpty ? 0 : 1);
        }
        int lhs_cha = ("" + lhs.charAt(0)).toUpperCase().hashCode();
        int rhs_cha = ("" + rhs.charAt(0)).toUpperCase().hashCode();
        boolean isNumrical1 = !(lhs_cha >= 65 && lhs_cha <= 90);
        boolean isNumrical2 = !(rhs_cha >= 65 && rhs_cha <= 90);
        if (isNumrical1 && !isNumrical2) {
            return 1;
        } else if (!isNumrical1 && isNumrical2) {
            return -1;
        } else {
            return lhs_cha - rhs_cha;
        }
    }
}
