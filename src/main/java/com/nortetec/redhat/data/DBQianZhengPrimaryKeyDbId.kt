/*
 * Singleton property reference to the same dbId property that DBQianZhengFieldDbId exposes, with
 * identical get and set casts.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengPrimaryKeyDbId: MutablePropertyReference1Impl(DBQianZheng::class.java, "dbId", "getDbId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).dbId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).dbId = value as String?
    }
}
