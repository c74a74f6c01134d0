/*
 * Bundles a respuserid and a taskid, both starting at zero.
 */
package com.nortetec.redhat.data

class ParamQianzheng {
    var respuserid = 0
    var taskid = 0
}
