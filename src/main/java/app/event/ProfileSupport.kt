/*
 * Gathers byte decoding helpers, a sign-up redirect builder, module version selection and many
 * interface methods with fixed results into one stateless class. The companion functions stand
 * alone. Hex and Base64 decoding, UTF-8 encoding and array copies each yield a ByteString.
 * createDefaultConfig builds the MonetizeConfig that buildFromJson also returns, and
 * buildSignUpRedirect picks strings per app flavor. Most instance methods return empty strings,
 * null, false or fixed enum values, while onResultReceived maps install result codes to log lines
 * and the camcorder methods pass straight to CamcorderProfile.
 */
package app.event

import android.content.Context
import android.media.CamcorderProfile
import android.util.Log
import androidx.fragment.app.L_2
import app.config.AppFlavor
import app.ui2.NavigationHelper
import billing.MonetizeDispatch
import bytes.Base64Alphabet
import bytes.ByteChecks
import bytes.ByteString
import callbacks.SharedCallback
import codec.HexDigits
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import component.ComponentFactory
import component.QualifiedKey
import confirm.ConfirmationCompanion
import device.DeviceInfo
import diagnostics.DiagnosticsCallback
import dispatch.DispatchInput
import environment.EnvironmentInfo
import export.ExportHandler
import export.ExportWriter
import files.SessionFileProvider
import fonts.TextFormat
import host.ActivityContext
import media.CamcorderProfileProvider
import modules.ModuleVersions
import modules.SelectionResult
import modules.VersionPolicy
import monetize.MonetizeConfig
import monetize.MonetizeConfigParser
import monetize.MonetizeOffer
import network.ConnectionType
import org.json.JSONObject
import permission.PermissionState
import platform.ComponentContainer
import platform.ScrollFeedbackListener
import plugins.Plugin
import plugins.PluginSet
import session.SessionLimits
import strings.StringConcat
import tracking.TrackedEvent
import java.io.File
import java.util.concurrent.TimeUnit

class ProfileSupport : EventSink, SessionFileProvider, DeviceInfo, MonetizeConfigParser, DiagnosticsCallback,
    EnvironmentInfo, SharedCallback, VersionPolicy, ExportHandler, ComponentFactory, CamcorderProfileProvider,
    ScrollFeedbackListener {

    companion object {
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Each byte needs two digits, so an odd length throws before any decoding. Example:
            // "1f" gives 1 shl 4 = 16 plus 15, so the single byte 31, and an empty string gives an
            // empty ByteString.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val high = HexDigits.decodeHexDigit(hex[i * 2]) shl 4
                result[i] = (HexDigits.decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun createDefaultConfig(dispatch: MonetizeDispatch): MonetizeConfig =
            MonetizeConfig(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1), SessionLimits(8, 5), MonetizeOffer(true, false, false), 10.0, 1.2, 60)

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            // Keep the source text so it does not have to be decoded again.
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        fun byteStringOf(bytes: ByteArray): ByteString {
            ByteString.EMPTY
            val length = bytes.size
            ByteChecks.checkOffsetAndCount(bytes.size, 0, length)
            // copyOfRange always makes a new array, so later writes to bytes do not change the
            // returned ByteString.
            return ByteString(bytes.copyOfRange(0, length))
        }

        /**
         * Chooses message, steps and footnote by flavor. BRAVI gets five steps and a message made
         * of a regular-font title plus body text, and OMNI gets three steps without the bank name.
         * Any other flavor gets three steps naming the app and bank. bankId, bankName and the two
         * optional values pass through unchanged.
         */
        @JvmStatic
        fun buildSignUpRedirect(
            context: Context,
            appFlavor: AppFlavor,
            bankId: Int?,
            bankName: String, customMsgTitle: String? = null,
            setDPCCardMessageHidden: Boolean = true
        ): SignUpRedirectInput {
            val message = when (appFlavor) {
                AppFlavor.BRAVI -> StringConcat.concat(TextFormat.regularFont(context.getString(R.string.title_bravi)), context.getString(R.string.msg_bravi_message))
                AppFlavor.OMNI -> context.getString(R.string.msg_omni_message)
                else -> context.getString(R.string.subtitle_app_message_withoutlink, bankName)
            }
            val appName = context.getString(R.string.app_full_name)
            val messageSteps = when (appFlavor) {
                AppFlavor.BRAVI -> listOf(
                    context.getString(R.string.msg_bravi_step_1, bankName),
                    context.getString(R.string.bravi_str2),
                    context.getString(R.string.msg_bravi_step_3, appName),
                    context.getString(R.string.msg_bravi_step_4, appName),
                    context.getString(R.string.subtitle_app_link_c, bankName, appName),
                )
                AppFlavor.OMNI -> listOf(
                    context.getString(R.string.msg_omni_step_1),
                    context.getString(R.string.msg_omni_step_2),
                    context.getString(R.string.msg_omni_step_3)
                )
                else -> listOf(
                    context.getString(R.string.subtitle_app_link_a, appName, bankName),
                    context.getString(R.string.subtitle_app_link_b, appName),
                    context.getString(R.string.subtitle_app_link_c, bankName, appName)
                )
            }

            val messageFootnote: String = when (appFlavor) {
                AppFlavor.BRAVI -> context.getString(R.string.msg_bravi_foot_note, bankName)
                AppFlavor.OMNI -> context.getString(R.string.msg_omni_footnote)
                else -> context.getString(R.string.msg_footnote, bankName)
            }
            return SignUpRedirectInput(
                bankId = bankId,
                bankName = bankName,
                message = message,
                messageSteps = messageSteps,
                messageFootnote = messageFootnote,
                customMsgTitle = customMsgTitle,
                setDPCCardMessageHidden = setDPCCardMessageHidden
            )
        }

        // Accepts both the standard and the URL-safe alphabet; returns null for malformed input.
        @JvmStatic
        fun decodeBase64(text: String): ByteString? {
            Base64Alphabet.BASE64
            // Trailing padding and whitespace are dropped first. An '=' before that point reaches
            // the else branch and returns null, and empty or all-padding input yields an empty
            // ByteString.
            var limit = text.length
            while (limit > 0) {
                val c = text[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // The size counts every remaining character, inner whitespace included, so it can
            // exceed the result, and the copy at the end trims it. Example: a limit of 3 gives 3 *
            // 6 / 8 = 2 bytes.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0
            var pos = 0
            while (pos < limit) {
                val c = text[pos]
                val bits: Int = when (c) {
                    in 'A'..'Z' -> c - 'A'
                    in 'a'..'z' -> c - 'a' + 26
                    in '0'..'9' -> c - '0' + 52
                    '+', '-' -> 62
                    '/', '_' -> 63
                    '\n', '\r', ' ', '\t' -> {
                        pos++
                        continue
                    }
                    else -> return null
                }
                // word is never reset. Only its low 24 bits matter, since each write keeps one of
                // bits 16-23, 8-15 or 0-7 through toByte.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }
            // One leftover character is only 6 bits and cannot form a byte. Two leftovers hold 12
            // bits, and shifting left 12 then right 16 keeps their top 8. Three hold 18 bits,
            // which shift left 6 to fill 24, and the top 16 give two bytes. Example: "TWE=" leaves
            // 19, 22 and 4, which give bytes 77 and 97.
            when (inCount % 4) {
                1 -> return null
                2 -> out[outCount++] = (word shl 12 shr 16).toByte()
                3 -> {
                    val shifted = word shl 6
                    out[outCount++] = (shifted shr 16).toByte()
                    out[outCount++] = (shifted shr 8).toByte()
                }
            }
            val result = if (outCount == out.size) out else out.copyOf(outCount)
            return ByteString(result)
        }
    }

    /**
     * Collects every unqualified Plugin registration from the container into one PluginSet.
     */
    override fun create(container: ComponentContainer): Any {
        val plugins = container.setOf(QualifiedKey.unqualified(Plugin::class.java))
        return PluginSet(plugins)
    }

    fun showInput(activity: L_2, input: DispatchInput, context: ActivityContext) {
        NavigationHelper.launch(activity) {
            // The options pop the back stack up to and including the splash destination, so going
            // back from the dispatch screen does not reach the splash.
            it.navigateTo(DispatchScreenDirections.show().withInput(input), { popUpTo(R.id.navigation_splash) { inclusive = true } }, context, true)
        }
    }

    override fun start() {}

    override fun getMinidumpFile(): File? = null

    override fun write(writer: ExportWriter, confirmation: ConfirmationCompanion): Boolean = false

    override fun record(event: TrackedEvent) {}

    /**
     * getProfile and hasProfile pass the same camera id and quality straight to CamcorderProfile.
     */
    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun getAppVersion(): String = ""

    /**
     * json is not read, so callers get the same config as createDefaultConfig.
     */
    override fun buildFromJson(dispatch: MonetizeDispatch, json: JSONObject): MonetizeConfig = createDefaultConfig(dispatch)

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 go to the error log with data as the throwable, so data must be a Throwable
     * or null or the cast throws ClassCastException. Code 9 and unknown codes log an empty message
     * at debug level.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the failure results carry a throwable.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    override fun discard(event: TrackedEvent) {}

    override fun getBuildVersion(): String = ""

    override fun getDeviceModel(): String = ""

    override fun resolveFile(file: File): File? = null

    override fun getManufacturer(): String = ""

    override fun getOsVersion(): String = ""

    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {}

    override fun getLocale(): String = ""

    /**
     * Always reports GRANTED, whatever the device's actual permission.
     */
    override fun getPermissionState(): PermissionState = PermissionState.GRANTED

    override fun stop() {}

    override fun getCarrier(): String = ""

    override fun hasProfile(cameraId: Int, quality: Int): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    override fun getInstallerPackage(): String = ""

    /**
     * The remote lookup passes false when a local version exists and true only when it is 0.
     * Example: local 0 and remote 0 give 0, local 2 and remote 4 give 1, and local 4 and remote 4
     * give -1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): SelectionResult {
        val result = SelectionResult()
        val localVersion = versions.getLocalVersion(context, moduleId)
        result.localVersion = localVersion
        var selection = 1
        val remoteVersion = if (localVersion != 0) {
            versions.getRemoteVersion(context, moduleId, false)
        } else {
            versions.getRemoteVersion(context, moduleId, true)
        }
        result.remoteVersion = remoteVersion
        if (result.localVersion == 0 && remoteVersion == 0) {
            result.selection = 0
            return result
        }
        if (result.localVersion >= remoteVersion) {
            selection = -1
        }
        result.selection = selection
        return result
    }

    override fun getMetadataFile(): File? = null

    override fun getConnectionType(): ConnectionType = ConnectionType.MOBILE
}
