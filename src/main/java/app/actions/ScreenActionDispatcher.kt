/*
 * Turns one of many fixed behaviours into a single-argument function. The constructor captures a
 * payload and a kind number, and each call runs the branch for that kind, casting both the payload
 * and the call argument to the types that branch needs. Most branches fill a DestinationState for
 * screen navigation by setting its fragment class, its input and either a push or present
 * animation or a back-stack clear, and then return Unit. Other branches update address state
 * holders, build preference migration lists, pack offsets, draw a captured Picture or hide system
 * bars on a window. An instance keeps one kind for its whole life, so the caller must pair each
 * kind with a payload of the matching type.
 */
package app.actions

import android.content.Context
import android.graphics.Picture
import android.os.Build
import android.view.View
import android.view.Window
import anim.AnimatedValue
import business.BusinessTypeChosen
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput.PrimaryButtonClicked
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput.ContinueNormally
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput.Continue
import com.alleria.navigation.api.configuration.AnimationType.Present
import com.alleria.navigation.api.configuration.AnimationType.Push
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.persona.PersonaFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedFragment
import com.alleria.wallet.onboarding.impl.signup.accountfeaturelist.AccountFeatureListFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerFragment
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycPrecursorFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import com.alleria.wallet.onboarding.impl.signup.paycardrequirements.PaycardRequirementsFragment
import com.braze.storage.h0_2
import draw.DrawCacheScope
import drawing.PictureDrawAction
import edge.InsetsMode
import effects.ContextDisposeAction
import email.ShowEmailEntry
import gestures.AnchoredDragState
import gestures.AnchorsBuilder
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController
import kotlin.jvm.internal.w_2
import kotlin.math.roundToInt
import layout.CoordinatesExt
import layout.NodeCoordinates
import locationprefs.LocationPreferences
import locations.WorkplaceLocation
import login.ShowPhoneCode
import login.ShowPhoneNumber
import login.ShowWelcome
import measure.BoundsTracker
import migration.PreferencesMigration
import app.navigation.fragments.DestinationState
import orgprefs.OrganizationPreferences
import prefs.PrefsMigrationStep
import screen.ScreenConfiguration
import selection.AccountType
import signup.ShowCardTermsPrimer
import signup.ShowDobEntry
import signup.ShowKycPrecursor
import signup.ShowKycStatus
import signup.ShowPasscodeEntry
import signup.ShowPaycardRequirements
import signup.ShowPersona
import swipe.SwipeAnchor
import units.PackedOffset
import viewutil.DecorViewHolder
import windowutil.ContextWindows
import windowutil.InsetsController
import workplace.ShowLocationPasscode

/**
 * Single-argument action whose behaviour is picked by [kind]; [payload] is the value captured
 * when the action was created and [p] in [invoke] is the argument it is called with.
 */
class ScreenActionDispatcher(val payload: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * A payload or argument of the wrong type for the chosen kind fails its cast with a
     * ClassCastException, because nothing is checked before the cast.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> h0_2.a(payload as h0_2, p as String)
            // Kinds 1 to 3 make the same update from three different output events, each of which
            // names its address field differently; p is the current state holder and the result is
            // whatever withAddress returns.
            1 -> UpdateAddressCoordinatorStateHolder.withAddress(p as UpdateAddressCoordinatorStateHolder, (payload as Continue).selectedAddress)
            2 -> UpdateAddressCoordinatorStateHolder.withAddress(p as UpdateAddressCoordinatorStateHolder, (payload as PrimaryButtonClicked).address)
            3 -> UpdateAddressCoordinatorStateHolder.withAddress(p as UpdateAddressCoordinatorStateHolder, (payload as ContinueNormally).updatedAddress)
            // Navigation branches change the DestinationState in place and return Unit, so the
            // caller reads the destination from the object it passed in, not from the return
            // value.
            4 -> {
                (p as DestinationState).apply { fragmentClass = LocationPasscodeFragment::class.java; withInput((payload as ShowLocationPasscode).input); animationType = Push }
                Unit
            }
            5 -> MileRoCoordinatorStateHolder.copyWith(p as MileRoCoordinatorStateHolder, payload as WorkplaceLocation, null, null, null, null, 503)
            // Builds a one-element list whose migration takes the listed location keys from the
            // named store for the given context; kind 11 does the same with organization keys and
            // a different step number.
            6 -> listOf(PreferencesMigration(p as Context, "BranchMessenger", setOf("user_location_id", "user_location_name", "user_location_address_line_1", "user_locations", "pay_use_ta", "EWA_TYPE"), null, PrefsMigrationStep(payload as LocationPreferences, null, 1), 8))
            // Kinds 7, 8 and 15 pass the payload fragment and the argument to a helper on that
            // fragment's class and return the helper's result.
            7 -> AccountApprovedFragment.configureScreen(payload as AccountApprovedFragment, p as ScreenConfiguration)
            8 -> AccountFeatureListFragment.onLinkClicked(payload as AccountFeatureListFragment, p as String)
            9 -> {
                // Bounds are measured against the root of the given coordinates and written into
                // the tracker, replacing any earlier value.
                val coordinates = p as NodeCoordinates
                (payload as BoundsTracker).bounds.setValue(CoordinatesExt.rootOf(coordinates).boundsOf(coordinates, true))
                Unit
            }
            10 -> {
                val scope = p as DrawCacheScope
                // The size is packed as two float bit patterns: width in the high half, height in the low half.
                val width = Float.fromBits((scope.cacheParams.packedSize() shr 32).toInt()).toInt()
                // toInt truncates, so a width of 99.9 becomes 99 for the picture draw action; the
                // action built by onDraw is the branch's result.
                val height = Float.fromBits((scope.cacheParams.packedSize() and 0xffffffffL).toInt()).toInt()
                scope.onDraw(PictureDrawAction(payload as Picture, width, height, 2))
            }
            11 -> listOf(PreferencesMigration(p as Context, "BranchMessenger", setOf("IS_CHAT_ENABLED_FOR_ORGANIZATION", "org_settings", "ORG_ID"), null, PrefsMigrationStep(payload as OrganizationPreferences, null, 2), 8))
            // Kinds 12 and 13 ignore p and build a new selection state holder from the payload
            // alone.
            12 -> AccountTypeSelectionStateHolder(payload as AccountType)
            13 -> BusinessTypeSelectionStateHolder((payload as BusinessTypeChosen).businessType)
            // The animated value goes into the high half as x, and the low half y is always zero;
            // a value of 12.7 truncates to 12 and packs as 12 shl 32.
            14 -> PackedOffset(((payload as AnimatedValue).currentValue() as Number).toFloat().toInt().toLong() shl 32 or (0L and 0xffffffffL))
            15 -> CardTermsPrimerFragment.openLink(payload as CardTermsPrimerFragment, p as String)
            16 -> {
                (p as DestinationState).apply { fragmentClass = EmailEntryFragment::class.java; input = (payload as ShowEmailEntry).input }
                Unit
            }
            17 -> {
                val context = payload as Context
                // When the context has no window, the bar handling is skipped, but a dispose
                // action for the same context is still returned.
                val window: Window? = ContextWindows.findWindow(context)
                if (window != null) {
                    val decorView: View = window.decorView
                    val viewHolder = DecorViewHolder(decorView)
                    val sdk = Build.VERSION.SDK_INT
                    // The controller implementation depends on the platform version.
                    val controller: InsetsController = if (sdk >= 35) {
                        Api35InsetsController(window, viewHolder)
                    } else if (sdk >= 30) {
                        Api30InsetsController(window, viewHolder)
                    } else {
                        LegacyInsetsController(window, viewHolder)
                    }
                    controller.configureBehavior()
                    controller.hide(2)
                }
                ContextDisposeAction(context, 11)
            }
            18 -> {
                // The start anchor is fixed at 0 and the finish anchor is the negated payload
                // value, so a value of 120 puts Finish at -120.
                val anchors = p as AnchorsBuilder
                anchors.at(SwipeAnchor.Start, 0.0f)
                anchors.at(SwipeAnchor.Finish, -(payload as w_2).a)
                Unit
            }
            // Here x is zero and y is the rounded drag offset; the 32-bit mask stops a negative y
            // from filling the high half, so -3.6 rounds to -4 and is stored as 0xFFFFFFFC in the
            // low half while x stays 0.
            19 -> PackedOffset((0L shl 32) or ((payload as AnchoredDragState).offset().roundToInt().toLong() and 0xffffffffL))
            20 -> {
                (p as DestinationState).apply { fragmentClass = PhoneCodeEntryFragment::class.java; withInput((payload as ShowPhoneCode).input); animationType = Push }
                Unit
            }
            21 -> {
                (p as DestinationState).apply { fragmentClass = WelcomeFragment::class.java; withInput((payload as ShowWelcome).input); animationType = Push }
                Unit
            }
            22 -> {
                (p as DestinationState).apply { fragmentClass = PhoneNumberEntryFragment::class.java; withInput((payload as ShowPhoneNumber).input); clearBackStack = true }
                Unit
            }
            23 -> {
                (p as DestinationState).apply { fragmentClass = PaycardRequirementsFragment::class.java; animationType = Push; withInput((payload as ShowPaycardRequirements).input) }
                Unit
            }
            24 -> {
                (p as DestinationState).apply { fragmentClass = KycPrecursorFragment::class.java; clearBackStack = true; withInput((payload as ShowKycPrecursor).input) }
                Unit
            }
            25 -> {
                (p as DestinationState).apply { fragmentClass = KycStatusFragment::class.java; animationType = Present; input = KycStatusInput((payload as ShowKycStatus).data, InsetsMode.SystemBars) }
                Unit
            }
            26 -> {
                (p as DestinationState).apply { fragmentClass = PersonaFragment::class.java; animationType = Push; withInput((payload as ShowPersona).input) }
                Unit
            }
            27 -> {
                (p as DestinationState).apply { fragmentClass = DobEntryFragment::class.java; withInput((payload as ShowDobEntry).input); animationType = Push }
                Unit
            }
            28 -> {
                (p as DestinationState).apply { fragmentClass = CardTermsPrimerFragment::class.java; withInput((payload as ShowCardTermsPrimer).input); animationType = Push }
                Unit
            }
            else -> {
                (p as DestinationState).apply { fragmentClass = PasscodeEntryFragment::class.java; animationType = Push; clearBackStack = (payload as ShowPasscodeEntry).clearBackStack; withInput((payload as ShowPasscodeEntry).input) }
                // Any kind outside 0 to 28, including negative values, reaches the else branch and
                // opens passcode entry, with the back-stack clear taken from the payload rather
                // than fixed.
                Unit
            }
        }
    }
}
