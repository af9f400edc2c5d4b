/*
 * Coordinator effect carrying card-entry input plus an animation type, which may be null.
 */
package app.valsavex.navigation

import app.navigation.fragments.AnimationType
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput

data class NavigateToValsaVexCardEntry(val input: ValsaVexCardEntryInput, val animationType: AnimationType?) : CoordinatorEffect
