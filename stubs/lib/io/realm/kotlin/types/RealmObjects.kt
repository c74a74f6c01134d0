// Stand-in for Realm Kotlin (io.realm.kotlin.types): its model classes need the Gradle-only Realm compiler plugin,
// which a Maven build cannot run.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/** Any object a realm stores. */
interface BaseRealmObject : Deleteable

interface TypedRealmObject : BaseRealmObject

/** A model class: its properties are stored, those of realm types as links to other objects. */
interface RealmObject : TypedRealmObject

/** A list property of a model class; on a stored object it holds stored objects. */
interface RealmList<E> : MutableList<E>

/** A counter property stored as a 64-bit integer. */
abstract class MutableRealmInt : Comparable<MutableRealmInt> {
    /**
     * This stub offers only get and set, while Realm's counter also has increment and decrement.
     */
    abstract fun get(): Long

    abstract fun set(value: Number)

    fun toLong(): Long = get()

    override fun compareTo(other: MutableRealmInt): Int = get().compareTo(other.get())

    override fun equals(other: Any?): Boolean = other is MutableRealmInt && other.get() == get()

    override fun hashCode(): Int = get().hashCode()

    override fun toString(): String = get().toString()

    companion object {
        fun create(value: Long): MutableRealmInt = object : MutableRealmInt() {
            private var current = value

            override fun get(): Long = current

            override fun set(value: Number) {
                current = value.toLong()
            }
        }
    }
}
