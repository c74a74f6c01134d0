/*
 * Singleton property reference that reads and writes DBQianZheng.user4Avatar; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser4Avatar: MutablePropertyReference1Impl(DBQianZheng::class.java, "user4Avatar", "getUser4Avatar()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user4Avatar
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user4Avatar = value as String?
    }
}
