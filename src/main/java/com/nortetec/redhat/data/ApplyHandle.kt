/*
 * Mutable record of integer ids and state defaulting to 0, nullable text fields starting empty,
 * and an optional nested Task.
 */
package com.nortetec.redhat.data

class ApplyHandle {
    var projectid = 0
    var taskid = 0
    var workflowconfigid = 0
    var workflowdeallogid = 0
    var userid = 0
    var state = 0
    var workflowid = 0
    var createdate: String?=""
    var modifydate: String?=""
    var nickname: String?=""
    var avatar:String?=""
    var remark: String?=""
    var dealname: String?=""
    var task: Task?=null
}
