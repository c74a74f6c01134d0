/*
 * Mutable holder for one speech recognition reply: status, task id, text and message.
 */
package com.nortetec.redhat.data

//语音识别
class SpeechRecognition {
    var status = 0//1成功  0失败
    var task_id: String? = ""
    var result: String? = ""
    var message: String? = ""
}
