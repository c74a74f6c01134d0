/*
 * Mutable record with two integer ids and two nullable strings.
 */
package com.nortetec.redhat.data

class AuditType {
    var oddaudittypeid = 0
    var projectid = 0
    var name: String ?= ""
    var createdate: String ?= ""

}
