/*
 * Realm-persisted record holding an integer count alongside user, project, number type and state.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject

open class StateNumber : RealmObject {
    var userId: Int = 0
    var projectId: Int = 0
    var numberType: Int = 0
    var state: Int = 0
    var count: Int = 0
}
