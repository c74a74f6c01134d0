/*
 * Links one user, with avatar and nickname, to a task in a project.
 */
package com.nortetec.redhat.data

class TaskUser {
    var taskuserid: Int = 0
    var projectid: Int = 0
    var taskid: Int = 0
    var userid: Int = 0
    var avatar: String? = ""
    var nickname: String? = ""
    var role: Int = 0
    var createdate: String? = ""
}
