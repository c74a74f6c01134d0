/*
 * Realm model for a task draft with type, state, level, work count, date range and description,
 * one responsible user as a nullable embedded DBUser and the executors as a list. makePrimaryKey
 * gives one draft per user and project.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// Draft of a new task, one per user and project.
class DBTask : RealmObject {
    @PrimaryKey
    var dbId: String = ""

    var userId: Int = 0
    var projectId: Int = 0

    var type: Int = 0
    var state: Int = 0
    var level: Int = 0
    var workCount: Int = 0
    var title: String? = ""
    var startDate: String? = ""
    var endDate: String? = ""
    var desc: String? = ""

    /**
     * Null until a responsible user is chosen, while the executor list is empty instead of null.
     */
    var zeRenRen: DBUser? = null
    var zhiXingZhe: RealmList<DBUser> = realmListOf()

    companion object {
        // Same key rule as DBLingXingJiXie: userId 12 with projectId 7 gives "12_7".
        fun makePrimaryKey(userId: Int, projectId: Int): String {
            return "${userId}_${projectId}"
        }
    }
}
