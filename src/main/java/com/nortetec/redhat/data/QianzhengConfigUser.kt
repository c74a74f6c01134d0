/*
 * Mutable user summary: an int id plus a nullable nickname and avatar.
 */
package com.nortetec.redhat.data

class QianzhengConfigUser {

    var userid: Int = 0
    var nickname: String? = ""
    var avatar: String? = ""

}
