/*
 * Mutable record of one post with its text, users, files, comments and optional audio, with no
 * methods. Text defaults to empty but accepts null, lists default to null, and the 0/1 flags
 * default to 0.
 */
package com.nortetec.redhat.data

class Cloud {
    var clouddiskid: Int = 0
    var content: String?=""
    var userid: Int = 0
    var nickname: String?=""
    var avatar: String?=""
    var createdate: String?=""
    var previewimages: String?=""
    var reminduserids: String?=""
    var canviewuserids: String?=""
    var clouddiskcommentcount: Int = 0
    var projectid: Int= 0
    var modifydate: String?=""
    var state: Int = 0
    var jobtitle: String?=""
    var reminduser: MutableList<AtUser>? = null
    var canviewuser: MutableList<AtUser>? = null
    var clouddiskfiles: MutableList<CloudFile>? = null
    var clouddiskcomments: MutableList<CloudComment>? = null
    var otherinfo: String?=""
    //是否关联审图 （0 否 1 是）
    var isrelatevisa: Int = 0
    //是否关联任务（0 否 1 是）
    var isrelatetask: Int = 0
    //	是否企业项目（0 否 1 是）
    var iscompanyproject: Int = 0
    var projectname: String?=""
    //音频
    var audiofile: String?=""
    /**
     * Kept as nullable text rather than a number, so any arithmetic needs parsing first.
     */
    var audiolength: String?=""


}
