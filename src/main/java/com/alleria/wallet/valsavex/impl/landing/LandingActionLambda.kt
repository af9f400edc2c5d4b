/*
 * Runs one of many single-argument handlers, chosen by caseIndex, on an untyped input. Some cases
 * ignore the input and return Unit. Others cast the input to a state holder and return an updated
 * copy. The rest change a receiver they are given (semantics, navigation destination, web
 * settings) and return Unit. Each case casts the input to the type it expects, so the caller must
 * pair the index with a matching argument, or a ClassCastException is thrown.
 */
package com.alleria.wallet.valsavex.impl.landing

import android.webkit.WebSettings
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationStateHolder
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
import com.alleria.wallet.savings.impl.landing.SavingsLandingStateHolder
import account.model.AccountNumberButtonState
import java.util.UUID.randomUUID as randomId
import app.navigation.fragments.DestinationState

/**
 * Single-argument handlers; [caseIndex] selects which one runs.
 */
class LandingActionLambda(
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? =
        when (caseIndex) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // Returns a copy with the tour-balance flag cleared; case 4 sets the same flag
            // instead.
            3 -> (input as ValsaVexLandingStateHolder).copy(isCheckingBalanceFromTour = false)
            4 -> (input as ValsaVexLandingStateHolder).copy(isCheckingBalanceFromTour = true)
            // Keeps the card, amount and pending transfer, but gives the new holder a fresh random
            // UUID as correlationId, so every call yields a different id.
            5 -> (input as ValsaVexTransferConfirmationStateHolder).let { stateHolder ->
                ValsaVexTransferConfirmationStateHolder(
                    cardLastFour = stateHolder.cardLastFour,
                    amountInCents = stateHolder.amountInCents,
                    correlationId = randomId().toString(),
                    pendingTransfer = stateHolder.pendingTransfer,
                )
            }
            6 -> {
                t1.t_2.g(input as SemanticsPropertyReceiver, false)
                Unit
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> Unit
            // A copy() with no arguments gives a new holder equal to the input.
            13 -> (input as SavingsLandingStateHolder).copy()
            // Kinds 14 and 15 were the messaging SDK's own lambda (bq.m on its qq.r_2 state; only its
            // conversation code, StateReducerLambda's last branch, builds 14): left out.
            16 -> Unit
            17 -> Unit
            18 -> Unit
            19 -> {
                // Works only by changing the passed destination in place: it targets
                // UpgradeLandingFragment with NoInput and lets the user cancel it.
                val destination = input as DestinationState
                destination.clazz = UpgradeLandingFragment::class.java
                destination.input = NoInput
                destination.cancellable = true
                Unit
            }
            20 -> {
                // Turns JavaScript on and hides the built-in zoom controls on the supplied
                // WebSettings.
                val settings = input as WebSettings
                settings.javaScriptEnabled = true
                settings.builtInZoomControls = false
                Unit
            }
            21 -> {
                t1.t_2.j(input as SemanticsPropertyReceiver)
                Unit
            }
            // Returns a copy whose account-number button is in the COPY state.
            22 -> (input as AccountNumbersStateHolder).copy(
                accountNumberButtonState = AccountNumberButtonState.COPY
            )
            23 -> Unit
            24 -> Unit
            // Identity case: the input is returned unchanged.
            25 -> input
            26 -> Unit
            27 -> Unit
            else -> Unit
        }
}
