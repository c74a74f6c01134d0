/*
 * One to-do entry with its dates, state and pause flag, linked to other records through refid and
 * refid2.
 */
package com.nortetec.redhat.data

class Todo {
    var todolistid: Int = 0
    var type: Int = 0
    var title: String? = ""
    var userid: Int = 0
    var projectid: Int = 0
    var content: String? = ""
    var remark: String? = ""
    var createdate: String? = ""
    var modifydate: String? = ""
    var finishdate: String? = ""
    var state: Int = 0
    var daynum: String? = ""
    var refid: Int = 0
    /**
     * Typed as Any?, so callers must check its runtime type before use.
     */
    var refdata: Any? = null
    var listinfo: String? = ""
    var refid2 :Int =0
    var remark2 : String? = ""
    var ispause: Int = 0
    var iscompanyproject: Int = 0
    var projectname: String? = ""

}
