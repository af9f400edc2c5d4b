package com.alleria.transactiondetails.impl.details

import androidx.compose.runtime.Composer

/**
 * The transaction details preview, in the compiled call form (composer, changed bits) in which
 * TransactionDetailsComposables (kind 0, its recomposition scope) calls it. Its content is in no file
 * and nothing in the app shows it, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun TransactionDetailsPreview(composer: Composer, changed: Int) {
}
