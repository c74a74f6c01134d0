// Stand-in for Realm Kotlin (io.realm.kotlin.internal): the store behind every Realm handle. See ../Realm.kt.
package io.realm.kotlin.internal

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.MutableRealmInt
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.annotations.PrimaryKey
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.reflect.KClass

class RealmListImpl<E>(private val backing: MutableList<E>) : RealmList<E>, MutableList<E> by backing {
    override fun equals(other: Any?): Boolean = backing == other

    override fun hashCode(): Int = backing.hashCode()

    override fun toString(): String = backing.toString()
}

/**
 * One table of stored objects per schema class, kept in a JSON file. A stored ("managed") object
 * is an instance that lives in its table: queries hand out these instances, so changing one inside
 * a write changes what is stored. Properties are the instance fields of the model class.
 */
internal class RealmStore private constructor(private val file: File, schema: Set<KClass<out BaseRealmObject>>) {
    private val tables = LinkedHashMap<Class<*>, MutableList<Any>>()
    private val managed: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())

    init {
        schema.forEach { tables[it.java] = mutableListOf() }
        load()
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private val fieldCache = HashMap<Class<*>, List<Field>>()

        fun open(configuration: RealmConfiguration): RealmStore {
            val file = File(appFilesDir(), configuration.name)
            synchronized(stores) {
                val store = stores.getOrPut(file.absolutePath) { RealmStore(file, configuration.schema) }
                configuration.schema.forEach { store.tables.getOrPut(it.java) { mutableListOf() } }
                return store
            }
        }

        /** The real library learns the app context at start-up; this asks the framework for it. */
        private fun appFilesDir(): File {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
            return (app ?: throw IllegalStateException("Realm needs a running application")).filesDir
        }

        private fun fields(cls: Class<*>): List<Field> = synchronized(fieldCache) {
            fieldCache.getOrPut(cls) {
                // Every non-static backing field counts as a property here, because @Ignore is not
                // checked, so such properties are stored and queried, unlike Realm Kotlin.
                generateSequence(cls) { it.superclass }
                    .takeWhile { it != Any::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic && !it.name.startsWith("io_realm_kotlin_") }
                    .onEach { it.isAccessible = true }
                    .toList()
            }
        }

        private fun field(cls: Class<*>, name: String): Field =
            fields(cls).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("'$name' is not a property of ${cls.simpleName}")

        private fun primaryKey(cls: Class<*>): Field? = fields(cls).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        private fun newInstance(cls: Class<*>): Any = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

        /** Orders values of one property: numbers by value, text and booleans naturally, null first. */
        fun compare(a: Any?, b: Any?): Int? {
            val left = if (a is MutableRealmInt) a.get() else a
            val right = if (b is MutableRealmInt) b.get() else b
            return when {
                left == null || right == null -> if (left == right) 0 else if (left == null) -1 else 1
                left is Number && right is Number ->
                    if (left is Double || left is Float || right is Double || right is Float) left.toDouble().compareTo(right.toDouble())
                    else left.toLong().compareTo(right.toLong())
                left is String && right is String -> left.compareTo(right)
                left is Boolean && right is Boolean -> left.compareTo(right)
                left == right -> 0
                else -> null
            }
        }
    }

    private fun table(cls: Class<*>): MutableList<Any> =
        tables[cls] ?: throw IllegalArgumentException("${cls.simpleName} is not part of the schema")

    fun <R> write(block: () -> R): R = synchronized(this) {
        try {
            block().also { save() }
        } catch (e: Throwable) {
            load()
            throw e
        }
    }

    /**
     * This returns the stored instances themselves, so results follow later writes, can be changed
     * outside a write, and such a change is saved by the next write; Realm Kotlin hands out frozen
     * objects and throws when one is changed outside a write.
     */
    fun <T : Any> select(clazz: KClass<T>, predicate: Predicate, sorts: List<Pair<String, Sort>>): List<T> = synchronized(this) {
        val cls = clazz.java
        var found = table(cls).filter { row -> predicate.matches { name -> field(cls, name).get(row) } }
        if (sorts.isNotEmpty()) {
            found = found.sortedWith { a, b ->
                sorts.asSequence().map { (name, order) ->
                    val f = field(cls, name)
                    val c = compare(f.get(a), f.get(b)) ?: 0
                    if (order == Sort.DESCENDING) -c else c
                }.firstOrNull { it != 0 } ?: 0
            }
        }
        @Suppress("UNCHECKED_CAST")
        found as List<T>
    }

    fun <T : Any> insert(instance: T, policy: UpdatePolicy): T = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        insert(instance, policy, IdentityHashMap()) as T
    }

    private fun insert(obj: Any, policy: UpdatePolicy, copies: IdentityHashMap<Any, Any>): Any {
        if (obj in managed) {
            return obj
        }
        copies[obj]?.let { return it }
        val cls = obj.javaClass
        val table = table(cls)
        var stored: Any? = null
        primaryKey(cls)?.let { key ->
            val value = key.get(obj)
            stored = table.firstOrNull { compare(key.get(it), value) == 0 }
            if (stored != null && policy == UpdatePolicy.ERROR) {
                throw IllegalArgumentException("Attempting to create an object of type '${cls.simpleName}' with an existing primary key value '$value'")
            }
        }
        val target = stored ?: newInstance(cls).also {
            table.add(it)
            managed.add(it)
        }
        copies[obj] = target
        for (f in fields(cls)) {
            f.set(target, convert(f.get(obj)) { insert(it, policy, copies) })
        }
        return target
    }

    fun <T : Any> copyOut(obj: T): T = synchronized(this) {
        @Suppress("UNCHECKED_CAST")
        copyOut(obj, IdentityHashMap()) as T
    }

    private fun copyOut(obj: Any, copies: IdentityHashMap<Any, Any>): Any {
        copies[obj]?.let { return it }
        val copy = newInstance(obj.javaClass)
        copies[obj] = copy
        for (f in fields(obj.javaClass)) {
            f.set(copy, convert(f.get(obj)) { copyOut(it, copies) })
        }
        return copy
    }

    /** Copies a property value, passing linked objects, also inside lists, through link. */
    private fun convert(value: Any?, link: (Any) -> Any): Any? = when (value) {
        is BaseRealmObject -> link(value)
        is RealmList<*> -> RealmListImpl(value.map { if (it is BaseRealmObject) link(it) else it }.toMutableList())
        is MutableRealmInt -> MutableRealmInt.create(value.get())
        else -> value
    }

    /**
     * Linked objects stay stored here, embedded ones too, while Realm Kotlin deletes embedded
     * objects with their parent; the deleted instance also stays readable here, while Realm Kotlin
     * throws on access to a deleted object.
     */
    fun delete(obj: Any) = synchronized(this) {
        if (!managed.remove(obj)) {
            throw IllegalArgumentException("Cannot delete an object that is not stored: ${obj.javaClass.simpleName}")
        }
        table(obj.javaClass).removeAll { it === obj }
        // Links to a deleted object read as null, and lists drop it.
        for (row in managed) {
            for (f in fields(row.javaClass)) {
                val value = f.get(row)
                if (value === obj) {
                    f.set(row, null)
                } else if (value is RealmList<*>) {
                    value.removeAll { it === obj }
                }
            }
        }
    }

    private fun save() {
        val ids = IdentityHashMap<Any, String>()
        tables.forEach { (cls, rows) -> rows.forEachIndexed { i, row -> ids[row] = "${cls.name}#$i" } }
        val root = JsonObject()
        tables.forEach { (cls, rows) ->
            val array = JsonArray()
            for (row in rows) {
                val json = JsonObject()
                for (f in fields(cls)) {
                    json.add(f.name, encode(f.get(row), ids))
                }
                array.add(json)
            }
            root.add(cls.name, array)
        }
        file.parentFile?.mkdirs()
        val temp = File(file.path + ".tmp")
        temp.writeText(root.toString())
        if (!temp.renameTo(file)) {
            file.writeText(root.toString())
            temp.delete()
        }
    }

    private fun encode(value: Any?, ids: IdentityHashMap<Any, String>): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is BaseRealmObject -> ids[value]?.let { JsonObject().apply { addProperty("\$link", it) } } ?: JsonNull.INSTANCE
        is RealmList<*> -> JsonArray().apply {
            value.forEach { item -> encode(item, ids).let { if (!(item is BaseRealmObject && it.isJsonNull)) add(it) } }
        }
        is MutableRealmInt -> JsonPrimitive(value.get())
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Char -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    /** Reads the file back into the tables; objects first, then their properties and links. */
    private fun load() {
        tables.values.forEach { it.clear() }
        managed.clear()
        if (!file.isFile) {
            return
        }
        val root = JsonParser.parseString(file.readText()).asJsonObject
        val byName = tables.keys.associateBy { it.name }
        val pending = mutableListOf<Pair<Any, JsonObject>>()
        for ((name, rows) in root.entrySet()) {
            val cls = byName[name] ?: continue
            for (row in rows.asJsonArray) {
                val obj = newInstance(cls)
                tables.getValue(cls).add(obj)
                managed.add(obj)
                pending.add(obj to row.asJsonObject)
            }
        }
        for ((obj, json) in pending) {
            for (f in fields(obj.javaClass)) {
                val element = json.get(f.name) ?: continue
                if (element.isJsonNull && f.type.isPrimitive) {
                    continue
                }
                f.set(obj, decode(element, f.type, f.genericType))
            }
        }
    }

    private fun decode(element: JsonElement, type: Class<*>, genericType: Type): Any? {
        if (element.isJsonNull) {
            return null
        }
        return when {
            type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> element.asInt
            type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> element.asLong
            type == Short::class.javaPrimitiveType || type == Short::class.javaObjectType -> element.asShort
            type == Byte::class.javaPrimitiveType || type == Byte::class.javaObjectType -> element.asByte
            type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType -> element.asFloat
            type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> element.asDouble
            type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType -> element.asBoolean
            type == Char::class.javaPrimitiveType || type == Char::class.javaObjectType -> element.asString[0]
            type == String::class.java -> element.asString
            MutableRealmInt::class.java.isAssignableFrom(type) -> MutableRealmInt.create(element.asLong)
            RealmList::class.java.isAssignableFrom(type) -> {
                val itemType = (genericType as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                val itemClass = (itemType as? Class<*>) ?: ((itemType as? ParameterizedType)?.rawType as? Class<*>) ?: Any::class.java
                RealmListImpl(element.asJsonArray.map { decode(it, itemClass, itemClass) }.toMutableList())
            }
            element.isJsonObject && element.asJsonObject.has("\$link") -> resolve(element.asJsonObject.get("\$link").asString)
            else -> null
        }
    }

    private fun resolve(link: String): Any? {
        val cls = tables.keys.firstOrNull { it.name == link.substringBefore('#') } ?: return null
        return tables.getValue(cls).getOrNull(link.substringAfter('#').toInt())
    }
}

/**
 * A query in the subset of Realm's query language the app writes: TRUEPREDICATE, or comparisons of
 * a property with an argument ($0, $1, ...) joined by "and", e.g. "userId = $0 and projectId = $1".
 */
class Predicate private constructor(private val terms: List<Triple<String, String, Any?>>) {

    companion object {
        /**
         * A term is only a property, an operator and an argument index. Literals, OR, key paths,
         * string operators such as CONTAINS, and SORT or LIMIT, which Realm's query language has,
         * make parse throw here.
         */
        private val TERM = Regex("""^(\w+)\s*(==|=|!=|>=|<=|>|<)\s*\$(\d+)$""")
        private val AND = Regex("""\s+(?i:and)\s+|\s*&&\s*""")

        fun parse(query: String, args: Array<out Any?>): Predicate {
            val text = query.trim()
            if (text.equals("TRUEPREDICATE", ignoreCase = true)) {
                return Predicate(emptyList())
            }
            return Predicate(text.split(AND).map { part ->
                val match = TERM.matchEntire(part.trim()) ?: throw IllegalArgumentException("Unsupported query: '$query'")
                val (property, op, index) = match.destructured
                val i = index.toInt()
                if (i >= args.size) {
                    throw IllegalArgumentException("Query '$query' has no argument \$$i")
                }
                Triple(property, op, args[i])
            })
        }
    }

    internal fun matches(valueOf: (String) -> Any?): Boolean = terms.all { (property, op, arg) ->
        val c = RealmStore.compare(valueOf(property), arg)
        when (op) {
            "=", "==" -> c == 0
            "!=" -> c != 0
            ">" -> c != null && c > 0
            ">=" -> c != null && c >= 0
            "<" -> c != null && c < 0
            else -> c != null && c <= 0
        }
    }
}
