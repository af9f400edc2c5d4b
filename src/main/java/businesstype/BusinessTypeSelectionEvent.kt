package businesstype

import account.model.BusinessStructure
import app.coordinator.ViewEffect
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput

/** What the user does on the business type selection screen (wallet onboarding). */
sealed interface BusinessTypeSelectionEvent

data object BusinessTypeBackTapped : BusinessTypeSelectionEvent

/** A business structure was picked; it replaces any earlier pick. */
data class BusinessTypeSelected(val businessType: BusinessStructure) : BusinessTypeSelectionEvent

/** Continue with the picked structure; nothing happens while none is picked. */
data object BusinessTypeContinueTapped : BusinessTypeSelectionEvent

/** Hands [output] to the fragment, which sends it out as the screen's result. */
data class BusinessTypeSelectionEffect(val output: BusinessTypeSelectionOutput) : ViewEffect

/** What the screen shows: the structure picked so far, or none. */
data class BusinessTypeSelectionViewState(val selectedBusinessType: BusinessStructure?) : app.coordinator.ViewState
