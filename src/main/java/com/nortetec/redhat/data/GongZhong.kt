/*
 * A Parcelable record that carries ids, workertype, workernum, dates, remarks and
 * employdetailstate, plus two local fields, type and count, through an Android Parcel. A Parcel is
 * read back in sequence with no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class GongZhong() :Parcelable{

    /**
     * type and count start as 普工 and 1, and they are the last values written and read.
     */
    var type:String?="普工"
    var count:Int=1
    var state: GongzhongState =GongzhongState.NONE
    var oddemploydetailid: Int = 0
    var projectid: Int = 0
    var oddemployid: Int = 0
    var workertype: String? = ""
    var workernum: Int = 0
    var createdate: String? = ""
    var remark3: String? = ""
    var remark5: String? = ""
    var remark6: String? = ""
    var employdetailstate: Int = 0

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oddemploydetailid)
        parcel.writeInt(projectid)
        parcel.writeInt(oddemployid)
        parcel.writeString(workertype)
        parcel.writeInt(workernum)
        parcel.writeString(createdate)
        parcel.writeString(remark3)
        parcel.writeString(remark5)
        parcel.writeString(remark6)
        parcel.writeInt(employdetailstate)

        parcel.writeString(type)
        parcel.writeInt(count)
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances; newArray returns an
     * array of null slots.
     */
    companion object CREATOR : Parcelable.Creator<GongZhong> {
        override fun createFromParcel(parcel: Parcel): GongZhong {
            return GongZhong(parcel)
        }

        override fun newArray(size: Int): Array<GongZhong?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Calls the no-argument constructor first so the defaults apply, then reads in writeToParcel
     * order; any new field needs the same position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        oddemploydetailid = parcel.readInt()
        projectid = parcel.readInt()
        oddemployid = parcel.readInt()
        workertype = parcel.readString()
        workernum = parcel.readInt()
        createdate = parcel.readString()
        remark3 = parcel.readString()
        remark5 = parcel.readString()
        remark6=parcel.readString()
        employdetailstate=parcel.readInt()
        type=parcel.readString()
        count=parcel.readInt()
    }
}
