/*
 * Mutable holder for a nullable attachment list plus company name and review comments.
 */
package com.nortetec.redhat.data

class XunJia2 {
    var xunjiapinshendoclist: MutableList<Attachment>? = null
    var companyname: String? = ""
    var reviewcomments: String? = ""
}
