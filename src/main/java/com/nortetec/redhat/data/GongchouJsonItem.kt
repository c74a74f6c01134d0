/*
 * One row of allmoney, finishcount and workercount for a workdate string.
 */
package com.nortetec.redhat.data

class GongchouJsonItem {
    var allmoney: Double = 0.toDouble()
    var workdate: String = ""
    var finishcount: Double = 0.toDouble()
    var workercount: Double = 0.toDouble()
}
