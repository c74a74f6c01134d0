/*
 * Mutable holder of several report ids, each defaulting to zero, plus title, date range and URL.
 */
package com.nortetec.redhat.data

class HistoryDate {
    var statclouddiskreportid = 0
    var statdailyreportid = 0
    var statoddemployreportid = 0
    var statoddmachinereportid = 0
    var stattaskreportid = 0
    var stattodolistid = 0
    var statvisareportid = 0

    var title = ""
    var startdate = ""
    var enddate = ""
    var reporturl = ""
}
