/*
 * Carries one machinery entry between Android components as a Parcelable: writeToParcel writes 22
 * fields in a fixed order, the Parcel constructor reads them back in that order, and CREATOR
 * builds instances from a Parcel. The selection fields type, count, timeCount and timeUnit start
 * with preset choices, while state is never written, so any copy rebuilt from a Parcel holds NONE.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class JiXie() : Parcelable {
        var machinetype : String? = "" // 机械类型 挖掘机 吊车
        var machinenum : Int = 0 // 机械台数
        var machinetime : Int = 0 //机械时长
        var machinetimeunit : String? = "" //机械时长单位
        var iscontract:Int = 0
        var projectid:Int = 0
        var oddmachinedetailid:Int = 0
        var remark1:String? = ""
        var remark2:String? = ""
        var remark3:String? = ""
        var remark5:String? = ""
        var remark7:String? = ""
        var machinedetailstate:Int = 0
        var oddmachineid:Int = 0
        var createdate :String? = ""

        var type :String? = "挖掘机" // 当前选中机械类型
        var count : Int = 1  // 当前选中机械台数
        var timeCount : Int = 1 // 当前选中时长数
        var timeUnit : String? = "台班" // 当前选中时长单位(台班 小时)

        var state : JixieState = JixieState.NONE //项目修改状态

        // 工人流水情况补充工时
        var hetong : Int = 0 // 是否有合同 1有0没有
        /**
         * Only Double field, paired with writeDouble and readDouble.
         */
        var trueworkercount : Double = 0.0 // 参考人数
        var truehourscount : Int = 0 //参考工时

    override fun describeContents(): Int = 0

    /**
     * Each write must keep the same position and type as its read in the Parcel constructor;
     * adding or moving a field on one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(machinetype)
        parcel.writeInt(machinenum)
        parcel.writeInt(machinetime)
        parcel.writeString(machinetimeunit)
        parcel.writeInt(iscontract)
        parcel.writeInt(projectid)
        parcel.writeInt(oddmachinedetailid)
        parcel.writeString(remark1)
        parcel.writeString(remark2)
        parcel.writeString(remark3)
        parcel.writeString(remark5)
        parcel.writeString(remark7)
        parcel.writeInt(machinedetailstate)
        parcel.writeInt(oddmachineid)
        parcel.writeString(createdate)
        parcel.writeString(type)
        parcel.writeInt(count)
        parcel.writeInt(timeCount)
        parcel.writeString(timeUnit)
        parcel.writeInt(hetong)
        parcel.writeDouble(trueworkercount)
        parcel.writeInt(truehourscount)
    }

    /**
     * Runs the primary constructor first for defaults, then overwrites 22 fields from the Parcel;
     * state keeps its NONE default.
     */
    constructor(parcel: Parcel) : this() {
        machinetype = parcel.readString()
        machinenum = parcel.readInt()
        machinetime = parcel.readInt()
        machinetimeunit = parcel.readString()
        iscontract = parcel.readInt()
        projectid = parcel.readInt()
        oddmachinedetailid = parcel.readInt()
        remark1 = parcel.readString()
        remark2 = parcel.readString()
        remark3 = parcel.readString()
        remark5 = parcel.readString()
        remark7 = parcel.readString()
        machinedetailstate = parcel.readInt()
        oddmachineid = parcel.readInt()
        createdate = parcel.readString()
        type = parcel.readString()
        count = parcel.readInt()
        timeCount = parcel.readInt()
        timeUnit = parcel.readString()
        hetong = parcel.readInt()
        trueworkercount = parcel.readDouble()
        truehourscount = parcel.readInt()
    }

    /**
     * Android finds the creator through the static CREATOR field, which naming the companion
     * CREATOR provides; newArray gives an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<JiXie> {
        override fun createFromParcel(parcel: Parcel): JiXie {
            return JiXie(parcel)
        }

        override fun newArray(size: Int): Array<JiXie?> {
            return arrayOfNulls(size)
        }
    }
}
