/*
 * Mutable record whose integer ids and state default to 0 and whose nullable strings start empty.
 */
package com.nortetec.redhat.data

class AtUser {
    var projectid = 0

    var clouddiskid = 0

    var clouddiskreminduserid = 0

    var userid=0

    var clouddiskcanviewuserid = 0

    var state =0

    var createdate: String ?= ""

    var modifydate: String?=""

    var nickname: String?=""

    var avatar:String?=""

}
