/*
 * Singleton property reference that reads and writes DBQianZheng.user3Avatar; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser3Avatar: MutablePropertyReference1Impl(DBQianZheng::class.java, "user3Avatar", "getUser3Avatar()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user3Avatar
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user3Avatar = value as String?
    }
}
