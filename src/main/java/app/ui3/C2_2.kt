package app.ui3

import androidx.compose.runtime.Composer

/**
 * A preview composable in the compiled call form (composer, changed bits) in which
 * transactiondetails' TransactionDetailsComposables (kind 16, its recomposition scope) calls it. Its
 * content is in no file and nothing in the app shows it, so it draws nothing.
 */
object C2_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(composer: Composer, changed: Int) {
    }
}
