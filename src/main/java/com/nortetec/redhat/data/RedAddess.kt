/*
 * Mutable address entry: address is non-null, while name and distance may be null.
 */
package com.nortetec.redhat.data

class RedAddess {

    var address: String = ""
    var name: String? = ""
    var distance: String? = ""

    //记录当前选中
    var isSelect: Boolean = false
}
