/*
 * Runs as the Mixpanel app initializer, registering user properties through EventTracker on a
 * coroutine launched with the given dispatcher.
 */
package app.analytics2

import com.mixpanel.android.mpmetrics.MixpanelAPI as p_2
import app.signup.send.SendCodeDefaults
import app.initializer.InAppModule
import app.initializer.InitializerType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MixpanelAnalytics(
    val mixpanelAPI: p_2,
    val eventTracker: EventTracker,
    val authHandler: SendCodeDefaults,
    val dispatcher: CoroutineDispatcher
) : InAppModule() {

    override val type: InitializerType = InitializerType.MIXPANEL

    override fun initialize() {
        // The coroutine is fire-and-forget: initialize returns before registration finishes, and
        // the scope is not kept.
        CoroutineScope(dispatcher).launch {
            eventTracker.registerUserProperties()
        }
    }
}
