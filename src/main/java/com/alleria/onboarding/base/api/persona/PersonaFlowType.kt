/*
 * Selects the flow the persona screen runs. Every variant carries a view mode, and only Onboarding
 * adds three user flags and a token that may be null.
 */
package com.alleria.onboarding.base.api.persona

import android.os.Parcelable
import app.onboarding.persona.PersonaFlowMode
import kotlinx.parcelize.Parcelize

sealed class PersonaFlowType : Parcelable {
    abstract val viewMode: PersonaFlowMode

    @Parcelize
    data class Onboarding(
        override val viewMode: PersonaFlowMode,
        val instantCardUser: Boolean,
        val usingLocationLink: Boolean,
        val passcodeConfirmed: Boolean,
        val userToken: String?
    ) : PersonaFlowType()

    @Parcelize
    data class Upgrade(
        override val viewMode: PersonaFlowMode
    ) : PersonaFlowType()
}
