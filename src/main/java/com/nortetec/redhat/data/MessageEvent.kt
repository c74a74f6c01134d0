/*
 * Plain mutable holder for one event's fields: numbers start at zero and the nullable strings
 * start empty rather than null.
 */
package com.nortetec.redhat.data

class MessageEvent {
    var msgeventid = 0
    var type = 0
    var title: String? = ""
    var content: String? = ""
    var oldinfo: String? = ""
    var newinfo: String? = ""
    var createdate: String? = ""
    var refid = 0
    var reftype = 0
    var projectid = 0
    var workercount = 0
    var oldworkercount = 0
    var delydate: String? = ""
    var taskcheckid = 0
    var state = 0
    var remark: String? = ""
    var applytype = 0
}
