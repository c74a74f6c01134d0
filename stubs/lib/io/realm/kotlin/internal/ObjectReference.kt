// Stand-in for Realm Kotlin's internal accessor plumbing, under its own names, as the plugin-generated
// code in SavedContacts.kt imports it (see ../Realm.kt for why Realm is replaced). This stand-in keeps
// stored objects as plain instances and never sets io_realm_kotlin_objectReference, so these run
// only for an object given such a reference: its values then live in the reference's row.
package io.realm.kotlin.internal

import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.RealmValueT
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1

/** Ties a stored object to its row of values (objectPointer). */
class RealmObjectReference<T : BaseRealmObject>(val metadata: RealmClassImpl, val objectPointer: MutableMap<String, Any?>) {
    var isValid = true

    /** The property named propertyName. */
    fun propertyInfoOrThrow(propertyName: String): PropertyInfo = metadata[propertyName]
        ?: throw IllegalArgumentException("'$propertyName' is not a property of $className")

    /** Throws once the object has been deleted. */
    fun checkValid() {
        check(isValid) { "Cannot perform this operation on an invalid/deleted object" }
    }

    /** The class name. */
    val className: String get() = metadata.cinteropClass.name
}

/** An object that may be tied to a row. */
interface RealmObjectInternal {
    val io_realm_kotlin_objectReference: RealmObjectReference<*>?
}

/** What the companion of a generated model class describes. */
interface RealmObjectCompanion {
    val io_realm_kotlin_className: String
    val io_realm_kotlin_class: KClass<out BaseRealmObject>
    val io_realm_kotlin_isEmbedded: Boolean
    val io_realm_kotlin_primaryKey: KMutableProperty1<*, *>?
    val io_realm_kotlin_fields: Map<String, KProperty1<*, *>>

    fun io_realm_kotlin_newInstance(): Any

    fun io_realm_kotlin_schema(): Any
}

object RealmObjectHelper {
    /** Writes value to property key of the reference's row. */
    fun setValueByKey(reference: RealmObjectReference<*>, key: String, value: RealmValueT) {
        reference.objectPointer[key] = value.value
    }
}
