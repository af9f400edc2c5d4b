/*
 * Functions that write an entered email address into coordinator state. Each one casts its entry
 * to EmailEntryOutput.ContinueClicked, so it must only be built from that output; any other
 * EntryItemSpec throws ClassCastException when it is invoked.
 */
package app.signup

import app.emailentry.EntryItemSpec
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.weltafen.impl.coordinator.WeltaFenCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * Keeps every sign-up field except email, which is copied from the entry.
 */
internal class EmailStateUpdate(private val emailEntry: EntryItemSpec) :
    (SignUpCoordinatorStateHolder) -> SignUpCoordinatorStateHolder {
    override fun invoke(
        stateHolder: SignUpCoordinatorStateHolder
    ) =
        stateHolder.copy(
            email = (emailEntry as EmailEntryOutput.ContinueClicked).emailAddress
        )
}

internal class WeltaFenEmailStateUpdate(
    private val emailEntry: EntryItemSpec
) :
    (WeltaFenCoordinatorStateHolder) -> WeltaFenCoordinatorStateHolder {
    override fun invoke(
        stateHolder: WeltaFenCoordinatorStateHolder
    ) =
        stateHolder.copy(
            email = (emailEntry as EmailEntryOutput.ContinueClicked).emailAddress
        )
}

/**
 * Builds a new holder from the email alone and ignores the incoming state, so any other data the
 * old holder had is not carried over.
 */
internal class UpdateEmailStateUpdate(
    private val emailEntry: EntryItemSpec
) :
    (UpdateAddressCoordinatorStateHolder) -> UpdateAddressCoordinatorStateHolder {
    override fun invoke(
        stateHolder: UpdateAddressCoordinatorStateHolder
    ) =
        UpdateAddressCoordinatorStateHolder(
            (emailEntry as EmailEntryOutput.ContinueClicked).emailAddress
        )
}
