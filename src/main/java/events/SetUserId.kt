package events

import app.wallet.onboarding2.DetailsState

/** The signed-in user's id ([userId]) for the onboarding flow; [flags] as the caller passes them. */
data class SetUserId(val userId: String, val flags: Int) : DetailsState
