/*
 * Mutable holder of one report: creator stats, task lists, summary, id, title and dates.
 */
package com.nortetec.redhat.data

import java.util.ArrayList

class HistoryQianzheng {
    var applyinfo: List<CreatorStat>? = null
    var listinfo: ArrayList<Task>? = null
    var statvisareportid = 0
    /**
     * Unfinished entries use their own type, not Task like listinfo.
     */
    var nofinishlist: List<QianzhengNoFinish>? = null
    var statinfo: Pojo? = null

    var title = ""
    var startdate = ""
    var enddate = ""
}
