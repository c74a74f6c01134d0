/*
 * Singleton property reference that reads and writes DBQianZheng.user2Avatar; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser2Avatar: MutablePropertyReference1Impl(DBQianZheng::class.java, "user2Avatar", "getUser2Avatar()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user2Avatar
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user2Avatar = value as String?
    }
}
