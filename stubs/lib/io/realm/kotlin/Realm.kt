// Stand-in for Realm Kotlin (io.realm.kotlin): its model classes need the Gradle-only Realm compiler plugin, which a
// Maven build cannot run. This replacement keeps the stored objects in memory and in a JSON file
// in the app's files directory, and answers the queries the app writes.
package io.realm.kotlin

import io.realm.kotlin.internal.Predicate
import io.realm.kotlin.internal.RealmStore
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** What MutableRealm.delete accepts: a stored object or query results. */
interface Deleteable

enum class UpdatePolicy {
    /** Storing an object whose primary key is taken throws. */
    ERROR,

    /** Storing an object whose primary key is taken updates the stored one. */
    ALL
}

/** Reads shared by a realm and its write transactions. */
interface TypedRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>

    /** A copy, links and lists included, that no longer follows the stored object. */
    fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt = UInt.MAX_VALUE): T

    fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt = UInt.MAX_VALUE): List<T>
}

class RealmConfiguration private constructor(
    val schema: Set<KClass<out BaseRealmObject>>,
    val schemaVersion: Long,
    val name: String
) {
    class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var schemaVersion = 0L

        fun schemaVersion(version: Long): Builder = apply { schemaVersion = version }

        fun build(): RealmConfiguration = RealmConfiguration(schema, schemaVersion, "default.realm")
    }
}

/** A handle on the stored objects; every handle on the same file shares them. */
class Realm private constructor(val configuration: RealmConfiguration, private val store: RealmStore) : TypedRealm {

    companion object {
        fun open(configuration: RealmConfiguration): Realm = Realm(configuration, RealmStore.open(configuration))
    }

    /** Runs block as one transaction: its changes are saved at its end, or dropped if it throws. */
    fun <R> writeBlocking(block: MutableRealm.() -> R): R = store.write { MutableRealm(store).block() }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, Predicate.parse(query, args))

    /**
     * depth is ignored here, and an unmanaged object is copied too, while Realm Kotlin stops at
     * depth and throws for an unmanaged object.
     */
    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T = store.copyOut(obj)

    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> =
        collection.map { store.copyOut(it) }

    /**
     * This does nothing in this stub, so the handle stays usable, while in Realm Kotlin a closed
     * realm throws on later reads and writes.
     */
    fun close() {
    }
}

/** A write transaction. */
class MutableRealm internal constructor(private val store: RealmStore) : TypedRealm {

    /**
     * Stores instance and the objects it links to, and returns the stored object. The instance
     * itself stays a plain object.
     */
    fun <T : BaseRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T =
        store.insert(instance, updatePolicy)

    /** Removes a stored object, or every object of query results; links to them are cleared. */
    fun delete(deleteable: Deleteable) {
        when (deleteable) {
            is RealmResults<*> -> deleteable.toList().forEach { store.delete(it as Any) }
            else -> store.delete(deleteable)
        }
    }

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, Predicate.parse(query, args))

    override fun <T : TypedRealmObject> copyFromRealm(obj: T, depth: UInt): T = store.copyOut(obj)

    override fun <T : TypedRealmObject> copyFromRealm(collection: Iterable<T>, depth: UInt): List<T> =
        collection.map { store.copyOut(it) }
}
