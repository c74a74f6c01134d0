/*
 * Mutable holder of one report: creator stats, item lists, summary, id, title and dates.
 */
package com.nortetec.redhat.data

import java.util.ArrayList

class HistoryLingxingJixie {
    var applyinfo: List<CreatorStat>? = null
    /**
     * An ArrayList, unlike the read-only List fields beside it.
     */
    var listinfo: ArrayList<LingxingJixie>? = null
    var statoddmachinereportid = 0
    var nofinishlist: List<LingxingJixie>? = null
    var statinfo: Pojo? = null

    var title = ""
    var startdate = ""
    var enddate = ""
}
