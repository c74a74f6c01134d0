// Stand-in for Realm Kotlin (io.realm.kotlin.query): see ../Realm.kt.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.internal.Predicate
import io.realm.kotlin.internal.RealmStore
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

enum class Sort {
    ASCENDING, DESCENDING
}

/** The stored objects a query found, in order. */
class RealmResults<T> internal constructor(private val items: List<T>) : List<T> by items, Deleteable

class RealmQuery<T : BaseRealmObject> internal constructor(
    private val store: RealmStore,
    private val clazz: KClass<T>,
    private val predicate: Predicate,
    private val sorts: List<Pair<String, Sort>> = emptyList()
) {
    fun find(): RealmResults<T> = RealmResults(store.select(clazz, predicate, sorts))

    fun first(): RealmSingleQuery<T> = RealmSingleQuery(this)

    fun sort(property: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<T> = sort(property to sortOrder)

    fun sort(propertyAndSortOrder: Pair<String, Sort>, vararg additionalPropertiesAndOrders: Pair<String, Sort>): RealmQuery<T> =
        RealmQuery(store, clazz, predicate, sorts + propertyAndSortOrder + additionalPropertiesAndOrders)
}

class RealmSingleQuery<T : BaseRealmObject> internal constructor(private val query: RealmQuery<T>) {
    /** The first match, or null when nothing matches. */
    fun find(): T? = query.find().firstOrNull()
}
