/*
 * Holds one project member, with roster, attendance and pay-count fields, as a Parcelable that may
 * nest further members in childlist. The Parcel constructor reads in the same order writeToParcel
 * writes and recurses through CREATOR for the children. The two local flags isFold and isSelect
 * travel as single bytes. usersign is left out of the parcel and comes back null.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Instances start from these defaults, and the Parcel constructor delegates here before it reads
 * anything.
 */
class Member() : Parcelable {

    var projectuserid = 0//项目内账户
    var projectid = 0//项目id
    var userid = 0//系统内账户
    var role = 0//职位 1-项目经理 2-生产经理 3-技术经理
    var projectusergroupid: Int = 0//项目分组id
    var projectusergroupname: String? = ""//组名称
    var createdate: String? = ""//用工日期  用工详情时有这个字段
    var nickname: String? = ""//昵称
    var phonenum: String? = ""//手机号 暂时自己定义
    var avatar: String? = ""//头像
    var identitycardnum: String? = ""//身份证id
    var positionjson: String? = ""//真实地址
    var parentuserid: Int = 0//变功人id 暂不用管
    var isgroupheader: Int = 0//是否是组长
    var isdelete: Int = 0//是否删除
    var unitcount: Int = 0//工人统计（用户用工统计的时候有这个字段）
    var unitprice: Double = 0.toDouble()//今日单价（用户用工统计的时候有这个字段）
    var workcount: Double = 0.toDouble()//当日用工（用户用工统计的时候有这个字段）  0 1 3.5 5 10
    var paytype: Int = 0//结算类型
    /**
     * The list refers to this same class, so a tree of any depth is written and read recursively,
     * with each child carrying its own childlist.
     */
    var childlist: List<Member>? = null//子列表
    var isFold: Boolean = false//自定义是否需要折叠起来
    var isSelect: Boolean = false//自定义是否需要选中
    var startdate: String? = ""//进场日期
    var enddate: String? = ""//出场日期
    var deletedate: String? = ""//删除日期
    var usersign: TaskDaka? = null//用工信息
    var startimg: String? = ""//入场凭证图片
    var endimg: String? = ""//出场凭证图片
    var jobtitle: String? = ""//工人类型

    /**
     * Any change to the field order here must be copied to writeToParcel, since Parcel has no
     * field names and reads purely by position.
     */
    constructor(parcel: Parcel) : this() {
        projectuserid = parcel.readInt()
        projectid = parcel.readInt()
        userid = parcel.readInt()
        role = parcel.readInt()
        projectusergroupid = parcel.readInt()
        projectusergroupname = parcel.readString()
        createdate = parcel.readString()
        nickname = parcel.readString()
        phonenum = parcel.readString()
        avatar = parcel.readString()
        identitycardnum = parcel.readString()
        positionjson = parcel.readString()
        parentuserid = parcel.readInt()
        isgroupheader = parcel.readInt()
        isdelete = parcel.readInt()
        unitcount = parcel.readInt()
        unitprice = parcel.readDouble()
        workcount = parcel.readDouble()
        paytype = parcel.readInt()
        // CREATOR here is this class's own companion, so each child is built through this same
        // constructor.
        childlist = parcel.createTypedArrayList(CREATOR)
        // A byte written as 1 for true reads back as true, and any nonzero byte counts as true.
        isFold = parcel.readByte() != 0.toByte()
        isSelect = parcel.readByte() != 0.toByte()
        startdate = parcel.readString()
        enddate = parcel.readString()
        deletedate = parcel.readString()
        startimg = parcel.readString()
        endimg = parcel.readString()
        jobtitle = parcel.readString()
    }

    /**
     * flags is not used, and string fields may be null because writeString and readString carry
     * null through.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(projectuserid)
        parcel.writeInt(projectid)
        parcel.writeInt(userid)
        parcel.writeInt(role)
        parcel.writeInt(projectusergroupid)
        parcel.writeString(projectusergroupname)
        parcel.writeString(createdate)
        parcel.writeString(nickname)
        parcel.writeString(phonenum)
        parcel.writeString(avatar)
        parcel.writeString(identitycardnum)
        parcel.writeString(positionjson)
        parcel.writeInt(parentuserid)
        parcel.writeInt(isgroupheader)
        parcel.writeInt(isdelete)
        parcel.writeInt(unitcount)
        parcel.writeDouble(unitprice)
        parcel.writeDouble(workcount)
        parcel.writeInt(paytype)
        // Each child's writeToParcel runs in turn, so the whole subtree is written before the flag
        // bytes that follow.
        parcel.writeTypedList(childlist)
        // Booleans are written as one byte, 1 or 0, so isFold = true writes 1.
        parcel.writeByte(if (isFold) 1 else 0)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeString(startdate)
        parcel.writeString(enddate)
        parcel.writeString(deletedate)
        parcel.writeString(startimg)
        parcel.writeString(endimg)
        parcel.writeString(jobtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the static CREATOR field that Android's Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        /**
         * Gives an array of size nulls for typed-array unparceling, so 2 gives [null, null].
         */
        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }

}
