/*
 * Holds one machinery change log entry tying a log to machine and detail ids, a user, a date and
 * content.
 */
package com.nortetec.redhat.data

/**
 * 机械变更申请
 */
class JixieBiangengLog {
    var oddmachinelogid: Int = 0
    var oddmachineid: Int = 0
    var type: Int = 0
    var userid: Int = 0
    var userrolename: String? = ""
    var createdate: String? = ""
    var content: String? = ""
    var remark: String? = ""
    var oddmachinedetailid: Int =0
}
