/*
 * Realm model for a daily task draft, holding title, description, loop settings, one responsible
 * user as flat fields and the executors as a list of DBUser. makePrimaryKey ties the draft to one
 * user and project.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// Draft of a new daily (recurring) task, one per user and project.
class DBRiChangTask : RealmObject {
    @PrimaryKey
    var dbId: String = ""

    var userId: Int = 0
    var projectId: Int = 0

    var title: String? = ""
    var desc: String? = ""
    /**
     * loopType, loopStart and loopDuration are stored as the numbers the form chooses; this class
     * gives them no meaning.
     */
    var loopType: Int = 0
    var loopStart: Int = 0
    var loopDuration: Int = 0
    var loopEndDate: String? = ""

    var zeRenRenId: Int = 0
    var zeRenRenName: String? = ""
    var zeRenRenAvatar: String? = ""

    /**
     * Starts empty, so a draft with no executors chosen reads as an empty list.
     */
    var zhiXingZhe: RealmList<DBUser> = realmListOf()

    companion object {
        // Underscore join of the two ids, e.g. 8 and 1 give "8_1".
        fun makePrimaryKey(userId: Int, projectId: Int): String {
            return "${userId}_${projectId}"
        }
    }
}
