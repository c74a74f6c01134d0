/*
 * Carries a name and an integer jid between Android components as a Parcelable, and the parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class YaoqingJixie() :Parcelable {
    var name: String? = ""
    var jid: Int = 0

    /**
     * Reads name then jid, in the order writeToParcel writes them, and a null name comes back as
     * null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        jid = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(jid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YaoqingJixie> {
        override fun createFromParcel(parcel: Parcel): YaoqingJixie {
            return YaoqingJixie(parcel)
        }

        override fun newArray(size: Int): Array<YaoqingJixie?> {
            return arrayOfNulls(size)
        }
    }
}
