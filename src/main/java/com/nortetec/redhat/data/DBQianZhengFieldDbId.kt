/*
 * Singleton property reference that reads and writes DBQianZheng.dbId; set accepts null, but a
 * non-String value throws ClassCastException.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldDbId: MutablePropertyReference1Impl(DBQianZheng::class.java, "dbId", "getDbId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).dbId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).dbId = value as String?
    }
}
