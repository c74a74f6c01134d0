/*
 * Describes a selectable file entry. isSelected starts false, and filesize is a Long, so sizes
 * beyond the Int range fit.
 */
package com.nortetec.redhat.data

class MultipleChoice {
    var netdiskfolderid = 0
    var projectid = 0
    var orifilesaveuserid = 0
    var fileurl: String? = ""
    var filename: String? = ""
    var fileext: String? = ""
    var filesize: Long = 0
    var orifilesavenum: String? = ""

    var remark: String? = ""

    //文件的编号
    var filenum: String? = ""

    //是否选中
    var isSelected = false
}
