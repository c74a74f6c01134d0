/*
 * Named group with an expand flag; datas is a val, so it is changed in place and is never null.
 */
package com.nortetec.redhat.data

class RiChangTaskGroup {

    var id: Int = 0
    var name: String? = ""
    var avatar: String? = ""

    var isExpand = false
    val datas: MutableList<Important> = ArrayList()
}
