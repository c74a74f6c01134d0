/*
 * Carries a project group, its members and two list-screen flags, and turns itself into a Parcel
 * and back. writeToParcel and the Parcel constructor must keep one field order, and CREATOR
 * rebuilds instances from it.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class TaskDogGroup() : Parcelable{
    var name: String? = ""
    var isUnfold:Boolean =true // 是否展开
    var projectid: Int = 0
    var projectusergroupid:Int =0
    var role :Int =0
    var memberlist: MutableList<Member>? = null
    var isPublic:Boolean =false//是否为公开群。
    var isAllSelect:Boolean =false //是否全部选中。
    /**
     * The Parcel constructor reads these eight values back in exactly this order, so a field that
     * is added or moved must change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(projectid)
        parcel.writeInt(projectusergroupid)
        parcel.writeInt(role)
        parcel.writeTypedList(memberlist)
        parcel.writeByte(if (isUnfold) 1 else 0)
        parcel.writeByte(if (isPublic) 1 else 0)
        parcel.writeByte(if (isAllSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        projectid = parcel.readInt()
        projectusergroupid = parcel.readInt()
        role = parcel.readInt()
        // A null memberlist is written as a -1 length and comes back as null, not an empty list.
        memberlist = parcel.createTypedArrayList(Member)
        isUnfold = parcel.readByte() != 0.toByte()
        isPublic = parcel.readByte() != 0.toByte()
        isAllSelect = parcel.readByte() != 0.toByte()
    }


    companion object CREATOR : Parcelable.Creator<TaskDogGroup> {
        override fun createFromParcel(parcel: Parcel): TaskDogGroup {
            return TaskDogGroup(parcel)
        }

        override fun newArray(size: Int): Array<TaskDogGroup?> {
            return arrayOfNulls(size)
        }
    }


}
