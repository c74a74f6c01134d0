/*
 * Singleton property reference for DBQianZheng.user2Id; set converts any Number with toInt, so a
 * Long or Double is narrowed.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser2Id: MutablePropertyReference1Impl(DBQianZheng::class.java, "user2Id", "getUser2Id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user2Id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user2Id = (value as kotlin.Number).toInt()
    }
}
