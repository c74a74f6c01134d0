/*
 * Holds a role string and a content string, both empty by default.
 */
package com.nortetec.redhat.data

class AnswerMessage {
    var role: String = ""
    var content: String = ""
}
