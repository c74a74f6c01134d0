/*
 * Realm model for a claim draft keyed by user and project through makePrimaryKey. Name,
 * description and a parent and child type id make up the form, and four handler slots are stored
 * as id, name and avatar triples instead of a list.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// Draft of a new claim (索赔), one per user and project. The four handlers are kept as flat fields.
class DBQianZheng : RealmObject {
    /**
     * Unlike the other drafts this key is nullable, but makePrimaryKey always returns a non-null
     * string.
     */
    @PrimaryKey
    var dbId: String? = ""

    var userId: Int = 0
    var projectId: Int = 0

    var name: String? = ""
    var desc: String? = ""
    var parentTypeId: Int = 0
    var childTypeId: Int = 0

    var user1Id: Int = 0
    var user1Name: String? = ""
    var user1Avatar: String? = ""
    var user2Id: Int = 0
    var user2Name: String? = ""
    var user2Avatar: String? = ""
    var user3Id: Int = 0
    var user3Name: String? = ""
    var user3Avatar: String? = ""
    var user4Id: Int = 0
    var user4Name: String? = ""
    var user4Avatar: String? = ""

    companion object {
        /**
         * userId 5 with projectId 2 gives "5_2"; the same pair always gives the same key, so only
         * one draft exists for it.
         */
        fun makePrimaryKey(userId: Int, projectId: Int): String {
            return "${userId}_${projectId}"
        }
    }
}
