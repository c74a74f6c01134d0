/*
 * Singleton property reference for DBQianZheng.user3Id; set converts any Number with toInt, so a
 * Long or Double is narrowed.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser3Id: MutablePropertyReference1Impl(DBQianZheng::class.java, "user3Id", "getUser3Id()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user3Id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user3Id = (value as kotlin.Number).toInt()
    }
}
