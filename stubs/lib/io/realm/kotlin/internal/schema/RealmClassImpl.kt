// Stand-in for Realm Kotlin's internal accessor plumbing, under its own names, as the plugin-generated
// code in SavedContacts.kt imports it (see ../Realm.kt for why Realm is replaced). This stand-in keeps
// stored objects as plain instances and never sets io_realm_kotlin_objectReference, so these run
// only for an object given such a reference: its values then live in the reference's row.
package io.realm.kotlin.internal.schema

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.PropertyInfo

/** A class of the schema with its properties. */
class RealmClassImpl(val cinteropClass: ClassInfo, val cinteropProperties: List<PropertyInfo>) {
    /** The primary key property, if the class has one. */
    val primaryKeyProperty: PropertyInfo? get() = cinteropProperties.firstOrNull { it.isPrimaryKey }

    /** The property with this key. */
    operator fun get(key: String): PropertyInfo? = cinteropProperties.firstOrNull { it.key == key }
}
