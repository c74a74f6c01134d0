/*
 * Ties a list of ModifyContent entries to ids, user details and a date; the list starts null.
 */
package com.nortetec.redhat.data

class ModifyRecord {
    var netdiskfilelogid = 0
    var projectid = 0
    var netdiskfileid = 0
    var userid = 0
    var nickname: String? = ""
    var avatar: String? = ""
    var createdate: String? = ""
    var logjsonlist: List<ModifyContent>? = null
}
