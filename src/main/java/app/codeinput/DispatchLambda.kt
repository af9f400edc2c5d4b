/*
 * Applies one of twelve branches, picked by kind, to a single argument using the stored text.
 * Kinds 0, 1, 5, 7 and 9 cast the argument to t1.k_2, pass it with text to t1.t_2.f and return
 * Unit. Kinds 6 and 8 do the same with one extra semantics setting, and kind 2 loads text in a
 * WebView. Kinds 3, 4 and 10 and the else branch return a copied or rebuilt state object instead
 * of Unit.
 */
package app.codeinput

import android.webkit.WebView
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.traversalIndex
import com.alleria.models.api.location.LocationPreferences
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder

class DispatchLambda(
    val text: String?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                Unit
            }

            1 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                Unit
            }

            2 -> {
                val webView = p1 as WebView
                // text!! throws a NullPointerException when text is null, so kind 2 needs a
                // non-null text.
                webView.loadUrl(text!!)
                Unit
            }

            3 -> {
                val prefs = p1 as LocationPreferences
                // A null text is copied through as a null locationId.
                prefs.copy(locationId = text)
            }
            4 -> {
                val prefs = p1 as OrganizationPreferences
                // Here and in kind 10, a null text becomes an empty string.
                prefs.copy(orgId = text ?: "")
            }

            5 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                Unit
            }

            6 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                // liveRegion is set after f runs, while kind 8 sets traversalIndex before f.
                scope.liveRegion = LiveRegionMode.Polite
                Unit
            }

            7 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                Unit
            }

            8 -> {
                val scope = p1 as t1.k_2
                scope.traversalIndex = -1f
                t1.t_2.f(scope, text)
                Unit
            }

            9 -> {
                val scope = p1 as t1.k_2
                t1.t_2.f(scope, text)
                Unit
            }

            10 -> {
                val prefs = p1 as WalletOnboardingCoordinatorStateHolder
                prefs.copy(fullName = text ?: "")
            }

            else -> {
                val prefs = p1 as DobEntryStateHolder
                // Kind 11 and any unknown kind build a fresh holder that keeps only showClose from
                // the old one.
                DobEntryStateHolder(dateOfBirth = text, showClose = prefs.showClose)
            }
        }
    }
}
