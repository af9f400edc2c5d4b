/*
 * Shows one offer's detail and lets the user open its page. The subtype of the input picks the
 * title string. The button passes the offer's URL to the injected CustomTabsLauncher. The
 * on-screen back arrow and system back both emit the same BackClicked output. The launcher is
 * field-injected by Hilt, and launchOffer depends on it.
 */
package com.alleria.galvemex.impl.offerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.galvemex.impl.R
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Detail of one benefits-marketplace offer: its category and a button that opens the offer's page
 * in a Custom Tab. Back reports [GalveMexOfferDetailOutput.BackClicked].
 */
@AndroidEntryPoint
class GalveMexOfferDetailFragment :
    Hilt_GalveMexOfferDetailFragment<GalveMexOfferDetailInput, GalveMexOfferDetailOutput>(
        BENEFITS_MARKETPLACE_OFFER_DETAIL_KEY
    ) {

    /**
     * This is lateinit, so reading it before Hilt has injected the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Composable
    override fun ScreenContent() {
        // Input is read once, and the same value feeds both the title choice and the URL captured
        // by the button's lambda.
        val offerInput = input
        // This when is an expression over a sealed type, so it must be exhaustive. Adding an input
        // subtype will not compile until it gets a title here.
        val titleRes = when (offerInput) {
            is GalveMexOfferDetailInput.PersonalLoans -> R.string.galvemex_offer_detail_personal_loans_title
            is GalveMexOfferDetailInput.SavingsAccounts -> R.string.galvemex_offer_detail_savings_accounts_title
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Sends the same output as onSystemBackClick, so the coordinator cannot tell the arrow
            // and system back apart.
            IconButton(onClick = { sendOutput(GalveMexOfferDetailOutput.BackClicked) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.galvemex_offer_detail_back))
            }
            Text(text = stringResource(titleRes), style = MaterialTheme.typography.headlineSmall)
            Text(text = stringResource(R.string.galvemex_offer_detail_message), style = MaterialTheme.typography.bodyMedium)
            Button(
                onClick = { launchOffer(offerInput.offer.url) },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.galvemex_offer_detail_view_offer))
            }
        }
    }

    // The offer's page opens inside the app, as the how-it-works links do.
    internal fun launchOffer(url: String) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        intentLauncher.launchUrl(requireActivity(), url, openInternally = true)
    }

    override fun onSystemBackClick() {
        sendOutput(GalveMexOfferDetailOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the base class constructor at the top of this class.
         */
        const val BENEFITS_MARKETPLACE_OFFER_DETAIL_KEY = "benefits_marketplace_offer_detail_key"
    }
}
