/*
 * Holds the first and last date strings of one attendance month.
 */
package com.nortetec.redhat.data

class KaoqinMonth {

    var startdate: String ? = "" // 月份的开始日期  “2019-12-01”
    var enddate: String ? = ""  // 结束日期  "2019-12-31"
}
