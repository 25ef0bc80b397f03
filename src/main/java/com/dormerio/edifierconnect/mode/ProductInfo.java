/*
 * Holds one product record as plain mutable fields, each with a getter and a setter, plus two
 * nested record types: a product owns a list of firmware version entries, and each entry owns a
 * list of image link entries. Nothing is checked, converted or derived, so a value goes in through
 * its setter and comes back unchanged from its getter. All three classes are Serializable and
 * override toString to print every field, with each inner list printed inside its owner's text.
 */
package com.dormerio.edifierconnect.mode;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * then fail to read back with InvalidClassException.
 */
public class ProductInfo implements Serializable {
    private String _id;
    private String ProductName;
    private String ProductModel;
    /**
     * Typed as Object, so any value is accepted and readers must cast it. Serializing the record
     * throws NotSerializableException if the value held here is not itself Serializable.
     */
    private Object ProductDesc;
    /**
     * The four UUID fields are kept as raw strings with no format check, so a malformed value is
     * stored and returned as given.
     */
    private String ProductSearchUuid;
    private String ProductServiceUuid;
    private String ProductReadUuid;
    private String ProductWriteUuid;
    private String ProductAppName;
    private String Name;
    /**
     * CreateAt and UpdateAt are plain text that nothing here parses, so any sorting or comparing
     * by time is left to the caller.
     */
    private String CreateAt;
    private String UpdateAt;
    /**
     * Defaults to 0 if never set, which cannot be told apart from an explicit 0.
     */
    private int __v;
    /**
     * Also typed as Object, so the casting and serialization rule from ProductDesc applies here
     * and to ProductImageLink.
     */
    private Object Description;
    /**
     * The three flags default to false, so a record whose flags were never set reads the same as
     * one with all three set to false.
     */
    private boolean IsFirmwareUpdate;
    private boolean IsMFICertification;
    private boolean IsPublish;
    private Object ProductImageLink;
    private String ProductManualLink;
    /**
     * Null until setFirmwareVersion is called, so an empty list and a missing list are distinct
     * states that callers must both handle.
     */
    private List<FirmwareVersionBean> FirmwareVersion;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public String getProductModel() {
        return ProductModel;
    }

    public void setProductModel(String ProductModel) {
        this.ProductModel = ProductModel;
    }

    public Object getProductDesc() {
        return ProductDesc;
    }

    public void setProductDesc(Object ProductDesc) {
        this.ProductDesc = ProductDesc;
    }

    public String getProductSearchUuid() {
        return ProductSearchUuid;
    }

    public void setProductSearchUuid(String ProductSearchUuid) {
        this.ProductSearchUuid = ProductSearchUuid;
    }

    public String getProductServiceUuid() {
        return ProductServiceUuid;
    }

    public void setProductServiceUuid(String ProductServiceUuid) {
        this.ProductServiceUuid = ProductServiceUuid;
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

    public String getProductAppName() {
        return ProductAppName;
    }

    public void setProductAppName(String ProductAppName) {
        this.ProductAppName = ProductAppName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    /**
     * The name is "is" plus the field name, which doubles the prefix, and the other boolean
     * getters follow the same pattern. Code that finds properties by accessor name keys on these
     * exact names.
     */
    public boolean isIsFirmwareUpdate() {
        return IsFirmwareUpdate;
    }

    public void setIsFirmwareUpdate(boolean IsFirmwareUpdate) {
        this.IsFirmwareUpdate = IsFirmwareUpdate;
    }

    public boolean isIsMFICertification() {
        return IsMFICertification;
    }

    public void setIsMFICertification(boolean IsMFICertification) {
        this.IsMFICertification = IsMFICertification;
    }

    public boolean isIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(boolean IsPublish) {
        this.IsPublish = IsPublish;
    }

    public Object getProductImageLink() {
        return ProductImageLink;
    }

    public void setProductImageLink(Object ProductImageLink) {
        this.ProductImageLink = ProductImageLink;
    }

    public String getProductManualLink() {
        return ProductManualLink;
    }

    public void setProductManualLink(String ProductManualLink) {
        this.ProductManualLink = ProductManualLink;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this record.
     */
    public List<FirmwareVersionBean> getFirmwareVersion() {
        return FirmwareVersion;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setFirmwareVersion(List<FirmwareVersionBean> FirmwareVersion) {
        this.FirmwareVersion = FirmwareVersion;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while the rest print bare, so a null String
        // prints as 'null' and looks the same as the text null. For example, a fresh record prints
        // _id='null', __v=0, IsPublish=false and FirmwareVersion=null.
        return "ProductBean{" +
                "_id='" + _id + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductModel='" + ProductModel + '\'' +
                ", ProductDesc=" + ProductDesc +
                ", ProductSearchUuid='" + ProductSearchUuid + '\'' +
                ", ProductServiceUuid='" + ProductServiceUuid + '\'' +
                ", ProductReadUuid='" + ProductReadUuid + '\'' +
                ", ProductWriteUuid='" + ProductWriteUuid + '\'' +
                ", ProductAppName='" + ProductAppName + '\'' +
                ", Name='" + Name + '\'' +
                ", CreateAt='" + CreateAt + '\'' +
                ", UpdateAt='" + UpdateAt + '\'' +
                ", __v=" + __v +
                ", Description=" + Description +
                ", IsFirmwareUpdate=" + IsFirmwareUpdate +
                ", IsMFICertification=" + IsMFICertification +
                ", IsPublish=" + IsPublish +
                ", ProductImageLink=" + ProductImageLink +
                ", ProductManualLink='" + ProductManualLink + '\'' +
                ", FirmwareVersion=" + FirmwareVersion +
                '}';
    }

    /**
     * Static, so an entry holds no hidden reference to a ProductInfo and can be created or
     * serialized on its own.
     */
    public static class FirmwareVersionBean implements Serializable {
        private String _id;
        private String FirmwareId;
        private boolean IsTWS;
        private String FirmwareVersionNo;
        private String PublishDescription;
        private String PublishAt;
        private String FirmwareLink;
        private String UpdateAt;
        private int __v;
        /**
         * Null until set, like the product's FirmwareVersion list.
         */
        private List<TWSImagesBean> TWSImages;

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

        public boolean isIsTWS() {
            return IsTWS;
        }

        public void setIsTWS(boolean IsTWS) {
            this.IsTWS = IsTWS;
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

        /**
         * Hands out the stored list itself, so edits made through it change this entry.
         */
        public List<TWSImagesBean> getTWSImages() {
            return TWSImages;
        }

        public void setTWSImages(List<TWSImagesBean> TWSImages) {
            this.TWSImages = TWSImages;
        }

        @Override
        public String toString() {
            // TWSImages is appended through the list's own toString, which for standard lists
            // prints the list in brackets with each TWSImagesBean's text inside, so one line shows
            // the whole nested tree.
            return "FirmwareVersionBean{" +
                    "_id='" + _id + '\'' +
                    ", FirmwareId='" + FirmwareId + '\'' +
                    ", IsTWS=" + IsTWS +
                    ", FirmwareVersionNo='" + FirmwareVersionNo + '\'' +
                    ", PublishDescription='" + PublishDescription + '\'' +
                    ", PublishAt='" + PublishAt + '\'' +
                    ", FirmwareLink='" + FirmwareLink + '\'' +
                    ", UpdateAt='" + UpdateAt + '\'' +
                    ", __v=" + __v +
                    ", TWSImages=" + TWSImages +
                    '}';
        }

        /**
         * Holds only String fields, so, unlike ProductInfo with its Object fields, serializing it
         * cannot fail on a field's type.
         */
        public static class TWSImagesBean implements Serializable {
            private String _id;
            private String LeftHeadPhoneImageLink;
            private String RightHeadPhoneImageLink;
            private String ChargeBinImageLink;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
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

            @Override
            public String toString() {
                // With only _id set to x, this prints TWSImagesBean{_id='x',
                // LeftHeadPhoneImageLink='null', RightHeadPhoneImageLink='null',
                // ChargeBinImageLink='null'}.
                return "TWSImagesBean{" +
                        "_id='" + _id + '\'' +
                        ", LeftHeadPhoneImageLink='" + LeftHeadPhoneImageLink + '\'' +
                        ", RightHeadPhoneImageLink='" + RightHeadPhoneImageLink + '\'' +
                        ", ChargeBinImageLink='" + ChargeBinImageLink + '\'' +
                        '}';
            }
        }
    }
}
