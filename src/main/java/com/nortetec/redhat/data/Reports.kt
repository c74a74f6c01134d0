/*
 * Mutable report record keyed by projectid and taskreportid; progressimgs and gattscreenshotimgs
 * are single nullable strings, not lists.
 */
package com.nortetec.redhat.data

class Reports {

    var projectid: Int = 0
    var taskreportid: Int = 0
    var type: Int = 0
    var daynum: String? = ""
    var title: String? = ""
    var progressimgs: String? = ""
    var pendingcontent: String? = ""
    var gattscreenshotimgs: String? = ""
    var startdate: String? = ""
    var enddate: String? = ""

}
