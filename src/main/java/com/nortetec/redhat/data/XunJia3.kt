/*
 * Same shape as XunJia2, but with a differently named attachment list.
 */
package com.nortetec.redhat.data

class XunJia3 {
    var zhaocaigenzongdoclist: MutableList<Attachment>? = null
    var companyname: String? = ""
    var reviewcomments: String? = ""
}
