package mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI

/** The home screen's handle on Mixpanel. */
class MixpanelApi(private val mixpanel: MixpanelAPI) {

    /** Ends the home screen's analytics session: the events queued so far are sent now. */
    fun stopSession() {
        mixpanel.flush()
    }
}
