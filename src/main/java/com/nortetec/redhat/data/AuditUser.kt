/*
 * Mutable record of integer ids, state and nullable strings that can pass through an Android
 * Parcel. writeToParcel writes every field in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR lets the framework rebuild single instances and arrays from
 * that stream.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class AuditUser() : Parcelable {
    var projectid = 0

    var oddauditconfigid = 0

    var oddemployauditid = 0
    var oddmachineauditid = 0
    var oddemployid = 0
    var oddmachineid = 0
    var tenderapplicationauditid = 0
    var tenderapplicationid = 0
    var state = 0
    var createdate: String? = ""
    var userid = 0
    var modifydate: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var workflowauditlogid = 0
    var workflowid = 0
    var remark: String? = ""
    var auditremark: String? = ""
    /**
     * Returns 0 since the fields are only ints and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format. Adding, removing or reordering a write needs the same
     * change in the Parcel constructor, or later values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(projectid)
        parcel.writeInt(oddauditconfigid)
        parcel.writeInt(oddemployauditid)
        parcel.writeInt(oddmachineauditid)
        parcel.writeInt(oddemployid)
        parcel.writeInt(oddmachineid)
        parcel.writeInt(tenderapplicationauditid)
        parcel.writeInt(tenderapplicationid)
        parcel.writeInt(state)
        parcel.writeString(createdate)
        parcel.writeInt(userid)
        parcel.writeString(modifydate)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(workflowauditlogid)
        parcel.writeInt(workflowid)
        parcel.writeString(remark)
        parcel.writeString(auditremark)
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. readString may return null,
     * which the nullable String fields accept.
     */
    constructor(parcel: Parcel) : this() {
        projectid = parcel.readInt()
        oddauditconfigid = parcel.readInt()
        oddemployauditid = parcel.readInt()
        oddmachineauditid = parcel.readInt()
        oddemployid = parcel.readInt()
        oddmachineid = parcel.readInt()
        tenderapplicationauditid = parcel.readInt()
        tenderapplicationid = parcel.readInt()
        state = parcel.readInt()
        createdate = parcel.readString()
        userid = parcel.readInt()
        modifydate = parcel.readString()
        nickname = parcel.readString()
        avatar = parcel.readString()
        workflowauditlogid = parcel.readInt()
        workflowid = parcel.readInt()
        remark = parcel.readString()
        auditremark = parcel.readString()
    }

    /**
     * The companion object named CREATOR supplies the static CREATOR field Parcelable requires.
     * newArray returns an all-null array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<AuditUser> {
        override fun createFromParcel(parcel: Parcel): AuditUser {
            return AuditUser(parcel)
        }

        override fun newArray(size: Int): Array<AuditUser?> {
            return arrayOfNulls(size)
        }
    }

}
