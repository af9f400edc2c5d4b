/*
 * Rebuilds many unrelated parcelable types from one Parcelable.Creator, choosing the type by the
 * kind number fixed at construction. createFromParcel reads the fields in a fixed order that must
 * match how each type was written, and newArray returns an array whose element type matches the
 * same kind. Kinds holding a singleton object read and discard one int before returning it. Kind 4
 * reads tagged fields up to an end marker instead of reading them in a fixed order. Any kind
 * outside 0 to 28, negatives included, falls into the final ViewTroubleshootingClicked branch of
 * both methods.
 */
package app.offers

import android.os.Parcel
import android.os.Parcelable
import app.parcel6.DetailsKind
import app.parcel6.ItemModel
import app.parcels.StringIntPair
import app.passcode.PasscodeLayout
import app.ui2.ParcelReader
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailOutput
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorInput
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryStateHolder
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.rewards.impl.details.RewardsDetailsInput
import com.alleria.rewards.impl.details.RewardsDetailsOutput
import com.alleria.rewards.impl.details.RewardsDetailsStateHolder
import com.alleria.wallet.card.api.addupdatecard.coordinator.AddUpdateCardCoordinatorOutput
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.google.android.gms.maps.model.LatLng

@Suppress("UNCHECKED_CAST")
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch consumes values in sequence, so reading one field too many or too few shifts
     * every later read. A !! on a null value throws NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> RewardsDetailsInput.DeepLink(parcel.readString()!!)
        // The item must be present, but the location may be null.
        1 -> RewardsDetailsInput.OfferItem(parcel.readParcelable<ItemModel>(RewardsDetailsInput.OfferItem::class.java.classLoader)!!, parcel.readParcelable<LatLng>(RewardsDetailsInput.OfferItem::class.java.classLoader))
        // The int is read only to keep the parcel position aligned, and the singleton is returned
        // whatever its value.
        2 -> RewardsDetailsOutput.CloseClicked.also { parcel.readInt() }
        // valueOf throws IllegalArgumentException if the stored name is not a DetailsKind
        // constant.
        3 -> RewardsDetailsStateHolder(parcel.readParcelable<ItemModel>(RewardsDetailsStateHolder::class.java.classLoader), parcel.readParcelable<LatLng>(RewardsDetailsStateHolder::class.java.classLoader), parcel.readString(), DetailsKind.valueOf(parcel.readString()!!))
        // Tagged fields: id 1 holds the string, id 2 the int; unknown ids are skipped.
        4 -> run { var stringField: String? = null; var intField = 0; val _end = ParcelReader.readObjectEnd(parcel); while (parcel.dataPosition() < _end) { val _h = parcel.readInt(); when (_h.toChar()) { '\u0001' -> stringField = ParcelReader.readString(_h, parcel); '\u0002' -> intField = ParcelReader.readInt(_h, parcel); else -> ParcelReader.skipField(_h, parcel) } }; ParcelReader.checkEnd(_end, parcel); StringIntPair(stringField, intField) }
        // Each nullable int is preceded by a presence int, but the two checks are written opposite
        // ways. For example, the ints 5, 1, 7, 0, 1 give Add(5, 7, null, true): 1 is not 0, so 7
        // is read; then 0 gives null; and the last 1 is nonzero, so it means true.
        5 -> PasscodeEntryFlow.Add(parcel.readInt(), if (parcel.readInt() == 0) null else parcel.readInt(), if (parcel.readInt() != 0) parcel.readInt() else null, parcel.readInt()!=0)
        // Booleans are stored as ints, and any nonzero value reads as true.
        6 -> PasscodeEntryFlow.Confirm(parcel.readString()!!, parcel.readInt()!=0, parcel.readInt()!=0)
        7 -> PasscodeEntryFlow.Verify(parcel.readInt()!=0, parcel.readInt()!=0)
        // This uses the same field order as kind 13: a required layout followed by four
        // int-encoded booleans.
        8 -> PasscodeEntryInput(parcel.readParcelable<PasscodeLayout>(PasscodeEntryInput::class.java.classLoader)!!, parcel.readInt()!=0, parcel.readInt()!=0, parcel.readInt()!=0, parcel.readInt()!=0)
        9 -> PasscodeEntryOutput.BackClicked.also { parcel.readInt() }
        10 -> PasscodeEntryOutput.CloseClicked.also { parcel.readInt() }
        // Unlike kinds 6 and 26, the string here may be null.
        11 -> PasscodeEntryOutput.Continue(parcel.readString(), parcel.readInt()!=0, parcel.readInt()!=0)
        12 -> PasscodeEntryOutput.ForgotPasscodeClickedOverride.also { parcel.readInt() }
        13 -> PasscodeEntryStateHolder(parcel.readParcelable<PasscodeLayout>(PasscodeEntryStateHolder::class.java.classLoader)!!, parcel.readInt()!=0, parcel.readInt()!=0, parcel.readInt()!=0, parcel.readInt()!=0)
        14 -> AddUpdateCardCoordinatorOutput.Canceled.also { parcel.readInt() }
        15 -> AddUpdateCardCoordinatorOutput.Succeeded.also { parcel.readInt() }
        16 -> GooglePayFlowType.AddCard(parcel.readString())
        17 -> GooglePayFlowType.InitialCardOrder.also { parcel.readInt() }
        18 -> GooglePayFlowType.Success.also { parcel.readInt() }
        19 -> GalveMexOfferDetailOutput.BackClicked.also { parcel.readInt() }
        // The string is required and is followed by a double, so the writer must use writeDouble.
        20 -> PayAdvanceCoordinatorInput(parcel.readString()!!, parcel.readDouble())
        21 -> PayAdvanceCoordinatorOutput.FinishSuccessfully(parcel.readInt()!=0)
        // The field order is string, boolean, int, boolean, int, boolean, boolean, string, and
        // both strings must be non-null.
        22 -> PhoneCodeEntryInput(parcel.readString()!!, parcel.readInt()!=0, parcel.readInt(), parcel.readInt()!=0, parcel.readInt(), parcel.readInt()!=0, parcel.readInt()!=0, parcel.readString()!!)
        23 -> PhoneCodeEntryOutput.BackClicked.also { parcel.readInt() }
        24 -> PhoneCodeEntryOutput.ChangePhoneNumberClicked.also { parcel.readInt() }
        25 -> PhoneCodeEntryOutput.CloseClicked.also { parcel.readInt() }
        26 -> PhoneCodeEntryOutput.ContinueClicked(parcel.readString()!!)
        27 -> PhoneCodeEntryOutput.ResendCodeClicked.also { parcel.readInt() }
        28 -> PhoneCodeEntryOutput.SignUpClicked.also { parcel.readInt() }
        else -> PhoneCodeEntryOutput.ViewTroubleshootingClicked.also { parcel.readInt() }
    }
    /**
     * The kind numbers must match createFromParcel. The cast keeps the element type of the
     * concrete array at runtime, so storing an object of another type would throw
     * ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<RewardsDetailsInput.DeepLink>(size)
        1 -> arrayOfNulls<RewardsDetailsInput.OfferItem>(size)
        2 -> arrayOfNulls<RewardsDetailsOutput.CloseClicked>(size)
        3 -> arrayOfNulls<RewardsDetailsStateHolder>(size)
        4 -> arrayOfNulls<StringIntPair>(size)
        5 -> arrayOfNulls<PasscodeEntryFlow.Add>(size)
        6 -> arrayOfNulls<PasscodeEntryFlow.Confirm>(size)
        7 -> arrayOfNulls<PasscodeEntryFlow.Verify>(size)
        8 -> arrayOfNulls<PasscodeEntryInput>(size)
        9 -> arrayOfNulls<PasscodeEntryOutput.BackClicked>(size)
        10 -> arrayOfNulls<PasscodeEntryOutput.CloseClicked>(size)
        11 -> arrayOfNulls<PasscodeEntryOutput.Continue>(size)
        12 -> arrayOfNulls<PasscodeEntryOutput.ForgotPasscodeClickedOverride>(size)
        13 -> arrayOfNulls<PasscodeEntryStateHolder>(size)
        14 -> arrayOfNulls<AddUpdateCardCoordinatorOutput.Canceled>(size)
        15 -> arrayOfNulls<AddUpdateCardCoordinatorOutput.Succeeded>(size)
        16 -> arrayOfNulls<GooglePayFlowType.AddCard>(size)
        17 -> arrayOfNulls<GooglePayFlowType.InitialCardOrder>(size)
        18 -> arrayOfNulls<GooglePayFlowType.Success>(size)
        19 -> arrayOfNulls<GalveMexOfferDetailOutput.BackClicked>(size)
        20 -> arrayOfNulls<PayAdvanceCoordinatorInput>(size)
        21 -> arrayOfNulls<PayAdvanceCoordinatorOutput.FinishSuccessfully>(size)
        22 -> arrayOfNulls<PhoneCodeEntryInput>(size)
        23 -> arrayOfNulls<PhoneCodeEntryOutput.BackClicked>(size)
        24 -> arrayOfNulls<PhoneCodeEntryOutput.ChangePhoneNumberClicked>(size)
        25 -> arrayOfNulls<PhoneCodeEntryOutput.CloseClicked>(size)
        26 -> arrayOfNulls<PhoneCodeEntryOutput.ContinueClicked>(size)
        27 -> arrayOfNulls<PhoneCodeEntryOutput.ResendCodeClicked>(size)
        // The kind numbers here and in createFromParcel must stay in step, because a mismatch
        // would create arrays of the wrong element type.
        28 -> arrayOfNulls<PhoneCodeEntryOutput.SignUpClicked>(size)
        else -> arrayOfNulls<PhoneCodeEntryOutput.ViewTroubleshootingClicked>(size)
    } as Array<Any?>
}
