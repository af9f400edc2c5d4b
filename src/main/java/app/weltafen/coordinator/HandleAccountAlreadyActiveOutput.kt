/*
 * Sign-up event carrying the already-active account component's output, which may be null.
 */
package app.weltafen.coordinator

import com.alleria.onboarding.weltafen.impl.alreadyactive.AccountAlreadyActiveComponent as Output
import app.signup.SignUpEvent

internal data class HandleAccountAlreadyActiveOutput(val output: Output?) : SignUpEvent
