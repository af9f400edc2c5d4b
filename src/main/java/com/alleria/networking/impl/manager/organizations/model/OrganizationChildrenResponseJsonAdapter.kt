/*
 * Converts a page of child organizations between JSON and OrganizationChildrenResponse. fromJson
 * reads the object once, matching each key to its position in options and storing the value in a
 * local. Only after endObject does it build the response, so all five keys are required. toJson
 * writes the same five snake_case keys in a fixed order. The two adapters obtained from Moshi at
 * construction are the only state, and every call reuses them.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrganizationChildrenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationChildrenResponse>() {
    /**
     * selectName returns the position of a matched key in this list, and the when branches in
     * fromJson are numbered by those positions, so adding or reordering a name means renumbering
     * the branches to match.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "content",
            "page_number",
            "size",
            "total_pages",
            "total_number_of_elements",
        )

    /**
     * Reads and writes the whole content array, delegating each element to whatever adapter Moshi
     * supplies for ChildOrganizationResponse.
     */
    private val contentAdapter: JsonAdapter<List<ChildOrganizationResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChildOrganizationResponse::class.java,
            ),
            emptySet(),
            "content",
        )

    /**
     * Despite its name, this single Int adapter handles all four numeric keys: page_number, size,
     * total_pages and total_number_of_elements.
     */
    private val pageNumberAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pageNumber")

    /**
     * Each local starts as null to mean not yet seen. If a key appears twice, its last value wins,
     * and keys not in options are ignored rather than failing the parse.
     */
    override fun fromJson(reader: JsonReader): OrganizationChildrenResponse {
        var content: List<ChildOrganizationResponse>? = null
        var pageNumber: Int? = null
        var size: Int? = null
        var totalPages: Int? = null
        var totalNumberOfElements: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For a key not in options, the name and its whole value, including any nested
                    // object or array, are skipped so the reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val parsed = contentAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, which is a separate
                    // error from an absent key. An absent key is reported later as
                    // missingProperty.
                    content = parsed ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                }
                1 -> {
                    val parsed = pageNumberAdapter.fromJson(reader)
                    pageNumber = parsed ?: throw Util.unexpectedNull(
                        "pageNumber",
                        "page_number",
                        reader,
                    )
                }
                2 -> {
                    val parsed = pageNumberAdapter.fromJson(reader)
                    size = parsed ?: throw Util.unexpectedNull(
                        "size",
                        "size",
                        reader,
                    )
                }
                3 -> {
                    val parsed = pageNumberAdapter.fromJson(reader)
                    totalPages = parsed ?: throw Util.unexpectedNull(
                        "totalPages",
                        "total_pages",
                        reader,
                    )
                }
                4 -> {
                    val parsed = pageNumberAdapter.fromJson(reader)
                    totalNumberOfElements = parsed ?: throw Util.unexpectedNull(
                        "totalNumberOfElements",
                        "total_number_of_elements",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Any absent key throws missingProperty, naming both the Kotlin property and the JSON key.
        // The arguments are evaluated in order, so a body with only content and size fails on
        // pageNumber first.
        return OrganizationChildrenResponse(
            content = content ?: throw Util.missingProperty(
                "content",
                "content",
                reader,
            ),
            pageNumber = pageNumber ?: throw Util.missingProperty(
                "pageNumber",
                "page_number",
                reader,
            ),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            totalPages = totalPages ?: throw Util.missingProperty(
                "totalPages",
                "total_pages",
                reader,
            ),
            totalNumberOfElements = totalNumberOfElements ?: throw Util.missingProperty(
                "totalNumberOfElements",
                "total_number_of_elements",
                reader,
            ),
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need to write nulls must
     * wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationChildrenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.name("page_number")
        pageNumberAdapter.toJson(writer, value.pageNumber)
        writer.name("size")
        pageNumberAdapter.toJson(writer, value.size)
        writer.name("total_pages")
        pageNumberAdapter.toJson(writer, value.totalPages)
        writer.name("total_number_of_elements")
        pageNumberAdapter.toJson(writer, value.totalNumberOfElements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationChildrenResponse)"
}
