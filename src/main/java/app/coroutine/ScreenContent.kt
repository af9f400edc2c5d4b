/*
 * Routes one two-argument call to one of 30 behaviours chosen by classId, so a single function
 * type can stand in for many callbacks. Most kinds treat the first argument as a Compose Composer
 * and the second as an Int change mask, and emit UI for the receiver. The other kinds hand the
 * receiver and both arguments to a fragment result handler or an event sink. The composable kinds
 * share one shape: they skip when allowed, and otherwise emit content, sometimes after remembering
 * a callback or a Ref in the composer's slots. The file opts in to internal Compose API because it
 * drives Composer calls directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.coroutine

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import actions.ActivityAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.config.PaletteAccess
import androidx.compose.foundation.layout.c_2
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import app.galvemex.landing.GalveMexLandingViewState
import app.citysearch.CitySearchViewState
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.home.impl.HomeActivity
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.rewards.RewardsOperatingHours
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity
import com.alleria.wallet.atm.impl.locator.ZalroTecFragment
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsFragment
import app.ui3.GaldaVoScreens
import components.OfferDetailContent
import app.ui3.showOperatingHours
import app.ui3.TextComponents
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput as ConnectionResult
import details.DetailsViewState
import app.valsavex.navigation.CoordinatorViewState
import app.ui.effect.UiEffectMarker
import handlers.ActivityHandler
import android.os.Parcelable as CardResult
import itemui.ItemContent
import app.parcel6.ItemModel
import java.time.ZonedDateTime
import loading.LoadingViewState
import app.jalrotor.LocationUi
import app.jalrotor.LocationSearchViewState
import maintenance.MaintenanceEndTimeContent
import androidx.compose.ui.node.Ref
import app.ui.dispatch3.GalveMexOfferDetailViewState as OfferDetailViewState
import app.onboarding.orgsearch.AnimatedVisibilityContent as AnimatedValueContent
import app.onboarding.orgsearch.OrganizationSearchViewState
import pages.PageViewState
import app.passcode.PasscodeEntryViewState
import androidx.activity.result.ActivityResult as ResetPasscodeResult
import app.connectedaccounts.PhoneNumberEntryViewState
import app.common.LoadingIndicators
import refresh.RefreshViewState
import app.rewards.earned.EarnedRewardsViewState
import app.rewards.earned.buildHeaderRow
import app.theme.currentAccent
import app.theme.currentBackground
import loaders.BrandPlaceholderLoader
import app.rewards.history.RewardsHistoryKt
import app.rewards.history.RewardsHistoryViewState
import androidx.compose.runtime.Composer
import app.services.ServiceMarker
import status.StatusViewState
import store.StoreEntry
import toggles.ToggleGroup
import uikit.LocationContent
import app.ui2.PainterResources
import uikit.SavingsContent
import app.ui2.StringResources
import uikit.UpdatePhoneContent
import units.IntSizeValue

/**
 * Runs one of several composable bodies or result callbacks on [receiver], chosen by [classId].
 */
class ScreenContent(@JvmField val receiver: Any?, @JvmField val classId: Int) : (Any?, Any?) -> Any? {

    // The middle argument is not used.
    constructor(receiver: Any?, ignored: Int, classId: Int) : this(receiver, classId)

    /**
     * Kinds 1, 13, 18, 21 and 23 return whatever their handler returns, and every other kind
     * returns Unit. classId is fixed per instance, so an instance always runs the same branch. A
     * receiver or argument of the wrong type throws ClassCastException at its cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that has never been written,
        // so comparing against it detects the first composition of that slot.
        val empty = Composer.Empty
        return when (classId) {
            0 -> {
                val activity = receiver as UpdatePhoneCoordinatorActivity
                val composer = first as Composer
                val changed = second as Int
                // The body runs unless the mask's low two bits equal 2 and the composer allows
                // skipping. For example, changed = 6 gives 6 and 3 = 2, so the group is skipped
                // when skipping is true. changed = 0 gives 0, which is not 2, so the body always
                // runs. Every composable kind below repeats this test.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val activityChanged = composer.changed(activity)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt on the first pass or when composer.changed reports a
                    // different activity, and it is then stored. Recompositions with the same
                    // activity therefore pass UpdatePhoneContent the same callback instance.
                    if (activityChanged || callback === empty) {
                        callback = ActivityAction(activity, 3)
                        composer.updateRememberedValue(callback)
                    }
                    UpdatePhoneContent.show(0, 0, composer, callback as Function0<*>)
                } else {
                    // skipToGroupEnd moves the composer past this group's stored slots, so
                    // whatever was emitted last time stays in place.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The raw result is cast to Parcelable and the Int is forwarded unchanged. The
            // handler's return value becomes the return value of invoke.
            1 -> MonetaryInputPadFragment.onAddUpdateCardResult(receiver as MonetaryInputPadFragment, first as CardResult, second as Int)
            2 -> {
                val state = receiver as LoadingViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Only the isLoading flag of the state is read. The remaining arguments are
                    // constants passed as given.
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val state = receiver as RefreshViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    if (state.isLoading) {
                        // Each branch opens a replaceable group with its own key, so flipping
                        // isLoading replaces the group's contents instead of matching the
                        // spinner's slots against an empty branch. The else branch opens an empty
                        // group because endReplaceableGroup runs after both branches, and starts
                        // and ends must pair.
                        composer.startReplaceableGroup(-2147325492)
                        composeWith(composer, 0) { CircularProgressIndicator() }
                    } else {
                        composer.startReplaceableGroup(2144895390)
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val activity = receiver as HomeActivity
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Nothing is remembered here, so the activity's snackbar handler is called
                    // again on every pass that is not skipped.
                    activity.announcementSnackbarHandler.show(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // The second argument is not read in this kind, and the change mask comes from
                // A0.c_2.C(1).
                ItemContent.show(receiver as ItemModel, first as Composer, A0.c_2.C(1))
                Unit
            }
            6 -> {
                val state = receiver as StatusViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val activity = receiver as SavingsCoordinatorActivity
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val activityChanged = composer.changed(activity)
                    var callback = composer.rememberedValue()
                    if (activityChanged || callback === empty) {
                        // This is the same remember pattern as kind 0, with an ActivityHandler
                        // stored in place of an ActivityAction.
                        callback = ActivityHandler(activity, 0)
                        composer.updateRememberedValue(callback)
                    }
                    SavingsContent.show(callback as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val group = receiver as ToggleGroup
                // This kind draws nothing: first is the key written into each entry's state, and
                // second is a Boolean, not a mask.
                val enabled = second as Boolean
                @Suppress("UNCHECKED_CAST")
                for (entry in group.members as Set<StoreEntry>) {
                    // When enabled, the stored flag for the key is inverted; otherwise it is kept.
                    val current = entry.state.values.get(first) == true
                    // A missing key reads as false, so a call still writes a value for it. With
                    // enabled = false and no stored value, the entry gains key → false. With
                    // enabled = true and a stored true, the key becomes false.
                    entry.state.put(first, enabled != current)
                }
                Unit
            }
            9 -> {
                // The second argument is ignored, and the ZonedDateTime receiver goes straight to
                // the maintenance end-time content.
                composeWith(first as Composer, A0.c_2.C(1)) { MaintenanceEndTimeContent(receiver as ZonedDateTime) }
                Unit
            }
            10 -> {
                val state = receiver as CitySearchViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val state = receiver as LocationSearchViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The state's location list and selected id are passed on unchanged, with no
                    // filtering at this point.
                    LocationContent.show(state.locations, state.selectedLocationId, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val state = receiver as OrganizationSearchViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // A null parent name yields an empty group under its own key, so nothing below
                    // is composed, the count animation included.
                    if (state.parentOrgName == null) {
                        composer.startReplaceableGroup(-554492559)
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-554492558)
                        val horizontalAlignment = Alignment.CenterHorizontally
                        // The measure policy is built from Arrangement.Top and
                        // Alignment.CenterHorizontally, which stacks the name above the animated
                        // count.
                        val measurePolicy = g0.u_2.a(Arrangement.Top, horizontalAlignment, composer, 48)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val modifier = Modifier
                        val materialized = M0.a_2.c(composer, modifier)
                        val constructor = l1.j_2.b
                        // startReusableNode must pair with the endNode call further down.
                        // createNode runs only while inserting for the first time; on
                        // recomposition useNode takes up the node that already exists.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                        A0.c_2.y(composer, l1.j_2.e, localMap)
                        val setKeyHash = l1.j_2.g
                        // The key-hash step runs only while inserting, or when the remembered
                        // value no longer equals the current compoundKeyHash.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                        }
                        A0.c_2.y(composer, l1.j_2.d, materialized)
                        val textModifier = c_2.d(modifier, 1.0f)
                        // The name is centered and limited to two lines. The !! relies on the null
                        // check that chose this branch.
                        composeWith(composer, 221232) { Text(state.parentOrgName!!, textModifier, textAlign = TextAlign.Center, maxLines = 2) }
                        val count = state.childrenOrgCount
                        val fadeIn = androidx.compose.animation.fadeIn()
                        val threshold = 1L
                        // The threshold packs 1 into both the high and the low 32 bits: (1 and
                        // 0xffffffff) or (1 shl 32) = 4294967297.
                        val springSpec = spring(stiffness = 400.0f, visibilityThreshold = IntSizeValue((threshold and 0xffffffffL) or (threshold shl 32)))
                        val expandAlignment = Alignment.BottomEnd
                        // With an initial size of zero, the expansion grows from 0×0 anchored at
                        // the bottom end, and the true flag clips the content while it grows.
                        val sizeTransform: (IntSize) -> IntSize = { IntSize(0, 0) }
                        val enter = fadeIn.plus(expandIn(springSpec, expandAlignment, true, sizeTransform))
                        // plus combines the transitions, so the exit shrinks and fades out at the
                        // same time.
                        val exit = shrinkOut().plus(fadeOut())
                        var remembered = composer.rememberedValue()
                        // The Ref is created only when the slot is empty. Later passes get the
                        // same Ref back, so its stored count survives recomposition.
                        if (remembered === empty) {
                            remembered = Ref<Int>()
                            composer.updateRememberedValue(remembered)
                        }
                        // Keeps the last non-null count so it stays visible while animating out.
                        @Suppress("UNCHECKED_CAST") val countRef = remembered as Ref<Int>
                        // If count goes 3 then 4, the Ref holds 4. If count goes 3 then null, the
                        // Ref keeps 3, so the exit animation still shows 3.
                        countRef.value = count ?: countRef.value
                        // Visibility follows count != null, not the Ref, so a null count starts
                        // the exit while the content still reads the kept value.
                        composeWith(composer, 196608) { AnimatedVisibility(count != null, modifier, enter, exit,
                                content = { AnimatedValueContent(countRef).Content(this) }) }
                        // endNode closes the node opened above, and only after that does the
                        // replaceable group end, matching the order in which they were opened.
                        composer.endNode()
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The Plaid coordinator output and the Int are forwarded to the fragment, and the
            // handler's result is returned.
            13 -> BankConnectionsFragment.handlePlaidResult(receiver as BankConnectionsFragment, first as ConnectionResult, second as Int)
            14 -> {
                val state = receiver as PageViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    if (state.isLoading) {
                        // The loading and idle branches use different group keys, so toggling
                        // isLoading swaps the group instead of reusing the loader's slots.
                        composer.startReplaceableGroup(1522840483)
                        LoadingIndicators.FullScreen(null, false, null, composer, 0, 7)
                    } else {
                        composer.startReplaceableGroup(1516097394)
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val state = receiver as DetailsViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val info = receiver as InNetworkGaldaVoInfo
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The first argument is always the literal "0". Only the second comes from the
                    // fee info (its free in-network uses, the bar's end), through toString.
                    GaldaVoScreens.feeComparisonCall("0", info.freeInNetwork.toString(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val activity = receiver as WhiteLabelOnboardingCoordinatorActivity
                val result = first as ServiceMarker
                // The ServiceMarker is sent as an event to the activity's view model. Nothing is
                // composed and the second argument is unused.
                activity.viewModel.sendEvent(result)
                Unit
            }
            // The UI effect and the Int are forwarded to the fragment's ATM-limits handler.
            18 -> ZalroTecFragment.onAtmLimitsResult(receiver as ZalroTecFragment, first as UiEffectMarker, second as Int)
            19 -> {
                val state = receiver as ZalroTecViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Children are laid out side by side, 10.dp apart and centered vertically: the
                    // icon first, then the text.
                    val measurePolicy = g0.h0_2.a(Arrangement.spacedBy(10.dp), Alignment.CenterVertically, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = M0.a_2.c(composer, Modifier)
                    val constructor = l1.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    A0.c_2.y(composer, l1.j_2.f, measurePolicy)
                    A0.c_2.y(composer, l1.j_2.e, localMap)
                    val setKeyHash = l1.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        X4.v_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    A0.c_2.y(composer, l1.j_2.d, materialized)
                    val iconModifier = Modifier
                    composeWith(composer, 48) { Image(painterResource(2131231094), null, iconModifier) }
                    val textModifier = Modifier
                    // The text color is built from the bits of the palette value that
                    // PaletteAccess returns for the current composition.
                    val textColor = Color(PaletteAccess.currentOcean(composer).toULong())
                    // The string is chosen by the ordinal of the category. Ordinals 0 through 5
                    // are mapped, and any other ordinal throws NoWhenBranchMatchedException, so a
                    // new category value needs its own branch here.
                    val textRes = when (state.category.ordinal) {
                        0 -> 2131886269
                        1 -> 2131886274
                        2 -> 2131886611
                        3 -> 2131887266
                        4 -> 2131886963
                        5 -> 2131887103
                        else -> throw NoWhenBranchMatchedException()
                    }
                    composeWith(composer, 0) { Text(StringResources.stringResource(composer, textRes), textModifier, textColor) }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val state = receiver as CoordinatorViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The inline loader draws a spinner in the accent color over the background
                    // track. Otherwise the full-screen loader is shown. Each branch has its own
                    // group key.
                    if (state.isInlineLoader) {
                        composer.startReplaceableGroup(-1917119044)
                        composeWith(composer, 0) { CircularProgressIndicator(color = currentAccent(), trackColor = currentBackground()) }
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(-1916951148)
                        LoadingIndicators.FullScreen(null, false, null, composer, 0, 7)
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The two strings are forwarded in the same order to the fragment's continue handler,
            // and its result is returned.
            21 -> NameEntryFragment.onContinueClicked(receiver as NameEntryFragment, first as String, second as String)
            22 -> {
                val state = receiver as GalveMexLandingViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The ActivityResult and the Int go to the passcode reset handler, and its result is
            // returned.
            23 -> PasscodeEntryFragment.onResetPasscodeResult(receiver as PasscodeEntryFragment, first as ResetPasscodeResult, second as Int)
            24 -> {
                val state = receiver as PasscodeEntryViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                // The second argument is ignored, and the operating hours go straight to
                // showOperatingHours.
                composeWith(first as Composer, A0.c_2.C(1)) { showOperatingHours(receiver as RewardsOperatingHours) }
                Unit
            }
            26 -> {
                // The change mask comes from A0.c_2.C(1) rather than from the second argument.
                OfferDetailContent.show(receiver as OfferDetailViewState, first as Composer, A0.c_2.C(1))
                Unit
            }
            27 -> {
                val state = receiver as EarnedRewardsViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    if (state.isLoading) {
                        // While loading, a brand placeholder is drawn; otherwise the header row is
                        // drawn. The distinct keys keep the two branches' slots apart.
                        composer.startReplaceableGroup(1517425295)
                        composeWith(composer, 0) { BrandPlaceholderLoader() }
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(1517488845)
                        composeWith(composer, 0) { buildHeaderRow() }
                        composer.endReplaceableGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val state = receiver as PhoneNumberEntryViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    LoadingIndicators.FullScreen(null, state.isLoading, null, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every classId outside 0 through 28, negative ones included, lands here. A null
                // content passes null items to the history composable.
                val state = receiver as RewardsHistoryViewState
                val composer = first as Composer
                val changed = second as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    RewardsHistoryKt.history(state.content?.items, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Runs [content], the composable a kind hands on to, on [composer] with [changed]: a composable
     * lambda is a (Composer, Int) function once compiled.
     */
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
