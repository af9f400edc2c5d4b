package com.alleria.wallet.googlepay.impl.prompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Choices carry no data; being Parcelable, they can be stored in a Bundle.
 */
sealed interface GooglePayPromptOutput : Parcelable {
    @Parcelize
    data object AddCardToGooglePayClicked : GooglePayPromptOutput

    @Parcelize
    data object AddToGooglePayLaterClicked : GooglePayPromptOutput
}
