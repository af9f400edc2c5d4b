/*
 * Picks one of two behaviours by index. Index 0 accepts a semantics receiver, leaves it untouched
 * and returns Unit. Any other index returns a copy of an OrganizationSearchStateHolder with
 * loading and load-more both turned off.
 */
package app.onboarding.orgsearch

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchStateHolder

class OrganizationSearchReset(val index: Int) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any {
        when (index) {
            0 -> {
                receiver as SemanticsPropertyReceiver
                return Unit
            }
            else -> {
                val holder = receiver as OrganizationSearchStateHolder
                return holder.copy(
                    isLoading = false,
                    canLoadMoreOrganizations = false,
                )
            }
        }
    }

    /**
     * Shared instances, so callers reuse these two rather than building new ones.
     */
    companion object {
        @JvmField
        val updateState = OrganizationSearchReset(1)

        @JvmField
        val clearSemantics = OrganizationSearchReset(0)
    }
}
