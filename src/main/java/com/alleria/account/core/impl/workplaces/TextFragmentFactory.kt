/*
 * Turns a kind and an optional text, both fixed at construction, into one of three push-animated
 * entry screens; each call builds a new destination and hands it to screenOf, and any kind but 24
 * or 25 gives the phone entry.
 */
package com.alleria.account.core.impl.workplaces

import androidx.fragment.app.Fragment
import app.navigation.fragments.DestinationState
import app.navigation.fragments.PushDestinationState
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryFragment
import com.alleria.onboarding.weltafen.impl.ssn.SsnEntryInput
import screens.screenOf

/**
 * A claim-account screen that takes one text, by [kind]: 24 the SSN entry for the account reference
 * [text], 25 the onboarding email entry, 26 the phone number entry suggesting the number [text].
 */
class TextFragmentFactory(private val text: String?, private val kind: Int) : (PushDestinationState) -> Fragment {

    override fun invoke(state: PushDestinationState): Fragment {
        // A new destination per call means no settings carry over between invocations.
        val destination = DestinationState()
        destination.config = AnimationType.Push
        when (kind) {
            24 -> {
                destination.clazz = SsnEntryFragment::class.java
                // A null text becomes an empty string here, while the phone branch passes null
                // through as is.
                destination.input = SsnEntryInput(text.orEmpty())
            }
            25 -> {
                destination.clazz = EmailEntryFragment::class.java
                // This branch does not use the text.
                destination.input = EmailEntryInput.Onboarding
            }
            else -> {
                // Any other kind, 0 or 26 alike, reaches this branch.
                destination.clazz = PhoneNumberEntryFragment::class.java
                destination.input = PhoneNumberEntryInput(suggestedPhoneNumber = text)
            }
        }
        return state.screenOf(destination)
    }
}
