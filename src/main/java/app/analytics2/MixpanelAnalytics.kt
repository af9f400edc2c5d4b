package app.analytics2

import Ql.p_2
import app.signup.send.SendCodeDefaults
import initializer.InAppModule
import initializer.InitializerType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MixpanelAnalytics(
    val mixpanelAPI: p_2,
    val eventTracker: EventTracker,
    val authHandler: SendCodeDefaults,
    val dispatcher: CoroutineDispatcher
) : InAppModule() {

    override val initializerType: InitializerType = InitializerType.MIXPANEL

    /**
     * Returns before registration finishes. The work runs in a new scope on the injected
     * dispatcher.
     */
    override fun initialize() {
        CoroutineScope(dispatcher).launch {
            eventTracker.registerUserProperties()
        }
    }
}
