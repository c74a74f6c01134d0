/*
 * Singleton property reference that reads and writes DBQianZheng.user1Name; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser1Name: MutablePropertyReference1Impl(DBQianZheng::class.java, "user1Name", "getUser1Name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user1Name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user1Name = value as String?
    }
}
