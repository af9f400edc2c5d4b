/*
 * Bundles many small zero-argument actions into one function object that picks its work by the
 * integer kind and reads its two inputs from owner and source. Most kinds return a view model
 * factory. They force the lazily produced store owner held in source and use its default factory
 * when it offers one, otherwise the fragment's own. The other kinds build error messages, emit or
 * forward events, run a measure step, or write a result into a Ref holder. A caller of those kinds
 * must call invoke before reading the Ref.
 */
package app.offers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.actions.ActionHandler
import app.consent.ConsentType
import app.events.EventSink
import app.files.FolderEntry
import app.layout.DensityScope
import app.layout.LayoutHelper
import app.spec.DefaultSpec
import app.altano.MeasurePolicyNode
import app.altano.SuspendTask
import app.ui.UiEvent
import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsFragment
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsFragment
import com.alleria.account.core.impl.profile.EditProfileFragment
import com.alleria.galvemex.impl.landing.GalveMexLandingFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.rewards.impl.details.RewardsDetailsFragment
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.landing.RewardsLandingFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.rewards.impl.searchlist.RewardsListFragment
import com.alleria.securitycheck.impl.SecurityCheckFragment
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Shared function object whose behaviour is selected by [kind]; most kinds resolve the
 * view model factory of a fragment, preferring the one of the lazily produced store owner.
 */
class FragmentViewModelFactory(
    val kind: Int,
    val owner: Any?,
    val source: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The casts to Lazy<ViewModelStoreOwner> and to () -> Boolean cannot check their type
     * arguments at run time, so only the outer type is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? {
        // The branch is chosen only by kind, and owner and source must have the types that branch
        // casts them to; a mismatch throws ClassCastException. Any kind outside 0 to 28 falls into
        // the else branch and is treated as a LorraNixConfirmationFragment lookup.
        when (kind) {
            // Reading value forces the lazy on the first call and reuses it after. The fallback
            // after ?: runs only when the produced owner lacks a default factory, so owner is cast
            // only then. For example, a parent fragment returns its own factory, while a plain
            // ViewModelStoreOwner leads to RewardsDetailsFragment's factory.
            0 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RewardsDetailsFragment).defaultViewModelProviderFactory
            // Returns only the message text and performs no migration check itself; a null or
            // non-ConsentType argument throws before any text is built.
            1 -> return "Unexpected consent migration from ${owner as ConsentType} to ${source as ConsentType}"
            // Same lookup as kind 0, falling back to GalveMexLandingFragment.
            2 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as GalveMexLandingFragment).defaultViewModelProviderFactory
            3 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as PasscodeEntryFragment).defaultViewModelProviderFactory
            // Locale.US keeps the formatting independent of the device locale; with /a/b.txt and a
            // folder at /c the result is "The file provided (/a/b.txt) doesn't belong to the
            // current folder (/c)". It only returns the message and does not test membership.
            4 -> return "The file provided (%s) doesn't belong to the current folder (%s)".format(
                    Locale.US,
                    (owner as File).path,
                    (source as FolderEntry).file.path,
                )
            // Same lookup as kind 0, falling back to PhoneCodeEntryFragment.
            5 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as PhoneCodeEntryFragment).defaultViewModelProviderFactory
            6 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as EarnedRewardsFragment).defaultViewModelProviderFactory
            7 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as AppearanceFragment).defaultViewModelProviderFactory
            8 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as EwaConfirmationFragment).defaultViewModelProviderFactory
            9 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as PhoneNumberEntryFragment).defaultViewModelProviderFactory
            10 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RewardsHistoryFragment).defaultViewModelProviderFactory
            11 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as AccountCoordinatorFragment).defaultViewModelProviderFactory
            12 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RewardsLandingFragment).defaultViewModelProviderFactory
            13 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as PersonaFragment).defaultViewModelProviderFactory
            14 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RewardsMapFragment).defaultViewModelProviderFactory
            // source is passed on uncast, so any value, including null, reaches the sink.
            15 -> {
                (owner as EventSink).emit(source)
                // Returns Unit whatever emit returns, so callers of this kind never see a result
                // from the sink.
                return Unit
            }
            16 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as LegalDocumentsFragment).defaultViewModelProviderFactory
            17 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as RewardsListFragment).defaultViewModelProviderFactory
            // Runs one measure pass and keeps its result on the node rather than returning it.
            18 -> {
                val node = owner as MeasurePolicyNode
                val scope = source as DensityScope
                // Each call overwrites node.measured with a new result, using the current root
                // size and layout direction from the scope at the time of the call.
                node.measured = node.continuation.measure(scope.root.size(), scope.layoutDirection, scope)
                return Unit
            }
            // The created value goes into the shared ObjectRef, replacing any earlier element. The
            // caller reads it from there after invoke, and DefaultSpec.value is read again on
            // every call.
            19 -> {
                (owner as Ref.ObjectRef<Any?>).element = LayoutHelper.create(source as SuspendTask, DefaultSpec.value)
                return Unit
            }
            // Same lookup as kind 0, falling back to EwaCoordinatorFragment.
            20 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as EwaCoordinatorFragment).defaultViewModelProviderFactory
            21 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as PasscodeSettingsFragment).defaultViewModelProviderFactory
            22 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as CardEntryFragment).defaultViewModelProviderFactory
            23 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as EditProfileFragment).defaultViewModelProviderFactory
            // Same lookup as kind 0, falling back to TermsFragment.
            24 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as TermsFragment).defaultViewModelProviderFactory
            25 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as SecurityCheckFragment).defaultViewModelProviderFactory
            26 -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as AccountNumbersFragment).defaultViewModelProviderFactory
            // Calls the supplied predicate once and records its answer in the BooleanRef,
            // replacing the earlier value. An exception from the predicate leaves the ref
            // unchanged.
            27 -> {
                (owner as Ref.BooleanRef).element = (source as () -> Boolean)()
                return Unit
            }
            // Hands the event to the handler; a source that is not a UiEvent throws before handle
            // is called.
            28 -> {
                (owner as ActionHandler).handle(source as UiEvent)
                // Returns Unit regardless of what handle produces.
                return Unit
            }
            else -> return ((source as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: (owner as LorraNixConfirmationFragment).defaultViewModelProviderFactory
        }
    }
}
