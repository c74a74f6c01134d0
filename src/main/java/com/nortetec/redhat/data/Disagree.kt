/*
 * Pairs a date string with an integer state, and both are mutable.
 */
package com.nortetec.redhat.data

class Disagree {
    var date: String? = ""
    var state: Int = 0
        set(value) {
            field = value
        }
}
