package com.dormerio.edifierconnect.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class AmbientColorBean {

    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo
    private String colorHex;
    @ColumnInfo
    private int colorType;
    @ColumnInfo
    private int arrayIndex;

    /**
     * Defaults to 0; only the four-argument constructor that takes an id forces it to 1.
     */
    @ColumnInfo
    private int isTemp = 0;

    public AmbientColorBean() {

    }

    public int getArrayIndex() {
        return arrayIndex;
    }

    public void setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
    }

    @Ignore
    public AmbientColorBean(int id, String colorHex, int colorType, int arrayIndex) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        isTemp = 1;
    }

    @Ignore
    public AmbientColorBean(int id, String colorHex, int colorType, int arrayIndex, int isTemp) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        this.isTemp = isTemp;
    }

    /**
     * Takes arrayIndex before colorType, the reverse of the other constructors, and leaves id at 0
     * so that Room's autoGenerate assigns a new key on insert.
     */
    @Ignore
    public AmbientColorBean(String colorHex, int arrayIndex, int colorType, int isTemp) {
        this.colorHex = colorHex;
        this.arrayIndex = arrayIndex;
        this.colorType = colorType;
        this.isTemp = isTemp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    @Override
    public String toString() {
        return "AmbientColorBean{" +
            "id=" + id +
            ", colorHex='" + colorHex + '\'' +
            ", colorType=" + colorType +
            '}';
    }
}
