/*
 * Routes one Function1 call to one of many unrelated actions, picked by the integer id fixed at
 * construction and applied to the stored target and the call's argument. The branches fall into a
 * few groups. Some fill a DestinationState builder with a fragment class, input and animation.
 * Some return a copied state holder with one or more fields replaced from target. One emits the
 * sections of a lazy list, and a few wire a callback, camera preview or DataStore migration. The
 * private companion extensions below carry the account and EWA navigation steps, and itemContent
 * wraps the composable item lambda used by kind 9. Nothing is mutated after construction, so one
 * instance can be invoked any number of times.
 */
package app.diskcache

import app.rewards.history.MonthHistorySections.key as n_2
import androidx.camera.core.Preview as b0_2
import kotlin.jvm.functions.Function1 as k_2
import googlepay.ShowSuccessEffect as m
import app.rewards.history.RewardItemLambda as r_2
import app.rewards.history.MonthHistorySections
import app.rewards.history.MonthHistoryUiModel
import androidx.compose.foundation.lazy.LazyListScope
import app.map2.RewardsLandingViewModel as Q_2
import app.map2.RewardsLandingViewState as S_2
import app.location.RewardsMapViewState as G_2
import android.content.Context
import android.os.Bundle
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.account.velvinex.impl.controls.VelviNexStateHolder
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredFragment
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportRequiredOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import app.account.main.AccountMainEvent
import com.alleria.account.core.impl.appearance.AppearanceFragment
import com.alleria.account.core.impl.profile.EditProfileFragment
import com.alleria.account.core.impl.workplaces.WorkplacesFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.ewa.advance.impl.coordinator.PayAdvanceCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositNotVerified
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus.DirectDepositVerified
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorFragment
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus.HasAccount
import com.alleria.ewa.core.impl.coordinator.WalletStatus.NoAccount
import com.alleria.ewa.core.impl.main.EwaMainStateHolder
import com.alleria.ewa.core.impl.main.UpdateContentMode as s_2
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.navigation.api.configuration.AnimationType.Push
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryFragment
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryInput
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment
import kotlin.jvm.internal.Ref.ObjectRef as z_2
import app.location.OfferMapItem
import kotlinx.collections.immutable.toImmutableList
import util.ifTrue
import app.navigation.fragments.DestinationState

/**
 * A shared [k_2] whose behaviour is chosen by [id]; [target] is the value the selected
 * function works with.
 */
class ActionDispatcher : k_2<Any?, Any?> {

    /**
     * Picks the branch in invoke; every id outside 0 to 28 falls through to the EwaMainStateHolder
     * branch. Kinds 0 (OkHttp DiskLruCache journal error), 5 (a Zendesk UI rendering) and 20 (a Navigation
     * back-stack lambda) were library lambdas R8 merged in; no app file builds them, so they were removed.
     */
    val id: Int
    /**
     * Stored untyped and cast only inside invoke, so a target of the wrong type for its id fails
     * with ClassCastException at call time, not at construction.
     */
    val target: Any?

    constructor(holder: RewardsLandingStateHolder, landing: Q_2) {
        // Fixed to kind 17, whose branch reads holder from target. The landing argument is not
        // kept, because kind 17 reaches Q_2 only through its type.
        id = 17
        target = holder
    }

    /**
     * Nothing checks id against target here. Ids 0, 5 and 20 have no branch of their own, so like
     * any other unmatched id they reach the else branch.
     */
    constructor(target: Any?, id: Int) {
        this.id = id
        this.target = target
    }

    /**
     * Needed for the cast to a function type in kind 4 and to List<Nothing> in kind 27, neither of
     * which can be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Kinds 1, 2 and 28 hand target and argument to the fragment helpers at the end of the
            // file and return whatever those calls return.
            1 -> GalveMexOfferDetailFragment.j(target as GalveMexOfferDetailFragment, p1 as String)
            2 -> DuplicateEmailBottomSheetFragment.l(target as DuplicateEmailBottomSheetFragment, p1 as DuplicateEmailBottomSheetOutput)
            // Builds the destination for GooglePaySuccessFragment with NoInput. The animation
            // comes from passing the negated isFirstScreen flag through ifTrue with Push.
            3 -> {
                val state = target as m
                val builder = p1 as DestinationState
                builder.fragmentClass = GooglePaySuccessFragment::class.java
                builder.input(NoInput)
                builder.animationType = (!state.isFirstScreen).ifTrue(Push)
                // Builder branches work only by setting fields on p1, so they return Unit rather
                // than the builder.
                Unit
            }
            4 -> {
                // The callback's own result is discarded, and Unit is always returned.
                val callback = target as (String) -> Any?
                callback.invoke(p1 as String)
                Unit
            }
            // Returns a new CommonPreferences in which only themeSetting is taken from the
            // ThemeSelected action, and the preferences passed in are left as they were.
            6 -> (p1 as CommonPreferences).copy(themeSetting = (target as app.theme2.AppearanceAction.ThemeSelected).themeSetting)
            7 -> {
                val action = target as app.confirmation.SignatureCaptured
                val holder = p1 as EwaConfirmationStateHolder
                holder.copy(signature = action.signature)
            }
            8 -> {
                val action = target as app.connectedaccounts.CountryCodeEvent
                val state = p1 as app.connectedaccounts.PhoneNumberEntryViewState
                state.copy(countryCode = action.countryCode)
            }
            // Sections are emitted as missed, then final, then pending, each as header, items and
            // footer, and an empty section emits nothing. Example: missed empty, final with 2
            // items and pending with 1 give final header, 2 items, footer, pending header, 1 item
            // and footer, 6 entries in all.
            9 -> {
                val state = target as MonthHistoryUiModel
                val scope = p1 as LazyListScope
                val firstSection = state.missedRewards
                val thirdSection = state.pendingRewards
                val secondSection = state.finalRewards
                if (!firstSection.isEmpty()) {
                    scope.item(content = MonthHistorySections.missedHeader)
                    val items = state.missedRewards
                    // Each section passes its own number to n_2 (9 missed, 10 final, 8 pending)
                    // and to r_2 (1, 2, 0), while all three use the same group key in itemContent.
                    scope.items(items.size, n_2(9, items), itemContent = itemContent(r_2(items, state, 1), -632812321))
                    scope.item(content = MonthHistorySections.sectionFooter)
                }
                if (!secondSection.isEmpty()) {
                    scope.item(content = MonthHistorySections.finalHeader(state))
                    scope.items(
                        secondSection.size,
                        n_2(10, secondSection),
                        itemContent = itemContent(r_2(secondSection, state, 2), -632812321)
                    )
                    scope.item(content = MonthHistorySections.sectionFooter)
                }
                if (!thirdSection.isEmpty()) {
                    scope.item(content = MonthHistorySections.pendingHeader)
                    scope.items(
                        thirdSection.size,
                        n_2(8, thirdSection),
                        itemContent = itemContent(r_2(thirdSection, state, 0), -632812321)
                    )
                    scope.item(content = MonthHistorySections.sectionFooter)
                }
                Unit
            }
            // Returns true when the ref holds no bundle or the bundle lacks the key. Example: a
            // null element gives true, and a bundle holding "a" queried with "a" gives false.
            10 -> {
                val ref = target as z_2<*>
                val key = p1 as String
                val bundle = ref.element
                bundle == null || !(bundle as Bundle).containsKey(key)
            }
            // Kinds 11 to 13 differ only in which fragment class the helper sets, and each uses
            // the effect's input and the Present animation.
            11 -> AccountCoordinatorFragment.x(target as AccountMainEvent.Workplaces, p1 as DestinationState)
            12 -> AccountCoordinatorFragment.u(target as AccountMainEvent.Appearance, p1 as DestinationState)
            13 -> AccountCoordinatorFragment.q(target as AccountMainEvent.EditProfile, p1 as DestinationState)
            // Kinds 14 and 27 ignore p1 and build a fresh state holder from target alone.
            14 -> AccountCoordinatorStateHolder(target as com.alleria.models.api.profile.ThemeSetting)
            15 -> {
                val input = (target as advancecoordinator.PayAdvanceCoordinatorEffect.ConfirmationScreen).input
                val builder = p1 as DestinationState
                builder.fragmentClass = EwaConfirmationFragment::class.java
                // The three fields of the effect's input are copied one by one into a new
                // EwaConfirmationInput rather than reusing the effect's object.
                builder.input = EwaConfirmationInput(input.amount, input.nextPayDay, input.isUsingBackupBalance)
                // Push is used only without the backup balance; otherwise no animation and cancellable.
                builder.animationType = if (!input.isUsingBackupBalance) Push else null
                builder.cancellable = input.isUsingBackupBalance
                Unit
            }
            // Only requestValue changes. The entered amount is converted with toInt before it is
            // stored.
            16 -> (p1 as PayAdvanceCoordinatorStateHolder).copy(
                requestValue = (target as com.alleria.monetaryinput.api.MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee).enteredAmount.toInt()
            )
            17 -> {
                val holder = target as RewardsLandingStateHolder
                val viewState = p1 as S_2
                // Online and exclusive offers pass this limit to selectLocation, nearby offers
                // pass 3 and featured offers pass null.
                val limit = 5
                // The ?.let calls keep a null offer list null in the view state instead of turning
                // it into an empty section.
                val firstSection = holder.nearbyOffers?.let { Q_2.selectLocation(3, it) }
                val secondSection = holder.onlineOffers?.let { Q_2.selectLocation(limit, it) }
                val thirdSection = holder.exclusiveOffers?.let { Q_2.selectLocation(limit, it) }
                val fourthSection = holder.featuredOffers?.let { Q_2.selectLocation(null, it) }
                // offers stays null when there are no nearby offers, and otherwise holds them in
                // the same order (the map's items, as LandingMap.zoomToRewards shows them).
                val offers = holder.nearbyOffers?.let { list ->
                    list.toImmutableList()
                }
                // Every result sets showMap to true and isLoading to false, whether or not any
                // offer list is present.
                viewState.copy(
                    earnedRewardsBalance = holder.earnedRewardsBalance, userLocation = holder.userLocation,
                    hasLocationPermission = holder.hasLocationPermission, nearbyOffers = firstSection,
                    onlineOffers = secondSection, exclusiveOffers = thirdSection, featuredOffers = fourthSection,
                    showMap = true, mapItems = offers, isLoading = false
                )
            }
            // Copies the holder with only hasLocationPermission replaced from the ScreenViewed
            // action.
            18 -> (p1 as RewardsLandingStateHolder).copy(
                hasLocationPermission = (target as app.map2.LandingStateHolderAction.ScreenViewed).hasLocationPermission
            )
            19 -> {
                val cluster = target as com.google.maps.android.clustering.Cluster<*>
                val viewState = p1 as G_2
                // Each clustered item is cast to OfferMapItem, so any other item type throws. The
                // bottom sheet keeps the order in which cluster.items yields them.
                val items = cluster.items.map { it as OfferMapItem }
                viewState.copy(bottomSheetOffers = items.toImmutableList())
            }
            // Returns a one-element list holding a SharedPreferencesMigration for the file named
            // by config.a. Its migrate step hands each value and old preferences to
            // PreferencesMigration(3, 2, null) and casts the result back to Preferences.
            21 -> {
                val config = target as aj.a_2
                val context = p1 as Context
                val name = config.a
                // Every key of the file (the migration's default key set); app.preferences.PreferencesMigration kind 2 copies them.
                listOf(
                    androidx.datastore.migrations.SharedPreferencesMigration<androidx.datastore.preferences.core.Preferences>(
                        context, name,
                        migrate = { view, old -> app.preferences.PreferencesMigration(3, 2, null).invoke(view, old) as androidx.datastore.preferences.core.Preferences }
                    )
                )
            }
            // Delegates to the EWA helper below, which fills the builder for the main EWA screen.
            22 -> EwaCoordinatorFragment.v(target as app.ewa.main.NavigateToOrUpdateEwaMain, p1 as DestinationState)
            23 -> {
                val info = target as QualificationsInfo
                val holder = p1 as EwaCoordinatorStateHolder
                val requirements = info.setupRequirements
                // Wallet status is null when there are no wallet requirement items and HasAccount
                // once verified. Otherwise it is NoAccount, built from the first item of the first
                // "wallet" requirement, with empty strings for missing messages and isMinor true
                // only for the value "Minor".
                val walletStatus =
                    if (info.hasRequirementItems("wallet")) {
                        if (!info.isRequirementVerified("wallet")) {
                            val title =
                                requirements.firstOrNull { it.name == "wallet" }?.items?.firstOrNull()?.message ?: ""
                            val description =
                                requirements.firstOrNull { it.name == "wallet" }?.items?.firstOrNull()?.detailedMessage ?: ""
                            val isMinor =
                                requirements.firstOrNull { it.name == "wallet" }?.items?.firstOrNull()?.value == "Minor"
                            NoAccount(title, description, isMinor)
                        } else {
                            HasAccount
                        }
                    } else {
                        null
                    }
                val directDepositStatus =
                    if (info.hasRequirementItems("direct_deposit")) {
                        // Only an item whose verified is exactly false counts as pending, so items
                        // that are true or null still lead to DirectDepositVerified.
                        val pending = requirements.firstOrNull { it.name == "direct_deposit" }
                            ?.items
                            ?.firstOrNull { it.verified == false }
                        if (pending != null) {
                            // drawable resource shown for the pending direct deposit
                            val icon =
                                if (pending.name == "direct_deposit_added" && pending.value == "inactive") {
                                    2131231202
                                } else {
                                    2131231180
                                }
                            DirectDepositNotVerified(icon, pending.message, pending.detailedMessage)
                        } else {
                            DirectDepositVerified
                        }
                    } else {
                        null
                    }
                // Both statuses are replaced together, so a requirement missing from info clears
                // any earlier status to null.
                holder.copy(walletStatus = walletStatus, directDepositStatus = directDepositStatus)
            }
            // Builds the card entry destination from config.a and config.b, with the two middle
            // input fields null. No animation is set on the builder here.
            24 -> {
                val config = target as bd.m
                val builder = p1 as DestinationState
                builder.fragmentClass = CardEntryFragment::class.java
                builder.input = CardEntryInput(2131887290, config.a, null, null, config.b)
                Unit
            }
            25 -> {
                val listener = target as cc.a_2
                val list = p1 as List<*>
                // Only the first element is forwarded to the listener, and an empty list leaves it
                // uncalled.
                if (!list.isEmpty()) {
                    listener.a.invoke(list.first())
                }
                Unit
            }
            26 -> {
                val preview = target as b0_2
                val previewView = p1 as androidx.camera.view.PreviewView
                // Attaches the preview to the surface of the PreviewView passed in, so a new view
                // replaces the surface provider of the previous one.
                preview.setSurfaceProvider(previewView.surfaceProvider)
                Unit
            }
            27 -> VelviNexStateHolder(target as List<Nothing>)
            28 -> ContactSupportRequiredFragment.m(target as ContactSupportRequiredFragment, p1 as ContactSupportRequiredOutput)
            else -> (p1 as EwaMainStateHolder).copy(
                contentControlMode = (target as s_2).contentMode
            )
        }
}

// R8's static forms of the fragments' lambdas that kinds 1, 2, 11-13 and 28 call; the fragments hold
// the same steps (launchOffer, choose, sendOutput, navigateToWorkplaces/-Appearance/-EditProfile).
private fun GalveMexOfferDetailFragment.Companion.j(fragment: GalveMexOfferDetailFragment, url: String) =
    fragment.launchOffer(url)

/**
 * Both wrappers only forward to the fragment's own method, choose or sendOutput, and return its
 * result.
 */
private fun DuplicateEmailBottomSheetFragment.Companion.l(
    fragment: DuplicateEmailBottomSheetFragment,
    output: DuplicateEmailBottomSheetOutput,
) = fragment.choose(output)

private fun ContactSupportRequiredFragment.Companion.m(
    fragment: ContactSupportRequiredFragment,
    output: ContactSupportRequiredOutput,
) = fragment.sendOutput(output)

/**
 * Each account helper sets clazz, takes input straight from the effect and presents with
 * AnimationType.Present, and differs from the others only in the fragment class.
 */
private fun AccountCoordinatorFragment.Companion.x(effect: AccountMainEvent.Workplaces, builder: DestinationState) {
    builder.clazz = WorkplacesFragment::class.java
    builder.input = effect.input
    builder.config = AnimationType.Present
}

private fun AccountCoordinatorFragment.Companion.u(effect: AccountMainEvent.Appearance, builder: DestinationState) {
    builder.clazz = AppearanceFragment::class.java
    builder.input = effect.input
    builder.config = AnimationType.Present
}

private fun AccountCoordinatorFragment.Companion.q(effect: AccountMainEvent.EditProfile, builder: DestinationState) {
    builder.clazz = EditProfileFragment::class.java
    builder.input = effect.input
    builder.config = AnimationType.Present
}

// Kind 22: EwaCoordinatorFragment's destination lambda for the EWA main screen (navigateToEwaMain).
private fun EwaCoordinatorFragment.Companion.v(event: app.ewa.main.NavigateToOrUpdateEwaMain, builder: DestinationState) {
    // Sets replace to true and addToBackStack to false for the EWA main screen, and passes the
    // event's qualifications in args.
    builder.fragmentClass = com.alleria.ewa.core.impl.main.EwaMainFragment::class.java
    builder.replace = true
    builder.addToBackStack = false
    builder.args = com.alleria.ewa.core.impl.main.EwaMainInput(event.qualifications)
}

/** Kind 9: [block], a compiled (LazyItemScope, Int, Composer, Int) lambda, as a lazy list item's content under group [key]. */
@Suppress("UNCHECKED_CAST")
private fun itemContent(block: Any, key: Int): @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit {
    // A composable lambda is also a Function2, which a Kotlin cast to a four-argument function type rejects; it is
    // called through its own interface.
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, true, block)
    // currentComposer is read inside the returned lambda, so it belongs to the item being composed
    // at that moment. The final argument is always 0.
    return { index -> lambda.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
}
