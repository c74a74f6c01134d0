/*
 * A start and end date pair that can be carried in a Parcel. Both strings are written start first
 * and read back in the same order.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class Time() : Parcelable {
    var startdate: String? = ""
    var enddate: String? = ""
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startdate)
        parcel.writeString(enddate)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Reads back in writeToParcel order; reversing either side would swap the two dates.
     */
    constructor(parcel: Parcel) : this() {
        startdate = parcel.readString()
        enddate = parcel.readString()
    }


    companion object CREATOR : Parcelable.Creator<Time> {
        override fun createFromParcel(parcel: Parcel): Time {
            return Time(parcel)
        }

        override fun newArray(size: Int): Array<Time?> {
            return arrayOfNulls(size)
        }
    }
}
