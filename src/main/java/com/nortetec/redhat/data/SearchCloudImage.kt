/*
 * Parcelable image record: writeToParcel writes id, projectId, url and date in that order, and
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class SearchCloudImage() : Parcelable {

    var id: Int = 0
    var projectId: Int = 0
    var url: String? = ""
    var date: String? = ""

    /**
     * Reads must follow writeToParcel's order exactly; swapping the two int reads would silently
     * exchange id and projectId.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        projectId = parcel.readInt()
        url = parcel.readString()
        date = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(projectId)
        parcel.writeString(url)
        parcel.writeString(date)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as a static field.
     */
    companion object CREATOR : Parcelable.Creator<SearchCloudImage> {
        override fun createFromParcel(parcel: Parcel): SearchCloudImage {
            return SearchCloudImage(parcel)
        }

        override fun newArray(size: Int): Array<SearchCloudImage?> {
            return arrayOfNulls(size)
        }
    }

}
