/*
 * Mutable record for one file, with numeric fields defaulting to 0 or false and nullable strings
 * starting empty.
 */
package com.nortetec.redhat.data

class Attachment {
    /**
     * filesize is a Long, so sizes beyond the Int range still fit.
     */
    var filesize :Long = 0
    var isUpload: Boolean = false
    var projectid = 0
    var taskfileid = 0
    var type = 0
    var userid=0
    var taskid = 0
    var workflowid = 0
    var workflowfileid = 0
    var url: String?=""
    var name: String?=""
    var ext: String?=""
    var createdate: String?=""
    var remark: String?=""
    var filename:String?=""
    var fileurl:String?=""
    var fileext:String?=""

    var nickname:String?=""
    var avatar: String?=""

    var localPath:String?=""
    var isShowDelete :Boolean=true

}
