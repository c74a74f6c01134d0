/*
 * One change entry: a type code, old and new strings, and a date.
 */
package com.nortetec.redhat.data

class ModifyContent {
    var type = 0
    var old: String? = ""
    var new: String? = ""
    var createdate: String? = ""
}
