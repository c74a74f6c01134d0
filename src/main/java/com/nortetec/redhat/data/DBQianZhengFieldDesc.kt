/*
 * Singleton property reference that reads and writes DBQianZheng.desc; set accepts null, but a
 * non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldDesc: MutablePropertyReference1Impl(DBQianZheng::class.java, "desc", "getDesc()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).desc
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).desc = value as String?
    }
}
