package terms

import app.coordinator.ViewEffect

/**
 * Effects the unaccepted-terms coordinator view model sends to its activity.
 */
interface UnacceptedTermsEffect : ViewEffect

/** Goes back one terms screen, or closes the flow from the first one. */
data object CloseTerms : UnacceptedTermsEffect

/** Every term is accepted: the activity confirms with a toast and closes. */
data object ConfirmationEffect : UnacceptedTermsEffect
