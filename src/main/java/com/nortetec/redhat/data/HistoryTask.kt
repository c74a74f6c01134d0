/*
 * Holds one history or report result: a Stat summary, per-user Stat and KanbanTaskUser lists, four
 * Task lists and report period fields, each defaulting to null, empty string or zero.
 */
package com.nortetec.redhat.data

/**
 * 历史任务及历史日报月报数据
 */

class HistoryTask {
    var statinfo: Stat? = null
    var overduegroupbyuseridstatinfo: ArrayList<KanbanTaskUser>? = null
    var overduenostartgroupbyuseridinfo: ArrayList<Stat>? = null
    var overduenofinishgroupbyuseridinfo: ArrayList<Stat>? = null
    var finishontimegroupbyuseridinfo: ArrayList<Stat>? = null

    var overduenostarttaskinfo: ArrayList<Task>? = null
    var overduenofinishtaskinfo: ArrayList<Task>? = null
    var finishtaskinfo: ArrayList<Task>? = null
    var doingtasklistinfo: ArrayList<Task>? = null


    // 日报月报周报
    var startdate : String? = ""
    var enddate : String? = ""

    var stattaskreportid : Int = 0
    var title : String? = ""

}
