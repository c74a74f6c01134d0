/*
 * Links a company id and a non-null companyname to a project id, with a creation date.
 */
package com.nortetec.redhat.data

class Fenbaofang {
    var companyid: Int = 0
    var projectid: Int = 0
    var companyname: String=""
    var createdate: String? = ""
}
