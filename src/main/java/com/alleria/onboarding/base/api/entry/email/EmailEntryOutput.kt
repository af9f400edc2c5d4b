package com.alleria.onboarding.base.api.entry.email

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of the email entry screen (an EntryItemSpec: the update e-mail flow takes it under that name).
 */
public sealed interface EmailEntryOutput : ViewStateParcelable, app.emailentry.EntryItemSpec {
    /**
     * Email entry output for the back icon or system back; carries no data.
     */
    @Parcelize
    public data object BackClicked : EmailEntryOutput

    /**
     * Email entry output for closing the flow; carries no data.
     */
    @Parcelize
    public data object CloseClicked : EmailEntryOutput

    /**
     * Email entry output carrying the address the user applied.
     */
    @Parcelize
    public data class ContinueClicked(
        public val emailAddress: String
    ) : EmailEntryOutput
}
