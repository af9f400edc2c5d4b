/*
 * Results of the Google Pay prompt, as parcelable singletons for adding the card now or later.
 */
package com.alleria.wallet.googlepay.impl.prompt

import kotlinx.parcelize.Parcelize

sealed interface GooglePayPromptOutput : GooglePayPromptContract {
    @Parcelize
    data object AddCardToGooglePayClicked : GooglePayPromptOutput

    @Parcelize
    data object AddToGooglePayLaterClicked : GooglePayPromptOutput
}
