/*
 * Holds text, finish reason and session id strings plus a nullable AnswerChoices list.
 */
package com.nortetec.redhat.data

class AnswerOutput {

    var text: String = ""
    var finish_reason: String = ""
    var session_id: String = ""

    var choices: MutableList<AnswerChoices>?= null
}
