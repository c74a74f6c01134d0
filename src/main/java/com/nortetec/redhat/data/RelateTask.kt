/*
 * Mutable link between taskid and reletaskid, with ordering, delay and dependent ints and an
 * optional nested Task.
 */
package com.nortetec.redhat.data

class RelateTask {

    var createdate: String? = ""
    var delaydays: Int = 0
    var dependent: Int = 0
    var ordernum: Int = 0
    var projectid: Int = 0
    var reletaskid: Int = 0
    var reltaskinfo: Task? = null
    var taskid: Int = 0
    var taskrelevanceid: Int = 0


}
