/*
 * Holds one labor-request record, with its approval states, confirmation and settlement figures,
 * and nested trade and approver lists, and lets it pass between Android components as a
 * Parcelable. The secondary constructor reads fields from a Parcel in exactly the order
 * writeToParcel writes them, and the CREATOR companion hands that constructor to Android. task and
 * modifylogs are never written to the parcel, so a copy rebuilt from one leaves them null.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves every field at its default, and the Parcel
 * constructor starts from it before overwriting fields one by one.
 */
class LingxingYonggong() : Parcelable {

    var oddemployid: Int = 0//领工需求ID
    var projectid: Int = 0//项目表ID
    var title: String? = ""//标题
    var purpose: String? = ""//用工目的
    var workdaynum: Int = 0//用工天数
    var workernum: Int = 0//工人需求数
    var workertype: String? = ""//工人类型
    var occurcompany: String? = ""//谁发起的
    var companyname: String? = ""//公司名称
    var state: Int = 0//用工申请状态 10草稿中驳回   1待提交  2审核中  3已驳回  4已通过
    var shengchanmanagerstate: Int = 0//生产经理审核状态 0待审核  1同意  2拒绝
    var technologymanagerstate: Int = 0//技术经理审核状态 0待审核  1同意  2拒绝
    var projectmanagerstate: Int = 0//项目经理审核状态 0待审核  1同意  2拒绝
    var shangwumanagerstate: Int = 0//商务消防状态 0待审核  1已消防
    var createdate: String? = ""//日期
    var isnotice: Int = 0//是否发布招聘信息 0否 1是
    var isapplyvisa: Int = 0//是否申请签证 0否 1是
    var rejectinfo: String? = ""//拒绝原因
    var userid: Int = 0//user表ID
    var avatar: String? = ""//头像
    var nickname: String? = ""//昵称
    var confirmmoney: Double = 0.toDouble()//确认金额
    var confirmtxt: String? = ""//备注
    var confirmimgs: String? = ""//凭证图片
    var taskid: Int = 0//任务ID
    var balancetype: Int = 0//结算方式
    var balanceworkercount: Double = 0.toDouble()//本次结算工日数量
    /**
     * A null list round-trips as null: writeTypedList writes a length of -1 for null, which
     * createTypedArrayList turns back into null.
     */
    var detaillist: List<GongZhong>? = null//工种用工详情
    var zhibiao: Int = 0//当前用户在审核状态下的职位  默认0  1-项目经理  2-生产经理  3-技术经理
    var audituserlist: List<AuditUser>? = null//审批流列表
    var resusername: String? = ""//谁制定的
    var resuseravatar: String? = ""//头像
    var purposeimages: String? = ""//修改后的图片
    /**
     * Not written to the parcel, so it is null after unparceling even when the sender had it set.
     */
    var task: Task? = null
    /**
     * Likewise left out of the parcel and null on the receiving side.
     */
    var modifylogs: List<BiangengLog>? = null
    /**
     * Reads must mirror writeToParcel type for type and position for position, because Parcel
     * stores no field names. Inserting or reordering a field in one place without the other shifts
     * every later read, for example making a readInt land on string data.
     */
    constructor(parcel: Parcel) : this() {
        oddemployid = parcel.readInt()
        projectid = parcel.readInt()
        title = parcel.readString()
        purpose = parcel.readString()
        workdaynum = parcel.readInt()
        workernum = parcel.readInt()
        workertype = parcel.readString()
        occurcompany = parcel.readString()
        companyname = parcel.readString()
        state = parcel.readInt()
        shengchanmanagerstate = parcel.readInt()
        technologymanagerstate = parcel.readInt()
        projectmanagerstate = parcel.readInt()
        shangwumanagerstate = parcel.readInt()
        createdate = parcel.readString()
        isnotice = parcel.readInt()
        isapplyvisa = parcel.readInt()
        rejectinfo = parcel.readString()
        userid = parcel.readInt()
        avatar = parcel.readString()
        nickname = parcel.readString()
        confirmmoney = parcel.readDouble()
        confirmtxt = parcel.readString()
        confirmimgs = parcel.readString()
        taskid = parcel.readInt()
        balancetype = parcel.readInt()
        balanceworkercount = parcel.readDouble()
        // Passing GongZhong by name hands over its companion object as the element creator, and
        // AuditUser below works the same way.
        detaillist = parcel.createTypedArrayList(GongZhong)
        zhibiao = parcel.readInt()
        audituserlist = parcel.createTypedArrayList(AuditUser)
        resusername = parcel.readString()
        resuseravatar = parcel.readString()
        purposeimages = parcel.readString()
    }

    /**
     * flags is ignored, and nested lists go through writeTypedList, which writes each element with
     * its own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(oddemployid)
        parcel.writeInt(projectid)
        parcel.writeString(title)
        parcel.writeString(purpose)
        parcel.writeInt(workdaynum)
        parcel.writeInt(workernum)
        parcel.writeString(workertype)
        parcel.writeString(occurcompany)
        parcel.writeString(companyname)
        parcel.writeInt(state)
        parcel.writeInt(shengchanmanagerstate)
        parcel.writeInt(technologymanagerstate)
        parcel.writeInt(projectmanagerstate)
        parcel.writeInt(shangwumanagerstate)
        parcel.writeString(createdate)
        parcel.writeInt(isnotice)
        parcel.writeInt(isapplyvisa)
        parcel.writeString(rejectinfo)
        parcel.writeInt(userid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        // Doubles keep full precision across the parcel, so 1234.56 reads back unchanged.
        parcel.writeDouble(confirmmoney)
        parcel.writeString(confirmtxt)
        parcel.writeString(confirmimgs)
        parcel.writeInt(taskid)
        parcel.writeInt(balancetype)
        parcel.writeDouble(balanceworkercount)
        parcel.writeTypedList(detaillist)
        parcel.writeInt(zhibiao)
        parcel.writeTypedList(audituserlist)
        parcel.writeString(resusername)
        parcel.writeString(resuseravatar)
        parcel.writeString(purposeimages)
    }

    /**
     * Returning 0 states that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android finds it as the class's static CREATOR field when it
     * rebuilds instances.
     */
    companion object CREATOR : Parcelable.Creator<LingxingYonggong> {
        override fun createFromParcel(parcel: Parcel): LingxingYonggong {
            return LingxingYonggong(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, so 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<LingxingYonggong?> {
            return arrayOfNulls(size)
        }
    }


}
