/*
 * Mutable record of one event's ids, name, state, type, score flag and responsible person's
 * nickname and avatar, defaulting to empty strings and zeros.
 */
package com.nortetec.redhat.data

class DayEvent {
    var createdate: String? = ""
    var daynum: String? = ""
    var isstatscore: Int = 0
    var jobtitlepushnoticeid: Int = 0
    var jobtitlepushnoticelogid: Int = 0
    var name: String? = ""
    var projectid: Int = 0
    var respavatar: String? = ""
    var respnickname: String? = ""
    var state: Int = 0
    var type: Int = 0
    var userid: Int = 0
}
