/*
 * Data holder for one firmware release as read from JSON by Gson. With no annotations, Gson maps
 * JSON keys to field names, so the capitalised names and the underscore names are the exact keys.
 * Renaming a field changes which key it reads. Fields use boxed types, so keys absent from the
 * JSON stay null. Lists of these are stored as text through Converter.
 */
package com.dormerio.edifierconnect.bluetoothpair.onlite;

import java.util.List;

public class FirmwareVersion {
    String FirmwareId;
    String FirmwareLink;
    String FirmwareVersionNo;
    /**
     * The accessors are named getTWS and setTWS, but Gson reads the field IsTWS, not the accessor
     * names.
     */
    Boolean IsTWS;
    /**
     * Both timestamps are held as raw strings; nothing here parses them.
     */
    String PublishAt;
    String PublishDescription;
    /**
     * Gson uses this field's generic type to build nested TWSImages objects.
     */
    List<TWSImages> TWSImages;
    String UpdateAt;
    Integer __v;
    String _id;

    public String getFirmwareId() {
        return FirmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        FirmwareId = firmwareId;
    }

    public String getFirmwareLink() {
        return FirmwareLink;
    }

    public void setFirmwareLink(String firmwareLink) {
        FirmwareLink = firmwareLink;
    }

    public String getFirmwareVersionNo() {
        return FirmwareVersionNo;
    }

    public void setFirmwareVersionNo(String firmwareVersionNo) {
        FirmwareVersionNo = firmwareVersionNo;
    }

    public Boolean getTWS() {
        return IsTWS;
    }

    public void setTWS(Boolean TWS) {
        IsTWS = TWS;
    }

    public String getPublishAt() {
        return PublishAt;
    }

    public void setPublishAt(String publishAt) {
        PublishAt = publishAt;
    }

    public String getPublishDescription() {
        return PublishDescription;
    }

    public void setPublishDescription(String publishDescription) {
        PublishDescription = publishDescription;
    }

    public List<TWSImages> getTWSImages() {
        return TWSImages;
    }

    public void setTWSImages(List<TWSImages> TWSImages) {
        this.TWSImages = TWSImages;
    }

    public String getUpdateAt() {
        return UpdateAt;
    }

    public void setUpdateAt(String updateAt) {
        UpdateAt = updateAt;
    }

    public Integer get__v() {
        return __v;
    }

    public void set__v(Integer __v) {
        this.__v = __v;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
