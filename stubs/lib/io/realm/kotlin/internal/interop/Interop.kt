// Stand-in for Realm Kotlin's internal accessor plumbing, under its own names, as the plugin-generated
// code in SavedContacts.kt imports it (see ../Realm.kt for why Realm is replaced). This stand-in keeps
// stored objects as plain instances and never sets io_realm_kotlin_objectReference, so these run
// only for an object given such a reference: its values then live in the reference's row.
package io.realm.kotlin.internal.interop

enum class ValueType(val nativeValue: Int) {
    RLM_TYPE_NULL(-1), RLM_TYPE_INT(0), RLM_TYPE_STRING(2)
}

enum class PropertyType {
    RLM_PROPERTY_TYPE_INT, RLM_PROPERTY_TYPE_STRING
}

enum class CollectionType {
    RLM_COLLECTION_TYPE_NONE
}

/** A property value as read from or written to a row. */
class RealmValueT(val value: Any?) {
    /** The value's type, as a ValueType native value. */
    fun getType(): Int = when (value) {
        null -> ValueType.RLM_TYPE_NULL.nativeValue
        is String -> ValueType.RLM_TYPE_STRING.nativeValue
        else -> ValueType.RLM_TYPE_INT.nativeValue
    }
}

/** Typed view of a RealmValueT. */
class RealmValue(private val raw: RealmValueT) {
    fun getLong(): Long = (raw.value as Number).toLong()

    fun getString(): String = raw.value as String
}

object JvmMemAllocator

/** Wraps values to be written; free() releases them. */
class JvmMemTrackingAllocator {
    fun longTransport(value: Long): RealmValueT = RealmValueT(value)

    fun stringTransport(value: String): RealmValueT = RealmValueT(value)

    /**
     * free() does nothing in this stub, as the transports hold plain values; in Realm it releases
     * the native memory the transports allocated.
     */
    fun free() {
    }
}

object RealmInterop {
    /** Reads property key of the row obj. */
    fun realm_get_value(allocator: JvmMemAllocator, obj: MutableMap<String, Any?>, key: String): RealmValueT = RealmValueT(obj[key])
}

/** A class of the schema: its name, primary key property, property count and whether it is embedded. */
class ClassInfo(val name: String, val primaryKey: String?, val numProperties: Long, val isEmbedded: Boolean) {
    companion object {
        fun create(name: String, primaryKey: String?, numProperties: Long, isEmbedded: Boolean): ClassInfo =
            ClassInfo(name, primaryKey, numProperties, isEmbedded)
    }
}

/** A property of the schema; its key is its name. */
class PropertyInfo(
    val name: String,
    val publicName: String,
    val type: PropertyType,
    val collectionType: CollectionType,
    val linkTarget: String,
    val linkOriginPropertyName: String,
    val isPrimaryKey: Boolean,
    val isIndexed: Boolean,
    val isFullTextIndexed: Boolean
) {
    companion object {
        fun create(
            name: String, publicName: String, type: PropertyType, collectionType: CollectionType, linkTarget: String,
            linkOriginPropertyName: String, isPrimaryKey: Boolean, isIndexed: Boolean, isFullTextIndexed: Boolean
        ): PropertyInfo = PropertyInfo(name, publicName, type, collectionType, linkTarget, linkOriginPropertyName, isPrimaryKey, isIndexed, isFullTextIndexed)
    }

    /**
     * Here a property's key is simply its name, whereas in Realm it is a native property key that
     * the opened schema assigns.
     */
    val key: String get() = name
}
