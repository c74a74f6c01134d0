/*
 * Mutable report entry with author, date and text fields, plus two nullable lists: attached
 * RiBaoFile items and Problem entries.
 */
package com.nortetec.redhat.data

class RiBao {

    /**
     * Both lists start as null, not empty, so callers must null-check them before adding to them
     * or iterating.
     */
    var dailyreportfiles: MutableList<RiBaoFile>? = null
    var dailyreportproblemlist: MutableList<Problem>? = null
    var dailyreportid: Int = 0
    var projectid: Int = 0
    var type: Int = 0
    var userid: Int = 0
    var content: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var previewimages: String? = ""
    var createdate: String? = ""
    var jobtitle: String? = ""
    var reportdate: String? = ""
    var tianqi: String? = ""
    var wendu: String? = ""
    var anquanneirong: String? = ""
    var anquancuoshi: String? = ""
    var mingrijihua: String? = ""
    var problem: String? = ""
    var otherinfo: String? = ""
    var remark: String? = ""

}
