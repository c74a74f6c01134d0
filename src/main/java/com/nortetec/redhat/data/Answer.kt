/*
 * Wraps an optional AnswerOutput with status code, request id, code and message fields.
 */
package com.nortetec.redhat.data

class Answer {

    var output: AnswerOutput? = null
    var status_code: Int = 0
    var request_id: String = ""
    var code: String = ""
    var message: String = ""
}
