/*
 * An integer with a selection flag, starting at zero and false.
 */
package com.nortetec.redhat.data

class Number {
    var number = 0
    var isSelect = false
}
