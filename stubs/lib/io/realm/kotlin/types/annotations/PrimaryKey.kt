// Stand-in for Realm Kotlin (io.realm.kotlin.types.annotations.PrimaryKey): see RealmObjects.kt.
package io.realm.kotlin.types.annotations

/** Marks the property that tells stored objects of a class apart; no two may share its value. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
