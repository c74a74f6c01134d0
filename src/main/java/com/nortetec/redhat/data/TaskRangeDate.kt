/*
 * Start and end dates of a week range and a month range.
 */
package com.nortetec.redhat.data

class TaskRangeDate {
    var week_startdate: String? = ""
    var week_enddate: String? = ""
    var month_startdate: String? = ""
    var month_enddate: String? = ""
}
