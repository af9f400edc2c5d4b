/*
 * Reads and writes a DigitalWalletProvisionRequest as a JSON object with five string keys.
 * fromJson stores each recognized value and records in a bitmask whether device_type appeared. It
 * then checks that the other four keys were present. Finally it builds the object directly or,
 * when device_type is missing, through a reflectively found constructor that supplies the default.
 * toJson writes all five keys in a fixed order.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

public class DigitalWalletProvisionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DigitalWalletProvisionRequest>() {
  /**
   * Looked up on the first fromJson call that lacks device_type and reused afterwards; volatile so
   * other threads see the stored reference.
   */
  @Volatile
  private var cachedConstructor: Constructor<DigitalWalletProvisionRequest>? = null

  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card_token", "device_id", "provisioning_app_version", "wallet_account_id", "device_type")

  private val stringAdapter: JsonAdapter<String>

  init {
    stringAdapter = moshi.adapter(String::class.java, emptySet(), "cardToken")
  }

  override fun fromJson(reader: JsonReader): DigitalWalletProvisionRequest {
    var cardToken: String? = null
    var deviceId: String? = null
    var provisioningAppVersion: String? = null
    var walletAccountId: String? = null
    var deviceType: String? = null
    reader.beginObject()
    // A cleared bit marks a parameter that was read; set bits fall back to constructor defaults.
    var `$mask0` = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
               cardToken = stringAdapter.fromJson(reader)
               // An explicit JSON null fails here, naming the field and key, rather than at the
               // missing-property checks.
               if (cardToken == null) throw Util.unexpectedNull("cardToken", "card_token", reader)
          }
          1 -> {
               deviceId = stringAdapter.fromJson(reader)
               if (deviceId == null) throw Util.unexpectedNull("deviceId", "device_id", reader)
          }
          2 -> {
               provisioningAppVersion = stringAdapter.fromJson(reader)
               if (provisioningAppVersion == null) throw Util.unexpectedNull("provisioningAppVersion", "provisioning_app_version", reader)
          }
          3 -> {
               walletAccountId = stringAdapter.fromJson(reader)
               if (walletAccountId == null) throw Util.unexpectedNull("walletAccountId", "wallet_account_id", reader)
          }
          4 -> {
               deviceType = stringAdapter.fromJson(reader)
               if (deviceType == null) throw Util.unexpectedNull("deviceType", "device_type", reader)
               // Clears bit 4: -1 and 0xffffffef is -17. A repeated device_type key clears the
               // same bit, and its later value wins.
               `$mask0` = `$mask0` and 0xffffffef.toInt()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // -17 means the device_type bit alone was cleared, so all values are known; the cast cannot
    // fail because a null deviceType was already rejected in the loop.
    return if (`$mask0` == -17) {
      // Required keys have no mask bit, so their absence shows only here, once the whole object is
      // consumed.
      if (cardToken == null) throw Util.missingProperty("cardToken", "card_token", reader)
      if (deviceId == null) throw Util.missingProperty("deviceId", "device_id", reader)
      if (provisioningAppVersion == null) throw Util.missingProperty("provisioningAppVersion", "provisioning_app_version", reader)
      if (walletAccountId == null) throw Util.missingProperty("walletAccountId", "wallet_account_id", reader)
      DigitalWalletProvisionRequest(cardToken, deviceId, provisioningAppVersion, walletAccountId, deviceType as String)
    } else {
      var localConstructor = this.cachedConstructor
      if (localConstructor == null) {
        // Kotlin's defaults-aware constructor takes the five strings, then the int mask, then the
        // marker type, which is passed as null.
        localConstructor = DigitalWalletProvisionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.cachedConstructor = localConstructor
      }
      if (cardToken == null) throw Util.missingProperty("cardToken", "card_token", reader)
      if (deviceId == null) throw Util.missingProperty("deviceId", "device_id", reader)
      if (provisioningAppVersion == null) throw Util.missingProperty("provisioningAppVersion", "provisioning_app_version", reader)
      if (walletAccountId == null) throw Util.missingProperty("walletAccountId", "wallet_account_id", reader)
      // With mask -1, the set bit 4 makes the constructor ignore the null deviceType and use its
      // default.
      localConstructor.newInstance(cardToken, deviceId, provisioningAppVersion, walletAccountId, deviceType, `$mask0`, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: DigitalWalletProvisionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card_token")
    stringAdapter.toJson(writer, value_.cardToken)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("provisioning_app_version")
    stringAdapter.toJson(writer, value_.provisioningAppVersion)
    writer.name("wallet_account_id")
    stringAdapter.toJson(writer, value_.walletAccountId)
    writer.name("device_type")
    stringAdapter.toJson(writer, value_.deviceType)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(DigitalWalletProvisionRequest)") }
}
