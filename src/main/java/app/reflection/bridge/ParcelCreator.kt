package app.reflection.bridge

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import account.model.MarqetaComponentTheme
import app.messaging.TextSource
import app.ui.state.DisputeTarget
import app.ui2.ParcelReader
import appearance.AppearanceMode
import cardflow.CardFlowType
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryStateHolder
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsStateHolder
import com.alleria.rewards.impl.history.RewardsHistoryStateHolder
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationOutput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorInput
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorStateHolder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import googlepay.GooglePayCardRef

import java.util.ArrayList

/**
 * One creator serves many parcelable types, selected by kind. The same kind must pick matching
 * types in createFromParcel and newArray. Any kind outside 0 to 28 falls through to
 * CardOrderConfirmationOutput.BackClicked.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must read values in exactly the order and width they were written. Reading one
     * int too many or too few shifts every later field. Any !! throws if the value read is null.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> PhoneCodeEntryStateHolder(lastCodeSentTime = parcel.readString()!!)
        // Booleans are ints where any nonzero value means true. The enum name must match a
        // MarqetaComponentTheme constant, or valueOf throws.
        1 -> CardControlsInput(
            cardAccount = parcel.readParcelable<CardAccount>(CardControlsInput::class.java.classLoader)!!,
            activeCardToken = parcel.readString(),
            appInfo = parcel.readParcelable<AppInfo>(CardControlsInput::class.java.classLoader)!!,
            theme = MarqetaComponentTheme.valueOf(parcel.readString()!!),
            isOnboarding = parcel.readInt() != 0,
            isGooglePayAvailable = parcel.readInt() != 0,
            showAddToGooglePay = parcel.readInt() != 0,
        )
        // The object carries no state, but one int is still consumed so the read position stays in
        // step with what was written. The same holds for every singleton branch below.
        2 -> { parcel.readInt(); CardControlsOutput.AddToGooglePayClicked }
        3 -> { parcel.readInt(); CardControlsOutput.CloseClicked }
        4 -> { parcel.readInt(); CardControlsOutput.LockToggled }
        5 -> CardControlsOutput.ReorderCardClicked(
            flowType = parcel.readParcelable<CardFlowType>(CardControlsOutput.ReorderCardClicked::class.java.classLoader)!!,
        )
        6 -> CardControlsOutput.SetPinClicked(
            activeCard = parcel.readParcelable<Card>(CardControlsOutput.SetPinClicked::class.java.classLoader)!!,
        )
        7 -> {
            // Returns the offset where this object's data ends. The loop below must not read past
            // it.
            val end = ParcelReader.validateObjectHeader(parcel)
            var displayName: String? = null
            var expiry = 0L
            var email: String? = null
            var familyName: String? = null
            var givenName: String? = null
            var id: String? = null
            var idToken: String? = null
            var photo: Uri? = null
            var serverAuthCode: String? = null
            var gaId: String? = null
            var scopes: ArrayList<Scope>? = null
            // Fields arrive as tagged records until the end offset from the header check, in any
            // order. A missing field keeps its default: null, or 0 for expiry.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                // The field id sits in the low 16 bits of each header
                when (header and 65535) {
                    2 -> id = ParcelReader.createString(header, parcel)
                    3 -> idToken = ParcelReader.createString(header, parcel)
                    4 -> email = ParcelReader.createString(header, parcel)
                    5 -> displayName = ParcelReader.createString(header, parcel)
                    6 -> photo = ParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    7 -> serverAuthCode = ParcelReader.createString(header, parcel)
                    8 -> expiry = ParcelReader.readLong(header, parcel)
                    9 -> gaId = ParcelReader.createString(header, parcel)
                    10 -> scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR)
                    11 -> givenName = ParcelReader.createString(header, parcel)
                    12 -> familyName = ParcelReader.createString(header, parcel)
                    else -> ParcelReader.skipUnknownField(header, parcel)
                }
            }
            // Fails if the loop stopped anywhere other than exactly at the end offset, which
            // catches a field whose length overran the object.
            ParcelReader.ensureAtEnd(end, parcel)
            // The constructor takes these positionally, so the argument order must stay as written
            // even though the fields were read in tag order.
            GoogleSignInAccount(
                id, idToken, email,
                displayName, photo,
                serverAuthCode, expiry,
                gaId, scopes,
                givenName, familyName,
            )
        }
        8 -> DuplicateEmailBottomSheetInput(
            emailUsedToLoginWithGoogle = parcel.readString()!!,
            existingAccountLastDigitsOfPhoneNumber = parcel.readString()!!,
        )
        9 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.ContactSupportClicked }
        10 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.FindAccountClicked }
        11 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.UpdateEmailClicked }
        12 -> EarnedRewardsStateHolder(isStandaloneView = parcel.readInt() != 0, useScrollView = parcel.readInt() != 0)
        13 -> GooglePayCoordinatorInput(
            flowType = parcel.readParcelable<GooglePayCardRef>(GooglePayCoordinatorInput::class.java.classLoader)!!,
        )
        14 -> GooglePayCoordinatorStateHolder(
            flowType =             parcel.readParcelable<GooglePayCardRef>(GooglePayCoordinatorStateHolder::class.java.classLoader)!!,
        )
        // Throws IllegalArgumentException if the stored name is not a current AppearanceMode
        // constant.
        15 -> AppearanceInput(currentThemeSetting = AppearanceMode.valueOf(parcel.readString()!!))
        16 -> { parcel.readInt(); AppearanceOutput.BackClicked }
        17 -> ConfettiSuccessInput(
            layoutResId = parcel.readInt(),
            title = parcel.readParcelable<TextSource>(ConfettiSuccessInput::class.java.classLoader)!!,
            headerText = parcel.readParcelable<TextSource>(ConfettiSuccessInput::class.java.classLoader)!!,
            description = parcel.readParcelable<TextSource>(ConfettiSuccessInput::class.java.classLoader)!!,
            buttonTitle = parcel.readParcelable<TextSource>(ConfettiSuccessInput::class.java.classLoader)!!,
            analyticsKey = parcel.readString(),
        )
        18 -> ConfettiSuccessOutput.ContinueClicked(analyticsKey = parcel.readString())
        19 -> EwaConfirmationInput(
            advanceAmount = parcel.readInt(),
            transactionId = parcel.readString()!!,
            isOverrideTransaction = parcel.readInt() != 0,
        )
        20 -> EwaConfirmationOutput.AdvanceConfirmed(
            advanceAmount = parcel.readInt(),
            payoutStatus = parcel.readParcelable<PayoutStatus>(EwaConfirmationOutput.AdvanceConfirmed::class.java.classLoader)!!,
        )
        21 -> { parcel.readInt(); EwaConfirmationOutput.BackClicked }
        22 -> { parcel.readInt(); EwaConfirmationOutput.CloseClicked }
        // Here transactionId may be null, unlike in EwaConfirmationInput, but authCode must not
        // be.
        23 -> EwaConfirmationStateHolder(
            advanceAmount = parcel.readInt(),
            transactionId = parcel.readString(),
            isOverrideTransaction = parcel.readInt() != 0,
            authCode = parcel.readString()!!,
        )
        24 -> PhoneNumberEntryInput(
            entryViewIconRes = if (parcel.readInt() != 0) parcel.readInt() else null,
            entryViewTitle = parcel.readInt(),
            entryViewDescription = parcel.readInt(),
            entryViewButtonLabel = parcel.readInt(),
            entryViewPrefillMessage = parcel.readInt(),
            showRemoveIcon = parcel.readInt() != 0,
            isGooglePayFlow = parcel.readInt() != 0,
            showContactSync = parcel.readInt() != 0,
            phoneNumberCached = parcel.readString(),
            phoneNumberCountryCode = parcel.readString(),
            isFindAccountFlow = parcel.readInt() != 0,
        )
        25 -> { parcel.readInt(); PhoneNumberEntryOutput.BackClicked }
        26 -> PhoneNumberEntryOutput.ContinueClicked(
            phoneNumberFormatted = parcel.readString()!!,
            phoneNumberStripped = parcel.readString()!!,
            countryCode = parcel.readString()!!,
        )
        27 -> { parcel.readInt(); PhoneNumberEntryOutput.FindAccountClicked }
        28 -> {
            // The parcelable comes before the boolean in the stream, so it is read first, before
            // the constructor call.
            val createHost = parcel.readParcelable<DisputeTarget>(
                RewardsHistoryStateHolder::class.java.classLoader,
            )!!
            RewardsHistoryStateHolder(createHost, isStandaloneView = parcel.readInt() != 0)
        }
        else -> { parcel.readInt(); CardOrderConfirmationOutput.BackClicked }
    }

    /**
     * Each array is created with the concrete element type for its kind. Storing an instance of
     * another type would throw ArrayStoreException.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<PhoneCodeEntryStateHolder>(size)
        1 -> arrayOfNulls<CardControlsInput>(size)
        2 -> arrayOfNulls<CardControlsOutput.AddToGooglePayClicked>(size)
        3 -> arrayOfNulls<CardControlsOutput.CloseClicked>(size)
        4 -> arrayOfNulls<CardControlsOutput.LockToggled>(size)
        5 -> arrayOfNulls<CardControlsOutput.ReorderCardClicked>(size)
        6 -> arrayOfNulls<CardControlsOutput.SetPinClicked>(size)
        7 -> arrayOfNulls<GoogleSignInAccount>(size)
        8 -> arrayOfNulls<DuplicateEmailBottomSheetInput>(size)
        9 -> arrayOfNulls<DuplicateEmailBottomSheetOutput.ContactSupportClicked>(size)
        10 -> arrayOfNulls<DuplicateEmailBottomSheetOutput.FindAccountClicked>(size)
        11 -> arrayOfNulls<DuplicateEmailBottomSheetOutput.UpdateEmailClicked>(size)
        12 -> arrayOfNulls<EarnedRewardsStateHolder>(size)
        13 -> arrayOfNulls<GooglePayCoordinatorInput>(size)
        14 -> arrayOfNulls<GooglePayCoordinatorStateHolder>(size)
        15 -> arrayOfNulls<AppearanceInput>(size)
        16 -> arrayOfNulls<AppearanceOutput.BackClicked>(size)
        17 -> arrayOfNulls<ConfettiSuccessInput>(size)
        18 -> arrayOfNulls<ConfettiSuccessOutput.ContinueClicked>(size)
        19 -> arrayOfNulls<EwaConfirmationInput>(size)
        20 -> arrayOfNulls<EwaConfirmationOutput.AdvanceConfirmed>(size)
        21 -> arrayOfNulls<EwaConfirmationOutput.BackClicked>(size)
        22 -> arrayOfNulls<EwaConfirmationOutput.CloseClicked>(size)
        23 -> arrayOfNulls<EwaConfirmationStateHolder>(size)
        24 -> arrayOfNulls<PhoneNumberEntryInput>(size)
        25 -> arrayOfNulls<PhoneNumberEntryOutput.BackClicked>(size)
        26 -> arrayOfNulls<PhoneNumberEntryOutput.ContinueClicked>(size)
        27 -> arrayOfNulls<PhoneNumberEntryOutput.FindAccountClicked>(size)
        28 -> arrayOfNulls<RewardsHistoryStateHolder>(size)
        else -> arrayOfNulls<CardOrderConfirmationOutput.BackClicked>(size)
    }
}
