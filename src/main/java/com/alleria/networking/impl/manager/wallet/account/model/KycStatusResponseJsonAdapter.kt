/*
 * Converts between JSON objects and KycStatusResponse for Moshi, reading keys in any order and
 * writing them in a fixed order. fromJson collects each known key into a local nullable variable,
 * then builds the data class once the object ends. It applies the same defaults the class declares
 * and throws for required keys that never appeared. The options table, the when branch indices and
 * the names written by toJson must all list the same keys. The delegate adapters are obtained once
 * from the Moshi instance at construction and reused on every call.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.models.AddressResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class KycStatusResponse(
 *   @Json(name = "attempted")
 *   val attempted: Boolean,
 *   @Json(name = "birthdate")
 *   val birthdate: String?,
 *   @Json(name = "status")
 *   val status: String?,
 *   @Json(name = "inquiry_id")
 *   val inquiryId: String?,
 *   @Json(name = "message")
 *   val message: String,
 *   @Json(name = "passed")
 *   val passed: Boolean,
 *   @Json(name = "under_age")
 *   val underAge: Boolean?,
 *   @Json(name = "address")
 *   val address: AddressResponse?,
 *   @Json(name = "verified_address")
 *   val raltaRel: AddressResponse?,
 *   @Json(name = "has_existing_account")
 *   val hasExistingAccount: Boolean = false,
 *   @Json(name = "needs_review")
 *   val needsReview: Boolean = false,
 *   @Json(name = "additional_documentation_attempted")
 *   val additionalDocumentationAttempted: Boolean = false,
 *   @Json(name = "minimum_age")
 *   val minimumAge: Int? = null,
 *   @Json(name = "minor_accounts_allowed")
 *   val minorAccountsAllowed: Boolean,
 *   @Json(name = "paycard_account")
 *   val isPaycardAccount: Boolean = false,
 *   @Json(name = "allow_additional_documentation")
 *   val allowAdditionalDocumentation: Boolean = true,
 * )
 * ```
 *
 * @nodoc
 */
internal class KycStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KycStatusResponse>() {
  /**
   * The key order here sets the index selectName returns, from 0 for "attempted" to 15 for
   * "allow_additional_documentation". Inserting a key shifts every later index, so the when
   * branches in fromJson must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempted", "birthdate",
      "status", "inquiry_id", "message", "passed", "under_age", "address", "verified_address",
      "has_existing_account", "needs_review", "additional_documentation_attempted", "minimum_age",
      "minor_accounts_allowed", "paycard_account", "allow_additional_documentation")

  /**
   * Built from the primitive boolean type and shared by all eight non-null Boolean properties. A
   * JSON null for any of them is rejected rather than replaced by a default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "attempted")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "birthdate")

  /**
   * Both string adapters come from String::class.java and differ only in their declared Kotlin
   * nullability. The requirement that message be present and non-null is enforced by the elvis
   * checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Uses the object Boolean type, so a JSON null for under_age is kept as null instead of being
   * rejected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "underAge")

  /**
   * Shared by address and verified_address. Both are stored here as AddressResponse, and
   * conversion to the model type happens only in toKycStatus.
   */
  private val nullableAddressResponseAdapter: JsonAdapter<AddressResponse?> =
      moshi.adapter(AddressResponse::class.java, emptySet(), "address")

  /**
   * Uses the object Int type so that minimum_age can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minimumAge")

  override fun toString(): String = "GeneratedJsonAdapter(KycStatusResponse)"

  override fun fromJson(reader: JsonReader): KycStatusResponse {
    // Every local starts null, so after the loop null means the key was absent, or explicitly null
    // for nullable properties. The constructor call then picks a default or reports a missing
    // property.
    var attempted: Boolean? = null
    var birthdate: String? = null
    var status: String? = null
    var inquiryId: String? = null
    var message: String? = null
    var passed: Boolean? = null
    var underAge: Boolean? = null
    var address: AddressResponse? = null
    var raltaRel: AddressResponse? = null
    var hasExistingAccount: Boolean? = null
    var needsReview: Boolean? = null
    var additionalDocumentationAttempted: Boolean? = null
    var minimumAge: Int? = null
    var minorAccountsAllowed: Boolean? = null
    var isPaycardAccount: Boolean? = null
    var allowAdditionalDocumentation: Boolean? = null
    reader.beginObject()
    // selectName consumes a matching name and returns its index. A repeated key simply overwrites
    // the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attempted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attempted",
            "attempted", reader)

        1 -> birthdate = nullableStringAdapter.fromJson(reader)

        2 -> status = nullableStringAdapter.fromJson(reader)

        3 -> inquiryId = nullableStringAdapter.fromJson(reader)

        4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        5 -> passed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passed",
            "passed", reader)

        6 -> underAge = nullableBooleanAdapter.fromJson(reader)

        7 -> address = nullableAddressResponseAdapter.fromJson(reader)

        8 -> raltaRel = nullableAddressResponseAdapter.fromJson(reader)

        // hasExistingAccount has a default of false, but a JSON null here still throws; only an
        // absent key gets the default. For example, {"has_existing_account": null} fails, while
        // leaving the key out yields false.
        9 -> hasExistingAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasExistingAccount", "has_existing_account", reader)

        10 -> needsReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needsReview",
            "needs_review", reader)

        11 -> additionalDocumentationAttempted = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalDocumentationAttempted",
            "additional_documentation_attempted", reader)

        // A nullable Int, so both a missing key and an explicit null end as null, matching the
        // class default.
        12 -> minimumAge = nullableIntAdapter.fromJson(reader)

        13 -> minorAccountsAllowed = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minorAccountsAllowed", "minor_accounts_allowed", reader)

        14 -> isPaycardAccount = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPaycardAccount", "paycard_account", reader)

        15 -> allowAdditionalDocumentation = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("allowAdditionalDocumentation", "allow_additional_documentation"
            , reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped as well as the name. Otherwise the reader would be left on
          // the value when the loop asks for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are resolved here. Omitting attempted, message, passed or minorAccountsAllowed
    // throws a missing-property error, since they have no default. Four defaulted Booleans fall
    // back to false, allowAdditionalDocumentation falls back to true, and the remaining nullable
    // fields stay null.
    return KycStatusResponse(
        attempted = attempted ?: throw Util.missingProperty("attempted", "attempted", reader),
        birthdate = birthdate,
        status = status,
        inquiryId = inquiryId,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        passed = passed ?: throw Util.missingProperty("passed", "passed", reader),
        underAge = underAge,
        address = address,
        raltaRel = raltaRel,
        hasExistingAccount = hasExistingAccount ?: false,
        needsReview = needsReview ?: false,
        additionalDocumentationAttempted = additionalDocumentationAttempted ?: false,
        minimumAge = minimumAge,
        minorAccountsAllowed = minorAccountsAllowed ?: throw Util.missingProperty("minorAccountsAllowed",
            "minor_accounts_allowed", reader),
        isPaycardAccount = isPaycardAccount ?: false,
        allowAdditionalDocumentation = allowAdditionalDocumentation ?: true
    )
  }

  /**
   * Writes all sixteen keys in options order, handing nullable values, null included, to their
   * delegates. status goes out as the raw string, not the mapped VerificationStatus.
   */
  override fun toJson(writer: JsonWriter, value: KycStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempted")
    booleanAdapter.toJson(writer, value.attempted)
    writer.name("birthdate")
    nullableStringAdapter.toJson(writer, value.birthdate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("inquiry_id")
    nullableStringAdapter.toJson(writer, value.inquiryId)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("passed")
    booleanAdapter.toJson(writer, value.passed)
    writer.name("under_age")
    nullableBooleanAdapter.toJson(writer, value.underAge)
    writer.name("address")
    nullableAddressResponseAdapter.toJson(writer, value.address)
    writer.name("verified_address")
    // raltaRel is written back under the verified_address name, mirroring branch 8 of fromJson.
    nullableAddressResponseAdapter.toJson(writer, value.raltaRel)
    writer.name("has_existing_account")
    booleanAdapter.toJson(writer, value.hasExistingAccount)
    writer.name("needs_review")
    booleanAdapter.toJson(writer, value.needsReview)
    writer.name("additional_documentation_attempted")
    booleanAdapter.toJson(writer, value.additionalDocumentationAttempted)
    writer.name("minimum_age")
    nullableIntAdapter.toJson(writer, value.minimumAge)
    writer.name("minor_accounts_allowed")
    booleanAdapter.toJson(writer, value.minorAccountsAllowed)
    writer.name("paycard_account")
    booleanAdapter.toJson(writer, value.isPaycardAccount)
    writer.name("allow_additional_documentation")
    booleanAdapter.toJson(writer, value.allowAdditionalDocumentation)
    writer.endObject()
  }
}
