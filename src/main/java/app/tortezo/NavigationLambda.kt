/*
 * Packs many small callbacks into one Function1 type. Each instance is built with an integer id
 * and two captured values, and invoke runs the branch picked by id, casting the captured values
 * and the single argument to whatever that branch needs. Most branches fill a DestinationState or
 * ScreenState with a fragment or coordinator class, an input and an animation, so a caller picks
 * the next screen by choosing the id and values. Other branches update view state, write stores or
 * preferences, set accessibility semantics, or register listeners and return a DisposeLambda. Each
 * result depends only on id, first, second and the argument.
 */
package app.tortezo

import com.alleria.uberprocard.R
import activation.CardActivationRequest
import activationsteps.ActivationSuccessStep
import activationsteps.SetPinStep
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Picture
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import appconfig.AppConfigurationImpl
import capture.CaptureController
import capturelambdas.CaptureLambda
import codescan.CodeScanState
import codescan.CodeValue
import com.alleria.account.updateaddress.impl.addressconfirmation.AddressConfirmationFragment
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorActivity
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorInput
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment
import com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.wallet.CardAccount
import com.alleria.navigation.api.base.BaseActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorActivity
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerLambda
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity
import com.alleria.wallet.card.impl.shared.confirmation.CardOrderConfirmationFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverFragment
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity
import com.plaid.link.event.LinkEvent
import com.plaid.link.event.LinkEventViewName
import effects.DisposeLambda
import entrystore.EntryStore
import entrywriter.EntryWriter
import fallback.Fallbacks
import fragmentevents.FragmentEvent
import androidx.activity.result.ActivityResultLauncher
import listitems.ItemContentLambda
import listkeys.ItemKeyLambda
import listmodel.ListSection
import loadmore.LoadMoreRendering
import loadmore.LoadMoreState
import loadmore.LoadMoreStatus
import app.navigation.fragments.DestinationState
import navigationdsl.ScreenConfig
import app.navigation.fragments.ScreenState
import paging.PagingController
import pagingmodel.PageInfo
import payback.ConfettiSuccessStep
import phoneformat.PhoneNumberFormatter
import plaidevents.PlaidViewChanged
import rendering.RenderingBuilder
import signupredirect.SignUpRedirectInputFactory
import tasks.Task
import tasks.TaskImpl
import uistate.UiStateHolder
import viewsession.ViewSession
import workplacesteps.CitySearchStep
import workplacesteps.LocationSearchStep
import workplacesteps.OrganizationSearchStep
import workplacesteps.SignUpRedirectStep
import java.util.ArrayList
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Function bodies shared by several screens; [id] selects which one runs.
 */
class NavigationLambda(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each branch casts first, second and argument at run time, so the id and the captured values
     * must match that branch's types or a ClassCastException is thrown. Results differ by branch:
     * most return Unit, branch 6 returns null, branch 4 returns a new LoadMoreRendering, branches
     * 18 and 27 return a DisposeLambda, branch 25 returns a copied state holder, and branches 13
     * and 17 return whatever handleEvent returns.
     */
    override fun invoke(argument: Any?): Any? {

        // Ids 0 to 28 have their own branches, and every other value, including negatives, falls
        // to the final else branch for code-scan semantics.
        when (this.id) {

            0 -> {
                val torteZoCoordinatorActivity: TorteZoCoordinatorActivity = this.first as TorteZoCoordinatorActivity
                val step: ConfirmationStep = this.second as ConfirmationStep
                val destinationState: DestinationState = argument as DestinationState
                // The returned navigator is discarded, so only the call's own effects matter. It
                // runs before destinationState is touched, so if it throws, the destination is
                // left unchanged.
                torteZoCoordinatorActivity.requireCardNavigator()
                destinationState.fragmentClass = CardOrderConfirmationFragment::class.java
                // The note is resolved against the activity only when it is present, so a null
                // note gives a null fourth argument, while title, subtitle, body and extra pass
                // through unchanged.
                destinationState.input = CardOrderConfirmationInput(step.title, step.subtitle, step.body, step.note?.resolve(torteZoCoordinatorActivity), step.extra)
                destinationState.config = AnimationType.Push
                return Unit
            }

            1 -> {
                val torteZoCoordinatorActivity: TorteZoCoordinatorActivity = this.first as TorteZoCoordinatorActivity
                val step: AddressConfirmationStep = this.second as AddressConfirmationStep
                val destinationState: DestinationState = argument as DestinationState
                torteZoCoordinatorActivity.requireAddressNavigator()
                destinationState.fragmentClass = AddressConfirmationFragment::class.java
                destinationState.input = step.input
                // Takes the animation type from the input through Fallbacks.orDefault, with Push
                // passed as the default, and casts the result to ScreenConfig.
                destinationState.config = Fallbacks.orDefault(step.input.animationType, AnimationType.Push) as ScreenConfig
                return Unit
            }

            2 -> {
                val torteZoCoordinatorActivity: TorteZoCoordinatorActivity = this.first as TorteZoCoordinatorActivity
                val step: OrderSummaryStep = this.second as OrderSummaryStep
                val destinationState: DestinationState = argument as DestinationState
                torteZoCoordinatorActivity.requireCardNavigator()
                destinationState.fragmentClass = CardOrderConfirmationFragment::class.java
                // Uses the same mapping as branch 0, but takes its fields from an
                // OrderSummaryStep.
                destinationState.input = CardOrderConfirmationInput(step.title, step.subtitle, step.body, step.note?.resolve(torteZoCoordinatorActivity), step.extra)
                destinationState.config = AnimationType.Push
                return Unit
            }

            3 -> {
                val arrayList: ArrayList<*> = this.first as ArrayList<*>
                val activityContext: ActivityResultLauncher<*> = this.second as ActivityResultLauncher<*>
                val screenState: ScreenState = argument as ScreenState
                // Targets a whole coordinator activity through ScreenState rather than a fragment.
                // The launcher in second becomes the owner, and the captured list is wrapped as it
                // is into the coordinator input.
                screenState.coordinatorClass = LorraNixCoordinatorActivity::class.java
                screenState.input = LorraNixCoordinatorInput(arrayList)
                screenState.owner = activityContext
                screenState.config = AnimationType.Present
                return Unit
            }

            4 -> {
                val pagingController: PagingController = this.first as PagingController
                val pageInfo: PageInfo = this.second as PageInfo
                val loadMoreRendering: LoadMoreRendering = argument as LoadMoreRendering
                val builder: RenderingBuilder = RenderingBuilder(1)
                builder.state = loadMoreRendering.state
                // The load-more callback captures the same controller and page info, so it works
                // on the same paging objects that this rendering shows.
                builder.onLoadMore = BarcodeScannerLambda(18, pagingController, pageInfo)
                // Maps the load state by ordinal: 0 gives LOADING, 1 gives FAILED and 2 gives
                // NONE, and any other ordinal throws NoWhenBranchMatchedException. For example, a
                // loadState whose ordinal is 1 yields FAILED.
                val status: LoadMoreStatus = when (pageInfo.loadState.ordinal) {
                    0 -> LoadMoreStatus.LOADING
                    1 -> LoadMoreStatus.FAILED
                    2 -> LoadMoreStatus.NONE
                    else -> throw NoWhenBranchMatchedException()
                }
                // This new state overwrites the one copied from the incoming rendering, so the
                // result's state comes only from pageInfo: its label, its total and loaded counts,
                // and the mapped status.
                builder.state = LoadMoreState(pageInfo.label, pageInfo.totalCount, pageInfo.loadedCount, status)
                return LoadMoreRendering(builder)
            }

            5 -> {
                val lorraNixCoordinatorActivity: LorraNixCoordinatorActivity = this.first as LorraNixCoordinatorActivity
                val step: ConfettiSuccessStep = this.second as ConfettiSuccessStep
                val destinationState: DestinationState = argument as DestinationState
                // lateinit access; throws while the navigator is not injected
                lorraNixCoordinatorActivity.confettiSuccessNavigator
                destinationState.fragmentClass = ConfettiSuccessFragment::class.java
                // The step's input is passed on as it was built, and only the fragment class and
                // the Push animation are fixed here.
                destinationState.input = step.input
                destinationState.config = AnimationType.Push
                return Unit
            }

            6 -> {
                val entryStore: EntryStore = this.first as EntryStore
                val str: String = this.second as String
                val writer: EntryWriter = argument as EntryWriter
                // The string is written into the writer under EntryStore.KEY first, and then the
                // same writer and string go to writeEntry, so writeEntry sees the key already set.
                writer.putString(EntryStore.KEY, str)
                entryStore.writeEntry(writer, str)
                // This branch returns null rather than Unit.
                return null
            }

            7 -> {
                val linkEventViewName: LinkEventViewName = this.first as LinkEventViewName
                val plaidCoordinatorActivity: PlaidCoordinatorActivity = this.second as PlaidCoordinatorActivity
                val linkEvent: LinkEvent = argument as LinkEvent
                // first holds the view name captured before this event, and the event's metadata
                // gives the view now shown.
                val linkEventViewName2: LinkEventViewName = linkEvent.metadata.viewName
                // The tracking call fires only on the exact step from CONSENT to
                // SELECT_INSTITUTION. Any other pair, including SELECT_INSTITUTION followed by
                // SELECT_INSTITUTION again, records nothing.
                if (linkEventViewName == LinkEventViewName.CONSENT && linkEventViewName2 == LinkEventViewName.SELECT_INSTITUTION) {
                    plaidCoordinatorActivity.eventTracker.track("plaid:addInstitution|fenreRelAgreement:primary.tap")
                }
                // The new view name is forwarded to the view model on every event, whether or not
                // tracking fired.
                plaidCoordinatorActivity.viewModel.onEvent(PlaidViewChanged(linkEventViewName2))
                return Unit
            }

            8 -> {
                val activityContext: ActivityResultLauncher<*> = this.first as ActivityResultLauncher<*>
                val activationRequest: CardActivationRequest = this.second as CardActivationRequest
                val screenState: ScreenState = argument as ScreenState
                // Has the same shape as branch 3: a presented coordinator owned by the launcher,
                // here with the activation request wrapped in the coordinator input.
                screenState.coordinatorClass = CardActivationCoordinatorActivity::class.java
                screenState.config = AnimationType.Present
                screenState.owner = activityContext
                screenState.input = CardActivationCoordinatorInput(activationRequest)
                return Unit
            }

            9 -> {
                val cardActivationCoordinatorActivity: CardActivationCoordinatorActivity = this.first as CardActivationCoordinatorActivity
                val step: SetPinStep = this.second as SetPinStep
                val destinationState: DestinationState = argument as DestinationState
                // Only the property is read and the navigator itself is not used. The read comes
                // before destinationState is filled.
                cardActivationCoordinatorActivity.walletCardNavigator
                destinationState.fragmentClass = SetPinFragment::class.java
                destinationState.config = AnimationType.Push
                destinationState.input = step.input
                return Unit
            }

            10 -> {
                val cardActivationCoordinatorActivity: CardActivationCoordinatorActivity = this.first as CardActivationCoordinatorActivity
                val step: ActivationSuccessStep = this.second as ActivationSuccessStep
                val destinationState: DestinationState = argument as DestinationState
                cardActivationCoordinatorActivity.confettiSuccessNavigator
                destinationState.fragmentClass = ConfettiSuccessFragment::class.java
                destinationState.config = AnimationType.Push
                destinationState.input = step.input
                return Unit
            }

            11 -> {
                val cardActivationCoordinatorActivity: CardActivationCoordinatorActivity = this.first as CardActivationCoordinatorActivity
                val barcodeScannerInput: BarcodeScannerInput = this.second as BarcodeScannerInput
                val destinationState: DestinationState = argument as DestinationState
                cardActivationCoordinatorActivity.barcodeScannerNavigator
                destinationState.fragmentClass = BarcodeScannerFragment::class.java
                // usePushAnimation picks one of two modes. True gives the Push animation and a
                // destination that cannot be cancelled, while false gives a null config and a
                // cancellable destination.
                val usePush: Boolean = barcodeScannerInput.usePushAnimation
                destinationState.cancellable = !usePush
                destinationState.input = barcodeScannerInput
                destinationState.config = if (usePush) AnimationType.Push else null
                return Unit
            }

            12 -> {
                val cardActivationCoordinatorActivity: CardActivationCoordinatorActivity = this.first as CardActivationCoordinatorActivity
                val cardAccount: CardAccount = this.second as CardAccount
                val destinationState: DestinationState = argument as DestinationState
                cardActivationCoordinatorActivity.directDepositNavigator
                destinationState.fragmentClass = DirectDepositTakeoverFragment::class.java
                destinationState.config = AnimationType.Push
                // The card account from second is wrapped into a new DirectDepositTakeOverInput,
                // while the neighbouring branches pass step inputs through as they are.
                destinationState.input = DirectDepositTakeOverInput(cardAccount)
                return Unit
            }

            13 -> {
                // Delegates to a static handler with the state holder, the fragment and the event,
                // and returns that handler's result instead of Unit.
                return EwaAddDirectDepositFragment.handleEvent(this.first as UiStateHolder, this.second as EwaAddDirectDepositFragment, argument as FragmentEvent)
            }

            14 -> {
                val str: String = this.first as String
                val balanceRequirement: QualificationsInfo.BalanceInfo.BalanceRequirement = this.second as QualificationsInfo.BalanceInfo.BalanceRequirement
                val receiver: SemanticsPropertyReceiver = argument as SemanticsPropertyReceiver
                // Joins the prefix and the requirement amount with no separator. For example, a
                // prefix of "Minimum " and an amount whose string form is 50 give "Minimum 50".
                receiver.contentDescription = str + balanceRequirement.amount
                return Unit
            }

            15 -> {
                val session: ViewSession = this.first as ViewSession
                val task: Task? = this.second as Task?
                ViewSession.close(session)
                if (task != null) {
                    (task as TaskImpl).cancel()
                }
                return Unit
            }

            16 -> {
                val countryCode: CountryCode = this.first as CountryCode
                val fieldState: MutableState<TextFieldValue> = this.second as MutableState<TextFieldValue>
                val value: TextFieldValue = argument as TextFieldValue
                val annotatedString = value.annotatedString
                // Text that contains a non-digit character is dropped and the state keeps its
                // previous value, so typing "55a" leaves the field as it was.
                if (TextUtils.isDigitsOnly(annotatedString.text)) {
                    // Only for dial code "+1" does digit text starting with 1 pass through
                    // stripLeadingDigit before it is stored. For example, "1555" with "+1" is
                    // reformatted, while "1555" with another dial code, or "555" with "+1", is
                    // stored unchanged.
                    if (countryCode.dialCode == "+1" && annotatedString.text.startsWith("1", false)) {
                        fieldState.value = PhoneNumberFormatter.stripLeadingDigit(value)
                    } else {
                        fieldState.value = value
                    }
                }
                return Unit
            }

            17 -> {
                return EwaOrderCardFragment.handleEvent(
                    this.first as UiStateHolder,
                    this.second as EwaOrderCardFragment,
                    argument as FragmentEvent
                )
            }

            18 -> {
                val lifecycle: Lifecycle = this.first as Lifecycle
                val observer: LifecycleObserver = this.second as LifecycleObserver
                // The observer is added at once, when this branch runs. The returned DisposeLambda
                // is built from the same lifecycle and observer, so the caller can pair it with
                // this registration.
                lifecycle.addObserver(observer)
                return DisposeLambda(12, lifecycle, observer)
            }

            19 -> {
                val walletOnboardingCoordinatorInput: WalletOnboardingCoordinatorInput = this.first as WalletOnboardingCoordinatorInput
                val activityContext: ActivityResultLauncher<*> = this.second as ActivityResultLauncher<*>
                val screenState: ScreenState = argument as ScreenState
                screenState.coordinatorClass = WalletOnboardingCoordinatorActivity::class.java
                // Unlike branches 3 and 8, the input is set through applyInput rather than by
                // assigning the input property.
                screenState.applyInput(walletOnboardingCoordinatorInput)
                screenState.owner = activityContext
                screenState.config = AnimationType.Present
                return Unit
            }

            20 -> {
                val section: ListSection = this.first as ListSection
                val function1: Function1<*, *> = this.second as Function1<*, *>
                val scope: LazyListScope = argument as LazyListScope
                // The item count and both lambdas come from the same section.items list, so keys
                // and content are produced for the same positions. The content lambda also holds
                // the caller's function and the section.
                val items = section.items
                val size: Int = items.size
                val keyLambda = ItemKeyLambda(19, items)
                val contentLambda = ItemContentLambda(items, function1, section, 6)
                scope.l(size, keyLambda, I0.d_2(contentLambda, -632812321, true))
                return Unit
            }

            21 -> {
                val mileRoCoordinatorActivity: MileRoCoordinatorActivity = this.first as MileRoCoordinatorActivity
                val step: LocationSearchStep = this.second as LocationSearchStep
                val destinationState: DestinationState = argument as DestinationState
                mileRoCoordinatorActivity.requireSignUpNavigator()
                destinationState.fragmentClass = LocationSearchFragment::class.java
                destinationState.input = step.input
                destinationState.config = AnimationType.Push
                return Unit
            }

            22 -> {
                val mileRoCoordinatorActivity: MileRoCoordinatorActivity = this.first as MileRoCoordinatorActivity
                val step: OrganizationSearchStep = this.second as OrganizationSearchStep
                val destinationState: DestinationState = argument as DestinationState
                mileRoCoordinatorActivity.requireSignUpNavigator()
                destinationState.fragmentClass = OrganizationSearchFragment::class.java
                destinationState.input = step.input
                // This destination takes its animation from the step instead of the fixed Push
                // used in branches 21 and 24.
                destinationState.config = step.animationType
                return Unit
            }

            23 -> {
                // first must be an MileRoCoordinatorActivity. Its appConfiguration must also
                // be an AppConfigurationImpl, or the cast below throws.
                val activity: BaseActivity = this.first as MileRoCoordinatorActivity
                val step: SignUpRedirectStep = this.second as SignUpRedirectStep
                val destinationState: DestinationState = argument as DestinationState
                // No navigator is read in this branch.
                destinationState.fragmentClass = SignUpRedirectFragment::class.java
                val appConfiguration = activity.appConfiguration
                // Builds the input from the activity, the sign-up config, and the step's source
                // and destination, with null and false for the remaining two parameters.
                destinationState.input = SignUpRedirectInputFactory.create(activity, (appConfiguration as AppConfigurationImpl).signUpConfig, null, step.source, step.destination, false)
                // This screen is presented rather than pushed, like the coordinator launches in
                // branches 3, 8 and 19.
                destinationState.config = AnimationType.Present
                return Unit
            }

            24 -> {
                val mileRoCoordinatorActivity: MileRoCoordinatorActivity = this.first as MileRoCoordinatorActivity
                val step: CitySearchStep = this.second as CitySearchStep
                val destinationState: DestinationState = argument as DestinationState
                mileRoCoordinatorActivity.requireSignUpNavigator()
                destinationState.fragmentClass = CitySearchFragment::class.java
                destinationState.input = step.input
                destinationState.config = AnimationType.Push
                return Unit
            }

            25 -> {
                val organizationId: Long? = this.first as Long?
                val organization: Organization = this.second as Organization
                val mileRoCoordinatorStateHolder: MileRoCoordinatorStateHolder = argument as MileRoCoordinatorStateHolder
                // Returns the copy built from the received holder, with the id taken from first
                // and the name from second. A null id is copied in as null.
                return mileRoCoordinatorStateHolder.copy(
                    organizationId = organizationId,
                    organizationName = organization.name
                )
            }

            26 -> {
                val handlerContext: to.c_2 = this.first as to.c_2
                val block: Qi.p_2 = this.second as Qi.p_2
                // Only the two captured values are used, and the argument is ignored.
                handlerContext.b.removeCallbacks(block)
                return Unit
            }

            27 -> {
                val controller: CaptureController = this.first as CaptureController
                val picture: Picture = this.second as Picture
                // A fresh ref object is created on each call and shared by the capture callback
                // and the returned DisposeLambda, so both refer to the same instance.
                val ref = kotlin.jvm.internal.z_2()
                // Assigning onCapture replaces any callback set earlier on this controller.
                controller.onCapture = CaptureLambda(26, ref, picture)
                return DisposeLambda(13, ref, controller)
            }

            28 -> {
                val key: String? = this.second as String?
                val sharedPreferencesEditor: SharedPreferences.Editor = argument as SharedPreferences.Editor
                // The captured value decides which editor call is made: null removes the key, and
                // String, Int, Boolean, Float and Long each go to their own put method. For
                // example, 5 goes through putInt and 5L through putLong.
                when (val value = this.first) {
                    null -> sharedPreferencesEditor.remove(key)
                    is String -> sharedPreferencesEditor.putString(key, value)
                    is Int -> sharedPreferencesEditor.putInt(key, value)
                    is Boolean -> sharedPreferencesEditor.putBoolean(key, value)
                    is Float -> sharedPreferencesEditor.putFloat(key, value)
                    is Long -> sharedPreferencesEditor.putLong(key, value)
                    // other value types are not stored
                    else -> {}
                }
                // Nothing here calls apply or commit. The editor is only changed, so saving is
                // left to whoever supplied it.
                return Unit
            }

            else -> {
                val scanState: CodeScanState = this.first as CodeScanState
                val context: Context = this.second as Context
                val receiver: SemanticsPropertyReceiver = argument as SemanticsPropertyReceiver
                // The scan state's content must hold a CodeValue, and its text is appended
                // directly after the code_scan string resource.
                val text = (scanState.content.value as CodeValue).text
                receiver.contentDescription = context.getString(R.string.code_scan) + text
                // A traversalIndex of -1 is below the default of 0, so accessibility services
                // reach this element before siblings that keep the default index.
                receiver.traversalIndex = -1f
                return Unit
            }

        }
    }
}
