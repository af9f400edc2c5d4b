package dobentryflow

import app.coordinator.ViewEffect
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput

/** The one-off effects of the date-of-birth entry screen. */
sealed interface DobEntryEffect : ViewEffect

/** Hands [output] to the fragment, which sends it out as the screen's result. */
data class DobEntryBackOutput(val output: DobEntryOutput) : DobEntryEffect
