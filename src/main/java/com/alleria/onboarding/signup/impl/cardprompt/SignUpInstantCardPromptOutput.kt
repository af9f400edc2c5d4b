package com.alleria.onboarding.signup.impl.cardprompt

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over outputs must handle both cases. Parcelable so outputs can be put in a
 * Bundle.
 */
internal sealed interface SignUpInstantCardPromptOutput : ViewStateParcelable {
    /**
     * User clicked the back button on the screen.
     */
    @Parcelize
    data object BackClicked : SignUpInstantCardPromptOutput

    /**
     * User answered whether they have their card.
     *
     * @property hasCard If the user has their card in their possession.
     */
    @Parcelize
    data class Continue(
        val hasCard: Boolean,
    ) : SignUpInstantCardPromptOutput
}
