/*
 * Reads and writes OrganizationResponse JSON while keeping the data class's default values.
 * fromJson collects each key into a local and clears one bit of mask for each defaulted property
 * it meets. If all six defaulted properties were seen, it calls the primary constructor. Otherwise
 * it calls Kotlin's defaults constructor through reflection and passes the mask, so unseen
 * properties take their declared defaults. That constructor is looked up once and cached in
 * constructorRef.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrganizationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizationResponse>() {
    /**
     * Each position in this list is the branch number used in fromJson, and it is also the
     * constructor parameter position whose mask bit that branch clears.
     */
    private val options: JsonReaderOptions =
        JsonReaderOptions.of(
            "id",
            "name",
            "auto_join_default_location",
            "logo_url",
            "idp_sso_url",
            "onboarding_redirect_deeplink",
            "default_location_id",
            "require_roster_match_before_kyc",
            "organization_parent_id",
            "parent_display_name",
        )

    /**
     * A non-null String adapter shared by id and name. A JSON null for either key is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "autoJoinDefaultLocation")

    /**
     * Used for the six nullable string keys. A JSON null is stored as null here, never rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoUrl")

    @Volatile
    private var constructorRef: Constructor<OrganizationResponse>? = null

    override fun fromJson(reader: JsonReader): OrganizationResponse {
        var id: String? = null
        var name: String? = null
        // Both flags start as false, not null. When a key is absent, the reflective path therefore
        // still passes a non-null value for a primitive Boolean parameter, and the set mask bit
        // makes the constructor use the declared default.
        var autoJoinDefaultLocation: Boolean? = false
        var logoUrl: String? = null
        var ssoUrl: String? = null
        var onboardingRedirectDeeplink: String? = null
        var defaultLocationId: String? = null
        var requireRosterMatchBeforeKyc: Boolean? = false
        var parentId: String? = null
        var parentName: String? = null
        // All bits set means every defaulted property still needs its default. Each branch below
        // clears its own bit: bit 0 for id, 1 for name, 2 for the auto-join flag, 7 for the roster
        // flag, and 8 and 9 for the parent fields.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val parsed = stringAdapter.fromJson(reader)
                    id = parsed ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    val parsed = stringAdapter.fromJson(reader)
                    name = parsed ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    val parsed = booleanAdapter.fromJson(reader)
                    autoJoinDefaultLocation = parsed ?: throw Util.unexpectedNull(
                        "autoJoinDefaultLocation",
                        "auto_join_default_location",
                        reader,
                    )
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // Properties without a Kotlin default clear no bit. When the key is absent
                    // they stay null, which is the same result as an explicit JSON null.
                    logoUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    ssoUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    onboardingRedirectDeeplink = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    defaultLocationId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    val parsed = booleanAdapter.fromJson(reader)
                    requireRosterMatchBeforeKyc = parsed ?: throw Util.unexpectedNull(
                        "requireRosterMatchBeforeKyc",
                        "require_roster_match_before_kyc",
                        reader,
                    )
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    // The key being present clears the bit even when its value is JSON null, so
                    // the read null is passed as given rather than the default.
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    parentName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }
            }
        }
        reader.endObject()

        // Every property with a default value was read, so the primary constructor can be used.
        if (mask == 0xFFFFFC78.toInt()) {
            // Clearing bits 0, 1, 2, 7, 8 and 9 from all ones leaves 0xFFFFFC78. A body missing
            // only name keeps bit 1 set, giving 0xFFFFFC7A, so it takes the reflective path and
            // name gets its default. The !! calls here cannot fail, because each local was
            // assigned when its bit was cleared.
            return OrganizationResponse(
                id = id!!,
                name = name!!,
                autoJoinDefaultLocation = autoJoinDefaultLocation!!,
                logoUrl = logoUrl,
                ssoUrl = ssoUrl,
                onboardingRedirectDeeplink = onboardingRedirectDeeplink,
                defaultLocationId = defaultLocationId,
                requireRosterMatchBeforeKyc = requireRosterMatchBeforeKyc!!,
                parentId = parentId,
                parentName = parentName,
            )
        }

        // Otherwise the synthetic defaults constructor fills in the properties still set in the mask.
        var ctor = constructorRef
        // The parameter types must follow the data class's declaration order, followed by the Int
        // mask and Moshi's marker class; otherwise getDeclaredConstructor throws
        // NoSuchMethodException.
        if (ctor == null) {
            ctor = OrganizationResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }

        // The arguments follow the same order, and the trailing null fills the marker slot. An
        // unseen id or name arrives here as null, but its set bit makes the constructor use the
        // empty-string default instead.
        return ctor.newInstance(
            id,
            name,
            autoJoinDefaultLocation,
            logoUrl,
            ssoUrl,
            onboardingRedirectDeeplink,
            defaultLocationId,
            requireRosterMatchBeforeKyc,
            parentId,
            parentName,
            mask,
            null,
        )
    }

    /**
     * Writes all ten keys, writing nulls for the nullable properties. A null value throws instead
     * of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("auto_join_default_location")
        booleanAdapter.toJson(writer, value.autoJoinDefaultLocation)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("idp_sso_url")
        nullableStringAdapter.toJson(writer, value.ssoUrl)
        writer.name("onboarding_redirect_deeplink")
        nullableStringAdapter.toJson(writer, value.onboardingRedirectDeeplink)
        writer.name("default_location_id")
        nullableStringAdapter.toJson(writer, value.defaultLocationId)
        writer.name("require_roster_match_before_kyc")
        booleanAdapter.toJson(writer, value.requireRosterMatchBeforeKyc)
        writer.name("organization_parent_id")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("parent_display_name")
        nullableStringAdapter.toJson(writer, value.parentName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrganizationResponse)"
}
