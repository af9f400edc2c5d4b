/*
 * Converts OrganizationSettingsResponse to and from JSON for Moshi. fromJson walks the object once
 * and matches each key by its index in options. It stores each value in a local and, for every
 * property that has a declared default, clears the matching bit in an Int mask. If all of those
 * properties were read, it calls the primary constructor. Otherwise it reflects on the data
 * class's synthetic defaults constructor, caches it, and passes the mask so that absent properties
 * take their declared defaults. toJson writes every property back under the same keys and in the
 * same order.
 */
package com.alleria.networking.impl.manager.pay.model

import util.StringFormatter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.alleria.models.api.ewa.PaycardVersion
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to look up the delegate adapters below; beyond those, its only
 * state is the cached constructor.
 */
class OrganizationSettingsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganizationSettingsResponse>() {

    /**
     * Key order is the contract for fromJson: selectName returns an index into this list, so index
     * 0 is direct_deposit_login_url and 19 is paycard_version. Each index must line up with its
     * when branch and its mask bit, and reordering or inserting a key shifts every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direct_deposit_login_url",
        "direct_deposit_portal_name",
        "has_direct_deposit_login",
        "require_full_direct_deposit",
        "direct_deposit_form_auto_email",
        "require_physical_card_ordering",
        "allow_minor_accounts",
        "onboarding_include_ddsubmission",
        "support_phone",
        "support_help_center_url",
        "support_hours_of_operation",
        "enable_wallet_cash_flow_feature",
        "direct_deposit_preconfigured",
        "co_brand_logo_url",
        "period_earnings_for_earned_wages",
        "support_chat_enabled",
        "instant_pay_1099_advance_org",
        "enabled_remittance_file_auto_confirmation",
        "enable_paycard",
        "paycard_version",
    )

    /**
     * One String adapter is shared by every string property, even though its lookup is labelled
     * with loginURL.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loginURL")

    /**
     * Uses the primitive boolean type, so it serves only the non-null flags; any null it yields is
     * turned into an error by the elvis branches in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasLogin")

    /**
     * javaObjectType requests the boxed Boolean, which is the nullable variant needed for
     * require_physical_card_ordering.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCardOrderingRequired")

    private val paycardVersionAdapter: JsonAdapter<PaycardVersion> =
        moshi.adapter(PaycardVersion::class.java, emptySet(), "paycardVersion")

    @Volatile
    private var cachedConstructor: Constructor<OrganizationSettingsResponse>? = null

    override fun toString(): String = StringFormatter.format(50, "GeneratedJsonAdapter(OrganizationSettingsResponse)")

    /**
     * Reads one JSON object. Unknown keys are skipped, a repeated key overwrites the earlier
     * value, and a null in any non-null flag or in paycard_version throws rather than falling back
     * to the default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrganizationSettingsResponse {
        var loginURL: String? = null
        var portalName: String? = null
        var hasLogin = false
        var requireFullDirectDeposit = false
        var directDepositFormAutoEmail = false
        var isCardOrderingRequired: Boolean? = null
        var allowMinorAccounts = false
        var onboardingIncludeDirectDepositSubmission = false
        var supportPhone: String? = null
        var supportHelpCenterUrl: String? = null
        var supportHoursOfOperation: String? = null
        // Starts false, unlike the declared default of true; when the key is absent, bit 0x800
        // stays set and the defaults constructor substitutes true, so this value is ignored.
        var showCashFlow = false
        var preconfiguredDD = false
        var coBrandLogoUrl: String? = null
        var periodEarningsForEarnedWages = false
        var supportChatEnabled = false
        var instantPay1099AdvanceOrg = false
        var remittanceFileAutoConfirmationEnabled = false
        var isPaycardEnabled = false
        // Nullable only as a holder: it is non-null whenever bit 0x80000 has been cleared, and
        // otherwise the defaults constructor replaces it with PaycardVersion.V1.
        var paycardVersion: PaycardVersion? = null

        // Each cleared bit marks a defaulted parameter that was read from the JSON;
        // bits still set make the default constructor fall back to the declared defaults.
        var mask = 0.inv()
        // Throws if the next token is not the start of an object, so a top-level null or array is
        // rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed along with their values, so extra fields in
                    // the response do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loginURL = stringAdapter.fromJson(reader)
                    // Bit n belongs to constructor parameter n, which here equals the options
                    // index; loginURL is parameter 0, so 1.inv() clears bit 0.
                    mask = mask and 1.inv()
                }
                1 -> {
                    portalName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    hasLogin = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasLogin", "has_direct_deposit_login", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    requireFullDirectDeposit = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requireFullDirectDeposit",
                            "require_full_direct_deposit",
                            reader,
                        )
                    mask = mask and 8.inv()
                }
                4 -> {
                    directDepositFormAutoEmail = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "directDepositFormAutoEmail",
                            "direct_deposit_form_auto_email",
                            reader,
                        )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // An explicit null is accepted here and still clears bit 0x20, which yields
                    // the same null the default would give.
                    isCardOrderingRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    allowMinorAccounts = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowMinorAccounts",
                            "allow_minor_accounts",
                            reader,
                        )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    onboardingIncludeDirectDepositSubmission = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "onboardingIncludeDirectDepositSubmission",
                            "onboarding_include_ddsubmission",
                            reader,
                        )
                    mask = mask and 0x80.inv()
                }
                // These three properties have no defaults, so no mask bit is cleared; bits 0x100,
                // 0x200 and 0x400 stay set, and an absent key simply leaves the local null.
                8 -> supportPhone = stringAdapter.fromJson(reader)
                9 -> supportHelpCenterUrl = stringAdapter.fromJson(reader)
                10 -> supportHoursOfOperation = stringAdapter.fromJson(reader)
                11 -> {
                    showCashFlow = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "showCashFlow",
                            "enable_wallet_cash_flow_feature",
                            reader,
                        )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    preconfiguredDD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "preconfiguredDD",
                            "direct_deposit_preconfigured",
                            reader,
                        )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    coBrandLogoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    periodEarningsForEarnedWages = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "periodEarningsForEarnedWages",
                            "period_earnings_for_earned_wages",
                            reader,
                        )
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    supportChatEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportChatEnabled",
                            "support_chat_enabled",
                            reader,
                        )
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    instantPay1099AdvanceOrg = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "instantPay1099AdvanceOrg",
                            "instant_pay_1099_advance_org",
                            reader,
                        )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    remittanceFileAutoConfirmationEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "remittanceFileAutoConfirmationEnabled",
                            "enabled_remittance_file_auto_confirmation",
                            reader,
                        )
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    isPaycardEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaycardEnabled", "enable_paycard", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    paycardVersion = paycardVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paycardVersion", "paycard_version", reader)
                    // Bit 0x80000 belongs to parameter 19, the highest defaulted position, so the
                    // mask for these 20 parameters fits in one Int.
                    mask = mask and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used directly.
        if (mask == 0xff8ff.inv()) {
            // The check above compares against the complement of 0xff8ff, which is 0xff
            // (parameters 0 to 7) plus 0xff800 (parameters 11 to 19). Bits 8 to 10 and every bit
            // above 19 are never cleared, so equality means every defaulted key was read. For
            // example, a response with all keys present reaches this branch, while one missing
            // only enable_paycard leaves 0x40000 set and falls through to reflection.
            return OrganizationSettingsResponse(
                loginURL = loginURL,
                portalName = portalName,
                hasLogin = hasLogin,
                requireFullDirectDeposit = requireFullDirectDeposit,
                directDepositFormAutoEmail = directDepositFormAutoEmail,
                isCardOrderingRequired = isCardOrderingRequired,
                allowMinorAccounts = allowMinorAccounts,
                onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission,
                supportPhone = supportPhone,
                supportHelpCenterUrl = supportHelpCenterUrl,
                supportHoursOfOperation = supportHoursOfOperation,
                showCashFlow = showCashFlow,
                preconfiguredDD = preconfiguredDD,
                coBrandLogoUrl = coBrandLogoUrl,
                periodEarningsForEarnedWages = periodEarningsForEarnedWages,
                supportChatEnabled = supportChatEnabled,
                instantPay1099AdvanceOrg = instantPay1099AdvanceOrg,
                remittanceFileAutoConfirmationEnabled = remittanceFileAutoConfirmationEnabled,
                isPaycardEnabled = isPaycardEnabled,
                paycardVersion = paycardVersion as PaycardVersion,
            )
        }
        var localConstructor = cachedConstructor
        if (localConstructor == null) {
            // The synthetic defaults constructor takes the 20 declared parameter types, followed
            // by an Int bitmask and a DefaultConstructorMarker. The types listed here must match
            // the data class exactly, including primitive versus boxed, or the lookup throws
            // NoSuchMethodException.
            localConstructor = OrganizationSettingsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                PaycardVersion::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
        }
        // Every local is passed, including placeholder values for absent keys. For each bit still
        // set, the constructor ignores the passed value and evaluates the declared default, so a
        // missing enable_wallet_cash_flow_feature yields true and a missing paycard_version yields
        // V1. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            loginURL,
            portalName,
            hasLogin,
            requireFullDirectDeposit,
            directDepositFormAutoEmail,
            isCardOrderingRequired,
            allowMinorAccounts,
            onboardingIncludeDirectDepositSubmission,
            supportPhone,
            supportHelpCenterUrl,
            supportHoursOfOperation,
            showCashFlow,
            preconfiguredDD,
            coBrandLogoUrl,
            periodEarningsForEarnedWages,
            supportChatEnabled,
            instantPay1099AdvanceOrg,
            remittanceFileAutoConfirmationEnabled,
            isPaycardEnabled,
            paycardVersion,
            mask,
            null,
        )
    }

    /**
     * Names every property in the same order as options; whether null strings or a null
     * isCardOrderingRequired appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationSettingsResponse?) {
        if (value == null) {
            // A null root value cannot be encoded; callers that may pass null need the nullSafe
            // wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direct_deposit_login_url")
        stringAdapter.toJson(writer, value.loginURL)
        writer.name("direct_deposit_portal_name")
        stringAdapter.toJson(writer, value.portalName)
        writer.name("has_direct_deposit_login")
        // Several statements share a line here, and each name call must directly follow the value
        // written for the previous key.
        booleanAdapter.toJson(writer, value.hasLogin); writer.name("require_full_direct_deposit")
        booleanAdapter.toJson(writer, value.requireFullDirectDeposit); writer.name("direct_deposit_form_auto_email")
        booleanAdapter.toJson(writer, value.directDepositFormAutoEmail); writer.name("require_physical_card_ordering")
        nullableBooleanAdapter.toJson(writer, value.isCardOrderingRequired)
        writer.name("allow_minor_accounts")
        booleanAdapter.toJson(writer, value.allowMinorAccounts); writer.name("onboarding_include_ddsubmission")
        booleanAdapter.toJson(writer, value.onboardingIncludeDirectDepositSubmission); writer.name("support_phone")
        stringAdapter.toJson(writer, value.supportPhone)
        writer.name("support_help_center_url")
        stringAdapter.toJson(writer, value.supportHelpCenterUrl)
        writer.name("support_hours_of_operation")
        stringAdapter.toJson(writer, value.supportHoursOfOperation)
        writer.name("enable_wallet_cash_flow_feature")
        booleanAdapter.toJson(writer, value.showCashFlow); writer.name("direct_deposit_preconfigured")
        booleanAdapter.toJson(writer, value.preconfiguredDD); writer.name("co_brand_logo_url")
        stringAdapter.toJson(writer, value.coBrandLogoUrl)
        writer.name("period_earnings_for_earned_wages")
        booleanAdapter.toJson(writer, value.periodEarningsForEarnedWages); writer.name("support_chat_enabled")
        booleanAdapter.toJson(writer, value.supportChatEnabled); writer.name("instant_pay_1099_advance_org")
        booleanAdapter.toJson(writer, value.instantPay1099AdvanceOrg); writer.name("enabled_remittance_file_auto_confirmation")
        booleanAdapter.toJson(writer, value.remittanceFileAutoConfirmationEnabled); writer.name("enable_paycard")
        booleanAdapter.toJson(writer, value.isPaycardEnabled); writer.name("paycard_version")
        paycardVersionAdapter.toJson(writer, value.paycardVersion)
        writer.endObject()
    }
}
