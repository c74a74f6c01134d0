/*
 * Mutable attachment record linked by refid and reftype; filesize is a Long, and isUpload and
 * localPath hold a flag and a path kept beside fileurl.
 */
package com.nortetec.redhat.data

class RiBaoFile {

    var createdate: String? = ""
    var dailyreportfileid: Int = 0
    var filename: String? = ""
    var filesize:Long = 0L
    var fileurl: String? = ""
    var projectid: Int = 0
    var refid: Int = 0
    var reftype: Int = 0
    var userid: Int = 0

    var fileext: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""

    var isUpload: Boolean = false
    var localPath: String? = ""
}
