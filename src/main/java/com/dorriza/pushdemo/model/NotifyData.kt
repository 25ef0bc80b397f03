package com.dorriza.pushdemo.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A push message handed to the main screen as the "notification" extra; targetPath is the page
 * it points at.
 */
class NotifyData(var targetPath: String? = null) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotifyData> {
        override fun createFromParcel(parcel: Parcel): NotifyData = NotifyData(parcel)

        override fun newArray(size: Int): Array<NotifyData?> = arrayOfNulls(size)
    }
}
