/*
 * Mutable holder of one report: unfinished problems, id, summary list, title, dates.
 */
package com.nortetec.redhat.data

class HistoryRibao {
    var nofinishlist: List<Problem>? = null
    var statdailyreportid = 0
    var statinfo: List<Pojo>? = null

    var title = ""
    var startdate = ""
    var enddate = ""
}
