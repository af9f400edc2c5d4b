/*
 * Converts ChildOrganizationResponse to and from JSON while keeping the Kotlin defaults declared
 * on six of its ten properties. fromJson reads keys into locals and records in an Int bitmask
 * which defaulted parameters were present. When all of them were, it calls the constructor
 * directly. Otherwise it passes the mask to Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes all ten keys in a fixed order.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import java.lang.reflect.Constructor

public class ChildOrganizationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChildOrganizationResponse>() {
    /**
     * A name's position here is its selectName result and, for defaulted parameters, the mask bit
     * cleared when it is read: id 0, name 1, auto_join_default_location 2,
     * require_roster_match_before_kyc 7, organization_parent_id 8, parent_display_name 9.
     */
    private val options: JsonReaderOptions = JsonReaderOptions.of("id", "name",
        "auto_join_default_location", "logo_url", "idp_sso_url",
        "onboarding_redirect_deeplink", "default_location_id",
        "require_roster_match_before_kyc", "organization_parent_id",
        "parent_display_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "autoJoinDefaultLocation"
    )

    /**
     * Serves all six nullable properties, with or without defaults; a JSON null is accepted and
     * stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "logoUrl"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others; concurrent first calls
     * just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChildOrganizationResponse>? = null

    override fun fromJson(reader: JsonReader): ChildOrganizationResponse {
        var id: String? = null
        var name: String? = null
        // The Booleans start as false, not null, so they can fill the primitive parameters even
        // when the key is absent; the mask, not this value, decides whether the default applies.
        var autoJoinDefaultLocation: Boolean? = false
        var logoUrl: String? = null
        var ssoUrl: String? = null
        var onboardingRedirectDeeplink: String? = null
        var defaultLocationId: String? = null
        var requireRosterMatchBeforeKyc: Boolean? = false
        var organizationId: String? = null
        var parentDisplayName: String? = null
        reader.beginObject()
        // Every bit starts set, meaning use the default; 0xffffffff.toInt() is -1.
        var mask = 0xffffffff.toInt()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)

                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    autoJoinDefaultLocation = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("autoJoinDefaultLocation",
                            "auto_join_default_location", reader)

                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> logoUrl = nullableStringAdapter.fromJson(reader)
                4 -> ssoUrl = nullableStringAdapter.fromJson(reader)
                5 -> onboardingRedirectDeeplink = nullableStringAdapter.fromJson(reader)
                6 -> defaultLocationId = nullableStringAdapter.fromJson(reader)
                7 -> {
                    requireRosterMatchBeforeKyc = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requireRosterMatchBeforeKyc",
                        "require_roster_match_before_kyc", reader)

                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    organizationId = nullableStringAdapter.fromJson(reader)
                    // A present organization_parent_id clears bit 8 even when its value is null;
                    // the local is named organizationId but feeds parentId.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    parentDisplayName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc78 is -1 with exactly bits 0, 1, 2, 7, 8 and 9 cleared, so this holds only when
        // all six defaulted keys were read. Bits 3 to 6 belong to parameters without defaults and
        // stay set in every case.
        if (mask == 0xfffffc78.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChildOrganizationResponse(
                id = id as String,
                name = name as String,
                autoJoinDefaultLocation = autoJoinDefaultLocation!!,
                logoUrl = logoUrl,
                ssoUrl = ssoUrl,
                onboardingRedirectDeeplink = onboardingRedirectDeeplink,
                defaultLocationId = defaultLocationId,
                requireRosterMatchBeforeKyc = requireRosterMatchBeforeKyc!!,
                parentId = organizationId,
                parentDisplayName = parentDisplayName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    ChildOrganizationResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caching means only the first partial object pays for the
                    // getDeclaredConstructor search.
                    this.constructorRef = it
                }
            // The mask tells the synthetic constructor which parameters to replace with their
            // declared defaults, and the final null fills the marker slot. Example: input with
            // only id and name leaves mask 0xfffffffc, so both flags become false, the parent
            // fields null, and absent fields without defaults take the null passed here.
            return constructor.newInstance(id, name, autoJoinDefaultLocation, logoUrl, ssoUrl,
                onboardingRedirectDeeplink, defaultLocationId, requireRosterMatchBeforeKyc,
                organizationId, parentDisplayName, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ChildOrganizationResponse?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe for that.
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
        nullableStringAdapter.toJson(writer, value.parentDisplayName)
        writer.endObject()
    }

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ChildOrganizationResponse")
        append(')')
    }
}
