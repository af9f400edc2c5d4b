/*
 * Runs one of many small bodies chosen by kind. Each body reads its two captured values and the
 * call argument through unchecked casts, so a caller must pair every kind with exactly the types
 * that body expects, or a ClassCastException follows. Many bodies fill a fragment or activity
 * destination builder in place and return Unit. Others add rows to a lazy list, register a layout
 * listener and return a handle, return an updated copy of a state object, forward a UI event to a
 * callback, or configure network options. The class itself holds only its three fields.
 */
package app.navigation

import androidx.compose.runtime.MutableState as h0_2
import android.view.View
import app.banner.BannerState
import app.citysearch.HandleCityRowClick
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType as DisconnectAccountConnection
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountFragment
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountInput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.disputes.impl.disputecenter.DisputeCenterFragment
import com.alleria.models.api.location.Location
import com.alleria.models.api.location.LocationPreferences
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.navigation.api.base.BaseActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.networking.impl.networkfactory.NetworkOptions
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.impl.SecurityCheckFragment
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorActivity
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorInput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import com.google.android.gms.maps.model.Marker
import app.config.AppConfiguration
import app.messaging.DialogContent
import effects.DisposableEffectHandle
import androidx.activity.result.ActivityResultLauncher as c_2
import com.alleria.rewards.api.rewardshistory.HistoryViewType as DisputeTarget
import androidx.compose.foundation.lazy.LazyListScope as g_2
import androidx.compose.foundation.lazy.LazyListState as w_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import java.security.PrivateKey
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput as SignUpLaunchInput
import layout.LayoutChangeListener
import lists.ItemContentLambda
import lists.ItemKeyLambda
import lists.ItemListState
import lists.PairContentLambda
import app.jalrotor.HandleLocationClick
import app.jalrotor.LazyItemRenderer
import app.jalrotor.LocationUi
import androidx.compose.ui.platform.SoftwareKeyboardController as S0_2
import mfa.MfaNotificationType
import app.navigation.IntentBuilder as CoordinatorDestinationBuilder
import app.navigation.fragments.DestinationState as FragmentDestinationBuilder
import orgsearch.OrganizationListItems
import app.onboarding.orgsearch.OrganizationSearchViewState
import app.wallet.atmlimits.GaldaVoRowState as OptionsState
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.signup.impl.R
import semaphore.ComposableRenderer
import app.networkconfig.MoshiSetup as MoshiBuilderLambda
import app.bootstrap.DefaultAppConfiguration
import signing.ClientCertificateInterceptor
import app.signup.NavigateToAppIntroduction
import app.signup.NavigateToLocationPasscode
import app.signup.NavigateToSignUpRedirect
import androidx.compose.ui.text.TextStyle as M_2
import app.withdraw2.NavigateToConfettiSuccess
import app.withdraw2.NavigateToMonetaryInputPad

/**
 * Function bodies shared across coordinators and screens. [kind] selects the body and
 * [first]/[second] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class NavigationLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The result type depends on the kind: Unit for builder bodies, but a handle, a state copy,
     * false or a helper's return value elsewhere, so the caller must know what its kind yields.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val activity = first as TransactionDetailsCoordinatorActivity
            val effect = second as NavigateToDisputeCenter
            // The builder is changed in place; the effect's dispute input is passed through
            // untouched, and the destination is presented rather than pushed.
            val builder = arg as FragmentDestinationBuilder
            // Reading the lateinit navigator fails fast when it was never injected
            activity.disputeNavigator
            builder.fragmentClass = DisputeCenterFragment::class.java
            builder.withInput(effect.input)
            builder.animationType = AnimationType.Present
            Unit
        }

        1 -> {
            val activity = first as TransactionDetailsCoordinatorActivity
            val historyViewType = second as DisputeTarget
            val builder = arg as FragmentDestinationBuilder
            // As in kind 0, this navigator read only checks that the navigator was injected, and
            // its value is discarded.
            activity.rewardsNavigator
            builder.fragmentClass = RewardsHistoryFragment::class.java
            builder.animationType = AnimationType.Push
            // showClose is always true here, whatever history view type was captured.
            builder.input = RewardsHistoryInput(historyViewType = historyViewType, showClose = true)
            Unit
        }

        2 -> {
            val activity = first as UpdatePhoneCoordinatorActivity
            val email = second as String
            val builder = arg as FragmentDestinationBuilder
            activity.securityCheckNavigator
            builder.fragmentClass = SecurityCheckFragment::class.java
            // Only the email comes from the caller; the notification type is fixed to EMAIL and
            // the two numeric arguments are constants.
            builder.input = SecurityCheckInput(MfaNotificationType.EMAIL, email, 2131886406, 2131886405)
            builder.animationType = AnimationType.Push
            Unit
        }

        3 -> {
            val state = first as ItemListState
            val onItemClick = second as (Any?) -> Any?
            val scope = arg as g_2
            // The row count, the key lambda and the content lambda all capture the same items
            // list, so each index maps to one item for both key and content.
            val items = state.items
            val size = items.size
            val key = ItemKeyLambda(0, items)
            val content = ItemContentLambda(items, onItemClick, 0)
            // The content is wrapped in a tracked composable lambda instance with a fixed key, and
            // the cast gives items the item-content type it requires.
            scope.items(size, key, itemContent = composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit)
            Unit
        }

        // Kinds 4 (Braze's set-custom-attribute step) and 11 (Braze's in-app message manager)
        // were R8-merged lambdas of the served Braze SDK, which keeps them internal; the SDK runs
        // them itself and nothing in the app builds this class with those kinds.

        5 -> {
            val view = first as View
            val state = second as h0_2<*>
            val listener = LayoutChangeListener(view, state)
            // The listener holds the view and the mutable state, and it is attached to the view's
            // tree observer before the handle is built.
            view.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The body returns this handle instead of Unit, built from the same view and listener
            // that were just registered.
            DisposableEffectHandle(0, view, listener)
        }

        6 -> {
            val callback = first as (Any?) -> Any?
            val listState = second as w_2
            // Unlike kind 5, nothing is registered at call time and arg is ignored; the body only
            // builds a handle from the callback and the list state.
            DisposableEffectHandle(1, callback, listState)
        }

        7 -> {
            val input = first as SignUpLaunchInput
            val launcher = second as c_2<android.content.Intent>
            val builder = arg as CoordinatorDestinationBuilder
            builder.activityClass = SignUpCoordinatorActivity::class.java
            builder.animationType = AnimationType.Push
            builder.withInput(input)
            // This destination is an activity, not a fragment, and the captured result launcher is
            // set on the builder alongside the sign-up input.
            builder.launcher = launcher
            Unit
        }

        // Delegates to the fragment's screen-content helper with the text style, the fragment and
        // the banner state, and returns whatever that helper returns.
        8 -> SignUpInstantCardPromptFragment.buildScreenContent(
            first as M_2,
            second as SignUpInstantCardPromptFragment,
            arg as BannerState,
        )

        9 -> {
            val cardStatus = first as String
            val advertisingContent = second as DialogContent
            val builder = arg as CoordinatorDestinationBuilder
            builder.activityClass = UpcOnboardingCoordinatorActivity::class.java
            builder.animationType = AnimationType.Present
            // Both parts of the input come from the captured pair, and the onboarding activity is
            // presented rather than pushed.
            builder.input = UpcOnboardingCoordinatorInput(cardStatus, advertisingContent)
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            builder.intentFlags = 268468224
            Unit
        }

        10 -> {
            val keyboard = first as S0_2?
            val onEvent = second as (Any?) -> Any?
            val city = arg as String
            // A null keyboard controller is allowed; for example, with no controller the hide step
            // is skipped but the city row click is still sent.
            if (keyboard != null) {
                keyboard.hide()
            }
            onEvent.invoke(HandleCityRowClick(city))
            Unit
        }

        12 -> {
            val activity = first as SignUpCoordinatorActivity
            val effect = second as NavigateToLocationPasscode
            val builder = arg as FragmentDestinationBuilder
            activity.onboardingLocationsNavigator
            builder.fragmentClass = LocationPasscodeFragment::class.java
            // Only the location id comes from the effect; the second input argument is always
            // false in this branch.
            builder.input = LocationPasscodeInput(effect.locationId, false)
            builder.animationType = AnimationType.Push
            Unit
        }

        13 -> {
            val activity = first as SignUpCoordinatorActivity
            val effect = second as NavigateToAppIntroduction
            val builder = arg as FragmentDestinationBuilder
            activity.onboardingBaseNavigator
            builder.fragmentClass = AppIntroductionFragment::class.java
            builder.withInput(NoInput)
            // Unlike most destinations here, the animation comes from the effect instead of being
            // fixed.
            builder.animationType = effect.animationType
            Unit
        }

        14 -> {
            val activity: BaseActivity = first as SignUpCoordinatorActivity
            val effect = second as NavigateToSignUpRedirect
            val builder = arg as FragmentDestinationBuilder
            // No navigator is read in this branch; the activity, typed as BaseActivity, is used
            // only for its string resources, and the header is formatted with the organization
            // name.
            builder.fragmentClass = SignUpRedirectFragment::class.java
            // The same redirect input as SignUpCoordinatorActivity builds for this effect.
            builder.input = SignUpRedirectInput(
                null,
                effect.orgName,
                activity.getString(R.string.sign_up_redirect_header_format, effect.orgName),
                emptyList(),
                activity.getString(R.string.sign_up_redirect_button),
                effect.logoUrl,
                true,
            )
            builder.animationType = AnimationType.Present
            Unit
        }

        15 -> {
            val organizationId = first as String?
            val link = second as OrgSearchDeepLink?
            val holder = arg as SignUpCoordinatorStateHolder
            // Returns the copy, not Unit; orgId parses the captured string, so "42" gives 42L
            // while null or "abc" gives null, and the deep link is replaced even when it is null.
            holder.copy(
                orgId = organizationId?.toLongOrNull(),
                orgSearchDeepLink = link,
            )
        }

        16 -> {
            val onEvent = first as (Any?) -> Any?
            val locationUi = second as LocationUi
            // The Marker is only type-checked; the tapped location comes from the captured
            // LocationUi, sent with a true flag, and the body returns false instead of Unit.
            arg as Marker
            onEvent.invoke(HandleLocationClick(locationUi.id, true))
            false
        }

        // Search errors are handed to the fragment helper together with the captured string and
        // the thrown error, and the helper's result is returned.
        17 -> OrganizationSearchFragment.handleSearchError(
            first as OrganizationSearchFragment,
            second as String,
            arg as Throwable,
        )

        18 -> {
            val state = first as OrganizationSearchViewState
            val onEvent = second as (Any?) -> Any?
            val scope = arg as g_2
            val isLoading = state.isLoading
            val organizations = state.organizations
            // The empty-state row appears only when loading has finished, no organizations were
            // returned and the query has text; a query of "  " is blank, so the else branch runs
            // and adds zero rows, then the footer if nothing more can load, then the trailing
            // item.
            if (!isLoading && organizations.isEmpty() && !state.searchQuery.isBlank()) {
                val emptyContent = ComposableRenderer(state, 5)
                scope.item(content = composableLambdaInstance(312623508, true, emptyContent) as @Composable LazyItemScope.() -> Unit)
            } else {
                val size = organizations.size
                val key = ItemKeyLambda(3, organizations)
                // Each row event is forwarded to onEvent, and the wrapper returns Unit whatever
                // onEvent yields.
                val content = LazyItemRenderer(organizations, { event: Any -> onEvent(event); Unit }, state, 1)
                // The renderer is a composable invoke(scope, index), not a function object.
                scope.items(size, key) { index -> content(this, index) }
                // Loading takes precedence: while loading, the loading row is added and the
                // end-of-list footer is skipped, even if nothing more can load.
                if (state.isLoading) {
                    scope.item(content = OrganizationListItems.loadingItem)
                } else if (!state.canLoadMoreOrganizations) {
                    val footer = PairContentLambda(10, state, onEvent)
                    scope.item(content = composableLambdaInstance(1987471719, true, footer) as @Composable LazyItemScope.() -> Unit)
                }
                // The trailing item follows the rows in every case except the empty state, whether
                // loading or not.
                scope.item(content = OrganizationListItems.trailingItem)
            }
            Unit
        }

        19 -> {
            val activity = first as WithdrawCoordinatorActivity
            val effect = second as NavigateToConfettiSuccess
            val builder = arg as FragmentDestinationBuilder
            activity.confettiSuccessNavigator
            builder.fragmentClass = ConfettiSuccessFragment::class.java
            // The effect's input goes to the confetti fragment unchanged, and the fragment is
            // pushed.
            builder.input = effect.input
            builder.animationType = AnimationType.Push
            Unit
        }

        20 -> {
            val activity = first as WithdrawCoordinatorActivity
            val effect = second as NavigateToMonetaryInputPad
            val builder = arg as FragmentDestinationBuilder
            activity.monetaryInputPadNavigator
            builder.fragmentClass = MonetaryInputPadFragment::class.java
            builder.input = effect.monetaryInputPadInput
            val animation = effect.animation
            // Only a presented pad is cancellable: Present gives true and Push gives false, and
            // the same animation is then used for the transition.
            builder.cancellable = animation == AnimationType.Present
            builder.animationType = animation
            Unit
        }

        21 -> {
            val location = first as Location
            val locations = second as List<Location>
            val preferences = arg as LocationPreferences
            // Returns an updated copy: the chosen location supplies the id and display name, and
            // the captured list replaces the stored locations in full.
            preferences.copy(
                locationId = location.id,
                locationName = location.displayName,
                locations = locations,
            )
        }

        // Kind 22 (dismiss a Zendesk composer dialog) and kinds 26 to 28 (Zendesk form field and
        // button renderings) were R8-merged code of the Zendesk UI SDK, written against its
        // internal classes. That SDK is not served and its stand-in carries only what the app
        // calls, so those kinds are left out; nothing builds this class with them.

        23 -> {
            // The callback receives the item at the index, not the index itself, and arg must be
            // an Int.
            val onOptionSelected = first as (Any?) -> Any?
            val state = second as OptionsState
            val index = arg as Int
            // The index must lie within state.items, or the lookup throws
            // IndexOutOfBoundsException.
            onOptionSelected.invoke(state.items[index])
            Unit
        }

        24 -> {
            val keyId = first as String
            val privateKey = second as PrivateKey
            val options = arg as NetworkOptions
            // The options are changed in place in this order: a fixed base URL, removal of branch
            // interceptors and generic response handling, the client-certificate interceptor built
            // from the key id and private key, and then Moshi setup through MoshiBuilderLambda(8).
            options.baseUrl("https://api.mastercard.com")
            options.removeBranchInterceptors()
            options.removeGenericResponseHandling()
            options.addInterceptor(ClientCertificateInterceptor(keyId, privateKey))
            options.configureMoshi(MoshiBuilderLambda(8))
            Unit
        }

        25 -> {
            val activity = first as ValsaVexCoordinatorActivity
            val input = second as MonetaryInputPadInput.Default
            val builder = arg as FragmentDestinationBuilder
            activity.monetaryInputPadNavigator
            builder.fragmentClass = MonetaryInputPadFragment::class.java
            // Unlike kind 20, the pad input is captured directly, the destination always presents,
            // and cancellable is not set here.
            builder.input = input
            builder.animationType = AnimationType.Present
            Unit
        }

        else -> {
            // Kinds 4, 11, 22, from 26 up and negative kinds land here, building the
            // disconnect-account destination.
            val connection = first as DisconnectAccountConnection
            // The captured pair is ordered connection first and activity second, the reverse of
            // the activity-first branches above.
            val activity = second as ConnectedAccountsCoordinatorActivity
            val builder = arg as FragmentDestinationBuilder
            builder.fragmentClass = DisconnectAccountFragment::class.java
            // The EWA feature name comes from the activity at the time the destination is built.
            builder.input = DisconnectAccountInput(connection, activity.getLocationText())
            builder.animationType = AnimationType.Push
            Unit
        }
    }
}
