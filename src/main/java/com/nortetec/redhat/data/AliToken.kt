/*
 * Pairs a token string with an integer expiry time, both empty or zero by default.
 */
package com.nortetec.redhat.data

class AliToken {
    var expireTime: Int = 0
    var token: String = ""
}
