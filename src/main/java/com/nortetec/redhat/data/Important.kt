/*
 * Mutable holder for one item with creator, responsible user, assistant list, project and rotation
 * fields; strings default to empty, the list to null and numbers to zero.
 */
package com.nortetec.redhat.data

class Important {
    var nickname : String? = ""
    var respnickname :String? = ""
    var avatar :String? = ""
    var desc : String? = ""
    var remark : String? = ""
    var assistanuserlist : List<User>? = null

    var userid : Int = 0
    var type: Int = 0
    var respuserid: Int = 0
    var state: Int = 0
    var rotationtype: Int = 0
    var durationdays: Int = 0
    var noticeremindid: Int = 0
    var projectid: Int = 0

    var createdate : String? = ""
    var modifydate : String? = ""
    var name : String? = ""
    var respavatar :String? = ""

    var rotationenddate : String? = "" // 下次提醒时间

    var currentdaynum : String? = "" // 00001
    var rotationdaynum : Int = 0 // 7/30

    var rotationstartdate : String? = ""

    /**
     * Set only on the client, per its comment, and false for every new instance.
     */
    var isSelect : Boolean = false // （本地判断）是否正在修改当前项
}
