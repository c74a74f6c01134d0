/*
 * Singleton property reference that reads and writes DBQianZheng.user3Name; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser3Name: MutablePropertyReference1Impl(DBQianZheng::class.java, "user3Name", "getUser3Name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user3Name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user3Name = value as String?
    }
}
