/*
 * Singleton property reference for DBQianZheng.userId; set converts any Number with toInt, so a
 * Long or Double is narrowed.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUserId: MutablePropertyReference1Impl(DBQianZheng::class.java, "userId", "getUserId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).userId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).userId = (value as kotlin.Number).toInt()
    }
}
