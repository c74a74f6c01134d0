package com.nortetec.redhat.data

import p6.i_2

/**
 * Mutable holder whose fields all read 0 until assigned.
 */
open class StateNumber : i_2 {
    var userId: Int = 0
    var projectId: Int = 0
    var numberType: Int = 0
    var state: Int = 0
    var count: Int = 0
}
