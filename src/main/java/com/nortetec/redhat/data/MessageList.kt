/*
 * Pairs a type code with a count, both starting at zero.
 */
package com.nortetec.redhat.data

class MessageList {
    var type = 0
    var noreadcount = 0
}
