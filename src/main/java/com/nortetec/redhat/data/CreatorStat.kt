/*
 * Plain holder of per-user counts, a money total and names; it has no logic, and each field starts
 * at zero or an empty string.
 */
package com.nortetec.redhat.data

class CreatorStat {
    var userid = 0
    var respuserid = 0//项目经理userid
    var state0 = 0
    var state1 = 0
    var state3 = 0
    var allcount = 0
    var overduecount = 0//任务未完成以及任务完成但逾期完成的
    var overduenostartcount = 0//超过开始时间但未开始的
    var overduenofinishcount = 0//超过结束时间未结项的任务
    var delycount = 0//合同实施逾期的数量
    var allmoney = 0.0

    var resusername: String? = ""
    var resuseravatar: String? = ""
    var respname: String? = ""
    var respavatar: String? = ""
}
