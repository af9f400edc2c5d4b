/*
 * Rebuilds app values from a Parcel through one Parcelable.Creator whose kind, fixed at
 * construction, selects which type createFromParcel reads and which typed array newArray
 * allocates. Each branch reads fields in exactly the order and encoding its writer used. Nullable
 * numbers carry a leading int flag, lists carry an int count, and object singletons consume one
 * placeholder int. Both methods share the kind numbering 0 through 28, and any other kind falls to
 * the last branch of each. Nested values are read either inline through parcelableCreator or
 * through readParcelable with a class loader, and these two layouts differ in the parcel.
 */
package creators

import app.messaging.TextSource
import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorInput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorStateHolder
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.monetaryinput.impl.MonetaryInputPadStateHolder
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorInput
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput
import java.time.ZonedDateTime
import java.util.ArrayList

/**
 * kind never changes after construction, so each instance serves a single type; a kind outside
 * 0–28, negative ones included, behaves as the SsoLogin creator in both methods.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads from the parcel's current position with no type tag, so the caller must already hold
     * the matching kind; a mismatched kind reads the wrong fields or fails a cast or a !! check.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            0 -> {
                // The timestamp is read before the string, as the constructor takes them, so the
                // writer must put the timestamp first.
                val time = parcel.readSerializable() as ZonedDateTime
                // The !! turns a null string into a NullPointerException, so the writer must never
                // put null here.
                val s = parcel.readString()!!
                ActiveMaintenanceCoordinatorInput(time, s)
            }
            // Same layout as kind 0: a serialized ZonedDateTime followed by a non-null string.
            1 -> {
                val time = parcel.readSerializable() as ZonedDateTime
                val s = parcel.readString()!!
                ActiveMaintenanceFragmentInput(time, s)
            }
            2 -> ActiveMaintenanceFragmentOutput.Finish(parcel.readString()!!)
            // Six fields in order: a required TextSource, an int, an optional int behind a flag, a
            // nullable string, an int and a boolean stored as an int. A flag of 0 yields null and
            // reads nothing more, while a flag of 1 followed by 7 yields 7.
            3 -> FundSourceValues(
                (parcel.readParcelable<TextSource>(FundSourceValues::class.java.classLoader)!!),
                (parcel.readInt()),
                (if (parcel.readInt() == 0.toInt()) {
                    null
                } else {
                    parcel.readInt()
                }),
                (parcel.readString()),
                (parcel.readInt()),
                (parcel.readInt() != 0.toInt())
            )
            // The two leading booleans treat any nonzero int as true. Each optional double has its
            // own flag, so a missing first value and a present second value are written as 0, then
            // 1 and the double.
            4 -> MonetaryInputPadInput.Default(
                (parcel.readInt() != 0.toInt()),
                (parcel.readInt() != 0.toInt()),
                (parcel.readParcelable<TextSource>(MonetaryInputPadInput.Default::class.java.classLoader)!!),
                (if (parcel.readInt() == 0.toInt()) {
                    null
                } else {
                    parcel.readDouble()
                }),
                (if (parcel.readInt() == 0.toInt()) {
                    null
                } else {
                    parcel.readDouble()
                }),
                (parcelableCreator<FundSourceValues>().createFromParcel(parcel)),
                (ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }),
                (parcel.readParcelable(MonetaryInputPadInput.Default::class.java.classLoader))
            )
            // After a boolean and two required parcelables come the same inline FundSourceValues
            // and counted int list as in kind 4.
            5 -> MonetaryInputPadInput.ExternalTransfer(
                (parcel.readInt() != 0.toInt()),
                (parcel.readParcelable<TransferTypes>(MonetaryInputPadInput.ExternalTransfer::class.java.classLoader)!!),
                (parcel.readParcelable<TransferType>(MonetaryInputPadInput.ExternalTransfer::class.java.classLoader)!!),
                (parcelableCreator<FundSourceValues>().createFromParcel(parcel)),
                (ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                })
            )
            // Object singletons carry no data, yet one int is still read and discarded, so the
            // writer must put exactly one int for them; dropping this read would shift every later
            // field in the parcel.
            6 -> MonetaryInputPadOutput.BackClicked.also { parcel.readInt() }
            7 -> MonetaryInputPadOutput.CloseClicked.also { parcel.readInt() }
            8 -> MonetaryInputPadOutput.ClosedFromError.also { parcel.readInt() }
            // The amount double comes first, then the optional int behind its flag.
            9 -> MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee(
                (parcel.readDouble()),
                (if (parcel.readInt() == 0.toInt()) {
                    null
                } else {
                    parcel.readInt()
                })
            )
            // The Transaction is required, and the second parcelable may be null.
            10 -> TransactionDetailsCoordinatorInput(
                (parcel.readParcelable<Transaction>(TransactionDetailsCoordinatorInput::class.java.classLoader)!!),
                (parcel.readParcelable(TransactionDetailsCoordinatorInput::class.java.classLoader))
            )
            11 -> TransactionDetailsCoordinatorStateHolder(
                (parcel.readParcelable<Transaction>(TransactionDetailsCoordinatorStateHolder::class.java.classLoader)!!),
                (parcel.readParcelable(TransactionDetailsCoordinatorStateHolder::class.java.classLoader))
            )
            // Both strings may be null.
            12 -> UpdatePhoneCoordinatorInput(
                (parcel.readString()),
                (parcel.readString())
            )
            // The fourth field is a boolean stored as an int, and each of the five strings around
            // it may be null.
            13 -> UpdatePhoneCoordinatorStateHolder(
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readString()),
                (parcel.readInt() != 0.toInt()),
                (parcel.readString()),
                (parcel.readString())
            )
            // Unlike kind 4, FundSourceValues is read here with readParcelable, so it carries a
            // class header, and both it and the trailing TextSource must be non-null. The two
            // transfer parcelables at the start may be null, and the two doubles have no null
            // flag.
            14 -> MonetaryInputPadStateHolder(
                (parcel.readParcelable<TransferType>(MonetaryInputPadStateHolder::class.java.classLoader)),
                (parcel.readParcelable<TransferTypes>(MonetaryInputPadStateHolder::class.java.classLoader)),
                (parcel.readInt() != 0.toInt()),
                (parcel.readInt() != 0.toInt()),
                (parcel.readDouble()),
                (parcel.readDouble()),
                (parcel.readParcelable(MonetaryInputPadStateHolder::class.java.classLoader)),
                (parcel.readInt() != 0.toInt()),
                (ArrayList<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                }),
                (parcel.readParcelable<FundSourceValues>(MonetaryInputPadStateHolder::class.java.classLoader)!!),
                (parcel.readParcelable<TextSource>(MonetaryInputPadStateHolder::class.java.classLoader)!!)
            )
            // The optional long uses the same flag, with 0 for null; the string is required and
            // the last field is a boolean.
            15 -> CitySearchInput(
                (if (parcel.readInt() == 0.toInt()) {
                    null
                } else {
                    parcel.readLong()
                }),
                (parcel.readString()!!),
                (parcel.readInt() != 0.toInt())
            )
            16 -> CitySearchOutput.BackClicked.also { parcel.readInt() }
            17 -> CitySearchOutput.CloseClicked.also { parcel.readInt() }
            18 -> {
                val s = parcel.readString()!!
                val size = parcel.readInt()
                val list = ArrayList<Parcelable>(size)
                var i = 0
                // The loop advances only by the index that L0_2.f returns and stops when that
                // value equals size exactly; a count of 0 skips the loop and gives Continue an
                // empty list.
                while (i != size) {
                    i = L0_2.f(CitySearchOutput.Continue::class.java, parcel, list, i, 1)
                }
                CitySearchOutput.Continue(s, list)
            }
            19 -> CashDepositLearnMoreOutput.CloseClicked.also { parcel.readInt() }
            20 -> CashDepositLearnMoreOutput.GetStartedClicked.also { parcel.readInt() }
            // Each tab object consumes one placeholder int, whether the read is chained with also
            // or stored in a discarded local.
            21 -> BottomNavigationTab.Account.also { parcel.readInt() }

            22 -> {
                val unused = parcel.readInt()
                BottomNavigationTab.GalveMex
            }

            23 -> BottomNavigationTab.Ewa.also { parcel.readInt() }

            24 -> {
                val unused = parcel.readInt()
                BottomNavigationTab.Rewards
            }

            25 -> BottomNavigationTab.Wallet.also { parcel.readInt() }
            // A required string is the only field.
            26 -> SignUpCoordinatorInput.ActivateInstantCardDeepLink(parcel.readString()!!)
            27 -> SignUpCoordinatorInput.OrganizationSearchDeepLink(
                parcel.readParcelable<OrgSearchDeepLink>(SignUpCoordinatorInput.OrganizationSearchDeepLink::class.java.classLoader)!!
            )
            // The else branch below also handles every kind above 28 or below 0, so an unknown
            // kind yields SsoLogin after reading one int.
            28 -> SignUpCoordinatorInput.RegularSignUp.also { parcel.readInt() }
            else -> SignUpCoordinatorInput.SsoLogin.also { parcel.readInt() }
        }
    }

    /**
     * Allocates an array of the exact element type for the kind, with every slot null, using the
     * same numbering as createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ActiveMaintenanceCoordinatorInput>(size)
            1 -> arrayOfNulls<ActiveMaintenanceFragmentInput>(size)
            2 -> arrayOfNulls<ActiveMaintenanceFragmentOutput.Finish>(size)
            3 -> arrayOfNulls<FundSourceValues>(size)
            4 -> arrayOfNulls<MonetaryInputPadInput.Default>(size)
            5 -> arrayOfNulls<MonetaryInputPadInput.ExternalTransfer>(size)
            6 -> arrayOfNulls<MonetaryInputPadOutput.BackClicked>(size)
            7 -> arrayOfNulls<MonetaryInputPadOutput.CloseClicked>(size)
            8 -> arrayOfNulls<MonetaryInputPadOutput.ClosedFromError>(size)
            9 -> arrayOfNulls<MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee>(size)
            10 -> arrayOfNulls<TransactionDetailsCoordinatorInput>(size)
            11 -> arrayOfNulls<TransactionDetailsCoordinatorStateHolder>(size)
            12 -> arrayOfNulls<UpdatePhoneCoordinatorInput>(size)
            13 -> arrayOfNulls<UpdatePhoneCoordinatorStateHolder>(size)
            14 -> arrayOfNulls<MonetaryInputPadStateHolder>(size)
            15 -> arrayOfNulls<CitySearchInput>(size)
            16 -> arrayOfNulls<CitySearchOutput.BackClicked>(size)
            17 -> arrayOfNulls<CitySearchOutput.CloseClicked>(size)
            18 -> arrayOfNulls<CitySearchOutput.Continue>(size)
            19 -> arrayOfNulls<CashDepositLearnMoreOutput.CloseClicked>(size)
            20 -> arrayOfNulls<CashDepositLearnMoreOutput.GetStartedClicked>(size)
            21 -> arrayOfNulls<BottomNavigationTab.Account>(size)
            22 -> arrayOfNulls<BottomNavigationTab.GalveMex>(size)
            23 -> arrayOfNulls<BottomNavigationTab.Ewa>(size)
            24 -> arrayOfNulls<BottomNavigationTab.Rewards>(size)
            25 -> arrayOfNulls<BottomNavigationTab.Wallet>(size)
            26 -> arrayOfNulls<SignUpCoordinatorInput.ActivateInstantCardDeepLink>(size)
            27 -> arrayOfNulls<SignUpCoordinatorInput.OrganizationSearchDeepLink>(size)
            // Any kind outside 0–28 gets an SsoLogin array, which matches the fallback in
            // createFromParcel.
            28 -> arrayOfNulls<SignUpCoordinatorInput.RegularSignUp>(size)
            else -> arrayOfNulls<SignUpCoordinatorInput.SsoLogin>(size)
        }
    }
}
