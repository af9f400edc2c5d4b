package com.alleria.wallet.savings.impl.landing

import androidx.compose.runtime.Composer

/*
 * The savings landing previews, in the compiled call form (composer, changed bits) in which
 * transactiondetails' TransactionDetailsComposables (kinds 7 and 8, their recomposition scopes)
 * calls them. Their content is in no file and nothing in the app shows them, so they draw nothing.
 */

@Suppress("UNUSED_PARAMETER")
fun SavingsLandingScreenPreview(composer: Composer, changed: Int) {
}

@Suppress("UNUSED_PARAMETER")
fun SavingsLandingContentPreview(composer: Composer, changed: Int) {
}
