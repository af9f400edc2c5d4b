package app.tracking

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

/**
 * The app's handle on the Mixpanel client for the session calls: tracking one event, tying the
 * events and the people profile to the signed-in user, and the user's opt-out.
 */
class MixpanelApi(private val mixpanel: MixpanelAPI) {

    /** The ids Mixpanel sends the events under. */
    val identity: Identity = Identity()

    /** True when the user opted out of tracking; nothing is sent then. */
    fun hasOptedOut(): Boolean = mixpanel.hasOptedOutTracking()

    fun track(eventName: String, properties: JSONObject?) {
        mixpanel.track(eventName, properties)
    }

    /** Sends the events from now on under [distinctId]. */
    fun identify(distinctId: String) {
        mixpanel.identify(distinctId)
    }

    /** Ties the people profile to [distinctId]. */
    fun identifyPeople(distinctId: String) {
        mixpanel.people.identify(distinctId)
    }

    inner class Identity {
        /** The id the events go out under now. */
        fun distinctId(): String = mixpanel.distinctId
    }
}
