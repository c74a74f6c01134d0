/*
 * Carries a machinery requisition record between Android components by implementing Parcelable.
 * writeToParcel flattens the ints, doubles and strings in a fixed order, then writes the two
 * lists. The parcel constructor, reached through the CREATOR companion, reads them back in exactly
 * that order. A new field must be added at the same position on both sides, or every later value
 * is read from the wrong slot.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class LingxingJixie() : Parcelable {
    var oddmachineid: Int = 0      // 机械领用单单id
    var projectid: Int = 0      // 项目id
    var title: String ? = "" // 标题
    var purpose: String ? = "" // 领用事由 string
    var occurcompany: String ? = ""

    var companyname: String ? = "" // 公司名  string

    var state: Int = 0

    var shengchanmanagerstate: Int = 0
    var technologymanagerstate: Int = 0
    var shangwumanagerstate: Int = 0
    var projectmanagerstate: Int = 0
    var createdate: String ? = "" // 时间
    var isnotice: Int = 0
    var isapplyvisa: Int = 0
    var rejectinfo: String ? = ""
    var userid: Int = 0
    var avatar: String ? = ""
    var nickname: String ? = ""
    var confirmmoney: Double = 0.0      // 确认金额
    var confirmtxt: String ? = ""
    var confirmimgs: String ? = ""
    var task: Task ? = null
    var taskid: Int = 0

    var modifylogs: List<JixieBiangengLog> ? = null
    var balancetype: Int = 0
    var balanceworkercount: Double = 0.0

    var zhibiao: Int = 0

    var detaillist: List<JiXie> ? = null
    var audituserlist: List<AuditUser> ? = null

    var resusername: String ? = "" // 负责人
    var resuseravatar: String ? = "" // 负责人头像

    var purposeimages: String ? = ""

    /**
     * Returns 0, so no special content flags are set for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes each value in a sequence that the Parcel constructor mirrors one for one; a null
     * string is written as null and comes back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oddmachineid)
        parcel.writeInt(projectid)
        parcel.writeString(title)
        parcel.writeString(purpose)
        parcel.writeString(occurcompany)
        parcel.writeString(companyname)

        parcel.writeInt(state)
        parcel.writeInt(shengchanmanagerstate)
        parcel.writeInt(technologymanagerstate)
        parcel.writeInt(shangwumanagerstate)
        parcel.writeInt(projectmanagerstate)
        parcel.writeString(createdate)
        parcel.writeInt(isnotice)
        parcel.writeInt(isapplyvisa)
        parcel.writeString(rejectinfo)
        parcel.writeInt(userid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)

        // writeDouble and readDouble at the same position restore the value exactly, so a
        // confirmmoney of 1250.5 is read back as 1250.5.
        parcel.writeDouble(confirmmoney)
        parcel.writeString(confirmtxt)

        parcel.writeString(confirmimgs)
        parcel.writeInt(taskid)
        parcel.writeInt(balancetype)
        parcel.writeDouble(balanceworkercount)

        parcel.writeInt(zhibiao)
        parcel.writeString(resusername)
        parcel.writeString(resuseravatar)

        parcel.writeString(purposeimages)

        // The lists go last; writeTypedList writes a length (-1 for a null list) and then each
        // element through its own writeToParcel, so a null detaillist is read back as null, not as
        // an empty list.
        parcel.writeTypedList(detaillist)
        parcel.writeTypedList(audituserlist)
    }

    /**
     * Runs this() first so every field holds its default, then overwrites the fields in write
     * order; task and modifylogs are not read here and keep their null defaults.
     */
    constructor(parcel: Parcel) : this() {

        oddmachineid = parcel.readInt()
        projectid = parcel.readInt()
        title = parcel.readString()
        purpose = parcel.readString()
        occurcompany = parcel.readString()
        companyname = parcel.readString()

        state = parcel.readInt()
        shengchanmanagerstate = parcel.readInt()
        technologymanagerstate = parcel.readInt()
        shangwumanagerstate = parcel.readInt()
        projectmanagerstate = parcel.readInt()
        createdate = parcel.readString()
        isnotice = parcel.readInt()
        isapplyvisa = parcel.readInt()
        rejectinfo = parcel.readString()
        userid = parcel.readInt()
        avatar = parcel.readString()
        nickname = parcel.readString()

        confirmmoney= parcel.readDouble()
        confirmtxt = parcel.readString()

        confirmimgs = parcel.readString()

        taskid = parcel.readInt()
        balancetype = parcel.readInt()
        balanceworkercount = parcel.readDouble()

        zhibiao = parcel.readInt()
        resusername = parcel.readString()
        resuseravatar = parcel.readString()

        purposeimages = parcel.readString()

        // createTypedArrayList rebuilds each element through the matching CREATOR, so JiXie and
        // AuditUser must read their own fields in the order they write them.
        detaillist = parcel.createTypedArrayList(JiXie.CREATOR)
        audituserlist = parcel.createTypedArrayList(AuditUser.CREATOR)

    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds a LingxingJixie from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<LingxingJixie> {
        override fun createFromParcel(parcel: Parcel): LingxingJixie {

            return LingxingJixie(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<LingxingJixie?> {
            return arrayOfNulls(size)
        }
    }
}
