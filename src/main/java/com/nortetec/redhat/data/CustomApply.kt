/*
 * Plain mutable holder of id numbers, flag integers and two text values; it contains no logic.
 */
package com.nortetec.redhat.data

class CustomApply {
    var userid = 0
    var workflowconfigid = 0
    var workflowfieldid = 0
    var projectid = 0
    var isdelete = 0//是否删除
    var iscanstat = 0//是否统计(不可取消选择)
    var iscanselect = 0//是否可选
    var datatype = 0
    var fieldname: String? = ""
    var defaultvalue: String? = ""
}
