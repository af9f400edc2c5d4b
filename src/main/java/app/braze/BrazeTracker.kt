package app.braze

import android.content.Context
import com.braze.Braze

/** Sends the app's custom events to Braze (in-app messages and content cards are keyed on them). */
class BrazeTracker(context: Context) {

    val braze: Braze = Braze.getInstance(context)

    fun logCustomEvent(eventName: String) {
        braze.logCustomEvent(eventName)
    }
}
