/*
 * Singleton property reference for DBQianZheng.user1Id; set converts any Number with toInt, so a
 * Long or Double is narrowed.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser1Id: MutablePropertyReference1Impl(DBQianZheng::class.java, "user1Id", "getUser1Id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user1Id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user1Id = (value as kotlin.Number).toInt()
    }
}
