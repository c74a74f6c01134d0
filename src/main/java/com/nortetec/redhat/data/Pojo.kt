package com.nortetec.redhat.data

/**
 * One shape shared by several responses; fields a response omits keep their defaults.
 */
class Pojo {
    var projectid: Int = 0// (integer): 项目ID
    /**
     * A taskid of 0 cannot be told apart from an unset value.
     */
    var taskid: Int = 0// (integer): 任务ID（区分下日志ID，若非任务的日志，则为0）
    var respuserid: Int = 0// (integer): 任务负责人ID
    var userid: Int = 0// (integer): 用户ID
    var taskreportid: Int = 0// (integer): 任务日志ID
    var taskreportpendingcontentid: Int = 0// (integer): 具体日志ID
    /**
     * The Stat fields default to null, so read them null-safely.
     */
    var fenbaofang: Stat? = null// (Stat): 分包方
    var jianshedanwei: Stat? = null// (Stat): 建设单位
    var xiangmubu: Stat? = null// (Stat): 施工单位
    var zhibiao0: Stat? = null// (Stat): 个人质保
    var zhibiao1: Stat? = null// (Stat): 公司质保
    var nickname: String? = ""// (string): 昵称
    var avatar: String? = ""// (string): 头像
    var createdate: String? = ""// (string): 创建时间
    var succount: Int = 0// (integer): 成功数量
    var failcount: Int = 0// (integer): 失败数量
    var clouddiskcount: Int = 0// (integer): 云盘数量
    var filecount: Int = 0// (integer): 文件数量
    var visacount: Int = 0// (integer): 签证数量
    var allcount: Int = 0// (integer): 全部数量
    var reportcount: Int = 0// (integer): 日报数量
    var paymoneyall: Double = 0.0// (double): 完工收款
    var unpaymoneyall: Double = 0.0 // (double): 未收款
    var sucmoney: Double = 0.0// (double): 已收款
    var taskcount: Int = 0// (integer): 任务数量
    var taskdelycount: Int = 0// (integer): 任务延期数量
    var content: String? = ""// (string): 日志内容
    var isgroupheader: Int = 0// (integer): 是否为组头部
    var state0: Int = 0// (integer): 状态0
    var state0count: Int = 0// (integer): 状态0数量
    var state1: Int = 0// (integer): 状态1
    var state1count: Int = 0// (integer): 状态1数量
    /**
     * This is a separate field from state2count; each is filled only by its own key.
     */
    var state_2count: Int = 0
    var state2: Int = 0// (integer): 状态2
    var state2count: Int = 0// (integer): 状态2数量
    var state3: Int = 0// (integer): 状态3
    var state10count: Int = 0// (integer): 状态10计数
    var state3count: Int = 0// (integer): 状态3计数
    var doingcount: Int = 0// (integer): 进行中计数
    var other: Int = 0// (integer): 其他
}
