/*
 * Singleton property reference that reads and writes DBQianZheng.user4Name; set stores null as
 * given, and a non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldUser4Name: MutablePropertyReference1Impl(DBQianZheng::class.java, "user4Name", "getUser4Name()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).user4Name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).user4Name = value as String?
    }
}
