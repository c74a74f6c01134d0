/*
 * Defines a Realm object type with twelve stored fields: six whole numbers (one Long, five Int)
 * and six strings. Each accessor switches between a plain backing field and the realm by checking
 * io_realm_kotlin_objectReference. On a bound object, every getter reads the value by property key
 * through RealmInterop and unwraps it. Every setter validates the reference, rejects writes to the
 * primary-key property, then writes through RealmObjectHelper with a short-lived allocator. The
 * companion supplies the class name, a name-to-property map and a twelve-property schema, and
 * these names must match the literals the accessors resolve at call time.
 */
package com.nortetec.redhat.data

import io.realm.kotlin.internal.schema.RealmClassImpl

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType

import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

import io.realm.kotlin.types.RealmObject

// Unmanaged objects keep their values in the backing fields; managed ones read and write the realm.
class SavedContacts: RealmObject, RealmObjectInternal {
    /**
     * Null while the object is unmanaged, so every accessor uses its backing field. Once it is
     * non-null, all twelve accessors stop consulting their backing fields and read and write
     * through this reference instead.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<SavedContacts>? = null

    /**
     * Stored as a Long with no narrowing, unlike the Int fields below. The default 0 only matters
     * for an unmanaged instance, since a managed read always comes from the realm.
     */
    var lastUpdateTime: Long = 0
        get() {
            // With no reference this returns the backing field straight away, so an unmanaged
            // object never reaches the native calls below.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            // propertyInfoOrThrow resolves the key from the literal name on every read. If this
            // string stops matching a schema entry, the lookup fails at runtime rather than at
            // compile time.
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("lastUpdateTime").key)
            // A stored null becomes Kotlin null here so the next line can reject it; any other
            // value is passed on unchanged.
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            // The !! turns a null stored in the realm into a NullPointerException, because the
            // declared type is a non-null Long. getLong() relies on the INT type given to this
            // property in the schema.
            return value?.let { RealmValue(it).getLong() }!!
        }
        set(value) {
            // Read once into a local so the null check and every later use see the same reference.
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                // Unmanaged path: only the backing field changes, and neither the validity check
                // nor the primary-key check applies.
                field = value
            } else {
                // checkValid runs first, so a stale reference stops the write before the key
                // lookup, metadata access or allocation.
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("lastUpdateTime").key
                val metadata = objectReference.metadata
                // Null when the class metadata reports no primary key, in which case the guard
                // below cannot trigger.
                val primaryKey = metadata.primaryKeyProperty?.key
                // The primary key of a managed object must not change
                if (primaryKey != null && key == primaryKey) {
                    // The name is taken from metadata rather than the literal, so the message
                    // shows the property name the realm itself holds.
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                // The allocator owns the native memory behind the transport value built on the
                // next line. It must stay alive until setValueByKey returns and be freed only
                // afterwards. A fresh one per call keeps separate writes from sharing buffers.
                val allocator = JvmMemTrackingAllocator()
                // longTransport wraps the Long exactly as given, with no conversion.
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value))
                // Freed right after the write; the transport value must not be used once this
                // runs.
                allocator.free()
            }
        }

    /**
     * Kept as Int in Kotlin but stored as the realm's 64-bit INT type, so reads narrow and writes
     * widen.
     */
    var type: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("type").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            // toInt() keeps only the low 32 bits, so out-of-range stored values wrap. For example,
            // 4294967297 reads back as 1, and 2147483648 reads back as -2147483648.
            return value?.let { RealmValue(it).getLong() }!!.toInt()
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("type").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                // Widening with toLong() is exact, so every Int written here reads back unchanged
                // through the getter above.
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }

    /**
     * Same Int-over-INT pattern as type. In the schema below it is one of three entries, with type
     * and projectId, whose final flag is true.
     */
    var userId: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("userId").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getLong() }!!.toInt()
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("userId").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }

    /**
     * Its name string appears in both accessors, in io_realm_kotlin_fields and in the schema list.
     * All four must match for key lookup and the companion map to agree.
     */
    var projectId: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("projectId").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getLong() }!!.toInt()
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("projectId").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }

    /**
     * Declared here after projectId but listed near the end of the companion map and schema. Order
     * in those lists does not affect these accessors, which look keys up by name.
     */
    var projectUserId: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("projectUserId").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getLong() }!!.toInt()
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("projectUserId").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }

    /**
     * Int field whose schema entry ends with false, unlike type, userId and projectId. Reading and
     * writing go through the same steps either way in this class.
     */
    var role: Int = 0
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("role").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getLong() }!!.toInt()
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("role").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.longTransport(value.toLong()))
                allocator.free()
            }
        }

    /**
     * Defaults to the empty string for unmanaged instances. A managed read returns whatever string
     * is stored, and a stored null throws at the !! in the getter.
     */
    var name: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("name").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            // getString() reads the value as text, which relies on the STRING type this property
            // is given in the schema.
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("name").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                // String values go through stringTransport() rather than the longTransport() used
                // by the numeric setters, matching the STRING property type given in the schema.
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * String field with the same read path as name. An empty stored string is returned as-is,
     * while a stored null throws.
     */
    var avatar: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("avatar").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("avatar").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * Stored as plain STRING with no format checks in this class, so any value, including the
     * empty string, is written unchanged.
     */
    var phone: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("phone").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("phone").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * String field kept apart from the Int role. Nothing in this class ties the two together, so
     * setting one leaves the other as it was.
     */
    var rolename: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("rolename").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("rolename").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * Like the other string setters, a managed write goes through checkValid, the primary-key
     * guard and stringTransport, and only then is the allocator freed.
     */
    var jobtitle: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("jobtitle").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("jobtitle").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * Last string property declared. It is the tenth entry in both the companion map and the
     * schema list, whose order differs from the declaration order in this class.
     */
    var backup: String = ""
        get() {
            val objectReference = io_realm_kotlin_objectReference ?: return field
            val realmValue = RealmInterop.realm_get_value(JvmMemAllocator, objectReference.objectPointer,
                    objectReference.propertyInfoOrThrow("backup").key)
            val value = if (realmValue.getType() == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
            return value?.let { RealmValue(it).getString() }!!
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference == null) {
                field = value
            } else {
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("backup").key
                val metadata = objectReference.metadata
                val primaryKey = metadata.primaryKeyProperty?.key
                if (primaryKey != null && key == primaryKey) {
                    val primaryKeyName = metadata[primaryKey]!!.name
                    throw IllegalArgumentException("Cannot update primary key property '"
                            + objectReference.className + "." + primaryKeyName + "'")
                }
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueByKey(objectReference, key, allocator.stringTransport(value))
                allocator.free()
            }
        }

    /**
     * The Realm library reaches this class's name, field map, factory and schema through this
     * companion, all as fixed values.
     */
    companion object: RealmObjectCompanion {
        /**
         * Must equal the class name passed to ClassInfo.create below, or the companion and the
         * schema would describe different classes.
         */
        override val io_realm_kotlin_className: String = "SavedContacts"
        override val io_realm_kotlin_class: KClass<SavedContacts> = SavedContacts::class
        /**
         * false marks this as a top-level type rather than one stored inside a parent object.
         */
        override val io_realm_kotlin_isEmbedded: Boolean = false
        /**
         * Null, so no property reference is reported through this companion as the primary key.
         */
        override val io_realm_kotlin_primaryKey: KMutableProperty1<SavedContacts, Any?>? = null
        /**
         * Each value in the map is a SavedContacts property reference. The Suppress silences the
         * warning for the unchecked cast to the RealmObject-typed map that the interface declares.
         */
        @Suppress("UNCHECKED_CAST")
        override val io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>> =
                mapOf("type" to SavedContacts::type,
                "userId" to SavedContacts::userId,
                "projectId" to SavedContacts::projectId,
                "role" to SavedContacts::role,
                "name" to SavedContacts::name,
                "avatar" to SavedContacts::avatar,
                "phone" to SavedContacts::phone,
                "rolename" to SavedContacts::rolename,
                "jobtitle" to SavedContacts::jobtitle,
                "backup" to SavedContacts::backup,
                "projectUserId" to SavedContacts::projectUserId,
                "lastUpdateTime" to SavedContacts::lastUpdateTime
                ) as Map<String, KMutableProperty1<RealmObject, Any?>>
        /**
         * Returns an unmanaged instance with a null reference and default values: 0 for the number
         * fields and empty strings for the text fields.
         */
        override fun io_realm_kotlin_newInstance(): Any = SavedContacts()
        /**
         * The 12L passed to ClassInfo.create matches the twelve entries in the property list. Each
         * entry pairs a name with INT or STRING, no collection and empty link names, and only
         * type, userId and projectId pass true as the last flag.
         */
        override fun io_realm_kotlin_schema(): Any = RealmClassImpl(ClassInfo.create("SavedContacts", null, 12L, false),
           listOf(PropertyInfo.create("type","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,true),
               PropertyInfo.create("userId","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,true),
               PropertyInfo.create("projectId","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,true),
               PropertyInfo.create("role","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("name","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("avatar","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("phone","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("rolename","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("jobtitle","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("backup","",PropertyType.RLM_PROPERTY_TYPE_STRING,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("projectUserId","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false),
               PropertyInfo.create("lastUpdateTime","",PropertyType.RLM_PROPERTY_TYPE_INT,
               CollectionType.RLM_COLLECTION_TYPE_NONE,"","",false,false,false)))
    }
}
