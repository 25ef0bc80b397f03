/*
 * Carries one product record as private fields with matching getters and setters, plus three
 * nested Serializable types for lists of extra images, firmware versions and TWS images. Nothing
 * is computed: each accessor reads or writes its field directly, and the list getters hand back
 * the stored list itself. Only LastFirmwareVersion, is_show and FirmwareVersionBean.upgrade_prompt
 * start with non-default values. toString renders a subset of fields as quoted key/value text.
 */
package com.dormerio.edifierconnect.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization fails with NotSerializableException if any reachable non-transient field is
 * not serializable. That is why the three nested classes implement Serializable too, and why the
 * List fields need serializable implementations such as ArrayList at runtime.
 */
public class ProductBean implements Serializable {

    /**
     * String fields that are never set stay null, int fields 0 and boolean fields false. No
     * accessor substitutes a default, so callers see those raw values.
     */
    private String ProductId;
    private String VendorId;
    private String _id;
    private int ShowArea;
    /**
     * Some flags are booleans (IsTWS, IsMFICertification, IsPublish, IsFirmwareUpdate) while
     * others are ints (IsSupportSport, IsFind, IsSupportDynamicIyrics). Callers must compare the
     * int ones numerically rather than treat them as true/false.
     */
    private boolean IsTWS;
    private int IsSupportSport;
    private boolean IsMFICertification;
    private int HeadsetType;
    private String Name;
    private String ProductDesc;
    private String ProductModel;
    private String ProductImageLink;
    private String ProductManualLink;
    private String ProductSearchUuid;
    private String ProductAppName;
    private String ProductName;
    private String ProductScheme;
    private String ProductServiceUuid;
    private String ProductSPPUuid;
    private String ProductReadUuid;
    private String ProductWriteUuid;
    private boolean IsPublish;
    private String CreateAt;
    private String UpdateAt;
    private int __v;
    private String Note;
    private boolean IsFirmwareUpdate;
    private int Weight;
    private String MallLink;
    private String Description;
    /**
     * Starts as "" so getLastFirmwareVersion returns empty text, not null, until a setter call
     * replaces it; passing null to the setter brings null back.
     */
    private String LastFirmwareVersion = "";
    /**
     * These accessors appear above the fields they use; Java allows methods to refer to fields
     * declared later in the class.
     */
    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Starts at 1 rather than the int default 0, so a freshly built bean reports 1 until
     * setIs_show changes it.
     */
    private int is_show = 1;
    private int id;
    private int IsFind;
    private int IsSupportDynamicIyrics;
    /**
     * All four lists are null until their setters run, so callers must null-check them before
     * iterating.
     */
    private List<OtherImagesBean> otherImages;
    private List<FirmwareVersionBean> FirmwareVersion;
    private List<TWSImagesBean> TWSImages;
    private List<Integer> Series;

    public String getLastFirmwareVersion() {
        return LastFirmwareVersion;
    }

    public void setLastFirmwareVersion(String lastFirmwareVersion) {
        LastFirmwareVersion = lastFirmwareVersion;
    }

    public int getShowArea() {
        return ShowArea;
    }

    public void setShowArea(int showArea) {
        ShowArea = showArea;
    }

    public int getIsSupportSport() {
        return IsSupportSport;
    }

    public void setIsSupportSport(int isSupportSport) {
        IsSupportSport = isSupportSport;
    }

    public int getIsSupportDynamicIyrics() {
        return IsSupportDynamicIyrics;
    }

    public void setIsSupportDynamicIyrics(int isSupportDynamicIyrics) {
        IsSupportDynamicIyrics = isSupportDynamicIyrics;
    }

    public int getIsFind() {
        return IsFind;
    }

    public void setIsFind(int isFind) {
        IsFind = isFind;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setVendorId(String VendorId) {
        this.VendorId = VendorId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Boolean getters here are named "is" followed by the full field name, giving isIsTWS,
     * isIsMFICertification, isIsPublish and isIsFirmwareUpdate.
     */
    public boolean isIsTWS() {
        return IsTWS;
    }

    public void setIsTWS(boolean IsTWS) {
        this.IsTWS = IsTWS;
    }

    public boolean isIsMFICertification() {
        return IsMFICertification;
    }

    public void setIsMFICertification(boolean IsMFICertification) {
        this.IsMFICertification = IsMFICertification;
    }

    public int getHeadsetType() {
        return HeadsetType;
    }

    public void setHeadsetType(int HeadsetType) {
        this.HeadsetType = HeadsetType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(String ProductDesc) {
        this.ProductDesc = ProductDesc;
    }

    public String getProductModel() {
        return ProductModel;
    }

    public void setProductModel(String ProductModel) {
        this.ProductModel = ProductModel;
    }

    public String getProductImageLink() {
        return ProductImageLink;
    }

    public void setProductImageLink(String ProductImageLink) {
        this.ProductImageLink = ProductImageLink;
    }

    public String getProductManualLink() {
        return ProductManualLink;
    }

    public void setProductManualLink(String ProductManualLink) {
        this.ProductManualLink = ProductManualLink;
    }

    public String getProductSearchUuid() {
        return ProductSearchUuid;
    }

    public void setProductSearchUuid(String ProductSearchUuid) {
        this.ProductSearchUuid = ProductSearchUuid;
    }

    public String getProductAppName() {
        return ProductAppName;
    }

    public void setProductAppName(String ProductAppName) {
        this.ProductAppName = ProductAppName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductScheme() {
        return ProductScheme;
    }

    public void setProductScheme(String ProductScheme) {
        this.ProductScheme = ProductScheme;
    }

    public String getProductServiceUuid() {
        return ProductServiceUuid;
    }

    public void setProductServiceUuid(String ProductServiceUuid) {
        this.ProductServiceUuid = ProductServiceUuid;
    }

    public String getProductSPPUuid() {
        return ProductSPPUuid;
    }

    public void setProductSPPUuid(String ProductSPPUuid) {
        this.ProductSPPUuid = ProductSPPUuid;
    }

    public String getProductReadUuid() {
        return ProductReadUuid;
    }

    public void setProductReadUuid(String ProductReadUuid) {
        this.ProductReadUuid = ProductReadUuid;
    }

    public String getProductWriteUuid() {
        return ProductWriteUuid;
    }

    public void setProductWriteUuid(String ProductWriteUuid) {
        this.ProductWriteUuid = ProductWriteUuid;
    }

    public boolean isIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(boolean IsPublish) {
        this.IsPublish = IsPublish;
    }

    public String getCreateAt() {
        return CreateAt;
    }

    public void setCreateAt(String CreateAt) {
        this.CreateAt = CreateAt;
    }

    public String getUpdateAt() {
        return UpdateAt;
    }

    public void setUpdateAt(String UpdateAt) {
        this.UpdateAt = UpdateAt;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }

    public String getDescription() {
        return Description;
    }

    public String getMallLink() {
        return MallLink;
    }

    public void setMallLink(String mallLink) {
        MallLink = mallLink;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public boolean isIsFirmwareUpdate() {
        return IsFirmwareUpdate;
    }

    public void setIsFirmwareUpdate(boolean IsFirmwareUpdate) {
        this.IsFirmwareUpdate = IsFirmwareUpdate;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean's
     * contents.
     */
    public List<OtherImagesBean> getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(List<OtherImagesBean> otherImages) {
        this.otherImages = otherImages;
    }

    public List<FirmwareVersionBean> getFirmwareVersion() {
        return FirmwareVersion;
    }

    public void setFirmwareVersion(List<FirmwareVersionBean> FirmwareVersion) {
        this.FirmwareVersion = FirmwareVersion;
    }

    public List<TWSImagesBean> getTWSImages() {
        return TWSImages;
    }

    public void setTWSImages(List<TWSImagesBean> TWSImages) {
        this.TWSImages = TWSImages;
    }

    public List<Integer> getSeries() {
        return Series;
    }

    public void setSeries(List<Integer> Series) {
        this.Series = Series;
    }

    /**
     * Weight has no default and no range check; any int is accepted.
     */
    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getWeight() {
        return Weight;
    }

    /**
     * Keys are in double quotes, except id and IsFind, which are bare. String values are wrapped
     * in single quotes, and booleans and ints are written bare. A null string prints as 'null'.
     * For example, ProductModel "A" with IsPublish true yields {"ProductModel":'A', ...
     * "IsPublish":true, ...}. Only nine fields appear, and none of the lists.
     */
    @Override
    public String toString() {
        return "{" +
                "\"ProductModel\":\'" + ProductModel + '\'' +
                ", \"ProductAppName\":\'" + ProductAppName + '\'' +
                ", \"IsPublish\":" + IsPublish +
                ", \"Name\":\'" + Name + '\'' +
                ", \"is_show\":" + is_show +
                ",\"IsFirmwareUpdate\":" + IsFirmwareUpdate +
                ",id:" + id+
                ",IsFind:" + IsFind+
                '}';
    }

    /**
     * One entry of otherImages. It has no toString override, so printing it gives the default
     * class-name-and-hash form.
     */
    public static class OtherImagesBean implements Serializable {
        private int id;
        private String tit;
        private String imgLink;
        private String parent_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTit() {
            return tit;
        }

        public void setTit(String tit) {
            this.tit = tit;
        }

        public String getImgLink() {
            return imgLink;
        }

        public void setImgLink(String imgLink) {
            this.imgLink = imgLink;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }
    }

    /**
     * One entry of the FirmwareVersion list; unset fields are null or 0 just as in the outer
     * class.
     */
    public static class FirmwareVersionBean implements Serializable {
        private int id;
        private String _id;
        private String FirmwareId;
        private String FirmwareVersionNo;
        private String PublishDescription;
        private String PublishAt;
        private String FirmwareLink;
        private String UpdateAt;
        private int __v;
        /**
         * Public with no accessor pair, so it is read and written directly; it starts as "" rather
         * than null.
         */
        public String upgrade_prompt = "";
        private String type;
        private int Test;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getFirmwareId() {
            return FirmwareId;
        }

        public void setFirmwareId(String FirmwareId) {
            this.FirmwareId = FirmwareId;
        }

        public String getFirmwareVersionNo() {
            return FirmwareVersionNo;
        }

        public void setFirmwareVersionNo(String FirmwareVersionNo) {
            this.FirmwareVersionNo = FirmwareVersionNo;
        }

        public String getPublishDescription() {
            return PublishDescription;
        }

        public void setPublishDescription(String PublishDescription) {
            this.PublishDescription = PublishDescription;
        }

        public String getPublishAt() {
            return PublishAt;
        }

        public void setPublishAt(String PublishAt) {
            this.PublishAt = PublishAt;
        }

        public String getFirmwareLink() {
            return FirmwareLink;
        }

        public void setFirmwareLink(String FirmwareLink) {
            this.FirmwareLink = FirmwareLink;
        }

        public String getUpdateAt() {
            return UpdateAt;
        }

        public void setUpdateAt(String UpdateAt) {
            this.UpdateAt = UpdateAt;
        }

        public int get__v() {
            return __v;
        }

        public void set__v(int __v) {
            this.__v = __v;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTest() {
            return Test;
        }

        public void setTest(int test) {
            Test = test;
        }

        /**
         * Shows only five String fields. id, _id, PublishAt, UpdateAt, __v, Test and
         * upgrade_prompt are not printed.
         */
        @Override
        public String toString() {
            return "FirmwareVersionBean{" +
                    "FirmwareId='" + FirmwareId + '\'' +
                    ", FirmwareVersionNo='" + FirmwareVersionNo + '\'' +
                    ", PublishDescription='" + PublishDescription + '\'' +
                    ", FirmwareLink='" + FirmwareLink + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * One entry of the TWSImages list, holding three image-link strings, an id, an _id and an int
     * Online value; it has no toString override.
     */
    public static class TWSImagesBean implements Serializable {
        private int id;
        /**
         * An int, defaulting to 0 when never set.
         */
        private int Online;
        private String LeftHeadPhoneImageLink;
        private String RightHeadPhoneImageLink;
        private String ChargeBinImageLink;
        private String _id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getOnline() {
            return Online;
        }

        public void setOnline(int Online) {
            this.Online = Online;
        }

        public String getLeftHeadPhoneImageLink() {
            return LeftHeadPhoneImageLink;
        }

        public void setLeftHeadPhoneImageLink(String LeftHeadPhoneImageLink) {
            this.LeftHeadPhoneImageLink = LeftHeadPhoneImageLink;
        }

        public String getRightHeadPhoneImageLink() {
            return RightHeadPhoneImageLink;
        }

        public void setRightHeadPhoneImageLink(String RightHeadPhoneImageLink) {
            this.RightHeadPhoneImageLink = RightHeadPhoneImageLink;
        }

        public String getChargeBinImageLink() {
            return ChargeBinImageLink;
        }

        public void setChargeBinImageLink(String ChargeBinImageLink) {
            this.ChargeBinImageLink = ChargeBinImageLink;
        }
    }
}
