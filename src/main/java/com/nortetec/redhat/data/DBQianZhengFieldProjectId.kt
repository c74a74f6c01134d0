/*
 * Singleton property reference that reads and writes DBQianZheng.projectId; set takes any Number
 * and truncates it, so 5.5 stores 5.
 */
package com.nortetec.redhat.data

import kotlin.jvm.internal.MutablePropertyReference1Impl

object DBQianZhengFieldProjectId: MutablePropertyReference1Impl(DBQianZheng::class.java, "projectId", "getProjectId()I", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DBQianZheng).projectId
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DBQianZheng).projectId = (value as kotlin.Number).toInt()
    }
}
