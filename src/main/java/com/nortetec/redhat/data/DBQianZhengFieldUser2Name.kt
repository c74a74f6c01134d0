/*
 * Singleton property reference that reads and writes DBQianZheng.user2Name; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser2Name: MutablePropertyReference1Impl(DBQianZheng::class.java, "user2Name", "getUser2Name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user2Name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user2Name = value as String?
    }
}
