/*
 * Pairs a type label with a list of exts strings, which stays null until it is set.
 */
package com.nortetec.redhat.data

class FileType {
    var type: String? = ""
    var exts: List<String>? = null
}
