package app.platform

import E.v0_2
import android.hardware.camera2.CaptureResult
import android.util.Log
import app.preauth.SupportRepository
import app.preferences.EncryptedPreferencesManager
import app.support.SupportUpdates
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.c_2
import com.google.android.play.core.review.ReviewException
import app.packagefragments.z_2
import java.util.Locale
import app.ui2.H7_2
import app.ui2.K7_2
import app.ui2.o0_2

/**
 * Each constructor stores different types in source and target, and each method casts them to the
 * type it needs. Calling a method on an instance built by a non-matching constructor throws a cast
 * exception.
 */
class PlatformAdapter : qn.y_2, E.p_2, Tn.e_2 {
    var source: Any? = null
    var target: Any? = null

    constructor(source: Any?, target: Any?) {
        this.source = source
        this.target = target
    }

    /**
     * The flag's value is never read; it only selects this overload.
     */
    constructor(source: Any?, target: Any?, flag: Boolean) {
        // Note the swapped assignment order
        this.target = source
        this.source = target
    }

    constructor(encryptedPreferencesManager: EncryptedPreferencesManager, supportRepository: SupportRepository) {
        this.source = encryptedPreferencesManager
        this.target = supportRepository
    }

    constructor(states: Map<*, *>?) {
        this.source = states
        // source is set before this instance is passed on to build target.
        this.target = Wn.k_2("Java nullability annotation states").c(z_2(this, 4))
    }

    override fun a(): v0_2 {
        return source as v0_2
    }

    override fun b(): Long {
        // The timestamp can be absent from a capture result, and -1 then means that no timestamp
        // was present.
        val timestamp = (target as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        return timestamp ?: -1L
    }

    override fun c(): E.o_2 {
        // Both null and an unrecognised value map to UNKNOWN, but only a non-null unrecognised
        // value is logged.
        val state = (target as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)
        return when (state) {
            null -> E.o_2.UNKNOWN
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> E.o_2.INACTIVE
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> E.o_2.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> E.o_2.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> E.o_2.LOCKED
            else -> {
                o0_2.d("C2CameraCaptureResult", "Undefined awb state: $state")
                E.o_2.UNKNOWN
            }
        }
    }

    override fun d(): E.m {
        val state = (target as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)
        return when (state) {
            null -> E.m.UNKNOWN
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> E.m.INACTIVE
            // PRECAPTURE is folded into SEARCHING, so callers cannot tell a precapture sequence
            // apart from ordinary metering.
            CaptureResult.CONTROL_AE_STATE_SEARCHING,
            CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> E.m.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> E.m.CONVERGED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> E.m.LOCKED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> E.m.FLASH_REQUIRED
            else -> {
                o0_2.d("C2CameraCaptureResult", "Undefined ae state: $state")
                E.m.UNKNOWN
            }
        }
    }

    override fun e(classId: Gn.b_2): Tn.d_2? {
        val source = source as `as`.q_2
        val zendeskClient = target as zn.e_2
        val db = H7_2.c(source, classId, Dn.e_2.g)
        return if (db == null) {
            null
        } else {
            jn.c_2.a(db.a).equals(classId)
            zendeskClient.g(db)
        }
    }

    override fun f(): CaptureResult {
        return target as CaptureResult
    }

    override fun g(): E.n_2 {
        val state = (target as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)
        return when (state) {
            null -> E.n_2.UNKNOWN
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> E.n_2.INACTIVE
            // Passive and active scans both report SCANNING.
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN,
            CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> E.n_2.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> E.n_2.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> E.n_2.PASSIVE_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> E.n_2.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> E.n_2.LOCKED_NOT_FOCUSED
            else -> {
                o0_2.d("C2CameraCaptureResult", "Undefined af state: $state")
                E.n_2.UNKNOWN
            }
        }
    }

    fun putValue(value: Any?, key: String?): PlatformAdapter {
        (target as c_2?)?.e(value, key)
        return this
    }

    // Level 6 is the error priority.
    fun logError(msg: String, throwable: Throwable?, map: Map<*, *>?): PlatformAdapter {
        val logger = target as c_2?
        c_2.u(logger!!, 6, msg, throwable, map)
        return this
    }

    fun getString(): String {
        // A null source yields an empty string rather than null.
        return source as String? ?: ""
    }

    // Level 4 is the info priority.
    fun logInfo(msg: String, map: Map<*, *>?): PlatformAdapter {
        val logger = target as c_2?
        c_2.u(logger!!, 4, msg, null, map)
        return this
    }

    /**
     * The token is overwritten first, so it stays cleared even if the repository update fails or
     * is cancelled.
     */
    suspend fun clearJwt() {
        (source as EncryptedPreferencesManager).putString("ZENDESK_JWT", "")
        (target as SupportRepository).update(SupportUpdates(0))
    }

    fun requestReview(): Mh.o_2 {
        val reviewManager = source as xi.g_2
        val logger = xi.g_2.c
        logger.e("requestInAppReview (%s)", reviewManager.b)
        val service = reviewManager.a
        // With no service available, the review fails at once with code -1, returned as a failed
        // task rather than thrown.
        if (service == null) {
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e(
                    "PlayCore",
                    Dq.a_2.g(logger.b, "Play Store app is either not installed or not the official version")
                )
            }
            val errorMessages = zi.a_2.a
            // If no message is registered for -1, the text after the code is empty.
            val message = String.format(
                Locale.getDefault(),
                "Review Error(%d): %s",
                -1,
                if (!errorMessages.containsKey(-1)) ""
                else (errorMessages[-1] as String?) +
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" +
                    (zi.a_2.b[-1] as String?) + ")"
            )
            val status = Status(-1, message, null, null)
            return K7_2.f(ReviewException(status))
        }
        val taskSource = Mh.h_2()
        val callback = xi.e_2(reviewManager, taskSource, taskSource)
        val request = yi.f_2(service, taskSource, taskSource, callback)
        // The returned task completes later through the callback, not within this method.
        service.a().post(request)
        return taskSource.a
    }

    /**
     * Both fields stay null here. Any method that casts them fails, except putValue, which does
     * nothing, and getString, which returns an empty string.
     */
    constructor()
}
