/*
 * Holds Double totals, an Int workhours and three date strings, all starting at zero or empty.
 */
package com.nortetec.redhat.data

class GongchouTongji {
    var allmoney: Double = 0.0
    var finishcount: Double = 0.0
    var usercount: Double = 0.0
    var workercount: Double = 0.0
    var workhours: Int = 0
    var statdate: String? = ""
    var startdate: String? = ""
    var enddate: String? = ""
}
