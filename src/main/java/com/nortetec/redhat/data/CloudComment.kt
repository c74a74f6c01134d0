/*
 * Mutable record of one comment, tied to its post by clouddiskid, whose lists and both task fields
 * start as null until filled.
 */
package com.nortetec.redhat.data

class CloudComment {
    var clouddiskcommentid: Int=0
    var content: String?=""
    var clouddiskid: Int=0
    var parentid: Int=0
    var userid: Int=0
    var refid: Int=0
    var nickname: String?=""
    var avatar: String?=""
    var reminduserids: String?=""
    var previewimages: String?=""
    var type: Int=0
    var projectid: Int=0
    var createdate: String?=""
    var jobtitle: String?=""
    var reminduser: MutableList<AtUser>? = null
    var visatask: Task? = null
    var task: Task? = null
    //文件关联
    var clouddiskcommentfiles: MutableList<CloudFile>? = null
    /**
     * A separate list from clouddiskcommentfiles, and both may be null independently.
     */
    var clouddiskfiles: MutableList<CloudFile>? = null

}
