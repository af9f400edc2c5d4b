/*
 * Reports app analytics events to Mixpanel and registers the signed-in user's identity and super
 * properties. Most track methods build a small property map and pass it through sendEvent to
 * trackMap, while track alone checks opt-out and sends no properties. syncUserProperties, reached
 * through registerUserProperties or prepareHome, first identifies the user. It then reads the
 * current location and the first organization preferences value, and finally registers location,
 * organization and session ids as super properties.
 */
package app.analytics2

import com.mixpanel.android.mpmetrics.MixpanelAPI as p_2
import android.content.Context
import app.signup.send.SendCodeDefaults
import com.alleria.models.api.organizations.OrganizationPreferences
import app.messaging.ConversationKitInitializer
import android.app.Application as AppHelper
import kotlinx.coroutines.flow.first
import logging.BranchLogger
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsReporter
import app.logging.logError
import app.suspend.LocationRepository
import app.suspend.UserRepository
import app.preauth.OrganizationRepository
import session.SessionIdHandler

class EventTracker(
    val mixpanelApi: p_2,
    val locationRepository: LocationRepository,
    val organizationRepository: OrganizationRepository,
    val userRepository: UserRepository,
    val authHandler: SendCodeDefaults,
    val sessionInfo: SessionIdHandler,
    val analyticsConfig: ConversationKitInitializer,
    appDelegate: AppHelper,
    val context: Context
) : AnalyticsReporter {

    init {
        // Touches the registry so it is initialized before the logger delegate is created.
        LoggerRegistry.loggers
    }

    val logger: BranchLogger by LoggerTagDelegate()

    override fun trackKycFailure(errorDetail: String?) {
        // A null errorDetail sends under_age=true in its place, so each event carries exactly one
        // of the two keys: trackKycFailure(null) gives {under_age=true}, trackKycFailure("x")
        // gives {error_detail=x}.
        sendEvent("branch_card_failed_kyc", mapOf(if (errorDetail != null) "error_detail" to errorDetail else "under_age" to true))
    }

    override fun trackDialogView(title: String, message: String, className: String?) {
        // className may be null, in which case the class key is still put in the map with a null
        // value.
        sendEvent("general:miscellaneous|dialog.pageview", mapOf("title" to title, "message" to message, "class" to className))
    }

    /**
     * Unlike sendEvent, nothing is sent here when tracking is opted out, and no properties are
     * attached.
     */
    override fun track(eventName: String) {
        if (mixpanelApi.hasOptedOutTracking()) {
            return
        }
        mixpanelApi.track(eventName, null)
    }

    /**
     * Passes properties, which may be null, straight to sendEvent, so no opt-out check applies
     * here either.
     */
    override fun trackEvent(eventName: String, properties: Map<String, Any?>?) = sendEvent(eventName, properties)

    /**
     * Forwards every event without the opt-out check that track applies.
     */
    fun sendEvent(eventName: String, properties: Map<String, Any?>?) {
        mixpanelApi.trackMap(eventName, properties)
    }

    override fun trackLocationEvent(eventName: String, forCurrentLocation: Boolean) {
        sendEvent(eventName, mapOf("for_current_location" to forCurrentLocation))
    }

    override fun trackResult(resultCode: Int, eventName: String) {
        sendEvent(eventName, mapOf("result_code" to resultCode))
    }

    override fun trackOfferDetailsView(merchantName: String, merchantId: String, offerType: String) {
        sendEvent("rewards:offerDetails|root:pageview", mapOf("merchant_name" to merchantName, "merchant_id" to merchantId, "offer_type" to offerType))
    }

    override fun trackErrorView(title: String, message: String, className: String?) {
        sendEvent("general:tab|error.pageview", mapOf("title" to title, "message" to message, "class" to className))
    }

    suspend fun identifyUser(api: p_2) {
        // The user preferences are fetched before the id is checked, so they are read even when
        // nothing is identified.
        val people = api.people
        val preferences = userRepository.getUserPreferences()
        val userId = authHandler.userId
        // An empty userId skips identify and every people property, leaving the Mixpanel identity
        // as it was.
        if (userId.length > 0) {
            api.identify(userId)
            people.set("\$name", preferences.userName)
            people.set("\$email", preferences.userEmail)
            people.set("\$phone", preferences.userPhone)
            people.set("user_id", userId)
        }
    }

    suspend fun registerUserProperties() {
        syncUserProperties()
    }

    /** Called by app.deeplink2.DeepLinkHandler before it opens home: registers the user's properties. */
    suspend fun prepareHome() {
        registerUserProperties()
    }

    /** Registers the user's identity and the location/organization super properties with Mixpanel. */
    suspend fun syncUserProperties() {
        val api = mixpanelApi
        identifyUser(api)
        // Steps run in order: the identity is set before the super properties, and first()
        // suspends until the organization preferences flow emits a value.
        val locationId = locationRepository.getCurrentLocation().id
        val organizationPreferences: OrganizationPreferences =
            organizationRepository.organizationPreferences.first()
        val orgId = organizationPreferences.orgId
        // A JSONException is logged rather than rethrown, so registerSuperProperties is skipped
        // for that call.
        try {
            val properties = JSONObject()
            properties.put("location_id", locationId)
            properties.put("org_id", orgId)
            // The session id is read when this line runs, so the super properties carry whichever
            // session is current at that moment.
            properties.put("session_id", sessionInfo.sessionId)
            api.registerSuperProperties(properties)
        } catch (e: JSONException) {
            logger.logError(e)
        }
    }
}
