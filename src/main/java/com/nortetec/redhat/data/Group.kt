/*
 * Holds a named project group with its memberlist, a role and two boolean flags; isUnfold starts
 * as true.
 */
package com.nortetec.redhat.data

class Group {
    var role: Int = 0
    var isUnfold = true
    var name: String? = ""
    var projectid: Int = 0
    var isPublic: Boolean = false
    var projectusergroupid: Int = 0
    var memberlist: List<User>? = null
    var isAllSelect: Boolean = false
}
