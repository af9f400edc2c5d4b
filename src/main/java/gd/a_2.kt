package gd

import androidx.compose.runtime.Composer

/**
 * A preview composable in the compiled call form (composer, changed bits) in which
 * transactiondetails' TransactionDetailsComposables (kind 15, its recomposition scope) calls it. Its
 * content is in no file and nothing in the app shows it, so it draws nothing.
 */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(composer: Composer, changed: Int) {
    }
}
