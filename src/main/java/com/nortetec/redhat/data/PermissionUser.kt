/*
 * Plain record of ids, a taizhangtype code and user strings, defaulting to zero or empty.
 */
package com.nortetec.redhat.data

class PermissionUser {
    var clouddisktaizhangmanagerid = 0
    var projectid = 0

    var taizhangtype = 0
    var userid = 0
    var nickname: String? = ""
    var avatar: String? = ""
    var createdate: String? = ""
    var taizhangname: String? = ""
}
