/*
 * Mutable record of five integer fields, defaulting to 0, and four nullable strings starting
 * empty.
 */
package com.nortetec.redhat.data

class BiangengLog {
    var oddemployid = 0
    var type = 0
    var oddemploydetailid = 0
    var oddemploylogid = 0
    var userid = 0
    var userrolename: String ?= ""
    var createdate: String ?= ""
    var content: String ?= ""
    var remark: String ?= ""
}
