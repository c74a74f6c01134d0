/*
 * Totals for task completion rate: all, delayed and finished tasks.
 */
package com.nortetec.redhat.data

class TaskWanchenglv {
    var allcount: Int = 0
    var delycount: Int = 0 //延期
    var finishcount : Int =0 //已完成
}
