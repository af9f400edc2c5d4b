/*
 * Moshi adapter that turns a JSON object into AutoCompleteLocationsResponse and back, where the
 * location list may be omitted. While parsing, a bit mask records whether location was seen. If it
 * was, the plain constructor is used; if not, a reflective constructor that applies the class
 * default is looked up once and cached in constructorRef. Writing always emits location through
 * the list adapter.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutoCompleteLocationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoCompleteLocationsResponse>() {

    /**
     * This is volatile so that a constructor cached by one thread is seen by the others; two
     * threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AutoCompleteLocationsResponse>? = null

    private val options = JsonReader.Options.of("location")
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "location"
    )

    override fun fromJson(reader: JsonReader): AutoCompleteLocationsResponse {
        var location: List<String>? = null
        // The mask starts as all ones, and a set bit tells the constructor to use that parameter's
        // default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    location = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                    // Clearing bit 0 marks "location" as present in the JSON.
                    mask = mask and 1.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Once location is read, the mask is -1 and ~1 = -2, which equals 1.inv(), so every value
        // is known; an untouched mask of -1 falls through.
        if (mask == 1.inv()) {
            // location is non-null here, because bit 0 is cleared only right after it is assigned.
            return AutoCompleteLocationsResponse(location = location as List<String>)
        }
        // "location" was absent: go through the synthetic default-arguments constructor.
        val localConstructor = this.constructorRef
            ?: AutoCompleteLocationsResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here location is null and bit 0 of the mask is set, so the constructor substitutes
        // emptyList(); the trailing null fills the marker parameter.
        return localConstructor.newInstance(location, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AutoCompleteLocationsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("location")
        listOfStringAdapter.toJson(writer, value.location)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoCompleteLocationsResponse)"
}
