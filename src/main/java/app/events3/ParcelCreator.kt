/*
 * Rebuilds parcelled objects through one Parcelable.Creator whose kind number picks both the type
 * createFromParcel returns and the element type newArray allocates. Each branch reads fields
 * straight from the parcel in a fixed order, so that order must match the order the writer used,
 * or every later read shifts. Flags travel as ints where any nonzero value means true. Nullable
 * fields are preceded by an int marker where zero means null, and enums travel as their name
 * strings. Kinds 17 to 19 and every other unlisted value fall to the else branches of both
 * methods.
 */
package app.events3

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import androidx.versionedparcelable.ParcelImpl
import account.model.BusinessStructure
import account.model.CardTier
import app.cashflow.CashFlowCategory
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.CashFlowTopSpendItem
import com.alleria.models.api.wallet.cashflow.CashFlowUpcomingBill
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionOutput
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionStateHolder
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput
import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerOutput
import com.google.firebase.perf.metrics.Trace
import java.util.ArrayList

/**
 * Parcelable creator shared by several types; [kind] selects the type.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads followed by !! throw NullPointerException when the parcel holds a null string. Results
     * of readParcelable cast with as throw when the stored value is null or of another type.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // The int is read only to move the read position past it, and its value is
                // ignored. Kinds 7, 10, 12, 14, 25, 26, 28 and the else branch follow the same
                // pattern.
                parcel.readInt()
                return GenericErrorOutput.TryAgainClicked
            }
            1 -> {
                // The nested value is read with the class loader of CardActivationType.Instant so
                // readParcelable can resolve its class.
                val value = parcel.readParcelable<InstantCardFlowType>(CardActivationType.Instant::class.java.classLoader) as InstantCardFlowType
                return CardActivationType.Instant(value)
            }
            2 -> {
                // Reads string, flag, string, flag but passes both strings first, so a parcel
                // holding "a", 1, "b", 0 gives Standard("a", "b", true, false).
                val first = parcel.readString()
                val firstFlag = parcel.readInt() !=0
                val second = parcel.readString()
                return CardActivationType.Standard(
                        first,
                        second,
                        firstFlag,
                        parcel.readInt() !=0
                        )
            }
            3 -> return InstantCardActivationMethod.Camera(parcel.readString()!!)
            4 -> {
                // Kotlin evaluates arguments left to right, so the first string read becomes the
                // first constructor argument.
                return InstantCardActivationMethod.ManualEntry(
                        parcel.readString()!!,
                        parcel.readString()!!
                        )
            }
            // Two flags in constructor order, so ints 0 and 5 give AttachToAccount(false, true).
            5 -> return InstantCardFlowType.AttachToAccount(
                    parcel.readInt() !=0,
                            parcel.readInt() !=0
                            )
            6 -> {
                return  InstantCardFlowType.CardAlreadyActivated(
                        if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel)
                )
            }
            7 -> {
                parcel.readInt()
                return InstantCardFlowType.LookUpAccount
            }
            8 -> {
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                // Both strings come before the nested method object, and the !! checks run only
                // after all three reads.
                val parcelable = parcel.readParcelable<InstantCardActivationMethod>(InstantCardLookUpResult::class.java.classLoader) as InstantCardActivationMethod
                        return InstantCardLookUpResult(firstText!!, secondText!!, parcelable)
            }
            9 -> return LoginCoordinatorInput(parcel.readInt() !=0)
            10 -> {
                parcel.readInt()
                return LoginCoordinatorOutput.NavigateToSignUp
            }
            11 -> {
                // The size comes first. A negative size makes the ArrayList constructor throw
                // IllegalArgumentException, and zero skips the loop.
                val size = parcel.readInt()
                val arrayList = ArrayList<Transaction>(size)
                var index = 0
                // Each value returned by L0_2.f becomes the next index, and the loop stops only
                // when it equals size exactly, so the flag below is read after the loop ends.
                while (index != size) {
                    index = L0_2.f(
                            GroupedDepositTransactionsListInput::class.java,
                            parcel,
                            arrayList,
                            index,
                            1
                    )
                }
                val flag = parcel.readInt() != 0
                return GroupedDepositTransactionsListInput(arrayList, flag)
            }
            12 -> {
                parcel.readInt()
                return GroupedDepositTransactionsListOutput.CloseClicked
            }
            13 -> {
                val transaction =
                        (parcel.readParcelable<Transaction>(GroupedDepositTransactionsListOutput.TransactionClicked::class.java.classLoader) as Transaction)
                return GroupedDepositTransactionsListOutput.TransactionClicked(transaction)
            }
            14 -> {
                parcel.readInt()
                return BusinessTypeSelectionOutput.BackClicked
            }
            // The name must match a BusinessStructure constant exactly, or valueOf throws
            // IllegalArgumentException. A null name throws before that.
            15 -> return BusinessTypeSelectionOutput.ContinueClicked(
                    BusinessStructure.valueOf(
                            parcel.readString()!!
                    )
            )
            16 -> {
                // Marker zero means no structure and no string follows. Otherwise the name string
                // is read and resolved with valueOf.
                val businessStructure = if (parcel.readInt() == 0) null
                else BusinessStructure.valueOf(parcel.readString()!!)
                return BusinessTypeSelectionStateHolder(businessStructure)
            }
            20 -> {
                // Ints 1, 500, 0, 1 give amount 500, a null item list and a true last flag. Ints
                // 0, 0, 0 give null, null, false.
                val amount = if (parcel.readInt() == 0) null else parcel.readInt()
                var topSpendItems: ArrayList<CashFlowTopSpendItem>? = null
                // This list has its own presence marker before its size, unlike the list in kind
                // 21, which is always present.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    topSpendItems = ArrayList(size)
                    repeat(size) {
                        topSpendItems.add(CashFlowTopSpendItem.CREATOR.createFromParcel(parcel))
                    }
                }
                return CashFlow(
                        amount,
                        topSpendItems,
                        parcel.readInt() != 0
                        )
            }
            21 -> {
                // The category is nullable and has a marker, but the item list after it has none,
                // so its size is read directly.
                val category = if (parcel.readInt() == 0) null
                        else CashFlowCategory.valueOf(
                                parcel.readString()!!
                        )
                // A negative size throws in the ArrayList constructor before repeat runs. Zero
                // gives an empty list.
                val size = parcel.readInt()
                val items = ArrayList<TopSpendItem>(size)
                repeat(size) {
                    items.add(TopSpendItem.CREATOR.createFromParcel(parcel))
                }
                return  CashFlowTopSpendItem(category, items)
            }
            22 -> {
                // Read order is int, string, string, int, the constructor's order.
                val firstNumber = parcel.readInt()
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val secondNumber = parcel.readInt()
                // The !! checks make both strings required, so a null in either throws after all
                // four reads.
                return CashFlowUpcomingBill(
                        firstNumber, firstText!!, secondText!!, secondNumber
                )
            }
            23 -> {
                // Reads int, string, int in argument order, and the string is required.
                return TopSpendItem(parcel.readInt(), parcel.readString()!!, parcel.readInt())
            }
            24 -> {
                // The transaction is read before the flag because arguments are evaluated left to
                // right.
                return EwaTransactionDetailsInput(
                        parcel.readParcelable<EwaTransaction>(EwaTransactionDetailsInput::class.java.classLoader) as EwaTransaction,
                        parcel.readInt() != 0
                )
            }
            25 -> {
                parcel.readInt()
                return EwaTransactionDetailsOutput.BackClicked
            }
            26 -> {
                parcel.readInt()
                return EwaTransactionDetailsOutput.CloseClicked
            }
            27 -> {
                // Reads the tier name first, then three flags in constructor order. An unknown
                // tier name throws from valueOf.
                return CardTermsPrimerInput(
                        CardTier.valueOf(
                            parcel.readString()!!
                        ),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
            }
            28 -> {
                parcel.readInt()
                return CardTermsPrimerOutput.CloseClicked
            }
            else -> {
                parcel.readInt()
                // Reached by kinds 17 to 19, by negative kinds and by every kind above 28.
                return CardTermsPrimerOutput.ContinueClicked
            }
        }
    }

    /**
     * Allocates a null-filled array whose element type follows the same kind mapping as
     * createFromParcel, so kinds 17 to 19 also get ContinueClicked arrays.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<GenericErrorOutput.TryAgainClicked>(size)
        1 -> arrayOfNulls<CardActivationType.Instant>(size)
        2 -> arrayOfNulls<CardActivationType.Standard>(size)
        3 -> arrayOfNulls<InstantCardActivationMethod.Camera>(size)
        4 -> arrayOfNulls<InstantCardActivationMethod.ManualEntry>(size)
        5 -> arrayOfNulls<InstantCardFlowType.AttachToAccount>(size)
        6 -> arrayOfNulls<InstantCardFlowType.CardAlreadyActivated>(size)
        7 -> arrayOfNulls<InstantCardFlowType.LookUpAccount>(size)
        8 -> arrayOfNulls<InstantCardLookUpResult>(size)
        9 -> arrayOfNulls<LoginCoordinatorInput>(size)
        10 -> arrayOfNulls<LoginCoordinatorOutput.NavigateToSignUp>(size)
        11 -> arrayOfNulls<GroupedDepositTransactionsListInput>(size)
        12 -> arrayOfNulls<GroupedDepositTransactionsListOutput.CloseClicked>(size)
        13 -> arrayOfNulls<GroupedDepositTransactionsListOutput.TransactionClicked>(size)
        14 -> arrayOfNulls<BusinessTypeSelectionOutput.BackClicked>(size)
        15 -> arrayOfNulls<BusinessTypeSelectionOutput.ContinueClicked>(size)
        16 -> arrayOfNulls<BusinessTypeSelectionStateHolder>(size)
        20 -> arrayOfNulls<CashFlow>(size)
        21 -> arrayOfNulls<CashFlowTopSpendItem>(size)
        22 -> arrayOfNulls<CashFlowUpcomingBill>(size)
        23 -> arrayOfNulls<TopSpendItem>(size)
        24 -> arrayOfNulls<EwaTransactionDetailsInput>(size)
        25 -> arrayOfNulls<EwaTransactionDetailsOutput.BackClicked>(size)
        26 -> arrayOfNulls<EwaTransactionDetailsOutput.CloseClicked>(size)
        27 -> arrayOfNulls<CardTermsPrimerInput>(size)
        28 -> arrayOfNulls<CardTermsPrimerOutput.CloseClicked>(size)
        else -> arrayOfNulls<CardTermsPrimerOutput.ContinueClicked>(size)
    }
}
