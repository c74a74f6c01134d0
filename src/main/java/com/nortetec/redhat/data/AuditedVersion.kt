/*
 * Mutable record holding a nullable version string and two integer fields.
 */
package com.nortetec.redhat.data

class AuditedVersion {
    var version: String ?= ""
    var appcheckid = 0
    var type = 0
}
