/*
 * Realm object for a user record, keyed by userid so a later save with the same id targets the
 * same record. It mixes account data (token, trial status), profile text, the role and flags
 * inside the current project, and task statistics for the kanban. Flags are ints used as booleans,
 * with the meanings given beside them.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The signed-in user as the server returns it (login, register, user/info) and as DatabaseHelper
 * stores it; member lists and kanban statistics reuse the same shape. Every field has a default so
 * Realm and Gson can build it with no arguments.
 */
class User : RealmObject {
    @PrimaryKey
    var userid: Int = 0

    /**
     * Non-null and empty by default, so a user never signed in reads as "" rather than null.
     */
    var token: String = ""
    var projectid: Int = 0
    var projectuserid: Int = 0
    var projectusergroupname: String? = ""

    var name: String? = ""
    var nickname: String? = ""
    var truename: String? = ""
    var avatar: String? = ""
    var phonenum: String? = ""
    var identitycardnum: String? = ""
    var jobtitle: String? = ""
    var address: String? = ""
    var bio: String? = ""
    var companyname: String? = ""
    var profession: String? = ""
    var specialty: String? = ""

    var role: Int = 0 // 项目角色
    var rolename: String? = ""
    var iscompanyproject: Int = 0 // 1 公司项目 0 机构项目
    var isgroupheader: Int = 0 // 1 班组长
    var ismachineoperator: Int = 0 // 1 机械操作员
    var isdelete: Int = 0 // 不为 0 时已移出项目

    /**
     * Defaults to 1, so a user built without this field counts as a trial account.
     */
    var istry: Int = 1 // 1 试用账号
    var tryenddate: String? = "" // 试用结束日期
    var buymembercount: Int = 0

    var state: Int = 0
    var createdate: String? = "" // 进场时间
    var deletedate: String? = "" // 离场时间

    // 看板统计
    var allcount: Int = 0
    /**
     * These counters stay 0 unless the statistics call fills them; the user info calls leave them
     * as defaults.
     */
    var finishcount: Int = 0
    var nofinishcount: Int = 0
    var overduecount: Int = 0
    var overduenostartcount: Int = 0
    var overduenofinishcount: Int = 0
    var score: Int = 0

    // 列表中是否选中，仅界面使用
    var isSelect: Boolean = false
}
