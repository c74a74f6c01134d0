/*
 * Holds one message record as plain mutable fields, each starting at zero, an empty string or
 * null, so a fresh instance needs no constructor arguments.
 */
package com.nortetec.redhat.data

class Message {
    var msgid = 0
    var type = 0
    var title: String? = ""
    var content: String? = ""
    var projectid = 0
    var userid = 0
    var refid = 0
    var reftype = 0
    var ispush = 0
    var ischeck = 0
    var createdate: String? = ""
    var updatedate: String? = ""
    var taskrespuserid = 0
    var taskrespnickname: String? = ""
    var taskrespavatar: String? = ""
    var taskrespphonenum: String? = ""
    var taskname: String? = ""
    var taskid = 0
    var taskfilescount = 0
    var msgeventid = 0
    var state = 0
    var remark: String? = ""
    var checkdate: String? = ""
    /**
     * Null until a MessageEvent is attached.
     */
    var msgevent: MessageEvent? = null
    var tasklevel = 0
}
