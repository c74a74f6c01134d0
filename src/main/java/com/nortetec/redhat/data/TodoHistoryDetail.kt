/*
 * A titled date range of to-do stats, grouped by user.
 */
package com.nortetec.redhat.data

class TodoHistoryDetail {
    var stattodolistid: Int = 0
    var title: String? = ""
    var startdate: String? = ""
    var enddate: String? = ""

    var groupbyuseridinfo: List<User>? = null
}
