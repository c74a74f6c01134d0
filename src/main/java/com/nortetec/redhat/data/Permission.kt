/*
 * Ties a taizhangtype code to a PermissionUser list, initially null.
 */
package com.nortetec.redhat.data

class Permission {
    var taizhangtype = 0
    var managerlist: List<PermissionUser?>? = null

    //名称
    var taizhangtypename: String? = ""
}
