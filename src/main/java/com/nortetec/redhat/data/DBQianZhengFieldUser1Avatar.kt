/*
 * Singleton property reference that reads and writes DBQianZheng.user1Avatar; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser1Avatar: MutablePropertyReference1Impl(DBQianZheng::class.java, "user1Avatar", "getUser1Avatar()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user1Avatar
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user1Avatar = value as String?
    }
}
