/*
 * Stores the app's user, per-project counters and recently used contacts in one Realm database,
 * and reads them back as detached copies. initialize creates one shared helper and getInstance
 * returns it. Every method goes through one lazily opened Realm, so the database opens on the
 * first read or write. Writes run in blocking transactions that replace or update existing rows.
 */
package com.dorvolix.rwg.helper

import android.annotation.SuppressLint
import com.dorvolix.rwg.data.SavedContacts
import com.dorvolix.rwg.data.StateNumber
import com.dorvolix.rwg.data.User
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort

class DatabaseHelper {

    companion object {
        /**
         * Holds the single shared helper; it stays null until initialize runs, and repeated
         * initialize calls keep the first instance.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: DatabaseHelper? = null

        fun initialize() {
            if (instance == null) {
                instance = DatabaseHelper()
            }
        }

        /**
         * Precondition: initialize must have been called first, otherwise the !! throws a
         * NullPointerException.
         */
        fun getInstance(): DatabaseHelper {
            return instance!!
        }
    }

    /**
     * Opened once on first access through getRealm; the schema lists the three classes whose
     * fields the queries below filter on.
     */
    private val sharedRealm: Realm by lazy {
        Realm.open(
            RealmConfiguration.Builder(
                schema = setOf(
                    User::class,
                    StateNumber::class,
                    SavedContacts::class
                )
            ).schemaVersion(4).build()
        )
    }

    private fun getRealm(): Realm {
        return sharedRealm
    }

    /**
     * Deletes every stored User before inserting, so after this transaction the given user is the
     * only User row.
     */
    fun saveUser(user: User) {
        getRealm().writeBlocking {
            delete(query<User>().find())
            copyToRealm(user)
        }
    }

    /**
     * Returns a detached copy of the first User, or null when none is stored, so the result can be
     * kept after the Realm changes.
     */
    fun findUser(): User? {
        val realm = getRealm()
        return realm.query<User>().first().find()?.let { realm.copyFromRealm(it) }
    }

    fun deleteUser() {
        getRealm().writeBlocking {
            delete(query<User>().find())
        }
    }

    /**
     * Upsert keyed by userId, projectId, state and numberType: with no match a new row is
     * inserted, otherwise only the count of the first match is overwritten. For example, saving
     * count 5 and then 7 for the same four values leaves one row with count 7.
     */
    fun saveStateNumber(userId: Int, projectId: Int, state: Int, count: Int, type: Int) {
        getRealm().writeBlocking {
            val temp = query<StateNumber>(
                "userId = $0 and projectId = $1 and state = $2 and numberType = $3",
                userId,
                projectId,
                state,
                type
            ).find()
            if (temp.isEmpty()) {
                val stateNumber = StateNumber().apply {
                    this.userId = userId
                    this.projectId = projectId
                    this.numberType = type
                    this.state = state
                    this.count = count
                }
                copyToRealm(stateNumber)
            } else {
                val stateNumber = temp.first()
                stateNumber.count = count
            }
        }
    }

    /**
     * The Type0 to Type5 wrappers only fix the numberType argument to 0 through 5.
     */
    fun saveStateNumberType0(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 0)
    }

    fun saveStateNumberType1(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 1)
    }

    fun saveStateNumberType2(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 2)
    }

    fun saveStateNumberType3(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 3)
    }

    fun saveStateNumberType4(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 4)
    }

    fun saveStateNumberType5(userId: Int, projectId: Int, state: Int, count: Int) {
        saveStateNumber(userId, projectId, state, count, 5)
    }

    /**
     * Uses the same four key values as saveStateNumber and returns a detached copy of the first
     * match, or null when none exists.
     */
    fun queryStateNumber(userId: Int, projectId: Int, state: Int, type: Int): StateNumber? {
        val realm = getRealm()
        val temp = realm.query<StateNumber>(
            "userId = $0 and projectId = $1 and state = $2 and numberType = $3",
            userId,
            projectId,
            state,
            type
        ).find()
        return if (temp.isNotEmpty()) {
            realm.copyFromRealm(temp.first())
        } else {
            null
        }
    }

    /**
     * Reads back what saveStateNumberType0 wrote, and likewise for the other numbered finders.
     */
    fun findStateNumberType0(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 0)
    }

    fun findStateNumberType1(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 1)
    }

    fun findStateNumberType2(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 2)
    }

    fun findStateNumberType3(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 3)
    }

    fun findStateNumberType4(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 4)
    }

    fun findStateNumberType5(userId: Int, projectId: Int, state: Int): StateNumber? {
        return queryStateNumber(userId, projectId, state, 5)
    }

    /**
     * Keyed by type, the user's userid and projectId; an existing row keeps those key fields and
     * has the rest replaced. Null text fields are stored as empty strings, and lastUpdateTime is
     * set to now in both branches, which moves the entry to the front of findSavedContacts.
     */
    fun saveSavedContacts(type: Int, projectId: Int, user: User) {
        getRealm().writeBlocking {
            val temp =
                query<SavedContacts>(
                    "type = $0 and userId = $1 and projectId = $2",
                    type,
                    user.userid,
                    projectId
                ).first().find()
            if (temp == null) {
                copyToRealm(SavedContacts().apply {
                    this.role = user.role
                    this.userId = user.userid
                    this.name = user.nickname ?: ""
                    this.avatar = user.avatar ?: ""
                    this.phone = user.phonenum ?: ""
                    this.rolename = user.rolename ?: ""
                    this.jobtitle = user.jobtitle ?: ""
                    this.projectUserId = user.projectuserid
                    this.lastUpdateTime = System.currentTimeMillis()
                    this.type = type
                    this.projectId = projectId
                })
            } else {
                temp.role = user.role
                temp.name = user.nickname ?: ""
                temp.avatar = user.avatar ?: ""
                temp.phone = user.phonenum ?: ""
                temp.rolename = user.rolename ?: ""
                temp.jobtitle = user.jobtitle ?: ""
                temp.projectUserId = user.projectuserid
                temp.lastUpdateTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Returns detached copies of at most 10 contacts for the type and project, newest
     * lastUpdateTime first; with 12 matches only the 10 most recently saved come back. An empty
     * result gives null, not an empty list.
     */
    fun findSavedContacts(type: Int, projectId: Int): List<SavedContacts>? {
        val realm = getRealm()
        return realm.query<SavedContacts>(
            "type = $0 and projectId = $1",
            type,
            projectId
        ).sort("lastUpdateTime", Sort.DESCENDING).find().take(10).let {
            if (it.isNotEmpty()) {
                realm.copyFromRealm(it)
            } else {
                null
            }
        }
    }

}
