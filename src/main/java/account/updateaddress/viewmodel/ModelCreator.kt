/*
 * Rebuilds one of many account, onboarding, location and wallet models from a Parcel, and the type
 * number fixed at construction picks which one. Each branch reads fields in the exact order they
 * sit in the parcel, so any change to how a model is written must be matched here step by step. An
 * optional value is read as an int presence marker, where 0 means null, followed by the value only
 * when it is present. A boolean is read as an int, and any nonzero value is true. newArray uses
 * the same numbering to make typed arrays of nulls.
 */
package account.updateaddress.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import app.messaging.TextSource
import app.ui.theme.LocationMode
import app.ui.style.GenericSimpleStyle
import account.model.CancelReason
import account.model.CardTier
import account.model.ClosureStatus
import account.model.CustomerType
import taskstatus.TaskStatus
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelInput
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.profile.Address
import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.models.api.terms.Term
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.AccountState
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.CardState
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorInput
import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorStateHolder
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeStateHolder
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.core.impl.main.model.ContentMode
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedOutput
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator
import com.alleria.models.api.wallet.ActivityCard

/*
Shared Parcelable.Creator; [type] selects which model is read from the parcel.
*/
class ModelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {
    /**
     * Each number from 0 to 28 has its own branch, and any other value, including a negative one,
     * falls to the else branch and reads a CardState by enum name. Every read marked with !!
     * throws a NullPointerException when the parcel holds null where a required field is expected.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> {
            // The flag comes before the address in the parcel, as in the constructor.
            val flag = parcel.readInt() != 0
            // The address is kept nullable and is passed on as read, with no !! check.
            val address = parcel.readParcelable<Address>(UpdateAddressCoordinatorStateHolder::class.java.classLoader)
            UpdateAddressCoordinatorStateHolder(flag, address)
        }
        // Both ZonedDateTime values are read as Java-serialized objects, and the trailing string
        // list must be present for the !! to pass.
        1 -> ScheduledMaintenance(
            parcel.readString()!!,
            TaskStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable()!! as ZonedDateTime,
            parcel.readSerializable()!! as ZonedDateTime,
            parcel.readInt(),
            parcel.createStringArrayList()!!,
        )
        // Two boolean ints come first, then a required LocationSelectionFlow loaded with this
        // class's class loader.
        2 -> MileRoCoordinatorInput(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<LocationSelectionFlow>(MileRoCoordinatorInput::class.java.classLoader)!!,
        )
        // The Long is preceded by a presence int. For example, a 0 gives null and reads nothing
        // more, while a 1 followed by 42L gives 42. The three trailing strings may each be null.
        3 -> MileRoCoordinatorStateHolder(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<LocationSelectionFlow>(MileRoCoordinatorStateHolder::class.java.classLoader)!!,
            LocationMode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
        )
        4 -> AccountApprovedInput(parcel.readInt() != 0)
        // The leading int is read and dropped so the parcel position moves past it before the
        // singleton is returned. Cases 6, 8, 9, 14 and 15 follow the same pattern.
        5 -> {
            parcel.readInt()
            AccountApprovedOutput.CloseClicked
        }
        6 -> {
            parcel.readInt()
            AccountApprovedOutput.ContinueClicked
        }
        7 -> {
            val number = parcel.readInt()
            // Read second and passed second: parcel order and argument order match.
            val optionalNumber = if (parcel.readInt() == 0) null else parcel.readInt()
            // Both addresses are read with nullable reads and only checked with !! at
            // construction, after the trailing flag has also been consumed.
            val firstAddress = parcel.readParcelable<Address>(RaltaRelInput::class.java.classLoader)
            val secondAddress = parcel.readParcelable<Address>(RaltaRelInput::class.java.classLoader)
            val flag = parcel.readInt() != 0
            RaltaRelInput(number, optionalNumber, firstAddress!!, secondAddress!!, flag)
        }
        8 -> {
            parcel.readInt()
            RaltaRelOutput.BackClicked
        }
        9 -> {
            parcel.readInt()
            RaltaRelOutput.CloseClicked
        }
        // Only one required address follows the type, so Continue carries no other data.
        10 -> RaltaRelOutput.Continue(
            parcel.readParcelable<Address>(RaltaRelOutput.Continue::class.java.classLoader)!!,
        )
        // Four required strings come first, then one boolean int.
        11 -> Term(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )
        12 -> LocationPasscodeStateHolder(parcel.readString()!!)
        13 -> {
            // The element count comes first. Each call in the loop returns the next index, and the
            // loop ends when that index equals count. With a count of 0 the body never runs, and
            // an empty list is built.
            val count = parcel.readInt()
            val list = ArrayList<Parcelable?>(count)
            var i = 0
            while (i != count) {
                i = L0_2.f(BrazeCards::class.java, parcel, list, i, 1)
            }
            BrazeCards(list as List<ActivityCard>)
        }
        14 -> {
            parcel.readInt()
            ContentMode.CashFlowContent
        }
        15 -> {
            parcel.readInt()
            ContentMode.TransactionsContent
        }
        // This case reads ten fields in order. The id string and the first two text sources are
        // required. The badge int has a presence marker. Two of the text sources are optional.
        // Three boolean ints are read, and a required style enum name comes last.
        16 -> GenericSimpleInput(
            parcel.readString()!!,
            parcel.readParcelable<TextSource>(GenericSimpleInput::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable<TextSource>(GenericSimpleInput::class.java.classLoader)!!,
            parcel.readParcelable<TextSource>(GenericSimpleInput::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable<TextSource>(GenericSimpleInput::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            GenericSimpleStyle.valueOf(parcel.readString()!!),
        )
        // Cases 17 to 19 each read one required string and differ only in which output subtype
        // they build.
        17 -> GenericSimpleOutput.BackButtonClicked(parcel.readString()!!)
        18 -> GenericSimpleOutput.CloseButtonClicked(parcel.readString()!!)
        19 -> GenericSimpleOutput.PrimaryButtonClicked(parcel.readString()!!)
        // This case reads a long, then two required strings and two strings that may be null.
        20 -> AccountReservation(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )
        // No extra fields come before the nested account, so CardAccount.CREATOR continues from
        // the current parcel position.
        21 -> AccountState.HasAccount(CardAccount.CREATOR.createFromParcel(parcel))
        // The KycStatus is decoded through the creator that kotlinx.parcelize supplies, starting
        // at the current position.
        22 -> AccountState.NoAccount(parcelableCreator<KycStatus>().createFromParcel(parcel))
        23 -> Ach(parcel.readString()!!, parcel.readString()!!)
        24 -> AppInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        // Four optional ints each have a presence marker. For example, markers 0 then 1 followed
        // by 500 give null for the first and 500 for the second. A required int follows, then a
        // fifth optional int, then two nullable strings.
        25 -> AtmLimit(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
        )
        // The text is read before the address but passed after it, so the parcel order and the
        // argument order differ here.
        26 -> {
            val text = parcel.readString()
            val address = Address.CREATOR.createFromParcel(parcel)
            BankPartner(address, text)
        }
        // The CardState sits in the parcel after the fourth string but is passed after the first
        // flag. Only the first string and the CustomerType name are required. The time may be null
        // because it is cast to ZonedDateTime?.
        27 -> {
            val firstText = parcel.readString()
            val secondText = parcel.readString()
            val thirdText = parcel.readString()
            val fourthText = parcel.readString()
            val state = CardState.CREATOR.createFromParcel(parcel)
            val firstFlag = parcel.readInt() != 0
            val secondFlag = parcel.readInt() != 0
            val fifthText = parcel.readString()
            val sixthText = parcel.readString()
            val time = parcel.readSerializable() as ZonedDateTime?
            val tier = CustomerType.valueOf(parcel.readString()!!)
            Card(firstText!!, secondText, thirdText, fourthText, firstFlag, state, secondFlag, fifthText, sixthText, time, tier)
        }
        // CardAccount is the deepest branch. Optional parts use a presence int: the Ach, two ints,
        // the CancelReason and ClosureStatus names, and a StatusMessage that is read when its
        // marker is nonzero. The balance is a serialized BigDecimal. The Address and BankPartner
        // are read through their own creators. The cards list starts with a count followed by that
        // many Card records.
        28 -> CardAccount(
            if (parcel.readInt() == 0) null else parcelableCreator<Ach>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable()!! as BigDecimal,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else CancelReason.valueOf(parcel.readString()!!),
            Address.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { count ->
                ArrayList<Card>(count).also { cards ->
                    repeat(count) { cards.add(Card.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else ClosureStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable()!! as ZonedDateTime,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcelableCreator<StatusMessage>().createFromParcel(parcel) else null,
            CardTier.valueOf(parcel.readString()!!),
            BankPartner.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0,
        )
        else -> CardState.valueOf(parcel.readString()!!)
    }

    /**
     * Each branch builds an array whose runtime element type is the model's class. The unchecked
     * cast only changes its declared type to fit the Any signature, so storing another type in it
     * throws ArrayStoreException at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<UpdateAddressCoordinatorStateHolder>(size)
        1 -> arrayOfNulls<ScheduledMaintenance>(size)
        2 -> arrayOfNulls<MileRoCoordinatorInput>(size)
        3 -> arrayOfNulls<MileRoCoordinatorStateHolder>(size)
        4 -> arrayOfNulls<AccountApprovedInput>(size)
        5 -> arrayOfNulls<AccountApprovedOutput.CloseClicked>(size)
        6 -> arrayOfNulls<AccountApprovedOutput.ContinueClicked>(size)
        7 -> arrayOfNulls<RaltaRelInput>(size)
        8 -> arrayOfNulls<RaltaRelOutput.BackClicked>(size)
        9 -> arrayOfNulls<RaltaRelOutput.CloseClicked>(size)
        10 -> arrayOfNulls<RaltaRelOutput.Continue>(size)
        11 -> arrayOfNulls<Term>(size)
        12 -> arrayOfNulls<LocationPasscodeStateHolder>(size)
        13 -> arrayOfNulls<BrazeCards>(size)
        14 -> arrayOfNulls<ContentMode.CashFlowContent>(size)
        15 -> arrayOfNulls<ContentMode.TransactionsContent>(size)
        16 -> arrayOfNulls<GenericSimpleInput>(size)
        17 -> arrayOfNulls<GenericSimpleOutput.BackButtonClicked>(size)
        18 -> arrayOfNulls<GenericSimpleOutput.CloseButtonClicked>(size)
        19 -> arrayOfNulls<GenericSimpleOutput.PrimaryButtonClicked>(size)
        20 -> arrayOfNulls<AccountReservation>(size)
        21 -> arrayOfNulls<AccountState.HasAccount>(size)
        22 -> arrayOfNulls<AccountState.NoAccount>(size)
        23 -> arrayOfNulls<Ach>(size)
        24 -> arrayOfNulls<AppInfo>(size)
        25 -> arrayOfNulls<AtmLimit>(size)
        26 -> arrayOfNulls<BankPartner>(size)
        27 -> arrayOfNulls<Card>(size)
        28 -> arrayOfNulls<CardAccount>(size)
        else -> arrayOfNulls<CardState>(size)
    } as Array<Any?>
}
