/*
 * Implements one callback type whose integer kind picks the behaviour, and each call casts payload
 * and arg without checks, so a kind paired with the wrong types throws ClassCastException. Kinds 0
 * to 2 fill the given DestinationState with a fragment class, a push animation and the input from
 * the captured navigation action, then return Unit. Kinds 3 to 6 return a copy of the coordinator
 * state holder with one field taken from payload. Any other kind builds a new ConnectionBannerItem
 * from the given item and the saved banner state.
 */
package app.wallet.onboarding2

import app.banner2.BannerSavedState
import app.banner2.ConnectionBannerItem
import app.navigation.fragments.DestinationState
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorStateHolder
import com.google.android.gms.internal.measurement.J1_2

/**
 * Shared callback whose [kind] selects between fragment navigation, coordinator state updates and
 * the connection banner update; [payload] carries the captured value.
 */
internal class CoordinatorStateReducer(
  private val payload: Any?,
  private val kind: Int,
) : (Any?) -> Any {

  override fun invoke(arg: Any?): Any {
    // The kind fixes both expected types; for example, kind 3 needs a CardAccount payload and a
    // WalletOnboardingCoordinatorStateHolder arg.
    when (kind) {
      0 -> {
        val action = payload as NavigateToTerms
        val destination = arg as DestinationState
        destination.fragmentClass = TermsFragment::class.java
        destination.animationType = AnimationType.Push
        destination.withInput(action.input)
        return Unit
      }
      1 -> {
        val action = payload as NavigateToAccountApproved
        val destination = arg as DestinationState
        destination.fragmentClass = AccountApprovedFragment::class.java
        destination.animationType = AnimationType.Push
        destination.withInput(action.input)
        return Unit
      }
      2 -> {
        val action = payload as NavigateToAccountFeatureList
        val destination = arg as DestinationState
        destination.fragmentClass = AccountFeatureListFragment::class.java
        destination.animationType = AnimationType.Push
        // Only kind 2 sets clearBackStack; kinds 0 and 1 leave whatever value the DestinationState
        // already had.
        destination.clearBackStack = true
        destination.withInput(action.input)
        return Unit
      }
      3 -> {
        val account = payload as CardAccount
        val holder = arg as WalletOnboardingCoordinatorStateHolder
        return holder.copy(cardAccount = account)
      }
      4 -> {
        val holder = arg as WalletOnboardingCoordinatorStateHolder
        // If kycStatus is null, the safe call skips the inner copy, so the entered date of birth
        // is not stored.
        return holder.copy(
          kycStatus = holder.kycStatus?.copy(
            birthdate = (payload as DobEntryOutput.ContinueClicked).dateOfBirth,
          ),
        )
      }
      5 -> {
        val holder = arg as WalletOnboardingCoordinatorStateHolder
        return holder.copy(
          selectedBusinessType = (payload as BusinessTypeSelectionOutput.ContinueClicked).selectedBusinessType,
        )
      }
      6 -> {
        val holder = arg as WalletOnboardingCoordinatorStateHolder
        return holder.copy(
          accountType = (payload as AccountTypeSelectionOutput.ContinueClicked).accountType,
        )
      }
      else -> {
        // The click listener and base state come from the item; the state listener and connection
        // state come from the saved banner state.
        val savedState = payload as BannerSavedState
        val item = arg as ConnectionBannerItem
        val builder = J1_2(14)
        builder.c = item.clickListener
        val state = item.state
        builder.d = state
        builder.b = savedState.stateListener
        // This second assignment replaces the first, so d ends up as the item's state with only
        // connectionState swapped for the saved one.
        builder.d = state.copy(connectionState = savedState.connectionState)
        return ConnectionBannerItem(builder)
      }
    }
  }
}
