/*
 * Rebuilds wallet screen inputs, outputs and state holders from a Parcel, with the integer kind
 * fixed at construction choosing which type is read. Each branch of createFromParcel reads fields
 * in the exact order they were written, so a change to a type's fields must change both sides
 * together. Lists of parcelables go through the private readParcelableList helper, which reads a
 * given count of items using the class loader of an owner class. newArray uses the same kind
 * numbers, so each creator builds arrays of the type it creates, and every kind outside 0 to 28
 * falls to TransferToWalletClicked.
 */
package com.alleria.wallet.core.impl.main

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.alleria.wallet.card.api.reissue.TorteZoFlowType as CardFlowType
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.Transaction
import com.alleria.wallet.card.api.reissue.TorteZoFlowType
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryStateHolder
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionInput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionOutput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionStateHolder
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverStateHolder
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryOutput
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationOutput
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingInput
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingOutput
import app.messaging.DialogContent
import account.model.CardTier as EmployerSelectionMode
import app.parcel6.DetailsKind as WalletFlag
import com.alleria.wallet.core.impl.main.model.ContentMode

/**
 * Reads [count] parcelables into a new list, using the class loader of [owner].
 */
@Suppress("UNCHECKED_CAST")
private fun <E> Parcel.readParcelableList(count: Int, owner: Class<*>): ArrayList<E> {
    // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count of
    // 0 returns an empty list without reading from the parcel.
    val list = ArrayList<E>(count)
    for (i in 0 until count) {
        // The cast to E is unchecked because of erasure, so no element type is verified here, and
        // a null item is stored as null.
        list.add(readParcelable<Parcelable>(owner.classLoader) as E)
    }
    return list
}

/**
 * Creator shared by several parcelable classes; [kind] selects the class that is read.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates call arguments left to right, so inside each branch the parcel is read in
     * argument order, and reordering arguments changes what each field receives. A !! on a
     * nullable read throws NullPointerException when the parcel holds null there.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Singleton cases read one int and ignore it, which only moves the read position before
        // returning the object; kinds 3, 4, 10, 11, 15, 20, 21, 23, 24 and 27 follow the same
        // pattern.
        0 -> {
            parcel.readInt()
            WalletMainOutput.NavigateToEwaTab
        }
        1 -> WalletMainOutput.NavigateToGenericError(
            parcel.readParcelable<DialogContent>(
                WalletMainOutput.NavigateToGenericError::class.java.classLoader
            )!!
        )
        // The item count is read first and passed to readParcelableList; with a count of 2, two
        // parcelables are read before the nullable ReorderCard.
        2 -> WalletMainOutput.NavigateToGroupedDepositTransactions(
            parcel.readParcelableList(
                parcel.readInt(),
                WalletMainOutput.NavigateToGroupedDepositTransactions::class.java
            ),
            parcel.readParcelable<TorteZoFlowType.ReorderCard>(
                WalletMainOutput.NavigateToGroupedDepositTransactions::class.java.classLoader
            )
        )
        3 -> {
            parcel.readInt()
            WalletMainOutput.NavigateToMoveFundsSheet
        }
        4 -> {
            parcel.readInt()
            WalletMainOutput.NavigateToNotificationPermissionBottomSheet
        }
        5 -> {
            val account = parcel.readParcelable<CardAccount>(
                WalletMainOutput.NavigateToSavings::class.java.classLoader
            )
            // Booleans are stored as ints, where any nonzero value means true, and this one comes
            // after the account.
            val flag = parcel.readInt() != 0
            WalletMainOutput.NavigateToSavings(account!!, flag)
        }
        6 -> {
            val transaction = parcel.readParcelable<Transaction>(
                WalletMainOutput.NavigateToTransactionDetails::class.java.classLoader
            )
            // The transaction is required by !!, while a null flow type is passed through
            // unchanged.
            val flowType = parcel.readParcelable<CardFlowType>(
                WalletMainOutput.NavigateToTransactionDetails::class.java.classLoader
            )
            WalletMainOutput.NavigateToTransactionDetails(transaction!!, flowType)
        }
        // readString may return null, and that null goes straight into the dialog output.
        7 -> WalletMainOutput.ShowCardActivationWarningDialog(parcel.readString())
        // The account and content mode must be present, while the flag list, the second list and
        // BrazeCards each start with a presence int where 0 gives null.
        8 -> WalletMainStateHolder(
            parcel.readParcelable<CardAccount>(WalletMainStateHolder::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readParcelable<ContentMode>(WalletMainStateHolder::class.java.classLoader)!!,
            if (parcel.readInt() == 0) {
                null
            } else {
                // A present list carries its size next, so ints 1, 2 and then two names yield two
                // WalletFlag values; valueOf throws IllegalArgumentException for a name the enum
                // lacks.
                val count = parcel.readInt()
                val flags = ArrayList<WalletFlag>(count)
                for (i in 0 until count) {
                    flags.add(WalletFlag.valueOf(parcel.readString()!!))
                }
                flags
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // The count is read only inside this branch, so a presence int of 0 leaves no
                // count in the parcel.
                parcel.readParcelableList(parcel.readInt(), WalletMainStateHolder::class.java)
            },
            if (parcel.readInt() != 0) parcelableCreator<BrazeCards>().createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readParcelableList(parcel.readInt(), WalletMainStateHolder::class.java),
            parcel.readInt() != 0,
            parcel.readParcelableList(parcel.readInt(), WalletMainStateHolder::class.java),
            parcel.readInt() != 0,
            parcel.readString()
        )
        9 -> {
            // Both optional ints use a presence marker where 0 means null, in constructor order.
            // For example, ints 1,5,0,1,7 give DirectDepositEmailEntryInput(5, null, true, 7).
            val first = if (parcel.readInt() == 0) null else parcel.readInt()
            val second = if (parcel.readInt() != 0) parcel.readInt() else null
            val flag = parcel.readInt() != 0
            val value = parcel.readInt()
            DirectDepositEmailEntryInput(first, second, flag, value)
        }
        10 -> {
            parcel.readInt()
            DirectDepositEmailEntryOutput.BackClicked
        }
        11 -> {
            parcel.readInt()
            DirectDepositEmailEntryOutput.CloseClicked
        }
        12 -> DirectDepositEmailEntryOutput.FileSubmitted(parcel.readString()!!)
        13 -> {
            val text = parcel.readString()!!
            // The optional ints follow the same marker rule as kind 9, but here the string comes
            // first and no trailing int follows the flag.
            val first = if (parcel.readInt() == 0) null else parcel.readInt()
            val second = if (parcel.readInt() != 0) parcel.readInt() else null
            val flag = parcel.readInt() != 0
            DirectDepositEmailEntryStateHolder(text, first, second, flag)
        }
        14 -> {
            // The mode is stored by enum name; a null string fails the !! and an unknown name
            // makes valueOf throw.
            val mode = EmployerSelectionMode.valueOf(parcel.readString()!!)
            val flag = parcel.readInt() != 0
            DirectDepositEmployerSelectionInput(mode, flag)
        }
        15 -> {
            parcel.readInt()
            DirectDepositEmployerSelectionOutput.CloseClicked
        }
        16 -> DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection(parcel.readInt() != 0)
        17 -> {
            // All fields are read before construction, so a null first or third string only throws
            // at the !! after the whole record is consumed.
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            val organization = parcel.readParcelable<Organization>(
                DirectDepositEmployerSelectionStateHolder::class.java.classLoader
            )
            val settings = parcel.readParcelable<OrganizationSettings>(
                DirectDepositEmployerSelectionStateHolder::class.java.classLoader
            )
            val flag = parcel.readInt() != 0
            val otherFlag = parcel.readInt() != 0
            DirectDepositEmployerSelectionStateHolder(first!!, second, third!!, organization, settings!!, flag, otherFlag)
        }
        18 -> {
            // The flag is read before the account even though the constructor takes the account
            // first, so these reads must keep this order.
            val flag = parcel.readInt() != 0
            val account = parcel.readParcelable<CardAccount>(
                DirectDepositTakeOverStateHolder::class.java.classLoader
            )
            DirectDepositTakeOverStateHolder(account!!, flag)
        }
        19 -> ValsaVexCardEntryInput(parcel.readInt() != 0)
        20 -> {
            parcel.readInt()
            ValsaVexCardEntryOutput.BackClicked
        }
        21 -> {
            parcel.readInt()
            ValsaVexCardEntryOutput.CloseClicked
        }
        22 -> ValsaVexCardEntryOutput.ContinueClicked(parcel.readString()!!)
        23 -> {
            parcel.readInt()
            ValsaVexEducationOutput.CloseClicked
        }
        24 -> {
            parcel.readInt()
            ValsaVexEducationOutput.ContinueClicked
        }
        25 -> ValsaVexLandingInput(
            parcel.readParcelable<EbtCardAccount>(ValsaVexLandingInput::class.java.classLoader)!!
        )
        26 -> {
            // The flag precedes the text, and the text may be null.
            val flag = parcel.readInt() != 0
            val text = parcel.readString()
            ValsaVexLandingOutput.CheckBalanceClicked(flag, text)
        }
        27 -> {
            parcel.readInt()
            ValsaVexLandingOutput.CloseClicked
        }
        28 -> {
            val data = parcel.readParcelable<EbtTransferRequestData>(
                ValsaVexLandingOutput.FinishTransferClicked::class.java.classLoader
            )
            val text = parcel.readString()
            ValsaVexLandingOutput.FinishTransferClicked(data!!, text)
        }
        else -> {
            // Every unlisted kind, negatives included, lands here. The amount has a presence int,
            // so int 1, long 500 and then a string give amount 500, while a leading 0 skips the
            // long. The text is read second but passed first.
            val amount = if (parcel.readInt() == 0) null else parcel.readLong()
            val text = parcel.readString()
            ValsaVexLandingOutput.TransferToWalletClicked(text, amount)
        }
    }

    /**
     * Each kind maps to an array of the type that createFromParcel returns for it. The unchecked
     * cast keeps the runtime element type, so storing any other type in the array throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<WalletMainOutput.NavigateToEwaTab>(size)
        1 -> arrayOfNulls<WalletMainOutput.NavigateToGenericError>(size)
        2 -> arrayOfNulls<WalletMainOutput.NavigateToGroupedDepositTransactions>(size)
        3 -> arrayOfNulls<WalletMainOutput.NavigateToMoveFundsSheet>(size)
        4 -> arrayOfNulls<WalletMainOutput.NavigateToNotificationPermissionBottomSheet>(size)
        5 -> arrayOfNulls<WalletMainOutput.NavigateToSavings>(size)
        6 -> arrayOfNulls<WalletMainOutput.NavigateToTransactionDetails>(size)
        7 -> arrayOfNulls<WalletMainOutput.ShowCardActivationWarningDialog>(size)
        8 -> arrayOfNulls<WalletMainStateHolder>(size)
        9 -> arrayOfNulls<DirectDepositEmailEntryInput>(size)
        10 -> arrayOfNulls<DirectDepositEmailEntryOutput.BackClicked>(size)
        11 -> arrayOfNulls<DirectDepositEmailEntryOutput.CloseClicked>(size)
        12 -> arrayOfNulls<DirectDepositEmailEntryOutput.FileSubmitted>(size)
        13 -> arrayOfNulls<DirectDepositEmailEntryStateHolder>(size)
        14 -> arrayOfNulls<DirectDepositEmployerSelectionInput>(size)
        15 -> arrayOfNulls<DirectDepositEmployerSelectionOutput.CloseClicked>(size)
        16 -> arrayOfNulls<DirectDepositEmployerSelectionOutput.ContinueFromEmployerSelection>(size)
        17 -> arrayOfNulls<DirectDepositEmployerSelectionStateHolder>(size)
        18 -> arrayOfNulls<DirectDepositTakeOverStateHolder>(size)
        19 -> arrayOfNulls<ValsaVexCardEntryInput>(size)
        20 -> arrayOfNulls<ValsaVexCardEntryOutput.BackClicked>(size)
        21 -> arrayOfNulls<ValsaVexCardEntryOutput.CloseClicked>(size)
        22 -> arrayOfNulls<ValsaVexCardEntryOutput.ContinueClicked>(size)
        23 -> arrayOfNulls<ValsaVexEducationOutput.CloseClicked>(size)
        24 -> arrayOfNulls<ValsaVexEducationOutput.ContinueClicked>(size)
        25 -> arrayOfNulls<ValsaVexLandingInput>(size)
        26 -> arrayOfNulls<ValsaVexLandingOutput.CheckBalanceClicked>(size)
        27 -> arrayOfNulls<ValsaVexLandingOutput.CloseClicked>(size)
        28 -> arrayOfNulls<ValsaVexLandingOutput.FinishTransferClicked>(size)
        else -> arrayOfNulls<ValsaVexLandingOutput.TransferToWalletClicked>(size)
    } as Array<Any?>
}
