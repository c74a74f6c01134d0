/*
 * Lets a task summary travel between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the eight fields in the same order, title first and taskid last.
 * Changing one order without the other would put values into the wrong fields.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class MiniTask() : Parcelable {
    var workercount = 0

    /**
     * Field initializers run in the primary constructor first, so these reads replace the defaults
     * even though most fields are declared below.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        workercount = parcel.readInt()
        respuserid = parcel.readInt()
        startdate = parcel.readString()
        enddate = parcel.readString()
        name = parcel.readString()
        avatar = parcel.readString()
        taskid = parcel.readInt()
    }

    var respuserid = 0
    var startdate: String? = ""
    var enddate: String? = ""
    var name: String? = ""
    var avatar: String? = ""
    var taskid = 0
    var title: String? = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(workercount)
        parcel.writeInt(respuserid)
        parcel.writeString(startdate)
        parcel.writeString(enddate)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(taskid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MiniTask> {
        override fun createFromParcel(parcel: Parcel): MiniTask {
            return MiniTask(parcel)
        }

        override fun newArray(size: Int): Array<MiniTask?> {
            return arrayOfNulls(size)
        }
    }
}
