/*
 * Carries one set of dashboard statistics (money totals, attendance, entry and exit, and task
 * progress counts) and lets Android pass it between components as a Parcelable. The secondary
 * constructor rebuilds an instance from a Parcel by reading the fields in exactly the order
 * writeToParcel wrote them. CREATOR is the hook the framework calls to do that. A Parcel stores no
 * field names, so the field list and both methods must change together.
 */
package com.nortetec.redhat.data

import android.os.Parcel
import android.os.Parcelable

class Stat() : Parcelable {
    var allmoney = 0.0
    var allcount = 0
    var respname: String? = ""
    var respavatar: String? = ""
    var respuserid = 0
    var statcount = 0
    var statdate: String? = ""
    /**
     * This is a Double, not an Int, so it is parcelled with readDouble and writeDouble; changing
     * its type means changing both parcel methods.
     */
    var workercount = 0.0//用工数量
    var issign = 0
    var usercount = 0//用户数量
    var todayplancount = 0//计划
    var todaytruecount = 0//实际
    var ruchangcount = 0//入场
    var tuichangcount = 0//退场
    var state3 = 0
    var state1 = 0
    var state0 = 0
    var overduecount = 0
    var delycount = 0
    var overduenofinishcount = 0//超期未完成
    var delynofinishcount = 0//延期未完成
    var overduenostartcount = 0//超期未开始
    var nostartcount = 0//未开始
    var delynostartcount = 0//延期未开始
    var alltype1 = 0
    var alltype2 = 0
    var alltype3 = 0
    var currenttype1 = 0
    var currenttype2 = 0
    var currenttype3 = 0
    var finishcount = 0
    var yanqicount = 0
    var warningcount = 0
    var companyname: String? = ""
    var allconfirmmoney = 0.0
    var currentmonthmoney = 0.0
    var currentmonthcount = 0
    /**
     * Runs the no-arg constructor first so the defaults exist, then overwrites all 37 fields from
     * the parcel, reading 4 doubles, 29 ints and 4 strings by position. For example, if a new Int
     * were written after allcount but not read here, respname would be read from the wrong slot
     * and every later field would be shifted.
     */
    constructor(parcel: Parcel) : this() {
        allmoney = parcel.readDouble()
        allcount = parcel.readInt()
        respname = parcel.readString()
        respavatar = parcel.readString()
        respuserid = parcel.readInt()
        statcount = parcel.readInt()
        statdate = parcel.readString()
        workercount = parcel.readDouble()
        issign = parcel.readInt()
        usercount = parcel.readInt()
        todayplancount = parcel.readInt()
        todaytruecount = parcel.readInt()
        ruchangcount = parcel.readInt()
        tuichangcount = parcel.readInt()
        // These are read as state3, state1, state0 in that order, matching writeToParcel; the
        // order is positional, not numeric.
        state3 = parcel.readInt()
        state1 = parcel.readInt()
        state0 = parcel.readInt()
        overduecount = parcel.readInt()
        delycount = parcel.readInt()
        overduenofinishcount = parcel.readInt()
        delynofinishcount = parcel.readInt()
        overduenostartcount = parcel.readInt()
        nostartcount = parcel.readInt()
        delynostartcount = parcel.readInt()
        alltype1 = parcel.readInt()
        alltype2 = parcel.readInt()
        alltype3 = parcel.readInt()
        currenttype1 = parcel.readInt()
        currenttype2 = parcel.readInt()
        currenttype3 = parcel.readInt()
        finishcount = parcel.readInt()
        yanqicount = parcel.readInt()
        warningcount = parcel.readInt()
        companyname = parcel.readString()
        allconfirmmoney = parcel.readDouble()
        currentmonthmoney = parcel.readDouble()
        currentmonthcount = parcel.readInt()
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every field in the same order the Parcel constructor reads them; flags are not used.
     * Null strings are written as null and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(allmoney)
        parcel.writeInt(allcount)
        parcel.writeString(respname)
        parcel.writeString(respavatar)
        parcel.writeInt(respuserid)
        parcel.writeInt(statcount)
        parcel.writeString(statdate)
        parcel.writeDouble(workercount)
        parcel.writeInt(issign)
        parcel.writeInt(usercount)
        parcel.writeInt(todayplancount)
        parcel.writeInt(todaytruecount)
        parcel.writeInt(ruchangcount)
        parcel.writeInt(tuichangcount)
        parcel.writeInt(state3)
        parcel.writeInt(state1)
        parcel.writeInt(state0)
        parcel.writeInt(overduecount)
        parcel.writeInt(delycount)
        parcel.writeInt(overduenofinishcount)
        parcel.writeInt(delynofinishcount)
        parcel.writeInt(overduenostartcount)
        parcel.writeInt(nostartcount)
        parcel.writeInt(delynostartcount)
        parcel.writeInt(alltype1)
        parcel.writeInt(alltype2)
        parcel.writeInt(alltype3)
        parcel.writeInt(currenttype1)
        parcel.writeInt(currenttype2)
        parcel.writeInt(currenttype3)
        parcel.writeInt(finishcount)
        parcel.writeInt(yanqicount)
        parcel.writeInt(warningcount)
        parcel.writeString(companyname)
        parcel.writeDouble(allconfirmmoney)
        parcel.writeDouble(currentmonthmoney)
        parcel.writeInt(currentmonthcount)
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's factory by that name.
     */
    companion object CREATOR : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat {
            return Stat(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Stat?> {
            return arrayOfNulls(size)
        }
    }
}
