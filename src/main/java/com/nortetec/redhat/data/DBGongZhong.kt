/*
 * Realm-stored record of a nullable name and its count, defaulting to empty and zero.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject

class DBGongZhong : RealmObject {
    var name: String? = ""
    var count: Int = 0
}
