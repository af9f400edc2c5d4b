/*
 * Converts OrganizationSettings to and from JSON with Moshi, reading or writing one object with 21
 * named keys. In fromJson, each key is matched against options and decoded by one of three shared
 * delegate adapters. Each key that has a default is also recorded in a bitmask. The mask then
 * chooses between a direct constructor call, when every defaulted key was present, and a
 * reflective call to the Kotlin defaults constructor, which is looked up once and cached. toJson
 * writes every property in the same key order through the same delegates.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrganizationSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationSettings>() {
    /**
     * The order of these names fixes the index that selectName returns, so each position must
     * match its branch in fromJson's when. Inserting or reordering a name shifts every later index
     * and the mask bit that its branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "loginURL",
        "portalName",
        "hasLogin",
        "requireFullDirectDeposit",
        "directDepositFormAutoEmail",
        "isCardOrderingRequired",
        "allowMinorAccounts",
        "onboardingIncludeDirectDepositSubmission",
        "supportPhone",
        "supportHelpCenterUrl",
        "supportHoursOfOperation",
        "showCashFlow",
        "preconfiguredDD",
        "coBrandLogoUrl",
        "periodEarningsForEarnedWages",
        "supportChatEnabled",
        "notFound",
        "instantPay1099AdvanceOrg",
        "remittanceFileAutoConfirmationEnabled",
        "isPaycardEnabled",
        "paycardVersion"
    )

    /**
     * One String? delegate serves all six string keys. The trailing name does not limit it to
     * loginURL.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "loginURL"
    )

    /**
     * One delegate serves all fourteen Boolean keys. In each Boolean branch, the elvis throw turns
     * a null result into a Moshi error that names the key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasLogin"
    )

    /**
     * Delegate for paycardVersion in both directions. Branch 20 rejects a null result on read.
     */
    private val paycardVersionAdapter: JsonAdapter<PaycardVersion> = moshi.adapter(
        PaycardVersion::class.java,
        emptySet(),
        "paycardVersion"
    )

    @Volatile
    private var constructorCache: Constructor<OrganizationSettings>? = null

    /**
     * Reads one JSON object into OrganizationSettings. Unknown keys are skipped, and a repeated
     * key keeps its last value. A JSON null for a Boolean key or for paycardVersion aborts with
     * the exception built by Util.unexpectedNull, while string keys accept null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OrganizationSettings {
        reader.beginObject()

        // mask0 starts with every bit set. Each defaulted property clears its own bit (index i
        // clears 1 shl i) when read, so a bit still set after the loop marks a key the JSON left
        // out.
        var mask0 = -1

        var loginURL: String? = null
        var portalName: String? = null
        // The Booleans start as false only as placeholders. On the reflective path, false is
        // passed for an absent key, and the set mask bit makes the defaults constructor use the
        // declared default instead.
        var hasLogin: Boolean? = false
        var requireFullDirectDeposit: Boolean? = false
        var directDepositFormAutoEmail: Boolean? = false
        var isCardOrderingRequired: Boolean? = false
        var allowMinorAccounts: Boolean? = false
        var onboardingIncludeDirectDepositSubmission: Boolean? = false
        var supportPhone: String? = null
        var supportHelpCenterUrl: String? = null
        var supportHoursOfOperation: String? = null
        var showCashFlow: Boolean? = false
        var preconfiguredDD: Boolean? = false
        var coBrandLogoUrl: String? = null
        var periodEarningsForEarnedWages: Boolean? = false
        var supportChatEnabled: Boolean? = false
        var notFound: Boolean? = false
        var instantPay1099AdvanceOrg: Boolean? = false
        var remittanceFileAutoConfirmationEnabled: Boolean? = false
        var isPaycardEnabled: Boolean? = false
        // paycardVersion starts null. The fast path's cast is reached only when bit 20 is clear,
        // which means branch 20 ran and rejected any null.
        var paycardVersion: PaycardVersion? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 and did not consume the name, so skipName and
                    // skipValue drop the key and its value together.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    loginURL = nullableStringAdapter.fromJson(reader)
                    // A nullable string still clears its bit, so an explicit JSON null counts as
                    // present and replaces any default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    portalName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                // A JSON null here throws; it does not fall back to the placeholder false or to
                // the declared default.
                2 -> {
                    hasLogin = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasLogin", "hasLogin", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    requireFullDirectDeposit = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requireFullDirectDeposit",
                            "requireFullDirectDeposit",
                            reader
                        )
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    directDepositFormAutoEmail = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "directDepositFormAutoEmail",
                            "directDepositFormAutoEmail",
                            reader
                        )
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    isCardOrderingRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isCardOrderingRequired",
                            "isCardOrderingRequired",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    allowMinorAccounts = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "allowMinorAccounts",
                            "allowMinorAccounts",
                            reader
                        )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    onboardingIncludeDirectDepositSubmission = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "onboardingIncludeDirectDepositSubmission",
                            "onboardingIncludeDirectDepositSubmission",
                            reader
                        )
                    mask0 = mask0 and 128.inv()
                }

                // Indices 8 to 10 clear no bit. The value read, or null when the key is absent,
                // goes to the constructor as it stands.
                8 -> supportPhone = nullableStringAdapter.fromJson(reader)
                9 -> supportHelpCenterUrl = nullableStringAdapter.fromJson(reader)
                10 -> supportHoursOfOperation = nullableStringAdapter.fromJson(reader)
                11 -> {
                    showCashFlow = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showCashFlow", "showCashFlow", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    preconfiguredDD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preconfiguredDD", "preconfiguredDD", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    coBrandLogoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    periodEarningsForEarnedWages = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "periodEarningsForEarnedWages",
                            "periodEarningsForEarnedWages",
                            reader
                        )
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    supportChatEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "supportChatEnabled",
                            "supportChatEnabled",
                            reader
                        )
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    notFound = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notFound", "notFound", reader)
                    mask0 = mask0 and 65536.inv()
                }

                17 -> {
                    instantPay1099AdvanceOrg = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "instantPay1099AdvanceOrg",
                            "instantPay1099AdvanceOrg",
                            reader
                        )
                    mask0 = mask0 and 131072.inv()
                }

                18 -> {
                    remittanceFileAutoConfirmationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "remittanceFileAutoConfirmationEnabled",
                        "remittanceFileAutoConfirmationEnabled",
                        reader
                    )
                    mask0 = mask0 and 262144.inv()
                }

                19 -> {
                    isPaycardEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isPaycardEnabled",
                            "isPaycardEnabled",
                            reader
                        )
                    mask0 = mask0 and 524288.inv()
                }

                20 -> {
                    // Unlike the string keys, an explicit null here throws, even though the
                    // variable itself is nullable.
                    paycardVersion = paycardVersionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paycardVersion",
                            "paycardVersion",
                            reader
                        )
                    mask0 = mask0 and 1048576.inv()
                }
            }
        }

        reader.endObject()

        // Every property that has a default value was present in the JSON
        if (mask0 == -2095360) {
            // Reached only when mask0 is -1 with bits 0 to 7 and 11 to 20 cleared, that is -1 -
            // (255 + 2095104) = -2095360. This means all eighteen defaulted keys were seen, and
            // bits 8 to 10 stay set either way. For example, JSON lacking only hasLogin leaves bit
            // 2 set, so mask0 is -2095356 and the reflective path runs instead. The !! operators
            // cannot fail here because every Boolean started as false.
            return OrganizationSettings(
                loginURL = loginURL,
                portalName = portalName,
                hasLogin = hasLogin!!,
                requireFullDirectDeposit = requireFullDirectDeposit!!,
                directDepositFormAutoEmail = directDepositFormAutoEmail!!,
                isCardOrderingRequired = isCardOrderingRequired!!,
                allowMinorAccounts = allowMinorAccounts!!,
                onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission!!,
                supportPhone = supportPhone,
                supportHelpCenterUrl = supportHelpCenterUrl,
                supportHoursOfOperation = supportHoursOfOperation,
                showCashFlow = showCashFlow!!,
                preconfiguredDD = preconfiguredDD!!,
                coBrandLogoUrl = coBrandLogoUrl,
                periodEarningsForEarnedWages = periodEarningsForEarnedWages!!,
                supportChatEnabled = supportChatEnabled!!,
                notFound = notFound!!,
                instantPay1099AdvanceOrg = instantPay1099AdvanceOrg!!,
                remittanceFileAutoConfirmationEnabled = remittanceFileAutoConfirmationEnabled!!,
                isPaycardEnabled = isPaycardEnabled!!,
                paycardVersion = paycardVersion as PaycardVersion
            )
        }

        // Missing properties are filled in by the synthetic defaults constructor
        var ctor = constructorCache
        // Only a read with a missing defaulted key reaches this point, and only the first such
        // read pays for the reflective lookup.
        if (ctor == null) {
            // The parameter list mirrors the Kotlin defaults constructor: the 21 property types in
            // declaration order, then the Int mask and the DefaultConstructorMarker. Any change to
            // OrganizationSettings' parameters must be repeated here, or getDeclaredConstructor
            // throws NoSuchMethodException.
            ctor = OrganizationSettings::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                PaycardVersion::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorCache = this }
        }

        // Arguments follow parameter order. mask0 tells the constructor which slots to replace
        // with defaults, and the trailing null fills the marker parameter. An exception thrown by
        // the constructor itself arrives wrapped in InvocationTargetException.
        return ctor.newInstance(
            loginURL, portalName, hasLogin, requireFullDirectDeposit,
            directDepositFormAutoEmail, isCardOrderingRequired, allowMinorAccounts,
            onboardingIncludeDirectDepositSubmission, supportPhone,
            supportHelpCenterUrl, supportHoursOfOperation, showCashFlow,
            preconfiguredDD, coBrandLogoUrl, periodEarningsForEarnedWages, supportChatEnabled,
            notFound, instantPay1099AdvanceOrg,
            remittanceFileAutoConfirmationEnabled, isPaycardEnabled,
            paycardVersion, mask0, null
        )
    }

    /**
     * Writes all 21 keys in options order. Null strings go through nullValue, so whether their
     * names appear depends on the writer's serializeNulls setting. A null value_ throws instead of
     * writing JSON null; callers who need null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: OrganizationSettings?) {
        value_?.let {
            writer.beginObject()
            writer.name("loginURL")
            nullableStringAdapter.toJson(writer, it.loginURL)
            writer.name("portalName")
            nullableStringAdapter.toJson(writer, it.portalName)
            writer.name("hasLogin")
            booleanAdapter.toJson(writer, it.hasLogin)
            writer.name("requireFullDirectDeposit")
            booleanAdapter.toJson(writer, it.requireFullDirectDeposit)
            writer.name("directDepositFormAutoEmail")
            booleanAdapter.toJson(writer, it.directDepositFormAutoEmail)
            writer.name("isCardOrderingRequired")
            booleanAdapter.toJson(writer, it.isCardOrderingRequired)
            writer.name("allowMinorAccounts")
            booleanAdapter.toJson(writer, it.allowMinorAccounts)
            writer.name("onboardingIncludeDirectDepositSubmission")
            booleanAdapter.toJson(writer, it.onboardingIncludeDirectDepositSubmission)
            writer.name("supportPhone")
            nullableStringAdapter.toJson(writer, it.supportPhone)
            writer.name("supportHelpCenterUrl")
            nullableStringAdapter.toJson(writer, it.supportHelpCenterUrl)
            writer.name("supportHoursOfOperation")
            nullableStringAdapter.toJson(writer, it.supportHoursOfOperation)
            writer.name("showCashFlow")
            booleanAdapter.toJson(writer, it.showCashFlow)
            writer.name("preconfiguredDD")
            booleanAdapter.toJson(writer, it.preconfiguredDD)
            writer.name("coBrandLogoUrl")
            nullableStringAdapter.toJson(writer, it.coBrandLogoUrl)
            writer.name("periodEarningsForEarnedWages")
            booleanAdapter.toJson(writer, it.periodEarningsForEarnedWages)
            writer.name("supportChatEnabled")
            booleanAdapter.toJson(writer, it.supportChatEnabled)
            writer.name("notFound")
            booleanAdapter.toJson(writer, it.notFound)
            writer.name("instantPay1099AdvanceOrg")
            booleanAdapter.toJson(writer, it.instantPay1099AdvanceOrg)
            writer.name("remittanceFileAutoConfirmationEnabled")
            booleanAdapter.toJson(writer, it.remittanceFileAutoConfirmationEnabled)
            writer.name("isPaycardEnabled")
            booleanAdapter.toJson(writer, it.isPaycardEnabled)
            writer.name("paycardVersion")
            paycardVersionAdapter.toJson(writer, it.paycardVersion)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * The capacity of 42 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(OrganizationSettings)") }
}
