/*
 * An effect that opens a terms screen with its state and transition animation.
 */
package terms

import app.terms.TermsState
import com.alleria.navigation.api.configuration.AnimationType

data class NavigateToTerms(
    val input: TermsState,
    val animationType: AnimationType
) : UnacceptedTermsEffect
