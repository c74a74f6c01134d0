/*
 * Realm-stored object holding one user's text fields, an images string, review and project ids and
 * a list of DBJiXie items, keyed by a string primary key.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class DBLingXingJiXie: RealmObject {
    @PrimaryKey
    var dbId: String = ""

    var userId: Int = 0
    var projectId: Int = 0

    var title: String? = ""
    var reason: String? = ""
    var images: String? = ""
    var reviewId: Int = 0
    var faShengFang: String? = ""
    var faShengFangCompanyName: String? = ""
    var jieSuanTypeName: String? = ""
    var jieSuanTypeGongRi: String? = ""

    var jiXies: RealmList<DBJiXie> = realmListOf()


    companion object {
        // Joins the two ids with an underscore, e.g. userId 3 and projectId 7 give "3_7".
        fun makePrimaryKey(userId: Int, projectId: Int): String {
            return "${userId}_${projectId}"
        }
    }
}
