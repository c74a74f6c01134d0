/*
 * Holds one team's attendance counts and date range; all fields start empty or zero.
 */
package com.nortetec.redhat.data

class TaskChuqin {
    var name: String? = ""//班组名
    var plancount = 0
    var truecount = 0
    var allusercount = 0
    var signusercount = 0
    var startdate: String? = ""
    var enddate: String? = ""
}
