/*
 * Singleton property reference that reads and writes DBQianZheng.parentTypeId; set takes any
 * Number and truncates it, so 2.9 stores 2.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldParentTypeId: MutablePropertyReference1Impl(DBQianZheng::class.java, "parentTypeId", "getParentTypeId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).parentTypeId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).parentTypeId = (value as kotlin.Number).toInt()
    }
}
