/*
 * Carries one cloud-disk file record between Android components by implementing Parcelable.
 * writeToParcel flattens every field into a Parcel in a fixed order, the Parcel constructor reads
 * them back in that same order, and the CREATOR companion exposes that constructor to the
 * framework. The sequence of writes and reads is the only format, so the two lists must stay
 * aligned field for field.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The no-argument primary constructor leaves numbers at zero, strings empty and flags false,
 * except hasPermission, which defaults to true.
 */
class CloudFile() : Parcelable {
    var clouddiskid = 0
    var clouddiskfileid = 0
    var projectid = 0//所属项目id（顶级项目）
    var reftype = 0//关联类型：0项目，1成本，2日志，3月报，4周报，5合同，8任务模块
    var refid = 0//项目关联id（具体文件属于哪个任务或合同id）
    var userid = 0

    var references_index_id: String? = ""
    var tags: String? = ""
    var createdate: String? = ""
    var filename: String? = ""
    var fileurl: String? = ""
    /**
     * filesize is written with writeLong and read with readLong, so its type must stay Long on
     * both sides.
     */
    var filesize: Long = 0
    var fileext: String? = ""
    var filetagchildname: String? = ""
    var orifilesavetruename: String? = ""
    var orifilesavenum: String? = ""
    var orifilesaveremark: String? = ""
    var contractnum: String? = ""
    var contractname: String? = ""
    var contractmoney: Double = 0.0
    var nickname: String? = ""
    var avatar: String? = ""
    var canviewuserids: String? = ""
    var jobtitle: String? = ""

    var localPath: String? = ""
    var isUpload: Boolean = false
    var isSelected = false
    var type = 0
    var hasPermission = true

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here pairs with the read at the same position in the Parcel constructor; adding,
     * removing or reordering a field on one side only shifts every later value out of place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(clouddiskid)
        parcel.writeInt(clouddiskfileid)
        parcel.writeInt(projectid)
        parcel.writeInt(reftype)
        parcel.writeInt(refid)
        parcel.writeInt(userid)

        parcel.writeString(references_index_id)
        parcel.writeString(tags)
        parcel.writeString(createdate)
        parcel.writeString(filename)
        parcel.writeString(fileurl)
        parcel.writeLong(filesize)
        parcel.writeString(fileext)
        parcel.writeString(filetagchildname)
        parcel.writeString(orifilesavetruename)
        parcel.writeString(orifilesavenum)
        parcel.writeString(orifilesaveremark)
        parcel.writeString(contractnum)
        parcel.writeString(contractname)
        parcel.writeDouble(contractmoney)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(canviewuserids)
        parcel.writeString(jobtitle)

        parcel.writeString(localPath)
        // Booleans travel as one byte each, 1 for true and 0 for false.
        parcel.writeByte((if (isUpload) 1 else 0).toByte())
        parcel.writeByte((if (isSelected) 1 else 0).toByte())
        parcel.writeInt(type)
        parcel.writeByte((if (hasPermission) 1 else 0).toByte())
    }

    /**
     * Delegates to the primary constructor, then overwrites every field; readString can return
     * null, which is why the string fields are nullable.
     */
    constructor(parcel: Parcel) : this() {
        clouddiskid = parcel.readInt()
        clouddiskfileid = parcel.readInt()
        projectid = parcel.readInt()
        reftype = parcel.readInt()
        refid = parcel.readInt()
        userid = parcel.readInt()

        references_index_id = parcel.readString()
        tags = parcel.readString()
        createdate = parcel.readString()
        filename = parcel.readString()
        fileurl = parcel.readString()
        filesize = parcel.readLong()
        fileext = parcel.readString()
        filetagchildname = parcel.readString()
        orifilesavetruename = parcel.readString()
        orifilesavenum = parcel.readString()
        orifilesaveremark = parcel.readString()
        contractnum = parcel.readString()
        contractname = parcel.readString()
        contractmoney = parcel.readDouble()
        nickname = parcel.readString()
        avatar = parcel.readString()
        canviewuserids = parcel.readString()
        jobtitle = parcel.readString()

        localPath = parcel.readString()
        // Any nonzero byte reads back as true.
        isUpload = parcel.readByte() != 0.toByte()
        isSelected = parcel.readByte() != 0.toByte()
        type = parcel.readInt()
        hasPermission = parcel.readByte() != 0.toByte()
    }

    /**
     * Naming the companion CREATOR gives the Java static field that the Parcelable framework looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CloudFile> {
        override fun createFromParcel(parcel: Parcel): CloudFile {
            return CloudFile(parcel)
        }

        override fun newArray(size: Int): Array<CloudFile?> {
            return arrayOfNulls(size)
        }
    }

}
