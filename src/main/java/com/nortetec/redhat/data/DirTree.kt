/*
 * Folder tree node; children nest nodes, and parentnetdiskfolderid links each node to its parent.
 */
package com.nortetec.redhat.data

class DirTree {
    var name: String? = ""
    var netdiskfolderid: Int = 0
    var parentnetdiskfolderid: Int = 0
    var modifydate: String? = ""
    var children: List<DirTree>? = null
}
