/*
 * Realm model for a draft of a casual labour request, one record per user and project through
 * makePrimaryKey. It keeps the form as shown text and ids, the chosen review flow id and a list of
 * trade rows.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class DBLingXingYongGong: RealmObject {
    @PrimaryKey
    var dbId: String = ""

    var userId: Int = 0
    var projectId: Int = 0

    var title: String? = ""
    var reason: String? = ""
    /**
     * A single string of image references; its separator is set by the screen that saves it.
     */
    var images: String? = ""
    var reviewId: Int = 0
    var gongQi: String? = ""
    var faShengFang: String? = ""
    var faShengFangCompanyName: String? = ""
    var jieSuanTypeName: String? = ""
    var jieSuanTypeGongRi: String? = ""

    /**
     * Starts as an empty Realm list, so a draft without rows reads as empty, not null.
     */
    var gongZhongs: RealmList<DBGongZhong> = realmListOf()


    companion object {
        // Joins the two ids with an underscore, e.g. userId 3 and projectId 15 give "3_15", so
        // each pair has one draft.
        fun makePrimaryKey(userId: Int, projectId: Int): String {
            return "${userId}_${projectId}"
        }
    }
}
