/*
 * Realm child object with no primary key, holding one machine row's type, count, duration, time
 * unit and contract flag as saved in a machine request draft.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject

// One machine row of a machine request draft (DBLingXingJiXie.jiXies).
class DBJiXie : RealmObject {
    var type: String? = ""
    var count: Int = 0
    var timeCount: Int = 0
    var timeUnit: String? = ""
    var hetong: Int = 0
}
