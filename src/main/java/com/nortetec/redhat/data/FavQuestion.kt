/*
 * Holds a record keyed by aipromptid, projectid and userid, with a type code, a title, a remark
 * and a creation date.
 */
package com.nortetec.redhat.data

class FavQuestion{
    var aipromptid: Int=0
    var projectid: Int=0
    var userid: Int=0
    var type: Int=0
        set(value) {
            field=value

        }
    var title: String?=""
    var remark: String?=""
    var createdate: String?=""
}
