/*
 * Acts as one shared callback whose integer kind picks which of thirty branches runs; each branch
 * casts its inputs to the types it expects. Half the branches fill a DestinationState with a
 * fragment class, an input and an animation, then return Unit. Nine return a new state holder made
 * with copy from fields of the captured event or output. The rest configure a coordinator launch,
 * build kotlinx.serialization descriptors or element labels, load a PDF into a view, or supply a
 * fresh session after a DataStore corruption. A captured value or argument of the wrong type makes
 * that branch's cast throw ClassCastException.
 */
package app.signup

import android.util.Log

import androidx.datastore.core.CorruptionException

import bankconnections.BankConnectionSelected
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorStateHolder
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionStateHolder
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsStateHolder
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput

import com.github.barteksc.pdfviewer.PDFView

import depositshare.AchPdfDocument
import depositshare.ShareDocumentLoaded
import directdeposit.NavigateToAchCopy
import directdeposit.NavigateToEmailEntry
import directdeposit.NavigateToShare
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import navigation.CoordinatorNavigationBuilder
import app.navigation.fragments.DestinationState
import percentselection.PercentSelected
import sessions.SessionStore
import sessions.StoredSession
import app.onboarding.navigation.NavigateToPasscodeEntry as UpcNavigateToPasscodeEntry
import app.onboarding.navigation.NavigateToPhoneCodeEntry as UpcNavigateToPhoneCodeEntry
import app.onboarding.navigation.NavigateToWelcome as UpcNavigateToWelcome
import app.withdraw2.NavigateToInstantTransferUpsell
import withdraw.NavigateToWithdrawConfirmation

/**
 * Shared callback: [kind] selects which navigation setup or state update is
 * applied to the argument, using the [captured] value.
 */
class NavigationHandler(
    val captured: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The opt-in covers buildSerialDescriptor in branch 20. Any kind outside 0 to 28, negative
     * values included, falls into the final else branch, which sets up the instant transfer upsell
     * screen.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(argument: Any?): Any? {
        // The chosen branch's value is the callback's result: Unit where the passed builder is
        // mutated, and a new holder, session or string otherwise.
        return when (kind) {
            0 -> {
                val event = captured as NavigateToCitySearch
                val builder = argument as DestinationState
                builder.fragmentClass = CitySearchFragment::class.java
                // Builds the city search input from the event's orgId, which may be null, and its
                // orgName, with the third argument fixed at false for this route.
                builder.input = CitySearchInput(
                    event.orgId,
                    event.orgName,
                    false
                )
                builder.animationType = AnimationType.Push
                Unit
            }
            1 -> {
                val event = captured as NavigateToSsoWebView
                val builder = argument as DestinationState
                builder.fragmentClass = SsoWebViewFragment::class.java
                // Unlike branch 0, the event already carries a ready input, which is handed to
                // withInput instead of being assigned to input.
                builder.withInput(event.input)
                // Present rather than Push, as in the percent selection branch; every other
                // DestinationState branch uses Push.
                builder.animationType = AnimationType.Present
                Unit
            }
            2 -> {
                // The terms screen has the same shape as the SSO branch, with the event's input
                // passed through withInput, but it is pushed.
                val event = captured as NavigateToTerms
                val builder = argument as DestinationState
                builder.fragmentClass = TermsFragment::class.java
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            3 -> {
                val event = captured as NavigateToOrganizationSearch
                val builder = argument as DestinationState
                builder.fragmentClass = OrganizationSearchFragment::class.java
                builder.input = event.input
                // addAsRoot drives two opposite flags. True clears the back stack and does not add
                // this entry to it; false keeps the stack and adds the entry. The two flags
                // therefore never agree.
                val addAsRoot = event.addAsRoot
                builder.clearBackStack = addAsRoot
                builder.addToBackStack = !addAsRoot
                builder.animationType = AnimationType.Push
                Unit
            }
            4 -> {
                // Welcome screen for this package's NavigateToWelcome event; branch 10 builds the
                // same destination for the event type imported from the onboarding navigation
                // package.
                val event = captured as NavigateToWelcome
                val builder = argument as DestinationState
                builder.fragmentClass = WelcomeFragment::class.java
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            5 -> {
                val event = captured as NavigateToOrganizationSearchLanding
                val builder = argument as DestinationState
                builder.fragmentClass = OrganizationSearchLandingFragment::class.java
                // Only the event's organization is wrapped into the landing input.
                builder.input = OrganizationSearchLandingInput(event.organization)
                builder.animationType = AnimationType.Push
                Unit
            }
            6 -> {
                val event = captured as SsoValidationReceived
                val holder = argument as SignUpCoordinatorStateHolder
                val validation = event.ssoValidation
                // Copies four identity fields from the SSO validation into the coordinator state;
                // fields not named in copy keep their current values.
                holder.copy(
                    email = validation.email,
                    firstName = validation.firstName,
                    lastName = validation.lastName,
                    ssoToken = validation.ssoToken
                )
            }
            7 -> {
                val event = captured as CardActivationFinished
                val holder = argument as SignUpCoordinatorStateHolder
                // Always marks the instant card as wanted and stores the lookup result.
                // event.output must be the ContinueWithInstantCardLookUpResult case; any other
                // output makes the cast throw.
                holder.copy(
                    wantsInstantCard = true,
                    instantCardLookUpResult =
                        (event.output as CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult).lookUpResult
                )
            }
            8 -> {
                val holder = argument as SignUpCoordinatorStateHolder
                val clicked = captured as NameEntryOutput.ContinueClicked
                // First and last name are both taken from the ContinueClicked output; the argument
                // is cast before the captured value here.
                holder.copy(firstName = clicked.firstName, lastName = clicked.lastName)
            }
            9 -> {
                val holder = argument as SignUpCoordinatorStateHolder
                // The flag comes straight from the prompt's Continue output, so it can be true or
                // false, unlike branch 7, which always sets true.
                holder.copy(
                    wantsInstantCard = (captured as SignUpInstantCardPromptOutput.Continue).wantsInstantCard
                )
            }
            10 -> {
                // Aliased event type from the onboarding navigation package; configures the same
                // WelcomeFragment destination as branch 4.
                val event = captured as UpcNavigateToWelcome
                val builder = argument as DestinationState
                builder.fragmentClass = WelcomeFragment::class.java
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            11 -> {
                // Passcode entry and the phone code entry branch below follow one pattern:
                // fragment class, the event's input through withInput, then Push.
                val event = captured as UpcNavigateToPasscodeEntry
                val builder = argument as DestinationState
                builder.fragmentClass = PasscodeEntryFragment::class.java
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            12 -> {
                val event = captured as UpcNavigateToPhoneCodeEntry
                val builder = argument as DestinationState
                builder.fragmentClass = PhoneCodeEntryFragment::class.java
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            13 -> {
                val event = captured as NavigateToAchCopy
                val builder = argument as DestinationState
                builder.fragmentClass = DirectDepositAchCopyFragment::class.java
                // The ACH copy input is rebuilt field by field from the event, in the order ach,
                // bankPartner, showDoneButton, isOnboarding.
                builder.input = DirectDepositAchCopyInput(
                    event.ach,
                    event.bankPartner,
                    event.showDoneButton,
                    event.isOnboarding
                )
                builder.animationType = AnimationType.Push
                Unit
            }
            14 -> {
                val event = captured as NavigateToEmailEntry
                val builder = argument as DestinationState
                builder.fragmentClass = DirectDepositEmailEntryFragment::class.java
                // The email entry input carries the title resource, amount, percent and onboarding
                // flag straight from the event.
                builder.input = DirectDepositEmailEntryInput(
                    event.titleRes,
                    event.amount,
                    event.percent,
                    event.isOnboarding
                )
                builder.animationType = AnimationType.Push
                Unit
            }
            15 -> {
                // Here the captured value is the bare percent, not an event, and a null percent is
                // passed on to PercentSelectionInput unchanged.
                val percent = captured as Int?
                val builder = argument as DestinationState
                builder.fragmentClass = PercentSelectionFragment::class.java
                builder.input = PercentSelectionInput(percent)
                builder.animationType = AnimationType.Present
                Unit
            }
            16 -> {
                val event = captured as NavigateToShare
                val builder = argument as DestinationState
                builder.fragmentClass = DirectDepositShareFragment::class.java
                // The title, onboarding flag and show flags come from the event, while the fourth
                // and fifth arguments are fixed at 100 and null.
                builder.input = DirectDepositShareInput(
                    event.titleRes,
                    event.isOnboarding,
                    event.showAchCopy,
                    100,
                    null,
                    event.showEmail,
                    event.showPercent
                )
                builder.animationType = AnimationType.Push
                Unit
            }
            17 -> {
                val holder = argument as DirectDepositCoordinatorStateHolder
                // The selection's Finish output becomes the coordinator's selected percent; branch
                // 22 does the same for the selection screen's own state.
                holder.copy(selectedPercent = (captured as PercentSelectionOutput.Finish).percent)
            }
            18 -> {
                // Launches a coordinator activity rather than a fragment: the captured withdraw
                // input is passed on as is, and requestCode is set to null explicitly.
                val input = captured as WithdrawCoordinatorInput
                val builder = argument as CoordinatorNavigationBuilder
                builder.animationType = AnimationType.Present
                builder.coordinatorClass = WithdrawCoordinatorActivity::class.java
                builder.input = input
                builder.requestCode = null
                Unit
            }
            19 -> {
                // Only clears the descriptor's annotations; the captured value is never read, so
                // it may be anything.
                val builder = argument as ClassSerialDescriptorBuilder
                builder.annotations = emptyList()
                Unit
            }
            20 -> {
                val serializer = captured as PolymorphicSerializer<*>
                val builder = argument as ClassSerialDescriptorBuilder
                // Lays out two elements: a String element named type, then a contextual element
                // named value.
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = emptyList()
                Unit
            }
            21 -> {
                val location = captured as SearchLocation
                val holder = argument as LocationSearchStateHolder
                // Stores the captured search location as the selected location in the location
                // search state.
                holder.copy(selectedLocation = location)
            }
            22 -> {
                val holder = argument as PercentSelectionStateHolder
                // The percent from the PercentSelected event replaces the selection screen's
                // percent.
                holder.copy(percent = (captured as PercentSelected).percent)
            }
            23 -> {
                // Runs when the session DataStore reports a CorruptionException. It logs a
                // warning, then returns a new StoredSession from the store's generator, with null
                // passed to createSession and both other fields null. The caller gets this value
                // in place of the unreadable data.
                val store = captured as SessionStore
                val ex = argument as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
                StoredSession(store.generator.createSession(null), null, null)
            }
            24 -> {
                val event = captured as BankConnectionSelected
                val holder = argument as BankConnectionsStateHolder
                // The event's item must be a BankConnectionAccountViewItem, whose accountId
                // becomes the selected account; any other item type makes the cast throw.
                holder.copy(selectedAccountId = (event.item as BankConnectionAccountViewItem).accountId)
            }
            25 -> {
                val descriptor = captured as SerialDescriptor
                val index = argument as Int
                // Builds a label for one element. For index 0 of a descriptor whose first element
                // is named type with a String descriptor, it yields type: kotlin.String.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            26 -> {
                val document = captured as AchPdfDocument
                val view = argument as PDFView
                val file = document.pdfFile
                // Loads only when the document has a PDF file; with a null file the view is left
                // untouched, and the branch still returns Unit.
                if (file != null) {
                    view.fromFile(file).load()
                }
                Unit
            }
            27 -> {
                val event = captured as ShareDocumentLoaded
                val holder = argument as DirectDepositShareStateHolder
                // Stores both the loaded document and its PDF file from the same event.
                holder.copy(document = event.document, pdfFile = event.pdfFile)
            }
            28 -> {
                val event = captured as NavigateToWithdrawConfirmation
                val builder = argument as DestinationState
                builder.fragmentClass = WithdrawConfirmationFragment::class.java
                // The withdraw confirmation screen receives the event's input as is through
                // withInput.
                builder.withInput(event.input)
                builder.animationType = AnimationType.Push
                Unit
            }
            else -> {
                // Reached by every kind not matched above; only the event's plaidConnection goes
                // into the upsell input.
                val event = captured as NavigateToInstantTransferUpsell
                val builder = argument as DestinationState
                builder.fragmentClass = InstantTransferUpsellFragment::class.java
                builder.input = InstantTransferUpsellInput(event.plaidConnection)
                builder.animationType = AnimationType.Push
                Unit
            }
        }
    }
}
