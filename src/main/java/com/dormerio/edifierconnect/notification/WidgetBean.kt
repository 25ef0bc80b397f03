/*
 * Mutable row model for the widget, made Parcelable so it can travel in intent extras.
 * writeToParcel and createFromParcel must keep the same field order: three ints, then the string,
 * then the selection flag as an int, then eqValue.
 */
package com.dormerio.edifierconnect.notification

import android.os.Parcel
import android.os.Parcelable

data class WidgetBean(
    var indexType:Int=0,
    var srcNId:Int=0,
    var srcSId:Int=0,
    var text:String="",
    var isSelected:Boolean=false,
    var eqValue:Int=-1,
):Parcelable {
    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android's Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<WidgetBean> {
        override fun createFromParcel(parcel: Parcel): WidgetBean {
            return WidgetBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WidgetBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indexType)
        parcel.writeInt(srcNId)
        parcel.writeInt(srcSId)
        parcel.writeString(text)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(eqValue)
    }
}
