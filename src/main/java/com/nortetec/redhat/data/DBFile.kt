/*
 * Realm-stored record of a file's type code, size, URL, name, suffix and local path.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject

class DBFile : RealmObject {
    var type: Int = 0
    var size: Long = 0L
    var url: String? = ""
    var name: String? = ""
    var suffix: String? = ""
    var localPath: String? = ""
}
