/*
 * Mutable holder of one report: creator stats, entry lists, summary, id, title and dates.
 */
package com.nortetec.redhat.data

import java.util.ArrayList

class HistoryLingxingYonggong {
    var applyinfo: List<CreatorStat>? = null
    /**
     * An ArrayList, unlike the read-only List fields beside it.
     */
    var listinfo: ArrayList<LingxingYonggong>? = null
    var statoddemployreportid = 0
    var nofinishlist: List<LingxingYonggong>? = null
    var statinfo: Pojo? = null

    var title = ""
    var startdate = ""
    var enddate = ""
}
