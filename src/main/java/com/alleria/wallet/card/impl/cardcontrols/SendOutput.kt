/*
 * Event the fragment handles by passing the wrapped output to sendOutput.
 */
package com.alleria.wallet.card.impl.cardcontrols

import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput

internal data class SendOutput(val output: CardControlsOutput) : CardControlsEvent
