/*
 * Numbers of unfinished and finished to-do items.
 */
package com.nortetec.redhat.data

class TodoCount {
    var nofinishcount: Int = 0
    var finishcount: Int = 0
}
