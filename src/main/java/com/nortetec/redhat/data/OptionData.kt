/*
 * Tree node: each option can hold child options, starting with none.
 */
package com.nortetec.redhat.data

class OptionData {
    var name = ""

    var id = 0

    var childs: MutableList<OptionData> = ArrayList()
}
