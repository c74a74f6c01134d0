/*
 * A named group of DayEvent entries; datas is a fixed reference that callers change in place.
 */
package com.nortetec.redhat.data

class EventGroup{
    var name: String? = ""
    var id: Int = 0
    var avatar: String? = ""
    var isExpand: Boolean = false
    val datas: MutableList<DayEvent> = ArrayList()
}
