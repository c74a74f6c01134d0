/*
 * Plain mutable holder; the two Double counts start at 0.0, other numbers at zero, strings empty
 * and taskids null.
 */
package com.nortetec.redhat.data

class UserGroup {
   var name: String? = ""
   var plancount: Double = 0.toDouble()
   var truecount: Double = 0.toDouble()
   var gongrencount: Int = 0
   var taskids: List<Int>? = null
   var projectusergroupid: Int = 0
   var userid: Int = 0
   var projectid: Int = 0
   var role: Int = 0
   var createdate: String? = ""
   var respuserid: Int = 0
   var respname: String? = ""
   var respavatar: String? = ""
   var respphonenum: String? = ""
}
