/*
 * Task counts for one titled group, split by state codes.
 */
package com.nortetec.redhat.data

class TaskTongji {
    var title: String? = ""
    var allcount:Int = 0
    var count:Int = 0
    var state0:Int =0
    var state1: Int =0
    var state2: Int =0
    var state_1: Int =0
    var state_2: Int =0
    var state3:Int = 0
}
