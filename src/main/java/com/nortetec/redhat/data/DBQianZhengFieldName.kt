/*
 * Singleton property reference that reads and writes DBQianZheng.name; set accepts null, but a
 * non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldName: MutablePropertyReference1Impl(DBQianZheng::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).name
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).name = value as String?
    }
}
