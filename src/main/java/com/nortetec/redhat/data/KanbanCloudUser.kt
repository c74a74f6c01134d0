package com.nortetec.redhat.data

/**
 * 云盘看板各员工的数据
 */
class KanbanCloudUser {
    /**
     * All counts default to 0, so an unfilled field reads as zero.
     */
    var resuseravatar: String ? = "" // 负责人头像
    var resusername: String ? = "" // 负责人名字
    var userid: Int = 0      // 负责人id
    var counts: Int = 0      // 总数
    var taskcount: Int = 0      // 任务数
    var visacount: Int = 0      // 签证数
    var filecount: Int = 0      // 成果数

}
