package app.valsavex.navigation

import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput

/**
 * Wraps the card entry screen output; a null output is allowed.
 */
data class HandleValsaVexCardEntryOutput(val output: ValsaVexCardEntryOutput?) : CoordinatorAction
