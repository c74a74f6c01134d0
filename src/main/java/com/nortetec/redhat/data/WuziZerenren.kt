/*
 * Mutable holder of resp user id, nickname, avatar, type and state.
 */
package com.nortetec.redhat.data

class WuziZerenren {
   var respuserid: Int = 0
   var respnickname: String? = ""
   var respavatar: String? = ""
   var type: Int = 0
   var state: Int = 0
}
