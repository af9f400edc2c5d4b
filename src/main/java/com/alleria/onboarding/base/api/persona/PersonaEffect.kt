package com.alleria.onboarding.base.api.persona

import app.onboarding.persona.PayoutEffectListener
import com.alleria.androidextensions.api.util.DialogContent

/** An effect the Persona view model sends to its screen. */
sealed interface PersonaEffect : PayoutEffectListener

/** The Persona screen's effects: leave with an output, or show an error dialog. */
sealed interface PersonaEffectListener : PersonaEffect {
    /** The inquiry ended: the screen hands [output] to its coordinator. */
    data class Output(val output: PersonaOutput) : PersonaEffectListener

    /** The inquiry could not start; dismissing the dialog ends the flow. */
    data class Error(val dialogContent: DialogContent) : PersonaEffectListener
}
