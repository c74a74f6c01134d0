/*
 * Mutable holder of one report: id, per-user entries, summary, title and dates.
 */
package com.nortetec.redhat.data

class HistoryCloud {
    var statclouddiskreportid = 0
    var statgroupbyuseridinfo: List<KanbanCloudUser>? = null
    var statinfo: Pojo? = null

    var title = ""
    var startdate = ""
    var enddate = ""
}
