/*
 * Summarises one task with its dates, planned headcount and the person in charge, and passes
 * through a Parcel. Strings and ints are written in a fixed order that the Parcel constructor must
 * mirror, and CREATOR is the entry point for rebuilding.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class TaskMini() :Parcelable{
    var name: String? = ""
    var days:Int  =0
    var startdate: String? = ""
    var respusername: String? = ""//负责人的名字
    var respavatar: String? = ""//负责人的照片
    var enddate: String? = ""
    var plan_workers:Int = 0//计划人数
    var respuserid:Int = 0 //负责人的id
    var istask:Boolean =false

    /**
     * Sequence: name, days, startdate, respusername, respavatar, enddate, plan_workers,
     * respuserid, then istask as one byte; the reader must follow it exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(days)
        parcel.writeString(startdate)
        parcel.writeString(respusername)
        parcel.writeString(respavatar)
        parcel.writeString(enddate)
        parcel.writeInt(plan_workers)
        parcel.writeInt(respuserid)
        parcel.writeByte(if (istask) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        days = parcel.readInt()
        startdate = parcel.readString()
        respusername = parcel.readString()
        respavatar = parcel.readString()
        enddate = parcel.readString()
        plan_workers = parcel.readInt()
        respuserid = parcel.readInt()
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        istask = parcel.readByte() != 0.toByte()
    }
    companion object CREATOR : Parcelable.Creator<TaskMini> {
        override fun createFromParcel(parcel: Parcel): TaskMini {
            return TaskMini(parcel)
        }

        override fun newArray(size: Int): Array<TaskMini?> {
            return arrayOfNulls(size)
        }
    }
}
