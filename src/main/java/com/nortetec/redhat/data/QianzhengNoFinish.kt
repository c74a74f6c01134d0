/*
 * Mutable record with int state and id fields and nullable text fields; ints default to 0 and
 * strings to empty.
 */
package com.nortetec.redhat.data

class QianzhengNoFinish {

    var isapplytovisa: Int = 0
    var state: Int = 0
    var taskid: Int = 0
    var userid: Int = 0
    var title: String? = ""
    var resuseravatar: String? = ""
    var resusername: String? = ""
    var visaofflinestate: String? = ""

}
