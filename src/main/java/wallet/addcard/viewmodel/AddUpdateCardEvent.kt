package wallet.addcard.viewmodel

import com.alleria.androidextensions.api.util.DialogContent

/** The add/update card view model's own steps (emitEvent runs each in its own coroutine). */
sealed interface AddUpdateCardEvent {
    /** Load the card prefixes (BINs) the flow does not accept. */
    data object Load : AddUpdateCardEvent

    /**
     * Submit the stored form: [replacedCardId] names the card it replaces (null adds one),
     * [isOnboarding] marks the onboarding flow, [source] is handed on to the card service.
     */
    data class SubmitCard(
        val replacedCardId: String? = null,
        val isOnboarding: Boolean = false,
        val source: String? = null,
    ) : AddUpdateCardEvent
}

/** What the add/update card view model reports (emitOutput). */
sealed interface AddUpdateCardOutput {
    /** The card number starts with a prefix the flow does not accept. */
    data object UnsupportedCard : AddUpdateCardOutput

    data object OnboardingCardAdded : AddUpdateCardOutput

    data object CardReplaced : AddUpdateCardOutput

    data object CardAdded : AddUpdateCardOutput

    /** The card service could not look the card up (TabapayCardQueryException). */
    data object CardQueryFailed : AddUpdateCardOutput

    data class ShowError(val dialogContent: DialogContent) : AddUpdateCardOutput

    /** The unsupported prefixes were loaded; [titleRes] is the card entry screen's title. */
    data class UnsupportedPrefixesLoaded(val titleRes: Int, val prefixes: List<String>) : AddUpdateCardOutput

    /** A form entry is not valid. */
    data object InvalidEntries : AddUpdateCardOutput

    data object Dismiss : AddUpdateCardOutput
}
