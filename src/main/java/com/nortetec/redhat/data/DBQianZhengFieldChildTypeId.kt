/*
 * Singleton property reference that reads and writes DBQianZheng.childTypeId; set accepts any
 * Number and truncates it, so 3.7 stores 3.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldChildTypeId: MutablePropertyReference1Impl(DBQianZheng::class.java, "childTypeId", "getChildTypeId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).childTypeId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).childTypeId = (value as kotlin.Number).toInt()
    }
}
