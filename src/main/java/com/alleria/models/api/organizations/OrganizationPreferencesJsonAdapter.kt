/*
 * Converts OrganizationPreferences to and from a JSON object holding the settings, org id and chat
 * flag. While reading, one mask bit is cleared per field found. When all three fields appear, the
 * primary constructor is called. Otherwise the mask goes to a cached synthetic constructor that
 * fills each missing field from its declared default. Writing always emits all three names in a
 * fixed order.
 */
package com.alleria.models.api.organizations

import com.alleria.models.api.ewa.OrganizationSettings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated Moshi adapter for OrganizationPreferences
class OrganizationPreferencesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationPreferences>() {

    /**
     * Each name's position in this list is the index selectName returns, matching the when
     * branches 0, 1 and 2.
     */
    private val options = JsonReader.Options.of("organizationSettings", "orgId", "isChatEnabledForOrganization")

    private val organizationSettingsAdapter: JsonAdapter<OrganizationSettings> = moshi.adapter(OrganizationSettings::class.java, emptySet(), "organizationSettings")
    private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orgId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isChatEnabledForOrganization")

    @Volatile
    private var constructorRef: Constructor<OrganizationPreferences>? = null

    override fun fromJson(reader: JsonReader): OrganizationPreferences {
        var organizationSettings: OrganizationSettings? = null
        var orgId: String? = null
        var isChatEnabledForOrganization: Boolean = false
        // Bits 0, 1 and 2 are cleared as organizationSettings, orgId and the chat flag are read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws rather than using the default, because the
                    // properties are non-null.
                    organizationSettings = organizationSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("organizationSettings", "organizationSettings", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orgId = orgIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orgId", "orgId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isChatEnabledForOrganization = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isChatEnabledForOrganization", "isChatEnabledForOrganization", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This value is -1 with the low three bits cleared, meaning all fields are present, so the
        // casts below cannot fail. For example, JSON with only orgId leaves mask 0xfffffffd, which
        // takes the reflective path instead.
        if (mask0 == 0xfffffff8.toInt()) {
            return OrganizationPreferences(
                organizationSettings = organizationSettings as OrganizationSettings,
                orgId = orgId as String,
                isChatEnabledForOrganization = isChatEnabledForOrganization,
            )
        }

        // The parameter types must match the synthetic default-argument constructor exactly: the
        // three properties, the Int mask and the marker class. A mismatch throws at lookup.
        val constructor = constructorRef ?: OrganizationPreferences::class.java.getDeclaredConstructor(
            OrganizationSettings::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Absent object fields arrive as null and an absent flag as false; the constructor uses
        // the mask to replace them with defaults.
        return constructor.newInstance(organizationSettings, orgId, isChatEnabledForOrganization, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: OrganizationPreferences?) {
        // Null values are refused; callers who need nullable output wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("organizationSettings")
        organizationSettingsAdapter.toJson(writer, value.organizationSettings)
        writer.name("orgId")
        orgIdAdapter.toJson(writer, value.orgId)
        writer.name("isChatEnabledForOrganization")
        booleanAdapter.toJson(writer, value.isChatEnabledForOrganization)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationPreferences)"
}
