/*
 * Singleton property reference for DBQianZheng.user4Id; set converts any Number with toInt, so a
 * Long or Double is narrowed.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser4Id: MutablePropertyReference1Impl(DBQianZheng::class.java, "user4Id", "getUser4Id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user4Id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user4Id = (value as kotlin.Number).toInt()
    }
}
