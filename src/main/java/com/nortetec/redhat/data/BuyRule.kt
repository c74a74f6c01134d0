/*
 * Mutable record of integer and Double fields defaulting to zero, plus nullable strings starting
 * empty.
 */
package com.nortetec.redhat.data

class BuyRule {
    var subscribeid = 0
    var type = 0
    var membercount = 0
    var onememberprice = 0.0
    var years = 0
    var devicetype = 0
    var name: String ?= ""
    var createdate: String? = ""
    var remark: String ?= ""
    var price=0.0
}
