/*
 * Bridges untyped Kotlin values and kotlinx JSON trees. serialize turns the value into a
 * JsonElement with toElement and hands it to the JSON encoder, and deserialize reads a JsonElement
 * and turns it back with fromElement. Both recurse through maps and lists, so nested structures
 * come back as nested Maps and Lists.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Carries an untyped JSON value as plain Kotlin values: objects as Map<String, Any?>, arrays as
 * List<Any?>, and strings, numbers (Long, else Double) and booleans as themselves. JSON only.
 */
object AnySerializer : KSerializer<Any> {
    /**
     * The value is written as a JSON tree of any shape, so JsonElement's descriptor is reused
     * instead of one with fixed fields.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) {
        // Only JsonEncoder has encodeJsonElement, so any other format fails here before anything
        // is written.
        val json = encoder as? JsonEncoder ?: throw SerializationException("AnySerializer works with JSON only")
        json.encodeJsonElement(toElement(value))
    }

    override fun deserialize(decoder: Decoder): Any {
        val json = decoder as? JsonDecoder ?: throw SerializationException("AnySerializer works with JSON only")
        // A top-level JSON null can't be returned as Any, so it is rejected. Nulls inside objects
        // or arrays stay as null entries.
        return fromElement(json.decodeJsonElement()) ?: throw SerializationException("null where a value is required")
    }

    /**
     * JsonElement is matched before Map because JsonObject is itself a Map and would otherwise be
     * rebuilt. Map keys go through toString, so a key 1 becomes "1". Anything unmatched is written
     * as its toString text and reads back as a String.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        is Array<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    /**
     * A quoted JSON string stays a String even when it looks numeric. An unquoted primitive tries
     * Boolean, then Long, then Double, so 42 comes back as Long 42 and 4.5 as Double 4.5. Text
     * none of these accept keeps its raw content.
     */
    private fun fromElement(element: JsonElement): Any? = when (element) {
        JsonNull -> null
        is JsonObject -> element.mapValues { fromElement(it.value) }
        is JsonArray -> element.map { fromElement(it) }
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.content
    }
}
