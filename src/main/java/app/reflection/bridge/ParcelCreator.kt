/*
 * Rebuilds one of the app's screen input, output and state types from a Parcel, and allocates
 * typed arrays of that type, with the integer kind choosing which type. createFromParcel and
 * newArray switch on the same kind values, so kind 6 both rebuilds a SetPinClicked and allocates a
 * SetPinClicked array. Any kind outside 0 to 28 falls to CardOrderConfirmationOutput.BackClicked
 * in both methods. A branch either hands off to the type's own creator, builds the type from
 * fields read in order, or skips one int and returns a shared object.
 */
package app.reflection.bridge

import android.os.Parcel
import android.os.Parcelable

import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.models.api.wallet.Card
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
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType as GooglePayCardRef
import kotlinx.parcelize.parcelableCreator


/**
 * kind is fixed when the instance is built, so one instance rebuilds only one type. Negative or
 * unlisted values are not rejected; they take the else branches.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch must read values in exactly the order and width they were written. Reading one
     * int too many or too few shifts every later field. Any !! throws if the value read is null.
     * A type that parcels itself (@Parcelize, or its own CREATOR) is read back by its own creator.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // parcelableCreator looks up the CREATOR of the named type at runtime and fails if that
        // type has none. The parcel's position then advances by however much that creator reads.
        0 -> parcelableCreator<PhoneCodeEntryStateHolder>().createFromParcel(parcel)
        1 -> parcelableCreator<CardControlsInput>().createFromParcel(parcel)
        // The int is read only to move the position past it. Its value is never checked, so any
        // int yields the same shared object.
        2 -> { parcel.readInt(); CardControlsOutput.AddToGooglePayClicked }
        3 -> { parcel.readInt(); CardControlsOutput.CloseClicked }
        4 -> { parcel.readInt(); CardControlsOutput.LockToggled }
        // Unlike kinds 2 to 4, this output goes through its type's own creator, so its layout is
        // whatever that creator reads.
        5 -> parcelableCreator<CardControlsOutput.ReorderCardClicked>().createFromParcel(parcel)
        6 -> CardControlsOutput.SetPinClicked(
            activeCard = parcel.readParcelable<Card>(CardControlsOutput.SetPinClicked::class.java.classLoader)!!,
        )
        // The Play services account reads its own tagged fields (SafeParcel) through its creator.
        7 -> GoogleSignInAccount.CREATOR.createFromParcel(parcel)
        // Both fields are strings read back to back. If the writer stored them in the other order,
        // the email and the phone digits would swap without any error.
        8 -> DuplicateEmailBottomSheetInput(
            emailUsedToLoginWithGoogle = parcel.readString()!!,
            existingAccountLastDigitsOfPhoneNumber = parcel.readString()!!,
        )
        9 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.ContactSupportClicked }
        10 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.FindAccountClicked }
        11 -> { parcel.readInt(); DuplicateEmailBottomSheetOutput.UpdateEmailClicked }
        12 -> parcelableCreator<EarnedRewardsStateHolder>().createFromParcel(parcel)
        // Kinds 13 and 14 read the same layout, one parcelable flow type. Only the wrapper they
        // build and the class loader they borrow differ.
        13 -> GooglePayCoordinatorInput(
            flowType = parcel.readParcelable<GooglePayCardRef>(GooglePayCoordinatorInput::class.java.classLoader)!!,
        )
        14 -> GooglePayCoordinatorStateHolder(
            flowType =             parcel.readParcelable<GooglePayCardRef>(GooglePayCoordinatorStateHolder::class.java.classLoader)!!,
        )
        // Kinds 15 to 28 use the same three patterns as the kinds above, grouped by screen.
        15 -> parcelableCreator<AppearanceInput>().createFromParcel(parcel)
        16 -> { parcel.readInt(); AppearanceOutput.BackClicked }
        17 -> parcelableCreator<ConfettiSuccessInput>().createFromParcel(parcel)
        18 -> parcelableCreator<ConfettiSuccessOutput.ContinueClicked>().createFromParcel(parcel)
        19 -> parcelableCreator<EwaConfirmationInput>().createFromParcel(parcel)
        20 -> parcelableCreator<EwaConfirmationOutput.AdvanceConfirmed>().createFromParcel(parcel)
        21 -> { parcel.readInt(); EwaConfirmationOutput.BackClicked }
        22 -> { parcel.readInt(); EwaConfirmationOutput.CloseClicked }
        23 -> parcelableCreator<EwaConfirmationStateHolder>().createFromParcel(parcel)
        24 -> parcelableCreator<PhoneNumberEntryInput>().createFromParcel(parcel)
        25 -> { parcel.readInt(); PhoneNumberEntryOutput.BackClicked }
        26 -> parcelableCreator<PhoneNumberEntryOutput.ContinueClicked>().createFromParcel(parcel)
        27 -> { parcel.readInt(); PhoneNumberEntryOutput.FindAccountClicked }
        // Kind 28 is the last explicit case. A new type needs a new kind here and in newArray, or
        // one of the two methods will fall to the else branch.
        28 -> parcelableCreator<RewardsHistoryStateHolder>().createFromParcel(parcel)
        else -> { parcel.readInt(); CardOrderConfirmationOutput.BackClicked }
    }

    /**
     * The array must match the type that createFromParcel returns for the same kind, so that the
     * platform can store rebuilt items in it. Every slot starts as null, and a negative size
     * throws NegativeArraySizeException.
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
        // The order of cases mirrors createFromParcel, so a mismatch between the two lists can be
        // spotted by comparing kinds line by line.
        28 -> arrayOfNulls<RewardsHistoryStateHolder>(size)
        else -> arrayOfNulls<CardOrderConfirmationOutput.BackClicked>(size)
    }
}
