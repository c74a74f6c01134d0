/*
 * Holds one task's fields as mutable properties with defaults, so an instance can start empty and
 * be filled field by field.
 */
package com.nortetec.redhat.data

class PianchaTask {
    var taskid: Int = 0
    /**
     * The text fields are nullable but start as empty strings, so readers must handle both null
     * and empty values.
     */
    var title: String? = ""
    var delayreason: String? = ""
    var state: Int = 0
    var startdate: String? = ""
    var enddate: String? = ""
    var level: Int = 0
    var respname: String? = ""
    var finishpercent: Int = 0
    var gongzhangpercent: Int = 0
    var tasktitle: String? = ""
    var respavatar: String? = ""
}
