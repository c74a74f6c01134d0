/*
 * Mutable holder pairing one user's id, name, avatar and date with DaiJieJueItem entries.
 */
package com.nortetec.redhat.data

import java.util.ArrayList

class DaiJieJue {
    var userId: Int = 0
    var name: String? = ""
    var avatar: String? = ""
    var date: String? = ""
    var datas: List<DaiJieJueItem> = ArrayList()
}
