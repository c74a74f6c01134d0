/*
 * Mutable holder carrying a single projectuserid, zero until set.
 */
package com.nortetec.redhat.data

class DeleteMember {
    var projectuserid: Int = 0
}
