/*
 * Reads and writes PlaidConnectionRequest as a JSON object, handing each property to an adapter
 * fetched from the Moshi instance once, in the constructor. fromJson accepts the names in any
 * order and records in a bit mask whether the defaulted mfa_token was seen. It then builds the
 * instance through the primary constructor, or through a reflected defaults constructor cached in
 * constructorRef when mfa_token was absent. toJson writes the four keys in a fixed order.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import mfa.MfaNotificationType

class PlaidConnectionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaidConnectionRequest>() {
  /**
   * Volatile, so a constructor stored by one thread is seen by others; two threads arriving first
   * at once may both look it up, and both find the same declared constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PlaidConnectionRequest>? = null

  /**
   * Positions here are the branch numbers in fromJson, from 0 for plaid_public_token to 3 for
   * notification_type; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaid_public_token",
      "plaid_on_success_metadata", "mfa_token", "notification_type")

  /**
   * Declared nullable so that a JSON null comes back as null and can be reported by unexpectedNull
   * with the key name, instead of reaching the non-null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "plaidPublicToken")

  private val nullablePlaidOnSuccessMetadataRequestAdapter: JsonAdapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest?> =
      moshi.adapter<PlaidConnectionRequest.PlaidOnSuccessMetadataRequest?>(PlaidConnectionRequest.PlaidOnSuccessMetadataRequest::class.java,
      emptySet(), "plaidOnSuccessMetadata")

  private val nullableStringAdapter1: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mfaToken")

  private val nullableMfaNotificationTypeAdapter: JsonAdapter<MfaNotificationType?> =
      moshi.adapter(MfaNotificationType::class.java, emptySet(), "notificationType")

  override fun toString(): String = "GeneratedJsonAdapter(PlaidConnectionRequest)"

  override fun fromJson(reader: JsonReader): PlaidConnectionRequest {
    var plaidPublicToken: String? = null
    var plaidOnSuccessMetadata: PlaidConnectionRequest.PlaidOnSuccessMetadataRequest? = null
    var mfaToken: String? = null
    var notificationType: MfaNotificationType? = null
    // Bit 2 is cleared once the defaulted mfa_token property has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        // A key that is present but null fails here with unexpectedNull; a key that never appears
        // is caught after the loop by missingProperty.
        0 -> plaidPublicToken = nullableStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("plaidPublicToken", "plaid_public_token", reader)
        1 -> plaidOnSuccessMetadata =
            nullablePlaidOnSuccessMetadataRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("plaidOnSuccessMetadata", "plaid_on_success_metadata",
            reader)
        2 -> {
          // Unlike the other keys, a JSON null is accepted here and stored as null.
          mfaToken = nullableStringAdapter1.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> notificationType = nullableMfaNotificationTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("notificationType", "notification_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when mfa_token is read, mask0 goes from -1 to -1 and -5, which is -5, so the test
    // matches and every argument is known. Without mfa_token, mask0 stays -1 and the else branch
    // runs.
    if (mask0 == 0xfffffffb.toInt()) {
      return PlaidConnectionRequest(
          plaidPublicToken = plaidPublicToken
              ?: throw Util.missingProperty("plaidPublicToken", "plaid_public_token",
              reader),
          plaidOnSuccessMetadata = plaidOnSuccessMetadata
              ?: throw Util.missingProperty("plaidOnSuccessMetadata",
              "plaid_on_success_metadata", reader),
          mfaToken = mfaToken,
          notificationType = notificationType
              ?: throw Util.missingProperty("notificationType", "notification_type",
              reader)
      )
    } else {
      // The default for mfa_token is applied by the synthetic defaults constructor.
      val localConstructor: Constructor<PlaidConnectionRequest> = this.constructorRef
          ?: PlaidConnectionRequest::class.java.getDeclaredConstructor(String::class.java,
          PlaidConnectionRequest.PlaidOnSuccessMetadataRequest::class.java, String::class.java,
          MfaNotificationType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit 2 in the mask makes the defaults constructor use the declared default for
      // mfaToken in place of the passed null; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          plaidPublicToken
              ?: throw Util.missingProperty("plaidPublicToken", "plaid_public_token", reader),
          plaidOnSuccessMetadata
              ?: throw Util.missingProperty("plaidOnSuccessMetadata",
              "plaid_on_success_metadata", reader),
          mfaToken,
          notificationType
              ?: throw Util.missingProperty("notificationType", "notification_type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaidConnectionRequest?) {
    // A null request cannot be written here; callers that need to write null wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaid_public_token")
    nullableStringAdapter.toJson(writer, value_.plaidPublicToken)
    writer.name("plaid_on_success_metadata")
    nullablePlaidOnSuccessMetadataRequestAdapter.toJson(writer, value_.plaidOnSuccessMetadata)
    // mfa_token is always named, but by default Moshi's writer drops both the name and a null
    // value unless serializeNulls is enabled.
    writer.name("mfa_token")
    nullableStringAdapter1.toJson(writer, value_.mfaToken)
    writer.name("notification_type")
    nullableMfaNotificationTypeAdapter.toJson(writer, value_.notificationType)
    writer.endObject()
  }
}
