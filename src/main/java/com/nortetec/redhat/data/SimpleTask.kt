/*
 * Mutable holder for a task summary record; every field defaults to zero or an empty string.
 */
package com.nortetec.redhat.data

class SimpleTask {
    var taskid = 0
    var title: String? = ""
    var projectid = 0
    var state = 0
    var respuserid = 0
    var modifydate: String? = ""
    var visaofflinestate: String? = ""//签证状态
    var isapplytovisa = 0//申请签证
    var visapreparationtype = 0//是否准备签证
}
