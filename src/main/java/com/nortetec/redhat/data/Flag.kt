/*
 * A tag node with a name and an id; childlist nests child tags.
 */
package com.nortetec.redhat.data

class Flag {
    var tagname: String? = ""
    var tagid: Int = 0
    var childlist: List<Flag>? = null
}
