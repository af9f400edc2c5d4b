/*
 * Shows one EWA transaction as a detail sheet built only from the screen input, with no view
 * model. The sheet's back and close clicks and the system back press are all reported as outputs.
 * The input's showBack flag decides whether a back press means BackClicked or CloseClicked.
 */
package com.alleria.transactiondetails.impl.ewa.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import util.onlyIf as onOptionalCallback
import dagger.hilt.android.AndroidEntryPoint
import ewadetails.transactionDetailSheet
import app.util.postponeEnterTransitionUntilDrawn

@AndroidEntryPoint
internal class EwaTransactionDetailsFragment :
    Hilt_EwaTransactionDetailsFragment<EwaTransactionDetailsInput, EwaTransactionDetailsOutput>(
        EWA_TRANSACTION_DETAILS_KEY,
    ) {

    companion object {
        const val EWA_TRANSACTION_DETAILS_KEY = "ewa_transaction_details_key"

        /** The sheet's back click as the shared lambda class hands it on (app.ewa.EwaDetailsSupplier kind 0). */
        @JvmStatic
        fun sendBackClicked(fragment: EwaTransactionDetailsFragment): Any = fragment.sendOutput(EwaTransactionDetailsOutput.BackClicked)

        /** The sheet's close click (EwaDetailsSupplier other kinds). */
        @JvmStatic
        fun sendCloseClicked(fragment: EwaTransactionDetailsFragment): Any = fragment.sendOutput(EwaTransactionDetailsOutput.CloseClicked)
    }

    @Composable
    override fun ScreenContent() {
        with(input) {
            // The back action comes from showBack through onOptionalCallback, while the close
            // action below is passed in every case.
            val backAction = onOptionalCallback(showBack) { sendOutput(EwaTransactionDetailsOutput.BackClicked) }

            transactionDetailSheet(
                transaction = ewaTransaction,
                backAction = backAction,
                closeAction = { sendOutput(EwaTransactionDetailsOutput.CloseClicked) },
            )
        }
    }

    /**
     * This matches the sheet's buttons. With showBack true, system back sends BackClicked.
     * Otherwise it sends CloseClicked, the same result as the close button.
     */
    override fun onSystemBackClick() {
        when (input.showBack) {
            true -> sendOutput(EwaTransactionDetailsOutput.BackClicked)
            false -> sendOutput(EwaTransactionDetailsOutput.CloseClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, with the created view and this fragment.
        postponeEnterTransitionUntilDrawn(view, this)
    }
}
