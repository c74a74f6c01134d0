/*
 * Plain mutable holder for one entry that may carry file, folder, log and task details together,
 * with no methods, so callers read and write each field directly. Text fields start as empty
 * strings but accept null, numbers start at zero, and the log list and task start as null, so
 * readers must handle null as well as empty.
 */
package com.nortetec.redhat.data

class CFile {
    var createdate: String?=""
    var name: String?=""
    var nickname: String?=""
    var avatar: String?=""
    var manageuserids: String?=""
    var type: Int = 0
    var isdelete: Int = 0
    var userid: Int = 0
    var deleteuserid: Int = 0
    var projectid: Int = 0
    var isuploadtoai: Int = 0
    var modifydate: String?=""
    var deletedate: String?=""
    var viewuserids: String?=""

    var filename: String?=""
    var fileurl: String?=""
    var fileext: String?=""
    /**
     * Long rather than Int, so sizes above Int.MAX_VALUE (2147483647) still fit.
     */
    var filesize: Long = 0
    var orifilesaveuserid: Int = 0
    var orifilesaveavatar: String?=""
    var orifilesavenickname: String?=""
    var orifilesavenum: String?=""
    var orifilesaveremark: String?=""
    var filenum: String?=""
    var index_id: String?=""
    var netdiskfileid: Int = 0
    var fileid: String?=""
    var netdiskfolderid: Int = 0
    var netdiskfolderoftenid: Int = 0
    var remark: String?=""
    var loglist: MutableList<ModifyRecord>? = null
    /**
     * Defaults to false.
     */
    var isSelect=false
    var parentnetdiskfolderid: Int = 0
    var netdiskfoldername: String?=""
    var netdiskfolderparentids: String?=""
    var depth: Int = 0
    var count: Int = 0
    var task: Task?=null
    var taskid: Int = 0


}
