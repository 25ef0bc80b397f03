/*
 * Data holder for one set of true-wireless images, nested in FirmwareVersion: charge-bin, left and
 * right headphone image links plus _id. Gson fills it by field name, so each field name is its
 * JSON key.
 */
package com.dormerio.edifierconnect.bluetoothpair.onlite;

public class TWSImages {
    /**
     * All three links default to null when their key is missing from the JSON.
     */
    String ChargeBinImageLink;
    String LeftHeadPhoneImageLink;
    String RightHeadPhoneImageLink;
    String _id;

    public String getChargeBinImageLink() {
        return ChargeBinImageLink;
    }

    public void setChargeBinImageLink(String chargeBinImageLink) {
        ChargeBinImageLink = chargeBinImageLink;
    }

    public String getLeftHeadPhoneImageLink() {
        return LeftHeadPhoneImageLink;
    }

    public void setLeftHeadPhoneImageLink(String leftHeadPhoneImageLink) {
        LeftHeadPhoneImageLink = leftHeadPhoneImageLink;
    }

    public String getRightHeadPhoneImageLink() {
        return RightHeadPhoneImageLink;
    }

    public void setRightHeadPhoneImageLink(String rightHeadPhoneImageLink) {
        RightHeadPhoneImageLink = rightHeadPhoneImageLink;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
