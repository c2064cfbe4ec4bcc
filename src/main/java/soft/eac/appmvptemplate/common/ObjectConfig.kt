/*
 * Holds one JSON tree (an object or an array) loaded from a file, a ready JsonElement or a string,
 * and reads and writes its values by dot-separated paths in which a segment like "name[index]"
 * picks an array element. Reads go through prepare, which splits the path, then the recursive get.
 * Writes go through getJsonItem, which resolves the parent object and wraps the last key in a
 * JsonItem that removes and re-adds the property. update, get, set and remove lock on the
 * instance. The companion keeps one shared instance that each init call replaces.
 */
package soft.eac.appmvptemplate.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileReader
import java.io.StringWriter
import java.lang.reflect.Type

class ObjectConfig {
    /**
     * Null for the JsonElement and string constructors, so those configs cannot be reloaded or
     * saved: update and save throw IllegalStateException("Source undefined").
     */
    private val file: File?

    private lateinit var jsonConfig: JsonElement

    /**
     * With the default null file, update throws at once, so ObjectConfig() with no arguments fails
     * instead of giving an empty config.
     */
    @JvmOverloads
    constructor(file: File? = null) {
        this.file = file
        update()
    }

    constructor(jsonConfig: JsonElement) {
        this.jsonConfig = jsonConfig
        file = null
    }

    /**
     * The input is trimmed and the first character picks the type: "  [1,2] " parses to a
     * JsonArray, while blank text or text starting with anything other than a brace or bracket
     * gives an empty JsonObject.
     */
    constructor(json: String) {
        file = null
        jsonConfig = when {
            json.trim().isEmpty() -> JsonObject()

            json.trim().startsWith("{") ->
                Gson().fromJson(json.trim(), JsonObject::class.java)

            json.trim().startsWith("[") ->
                Gson().fromJson(json.trim(), JsonArray::class.java)

            else -> JsonObject()
        }
    }

    val isUpdatable get() = file != null

    fun update() = synchronized(this) {
        // A missing or zero-length file gives an empty object and a printed warning instead of an
        // exception; the file is parsed only as a top-level JSON object.
        jsonConfig = file?.takeIf { it.exists() && it.length() > 0 }?.let {
            FileReader(it).use { reader ->
                Gson().fromJson<JsonObject>(JsonReader(reader), JsonObject::class.java)!!
            }
        } ?: file?.let {
            println("Warning[ObjectConfig]: File \"${it}\" not found or empty")
            JsonObject()
        } ?: throw IllegalStateException("Source undefined")
    }

    /**
     * An empty path splits into no segments, so get returns the root and the whole tree is
     * converted.
     */
    fun <T> to(clazz: Class<T>, path: String = ""): T? =
        get(path)?.let { Gson().fromJson(it, clazz) }

    fun <T> to(type: Type, path: String = ""): T? =
        get(path)?.let { Gson().fromJson<T>(it, type) }

    @JvmOverloads
    fun save(withPretty: Boolean = false) {
        file?.writeText(string(withPretty)) ?: throw IllegalStateException("Source undefined")
    }

    @JvmOverloads
    fun string(withPretty: Boolean = false): String = StringWriter().also {
        GsonBuilder().run {
            if (withPretty) setPrettyPrinting()

            create().newJsonWriter(it).also {
                Streams.write(jsonConfig, it)
            }
        }
    }.toString()

    /**
     * Only JsonPrimitive values are converted; a missing path, an object, an array or JsonNull
     * gives def. A string primitive such as "abc" makes asInt and the other numeric getters throw
     * NumberFormatException instead of returning def.
     */
    @JvmOverloads
    fun getBoolean(path: String, def: Boolean = false): Boolean =
        (get(path) as? JsonPrimitive)?.asBoolean ?: def

    @JvmOverloads
    fun getChar(path: String, def: Char? = null): Char? =
        get(path)?.let { (it as? JsonPrimitive)?.asCharacter } ?: def

    @JvmOverloads
    fun getInt(path: String, def: Int = 0): Int =
        (get(path) as? JsonPrimitive)?.asInt ?: def

    @JvmOverloads
    fun getLong(path: String, def: Long = 0): Long =
        (get(path) as? JsonPrimitive)?.asLong ?: def

    @JvmOverloads
    fun getFloat(path: String, def: Float = 0f): Float =
        (get(path) as? JsonPrimitive)?.asFloat ?: def

    @JvmOverloads
    fun getDouble(path: String, def: Double = 0.0): Double =
        (get(path) as? JsonPrimitive)?.asDouble ?: def

    /**
     * Null when the path is missing or does not end at a primitive.
     */
    fun getString(path: String): String? =
        (get(path) as? JsonPrimitive)?.asString

    fun getString(path: String, def: String) =
        (get(path) as? JsonPrimitive)?.asString ?: def

    fun getObject(path: String): JsonObject? = get(path) as? JsonObject

    fun getArray(path: String): JsonArray? = get(path) as? JsonArray

    /**
     * An object is looked up first, then an array. Without isCopy the new config shares the same
     * JsonElement, so writes through either one show in both. Both branches go through the
     * companion init, so the sub-config also becomes the shared instance; only the empty fallback
     * built by the constructor leaves the instance alone.
     */
    fun getSubConfig(path: String, isCopy: Boolean = false): ObjectConfig = (
            getObject(path) ?: getArray(path)
            )?.run {
                if (isCopy) {
                    deepCopy().let {
                        init(it)
                    }
                } else {
                    init(this)
                }
            } ?: ObjectConfig(JsonObject())

    /**
     * Writes only when the parent of the last segment resolves to a JsonObject; missing parents
     * are not created and paths ending inside an array are not written. For example, set("a.b", 1)
     * does nothing when "a" is absent and returns null instead of Unit.
     */
    fun set(path: String, value: Boolean) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: Char) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: Int) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: Long) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: Float) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: Double) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: String) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: JsonObject) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    fun set(path: String, value: JsonArray) = synchronized(this) {
        getJsonItem(path)?.set(value)
    }

    /**
     * Returns true whenever the parent object resolves, even if the key itself was absent: with
     * {"a":{}}, remove("a.missing") is true.
     */
    fun remove(path: String): Boolean = synchronized(this) {
        getJsonItem(path)?.run {
            clear()
            true
        } ?: false
    }

    private fun getObject(path: List<String>): JsonObject? =
        get(jsonConfig, path) as? JsonObject

    private fun get(path: String): JsonElement? = synchronized(this) {
        get(jsonConfig, prepare(path))
    }

    // Resolves path segments recursively; a segment of the form "name[index]" addresses an array element
    private fun get(json: JsonElement, path: List<String>, index: Int = 0): JsonElement? {
        // Trace for "list[1].name" over {"list":[0,{"name":"x"}]}: the root has no "list[1]" key,
        // so the bracket is stripped and the "list" array is searched with the same index. The
        // array branch reads 1 from "list[1]" and moves on to the next segment. The element object
        // then returns "name".
        return when {
            path.isEmpty() -> json

            json is JsonObject -> {
                val name = path[index]
                val i = index + 1

                when {
                    json.has(name) -> if (i < path.size) {
                        get(json[name], path, i)
                    } else {
                        json[name]
                    }

                    // When the segment has no bracket, the stripped name equals the one that just
                    // failed json.has, so this branch is skipped and the result is null.
                    getArrayNameFromName(name).let { json.has(it) } -> {
                        json[getArrayNameFromName(name)].let {
                            get(it, path, index)
                        }
                    }

                    else -> null
                }
            }

            json is JsonArray -> {
                val name = path[index]
                val i = index + 1

                // A segment without a numeric "[n]" part, or with an index outside the array,
                // gives null.
                getArrayIndexFromName(name)?.let { elIndex ->
                    when {
                        elIndex in 0 until json.size() -> {
                            if (i < path.size) {
                                get(json[elIndex], path, i)
                            } else {
                                json[elIndex]
                            }
                        }

                        else -> null
                    }
                }
            }

            // On a primitive, two or more remaining segments give null, but one remaining segment
            // returns the primitive itself: with {"a":5}, "a.b" yields 5.
            index + 1 < path.size -> null

            else -> json
        }
    }

    /**
     * "a.b.c" gives parent path ["a","b"] and key "c". A single segment uses the root as parent,
     * and maxOf keeps subList valid when the list is empty. An empty path has no last segment and
     * gives null.
     */
    private fun getJsonItem(path: String): JsonItem? =
        prepare(path).run {
            val objPath = subList(0, maxOf(size - 1, 0))

            lastOrNull()?.let { key ->
                getObject(objPath)?.let { obj ->
                    JsonItem(key, obj)
                }
            }
        }

    /**
     * "items[2]" takes the text between the brackets, "2", and gives 2; a missing bracket or
     * non-numeric text gives null.
     */
    private fun getArrayIndexFromName(name: String): Int? {
        var openIndex = name.indexOf('[')
        val closeIndex = name.indexOf(']')

        return if (openIndex < 0 || closeIndex < 0) null else name.substring(++openIndex, closeIndex).toIntOrNull()
    }

    /**
     * "items[2]" gives "items"; a name without '[' is returned unchanged.
     */
    private fun getArrayNameFromName(name: String): String {
        val i = name.indexOf('[')

        return if (i < 0) name else name.substring(0, i)
    }

    /**
     * " a . .b " gives ["a","b"]; blank segments are dropped, so an empty path gives an empty
     * list.
     */
    private fun prepare(value: String): List<String> =
        value.split('.')
            .map { it.trim() }
            .filter { it.isNotEmpty() }

    companion object {
        /**
         * Replaced by every init call and by getSubConfig; reset to null by clear.
         */
        private var instance: ObjectConfig? = null

        /**
         * When no instance exists, this calls init() with an empty object.
         */
        fun getInstance(): ObjectConfig = synchronized(this) {
            // The empty config built here is stored, so later calls return it without the warning
            // until init or clear is called.
            instance?.let { it } ?: init(JsonObject()).let {
                println("Warning[ObjectConfig]: Instance undefined")
                instance = it
                it
            }
        }

        @JvmOverloads
        fun init(
            file: File? = null
        ): ObjectConfig = synchronized(this) {
            ObjectConfig(file).let {
                instance = it
                it
            }
        }

        fun init(jsonConfig: JsonElement): ObjectConfig = synchronized(this) {
            ObjectConfig(jsonConfig).let {
                instance = it
                it
            }
        }

        fun init(json: String): ObjectConfig = synchronized(this) {
            ObjectConfig(json).let {
                instance = it
                it
            }
        }

        /**
         * After this, the next getInstance builds a fresh empty config.
         */
        fun clear() = synchronized(this) {
            instance = null
        }
    }

    /**
     * Pairs a key with its parent object. Each set removes any existing key before adding, so a
     * value may change type, for example from a number to an object.
     */
    private data class JsonItem(
        val key: String,
        val obj: JsonObject
    ) {
        /**
         * No-op when the key is absent; remove in the outer class still reports true in that case.
         */
        fun clear() {
            if (obj.has(key)) {
                obj.remove(key)
            }
        }

        fun set(value: Boolean) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: Char) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: Int) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: Long) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: Float) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: Double) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: String) {
            clear()
            obj.addProperty(key, value)
        }

        fun set(value: JsonObject) {
            clear()
            obj.add(key, value)
        }

        fun set(value: JsonArray) {
            clear()
            obj.add(key, value)
        }
    }
}
