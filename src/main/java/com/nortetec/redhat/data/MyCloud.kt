/*
 * Groups Cloud items under one date string; the list starts empty and is never null.
 */
package com.nortetec.redhat.data

class MyCloud {
    var date = ""
    val list: MutableList<Cloud> = ArrayList()
}
