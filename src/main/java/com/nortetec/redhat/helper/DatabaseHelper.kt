/*
 * Keeps the app's local Realm database behind one shared helper, and every method gets the single
 * Realm handle from getRealm, which opens it lazily on first use. Save methods run a blocking
 * write transaction that looks up an existing record by its key fields, usually userId and
 * projectId. They then either edit that record in place or insert the given object, so repeated
 * saves for the same key update one record instead of adding rows. Read methods return unmanaged
 * copies made with copyFromRealm, or null when nothing matches. Most delete methods remove the
 * parent record together with the child objects it links to, reading those links before the parent
 * is deleted.
 */
package com.nortetec.redhat.helper

import android.annotation.SuppressLint

import com.nortetec.redhat.data.DBCloud
import com.nortetec.redhat.data.DBFile
import com.nortetec.redhat.data.DBGongZhong
import com.nortetec.redhat.data.DBJiXie
import com.nortetec.redhat.data.DBLingXingJiXie
import com.nortetec.redhat.data.DBLingXingYongGong
import com.nortetec.redhat.data.DBQianZheng
import com.nortetec.redhat.data.DBRiChangTask
import com.nortetec.redhat.data.DBTask
import com.nortetec.redhat.data.DBUser
import com.nortetec.redhat.data.SavedContacts
import com.nortetec.redhat.data.StateNumber
import com.nortetec.redhat.data.User

import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort

/**
 * Process-wide singleton. Callers must run ensureInstance once before calling getInstance,
 * otherwise the !! in getInstance throws a NullPointerException.
 */
class DatabaseHelper private constructor() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var INSTANCE: DatabaseHelper? = null

        fun getInstance(): DatabaseHelper {
            return INSTANCE!!
        }

        /**
         * Creates the helper only when none exists, so repeated calls keep the first instance and
         * its cached Realm handle.
         */
        fun ensureInstance() {
            if (INSTANCE == null) {
                INSTANCE = DatabaseHelper()
            }
        }
    }

    /**
     * Cached Realm handle. It is null until the first getRealm call opens it, and is then reused
     * for the life of the helper.
     */
    private var openRealm: Realm? = null

    /**
     * Opens the Realm once with this configuration and returns that same handle on later calls, so
     * every method shares it. Every model class stored through this helper must be listed in the
     * set. Any change to those classes needs schemaVersion raised, or opening the Realm fails
     * against the existing file.
     */
    @Synchronized
    fun getRealm(): Realm {
        // Later calls return here without rebuilding the configuration, which keeps a single open
        // Realm per helper.
        openRealm?.let { return it }
        val config = RealmConfiguration.Builder(
            setOf(
                User::class,
                StateNumber::class,
                SavedContacts::class,
                DBTask::class,
                DBUser::class,
                DBFile::class,
                DBCloud::class,
                DBRiChangTask::class,
                DBQianZheng::class,
                DBGongZhong::class,
                DBLingXingYongGong::class,
                DBJiXie::class,
                DBLingXingJiXie::class,
            )
        ).schemaVersion(12L).build()
        // The handle is stored before returning so that the next call takes the early return
        // above. @Synchronized keeps two threads from both reaching this line while openRealm is
        // still null and opening the Realm twice.
        return Realm.open(config).also { openRealm = it }
    }

    /**
     * Keeps at most one User stored. Within one transaction every existing User is removed and
     * then the given one is inserted, so getUser reads the one just saved.
     */
    fun saveUser(user: User) {
        val realm = getRealm()
        realm.writeBlocking {
            // Deleting before copying matters, because doing it the other way round inside the
            // block would also remove the user just inserted.
            this.delete(this.query<User>().find())
            this.copyToRealm(user)
        }
    }

    /**
     * Returns an unmanaged copy, which the caller can keep and read after the Realm changes or
     * from another thread. Returns null when no user is stored.
     */
    fun getUser(): User? {
        val realm = getRealm()
        val data = realm.query<User>().first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * The same as getUser(), for the callers that read it as a property.
     */
    val user: User?
        @JvmName("readUser") get() = getUser()

    /**
     * Removes every stored User, after which getUser returns null.
     */
    fun deleteUser() {
        val realm = getRealm()
        realm.writeBlocking {
            this.delete(this.query<User>().find())
        }
    }

    /**
     * The six saveStateNumberOfTypeN and getStateNumberOfTypeN pairs only fix the numberType
     * argument (0 to 5) and forward to saveStateNumber and findStateNumber.
     */
    fun saveStateNumberOfType1(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 1)
    }

    fun getStateNumberOfType1(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 1)
    }

    fun saveStateNumberOfType2(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 2)
    }

    fun getStateNumberOfType2(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 2)
    }

    fun saveStateNumberOfType3(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 3)
    }

    fun getStateNumberOfType3(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 3)
    }

    fun saveStateNumberOfType4(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 4)
    }

    fun getStateNumberOfType4(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 4)
    }

    fun saveStateNumberOfType5(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 5)
    }

    fun getStateNumberOfType5(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 5)
    }

    fun saveStateNumberOfType0(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 0)
    }

    fun getStateNumberOfType0(userId: Int, projectId: Int, state: Int): StateNumber? {
        return findStateNumber(userId, projectId, state, 0)
    }

    /**
     * Upserts a counter keyed by four values: userId, projectId, state and numberType. Example:
     * saveStateNumber(7, 3, 1, 5, 2) with no match inserts a row with count 5. A later call with
     * count 8 and the same four keys finds that row and sets its count to 8 without adding
     * another.
     */
    fun saveStateNumber(
        userId: Int,
        projectId: Int,
        state: Int,
        count: Int,
        type: Int
    ) {
        val realm = getRealm()
        realm.writeBlocking {
            val data = this.query<StateNumber>(
                "userId = $0 and projectId = $1 and state = $2 and numberType = $3",
                userId,
                projectId,
                state,
                type
            ).find()
            // Inserts only when nothing matches. Otherwise only count changes, since the key
            // fields already equal the arguments.
            if (data.isEmpty()) {
                val number = StateNumber()
                number.userId = userId
                number.projectId = projectId
                number.numberType = type
                number.state = state
                number.count = count
                this.copyToRealm(number)
            } else {
                // data.first() is a managed object inside the write transaction, so assigning
                // count is persisted when the block commits.
                data.first().count = count
            }
        }

    }

    /**
     * Uses the same four-field filter as saveStateNumber. Returns an unmanaged copy of the first
     * match, or null when none matches.
     */
    fun findStateNumber(
        userId: Int,
        projectId: Int,
        state: Int,
        type: Int
    ): StateNumber? {
        val realm = getRealm()
        val data = realm.query<StateNumber>(
            "userId = $0 and projectId = $1 and state = $2 and numberType = $3",
            userId,
            projectId,
            state,
            type
        ).find()
        if (data.isNotEmpty()) {
            return realm.copyFromRealm(data.first())
        }
        return null
    }

    /**
     * Upserts a recent contact keyed by type, the user's userid and projectId. It copies the
     * user's display fields and stamps lastUpdateTime with the current time, so getSavedContacts
     * lists this contact first.
     */
    fun saveSavedContacts(type: Int, projectId: Int, user: User) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<SavedContacts>(
                "type = $0 and userId = $1 and projectId = $2",
                type,
                user.userid,
                projectId
            ).first().find()
            if (db == null) {
                val contact = SavedContacts()
                contact.role = user.role
                contact.userId = user.userid
                // Null profile fields are stored as empty strings, so readers of SavedContacts get
                // "" rather than null for these values.
                contact.name = user.nickname ?: ""
                contact.avatar = user.avatar ?: ""
                contact.phone = user.phonenum ?: ""
                contact.rolename = user.rolename ?: ""
                contact.jobtitle = user.jobtitle ?: ""
                contact.projectUserId = user.projectuserid
                contact.lastUpdateTime = System.currentTimeMillis()
                contact.type = type
                contact.projectId = projectId
                this.copyToRealm(contact)
            } else {
                db.role = user.role
                db.name = user.nickname ?: ""
                db.avatar = user.avatar ?: ""
                db.phone = user.phonenum ?: ""
                db.rolename = user.rolename ?: ""
                db.jobtitle = user.jobtitle ?: ""
                db.projectUserId = user.projectuserid
                // Refreshing the timestamp on update moves an existing contact back to the top of
                // the recent list.
                db.lastUpdateTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Returns at most the ten most recently saved contacts for this type and project, newest
     * first. For example, with 12 matching contacts, sorting by lastUpdateTime descending and then
     * take(10) drops the two oldest. Returns null, not an empty list, when none match.
     */
    fun getSavedContacts(type: Int, projectId: Int): List<SavedContacts>? {
        val realm = getRealm()
        val data = realm.query<SavedContacts>(
            "type = $0 and projectId = $1",
            type,
            projectId
        ).sort("lastUpdateTime" to Sort.DESCENDING).find().take(10)
        if (data.isNotEmpty()) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Upserts the task for one userId and projectId pair. When none exists, the given object is
     * copied in whole. Otherwise the stored task is edited field by field, so the same Realm
     * object stays in place.
     */
    fun saveTask(data: DBTask) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBTask>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                // UpdatePolicy.ALL makes copyToRealm overwrite, rather than reject, any object in
                // this graph whose primary key already exists, for model classes that declare one.
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.type = data.type
                db.userId = data.userId
                db.projectId = data.projectId
                db.state = data.state
                db.level = data.level
                db.workCount = data.workCount
                db.title = data.title
                db.startDate = data.startDate
                db.endDate = data.endDate
                db.desc = data.desc
                // A null zeRenRen on the input clears the stored one. Otherwise it is copied in
                // with the same upsert policy and the managed result is linked.
                db.zeRenRen = data.zeRenRen?.let {
                    this.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
                }
                // Clearing and refilling replaces the list, so it ends with exactly the input's
                // entries in the input's order.
                db.zhiXingZhe.clear()
                for (zhiXingZhe in data.zhiXingZhe) {
                    db.zhiXingZhe.add(
                        this.copyToRealm(
                            zhiXingZhe,
                            updatePolicy = UpdatePolicy.ALL
                        )
                    )
                }
            }
        }
    }

    /**
     * Deletes the task for this pair together with the DBUser objects it links through zhiXingZhe
     * and zeRenRen. Nothing happens when no task matches.
     */
    fun deleteTask(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBTask>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                // Links are read into a local set before delete(db), because a deleted Realm
                // object can no longer be accessed and reading db.zhiXingZhe afterwards would
                // throw.
                val users: MutableSet<DBUser> = mutableSetOf()
                users.addAll(db.zhiXingZhe)
                db.zeRenRen?.let {
                    users.add(it)
                }
                this.delete(db)
                for (user in users) {
                    this.delete(user)
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of the task, including its linked objects, or null when no task
     * matches.
     */
    fun getTask(userId: Int, projectId: Int): DBTask? {
        val realm = getRealm()
        val data = realm.query<DBTask>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Works like saveTask, except that zeRenRen is kept as plain id, name and avatar fields. That
     * leaves only the zhiXingZhe list needing objects copied into the Realm.
     */
    fun saveRiChangTask(data: DBRiChangTask) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBRiChangTask>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.userId = data.userId
                db.projectId = data.projectId
                db.title = data.title
                db.zeRenRenId = data.zeRenRenId
                db.zeRenRenName = data.zeRenRenName
                db.zeRenRenAvatar = data.zeRenRenAvatar
                db.loopType = data.loopType
                db.loopStart = data.loopStart
                db.loopDuration = data.loopDuration
                db.loopEndDate = data.loopEndDate
                db.desc = data.desc
                // As in saveTask, the list is rebuilt so that it matches the input exactly.
                db.zhiXingZhe.clear()
                for (zhiXingZhe in data.zhiXingZhe) {
                    db.zhiXingZhe.add(
                        this.copyToRealm(
                            zhiXingZhe,
                            updatePolicy = UpdatePolicy.ALL
                        )
                    )
                }
            }
        }
    }

    /**
     * Removes the record and the DBUser objects in its zhiXingZhe list. They are collected before
     * the parent is deleted, for the same reason as in deleteTask.
     */
    fun deleteRiChangTask(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBRiChangTask>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                val users: MutableSet<DBUser> = mutableSetOf()
                users.addAll(db.zhiXingZhe)
                this.delete(db)
                for (user in users) {
                    this.delete(user)
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy for the pair, or null.
     */
    fun getRiChangTask(userId: Int, projectId: Int): DBRiChangTask? {
        val realm = getRealm()
        val data = realm.query<DBRiChangTask>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Upserts the DBQianZheng for this pair. It has no linked object lists, so an update is plain
     * field copies covering the name, the description, both type ids and the four fixed user
     * slots.
     */
    fun saveQianZheng(data: DBQianZheng) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBQianZheng>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.userId = data.userId
                db.projectId = data.projectId
                db.name = data.name
                db.desc = data.desc
                db.parentTypeId = data.parentTypeId
                db.childTypeId = data.childTypeId
                db.user1Id = data.user1Id
                db.user1Name = data.user1Name
                db.user1Avatar = data.user1Avatar
                db.user2Id = data.user2Id
                db.user2Name = data.user2Name
                db.user2Avatar = data.user2Avatar
                db.user3Id = data.user3Id
                db.user3Name = data.user3Name
                db.user3Avatar = data.user3Avatar
                db.user4Id = data.user4Id
                db.user4Name = data.user4Name
                db.user4Avatar = data.user4Avatar
            }
        }
    }

    /**
     * A plain delete with nothing linked to clean up. It does nothing when no record matches.
     */
    fun deleteQianZheng(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBQianZheng>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                this.delete(db)
            }
        }
    }

    /**
     * Returns an unmanaged copy for the pair, or null.
     */
    fun getQianZheng(userId: Int, projectId: Int): DBQianZheng? {
        val realm = getRealm()
        val data = realm.query<DBQianZheng>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Deletes the DBCloud record and the DBFile objects it lists. The list is copied into a set
     * first, because the parent's list cannot be read once the parent is deleted.
     */
    fun deleteCloud(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBCloud>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                val files: MutableSet<DBFile> = mutableSetOf()
                files.addAll(db.files)
                this.delete(db)
                for (file in files) {
                    this.delete(file)
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of the record with its files, or null.
     */
    fun getCloud(userId: Int, projectId: Int): DBCloud? {
        val realm = getRealm()
        val data = realm.query<DBCloud>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Upserts the DBCloud record for the pair. The update path copies content, the audio fields,
     * atUserIds/atUserNames and seeUserIds/seeUserNames, then rebuilds files so the stored list
     * matches the input.
     */
    fun saveCloud(data: DBCloud) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBCloud>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.userId = data.userId
                db.projectId = data.projectId
                db.content = data.content
                db.audioPath = data.audioPath
                db.audioText = data.audioText
                db.audioLength = data.audioLength
                db.atUserIds = data.atUserIds
                db.atUserNames = data.atUserNames
                db.seeUserIds = data.seeUserIds
                db.seeUserNames = data.seeUserNames
                db.files.clear()
                for (file in data.files) {
                    db.files.add(this.copyToRealm(file, updatePolicy = UpdatePolicy.ALL))
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy for the pair, or null.
     */
    fun getLingXingYongGong(userId: Int, projectId: Int): DBLingXingYongGong? {
        val realm = getRealm()
        val data = realm.query<DBLingXingYongGong>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Deletes the record and its gongZhongs children, which are gathered into a set before the
     * parent is removed.
     */
    fun deleteLingXingYongGong(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBLingXingYongGong>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                val gongZhongs: MutableSet<DBGongZhong> = mutableSetOf()
                gongZhongs.addAll(db.gongZhongs)
                this.delete(db)
                for (gongZhong in gongZhongs) {
                    this.delete(gongZhong)
                }
            }
        }
    }

    /**
     * Upserts by userId and projectId. On update, every scalar field, including gongQi, is
     * overwritten from the input, and gongZhongs is rebuilt from the input.
     */
    fun saveLingXingYongGong(data: DBLingXingYongGong) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBLingXingYongGong>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.userId = data.userId
                db.projectId = data.projectId
                db.title = data.title
                db.reason = data.reason
                db.images = data.images
                db.reviewId = data.reviewId
                db.gongQi = data.gongQi
                db.faShengFang = data.faShengFang
                db.faShengFangCompanyName = data.faShengFangCompanyName
                db.jieSuanTypeName = data.jieSuanTypeName
                db.jieSuanTypeGongRi = data.jieSuanTypeGongRi
                db.gongZhongs.clear()
                for (gongZhong in data.gongZhongs) {
                    db.gongZhongs.add(this.copyToRealm(gongZhong, updatePolicy = UpdatePolicy.ALL))
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy for the pair, or null.
     */
    fun getLingXingJiXie(userId: Int, projectId: Int): DBLingXingJiXie? {
        val realm = getRealm()
        val data = realm.query<DBLingXingJiXie>(
            "userId = $0 and projectId = $1",
            userId,
            projectId
        ).first().find()
        if (data != null) {
            return realm.copyFromRealm(data)
        }
        return null
    }

    /**
     * Same cascade as deleteLingXingYongGong, applied to the jiXies list.
     */
    fun deleteLingXingJiXie(userId: Int, projectId: Int) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBLingXingJiXie>(
                "userId = $0 and projectId = $1",
                userId,
                projectId
            ).first().find()
            if (db != null) {
                val jiXies: MutableSet<DBJiXie> = mutableSetOf()
                jiXies.addAll(db.jiXies)
                this.delete(db)
                for (jiXie in jiXies) {
                    this.delete(jiXie)
                }
            }
        }
    }

    /**
     * Same upsert as saveLingXingYongGong, with jiXies as the rebuilt child list. The field list
     * here has no gongQi.
     */
    fun saveLingXingJiXie(data: DBLingXingJiXie) {
        val realm = getRealm()
        realm.writeBlocking {
            val db = this.query<DBLingXingJiXie>(
                "userId = $0 and projectId = $1",
                data.userId,
                data.projectId
            ).first().find()
            if (db == null) {
                this.copyToRealm(data, updatePolicy = UpdatePolicy.ALL)
            } else {
                db.userId = data.userId
                db.projectId = data.projectId
                db.title = data.title
                db.reason = data.reason
                db.images = data.images
                db.reviewId = data.reviewId
                db.faShengFang = data.faShengFang
                db.faShengFangCompanyName = data.faShengFangCompanyName
                db.jieSuanTypeName = data.jieSuanTypeName
                db.jieSuanTypeGongRi = data.jieSuanTypeGongRi
                db.jiXies.clear()
                for (jiXie in data.jiXies) {
                    db.jiXies.add(this.copyToRealm(jiXie, updatePolicy = UpdatePolicy.ALL))
                }
            }
        }
    }

}
