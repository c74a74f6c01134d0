/*
 * A record keyed by taskprogressid, taskid, projectid and userid; workercount is a Float and
 * gongzhangpercent is an Int.
 */
package com.nortetec.redhat.data

class GongzhangPercent {
    var taskprogressid: Int = 0
    var createdate: String? = ""
    var workercount: Float = 0f
    var gongzhangpercent: Int = 0
    var taskid: Int = 0
    var daynum: Int = 0
    var type: Int = 0
    var userid: Int = 0
    var projectid: Int = 0
}
