/*
 * Applies one fixed transformation to its argument, chosen by caseIndex on every call. Some cases
 * return a copy of a view state or state holder with one field changed, some change the argument
 * in place and return Unit, some ignore the argument and return a new object, and several do
 * nothing except return Unit. The argument is cast to the type its case expects, so the caller
 * must pass the matching type for the index the lambda was built with.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import account.model.CardReorderReason
import android.webkit.WebSettings
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.navigation.IntentBuilder
import app.banner.BannerState
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity
import com.alleria.models.api.pay.PayPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerStateHolder
import com.alleria.wallet.card.impl.cardcontrols.CardControlsViewState
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorStateHolder
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewState

/**
 * Shared single-argument lambda (state updates, semantics, web settings and navigation
 * options); [caseIndex] selects the body.
 */
class ConnectedAccountsLambda2(
    private val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * A wrong argument type throws ClassCastException at the cast. Cases 2, 4, 5, 6, 12, 13 and 14
     * never read other; 9, 10 and 11 also ignore it and return a new PayPreferences or
     * BarcodeScannerStateHolder.
     */
    override fun invoke(other: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 switch showFullScreenLoader on and off; for example, 0 applied to a
            // state with the flag false returns a copy with it true.
            0 -> (other as ConnectedAccountsViewState).copy(
                showFullScreenLoader = true,
            )
            1 -> (other as ConnectedAccountsViewState).copy(
                showFullScreenLoader = false,
            )
            2 -> Unit
            3 -> {
                // Sets up the given IntentBuilder in place to open VelviNexCoordinatorActivity
                // with the Present animation.
                val options = other as IntentBuilder
                options.clazz = VelviNexCoordinatorActivity::class.java
                options.animationType = AnimationType.Present
                Unit
            }
            4 -> Unit
            5, 6 -> Unit
            7 -> {
                val screen = other as BannerState
                // Stores a fixed int in badgeCount of the given BannerState and returns Unit.
                screen.badgeCount = 2131231181
                Unit
            }
            8 -> {
                // Case 8 only enables JavaScript; case 17 also enables the wide viewport and
                // overview mode and turns off the built-in zoom controls.
                val settings = other as WebSettings
                settings.javaScriptEnabled = true
                Unit
            }
            9 -> PayPreferences(false)
            10 -> BarcodeScannerStateHolder(true)
            11 -> BarcodeScannerStateHolder(false)
            12 -> Unit
            13 -> Unit
            14 -> Unit
            // Both 15 and 16 mark the semantics node as a heading.
            15, 16 -> {
                (other as SemanticsPropertyReceiver).heading()
                Unit
            }
            17 -> {
                val settings = other as WebSettings
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.builtInZoomControls = false
                Unit
            }
            18 -> (other as CardControlsViewState).copy(
                showLoadingOverlay = false,
            )
            // Case 18 clears the loading overlay and 19 sets it, the reverse order of cases 0 and 1.
            19 -> (other as CardControlsViewState).copy(
                showLoadingOverlay = true,
            )
            // Case 20 hides the cancel confirmation dialog and case 25 shows it.
            20 -> (other as WalletCoordinatorStateHolder).copy(
                isCancelConfirmationDialogVisible = false,
            )
            // Cases 22 and 24 have the same body and both set hubFlowStep to ud.a_2.Physical; 21
            // selects Reorder and 23 selects Upgrade.
            21 -> (other as WalletCoordinatorStateHolder).copy(
                hubFlowStep = ud.a_2.Reorder,
            )
            22 -> (other as WalletCoordinatorStateHolder).copy(
                hubFlowStep = ud.a_2.Physical,
            )
            23 -> (other as WalletCoordinatorStateHolder).copy(
                hubFlowStep = ud.a_2.Upgrade,
            )
            24 -> (other as WalletCoordinatorStateHolder).copy(
                hubFlowStep = ud.a_2.Physical,
            )
            25 -> (other as WalletCoordinatorStateHolder).copy(
                isCancelConfirmationDialogVisible = true,
            )
            // Case 26 changes only replacementCardReason, setting it to EXPIRING.
            26 -> (other as WalletCoordinatorStateHolder).copy(
                replacementCardReason = CardReorderReason.EXPIRING,
            )
            // Case 27 sets isTranslucent, and no case in this lambda clears it.
            27 -> (other as WalletMainStateHolder).copy(
                isTranslucent = true,
            )
            // Case 28 sets isLoading, and the else branch clears it for 29 and for every other
            // index, including negative ones.
            28 -> (other as DirectDepositEmployerSelectionViewState).copy(
                isLoading = true,
            )
            else -> (other as DirectDepositEmployerSelectionViewState).copy(
                isLoading = false,
            )
        }
    }
}
