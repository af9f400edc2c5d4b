package app.zalrotec.coordinator

import app.zalrotec.LocatorEffect

/** An output of the ATM locator screen, handed to the coordinator's view model as an action. */
data class LocatorEffectWrapper(val effect: LocatorEffect)
