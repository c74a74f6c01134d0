package com.nortetec.redhat.data

import p6.i_2

class DBGongZhong : i_2 {
    /**
     * Declared nullable despite its non-null default, so readers must handle null.
     */
    var name: String? = ""
    var count: Int = 0
}
