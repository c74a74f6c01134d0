/*
 * Mutable record of three ids, a date and text content.
 */
package com.nortetec.redhat.data

class DaiJieJueItem {
    var did: Int = 0
    var taskId: Int = 0
    var userId: Int = 0
    var date: String? = ""
    var content: String? = ""
}
