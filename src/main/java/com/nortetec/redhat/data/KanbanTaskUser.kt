package com.nortetec.redhat.data

/**
 * All counts default to 0; none of them is derived from the others here.
 */
class KanbanTaskUser {
    var respuserid: Int = 0 // 负责人id
    var respname: String ? = "" // 负责人name
    var respavatar: String ? = "" // 负责人头像

    var allcount: Int = 0  // 总数
    var state3: Int = 0  // 已完成
    var delycount: Int = 0  // 已延期
    var overduenofinishcount: Int = 0  // 过期未完成
    var overduenostartcount: Int = 0  // 过期未开始
    var overduecount: Int = 0  // 过期的总数

}
