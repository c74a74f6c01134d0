/*
 * Realm model for the cloud post draft; the text, voice recording, mentioned users, visible users
 * and attached files are each kept as plain fields or a list. The id lists are stored as strings
 * whose format is set by the screens that write them.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

// Draft of a new cloud post, one per user and project. files holds images (type 0) and attachments.
class DBCloud : RealmObject {
    /**
     * Primary key of the draft; writing another draft with the same dbId targets the same record.
     */
    @PrimaryKey
    var dbId: String = ""

    var userId: Int = 0
    var projectId: Int = 0

    var content: String? = ""
    var audioPath: String? = ""
    var audioText: String? = ""
    var audioLength: Int = 0
    var atUserIds: String = ""
    var atUserNames: String? = ""
    var seeUserIds: String = ""
    var seeUserNames: String? = ""

    /**
     * Starts as an empty Realm list, so a new draft has no files rather than null.
     */
    var files: RealmList<DBFile> = realmListOf()
}
