/*
 * Rebuilds one of 28 listed model kinds from a Parcel, plus a fallback for any other kind.
 * createFromParcel switches on kind and reads fields in the order each constructor takes them.
 * That order must match whatever wrote the parcel, because a single out-of-order read shifts every
 * later one. Optional values carry a leading int flag, enums travel as their name string, and
 * nested models are read inline through their own creators. newArray uses the same kind to build a
 * typed array, and unlisted kinds fall to the error-input branch in both methods.
 */
package account.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorInput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.CurrencyConversion
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.models.api.wallet.Merchant
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.TransactionType
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypeInfo
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionStateHolder
import app.messaging.DialogContent
import java.util.ArrayList

/** Kind 25 (a library view's saved state that no app file builds) was removed. */
class ParcelableFactory(
  val kind: Int,
) : Parcelable.Creator<Any> {
  /**
   * Reads from the parcel's current position and leaves it after the last field consumed. This is
   * why kinds 13, 14, 16 and 22 can call other creators partway through and then keep reading.
   */
  override fun createFromParcel(
    parcel: Parcel,
  ): Any {
    // Each kind is a distinct constant, so kind 0 matches the same way although it sits after 7.
    // Kind 25 has no branch and reaches else.
    when (kind) {
      1 -> {
        // For the object-only kinds (0, 1, 2, 5, 6, 8, 9, 15, 18, 27), one int is read and not
        // used, which moves the parcel past it before the shared object is returned.
        val value = parcel.readInt()
        return CashFlowRowItem.CashFlowHeader
      }
      2 -> {
        val value = parcel.readInt()
        return CashFlowRowItem.CashFlowLockedState
      }
      3 -> {
        // The int after the first field is a presence flag. Ints 500, 1 then long 900 give (500,
        // 900), while ints 500, 0 give (500, null) and read nothing more.
        return CashFlowRowItem.CashFlowSpendAndLimit(
          parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readLong(),
        )
      }
      4 -> {
        // Kotlin evaluates arguments left to right, so the string is read before the int. A null
        // string throws through !!.
        return CashFlowRowItem.CashFlowTopSpendingCell(parcel.readString()!!, parcel.readInt())
      }
      5 -> {
        val value = parcel.readInt()
        return CashFlowRowItem.CashFlowTopSpendingEmptyState
      }
      6 -> {
        val value = parcel.readInt()
        return CashFlowRowItem.CashFlowTopSpendingHeader
      }
      7 -> {
        return CurrencyConversion(parcel.readDouble(), parcel.readInt(), parcel.readString()!!)
      }
      0 -> {
        val value = parcel.readInt()
        return CashFlowRowItem.CashFlowErrorState
      }
      8 -> {
        val value = parcel.readInt()
        return DepositType.Cash
      }
      9 -> {
        val value = parcel.readInt()
        return DepositType.Check
      }
      10 -> {
        // The third field uses the same presence flag, and an enum name unknown to valueOf throws
        // IllegalArgumentException. The last two strings may be null.
        return DigitalWalletToken(
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else LifecycleStatus.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
        )
      }
      11 -> {
        return Merchant(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
        )
      }
      12 -> {
        return StatusMessage(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
        )
      }
      13 -> {
        // Eighteen fields in constructor order. Booleans are ints where any nonzero value means
        // true. Each optional nested model has a flag before it and is read by its own creator,
        // which must consume exactly what was written or every later field misreads.
        return Transaction(
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else TransactionType.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcelableCreator<Merchant>().createFromParcel(parcel),
          if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else WalletProvider.valueOf(parcel.readString()!!),
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          if (parcel.readInt() != 0) CurrencyConversion.CREATOR.createFromParcel(parcel) else null,
        )
      }
      14 -> {
        // The read order is label, count, size, then the list, whereas the constructor takes count
        // before label.
        val label = parcel.readString()!!
        val count = parcel.readInt()
        // size is the number of Transactions that follow back to back: 2 reads two and 0 leaves
        // the list empty. A negative size makes the ArrayList constructor throw
        // IllegalArgumentException.
        val size = parcel.readInt()
        val transactions = ArrayList<Transaction>(size)
        repeat(size) {
          transactions.add(parcelableCreator<Transaction>().createFromParcel(parcel))
        }
        return TransactionRowItem.GroupedUberTransactions(count, label, transactions)
      }
      15 -> {
        val value = parcel.readInt()
        return TransactionRowItem.NoTransactions
      }
      16 -> {
        // Two booleans as nonzero ints are followed by an embedded Transaction, which has no
        // presence flag and so must always be written.
        return TransactionRowItem.TransactionItem(
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readInt() != 0,
          parcelableCreator<Transaction>().createFromParcel(parcel),
        )
      }
      17 -> {
        // The optional int uses the presence flag, and a flag of 0 gives null.
        return TransactionRowItem.TransactionSectionLabel(
          parcel.readString()!!,
          if (parcel.readInt() == 0) null else parcel.readInt(),
        )
      }
      18 -> {
        val value = parcel.readInt()
        return TransactionRowItem.TransactionsError
      }
      19 -> {
        // Kinds 19 and 20 carry only the constant's name, and a name not in the enum throws
        // IllegalArgumentException.
        return TransactionType.valueOf(parcel.readString()!!)
      }
      20 -> {
        return TransferType.valueOf(parcel.readString()!!)
      }
      21 -> {
        return TransferTypeInfo(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
        )
      }
      22 -> {
        // Two TransferTypeInfo records, each an int and two non-null strings, are read in
        // constructor order.
        return TransferTypes(
          TransferTypeInfo.CREATOR.createFromParcel(parcel),
          TransferTypeInfo.CREATOR.createFromParcel(parcel),
        )
      }
      23 -> {
        return UnclaimedUser(
          parcel.readString()!!,
          parcel.readString()!!,
        )
      }
      24 -> {
        return AccountTypeSelectionStateHolder(
          if (parcel.readInt() == 0) null else CardType.valueOf(parcel.readString()!!),
        )
      }
      26 -> {
        // This email string may be null, unlike kind 28, where !! rejects null.
        return UpdateEmailCoordinatorInput(parcel.readString())
      }
      27 -> {
        val value = parcel.readInt()
        return UpdateEmailCoordinatorOutput.Cancel
      }
      28 -> {
        return UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail(parcel.readString()!!)
      }
      else -> {
        // Every kind without its own branch, 25 or out of range included, reads one nested
        // Parcelable with this class loader. A null result throws through !!.
        return GenericErrorInput(
          parcel.readParcelable<DialogContent>(GenericErrorInput::class.java.classLoader)!!,
        )
      }
    }
  }

  /**
   * Returns p0 nulls typed to the model that createFromParcel builds for the same kind, with the
   * same fallback, so the two switches must change together.
   */
  override fun newArray(p0: Int): Array<out Any?> {
    return when (kind) {
      0 -> arrayOfNulls<CashFlowRowItem.CashFlowErrorState>(p0)
      1 -> arrayOfNulls<CashFlowRowItem.CashFlowHeader>(p0)
      2 -> arrayOfNulls<CashFlowRowItem.CashFlowLockedState>(p0)
      3 -> arrayOfNulls<CashFlowRowItem.CashFlowSpendAndLimit>(p0)
      4 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingCell>(p0)
      5 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingEmptyState>(p0)
      6 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingHeader>(p0)
      7 -> arrayOfNulls<CurrencyConversion>(p0)
      8 -> arrayOfNulls<DepositType.Cash>(p0)
      9 -> arrayOfNulls<DepositType.Check>(p0)
      10 -> arrayOfNulls<DigitalWalletToken>(p0)
      11 -> arrayOfNulls<Merchant>(p0)
      12 -> arrayOfNulls<StatusMessage>(p0)
      13 -> arrayOfNulls<Transaction>(p0)
      14 -> arrayOfNulls<TransactionRowItem.GroupedUberTransactions>(p0)
      15 -> arrayOfNulls<TransactionRowItem.NoTransactions>(p0)
      16 -> arrayOfNulls<TransactionRowItem.TransactionItem>(p0)
      17 -> arrayOfNulls<TransactionRowItem.TransactionSectionLabel>(p0)
      18 -> arrayOfNulls<TransactionRowItem.TransactionsError>(p0)
      19 -> arrayOfNulls<TransactionType>(p0)
      20 -> arrayOfNulls<TransferType>(p0)
      21 -> arrayOfNulls<TransferTypeInfo>(p0)
      22 -> arrayOfNulls<TransferTypes>(p0)
      23 -> arrayOfNulls<UnclaimedUser>(p0)
      24 -> arrayOfNulls<AccountTypeSelectionStateHolder>(p0)
      26 -> arrayOfNulls<UpdateEmailCoordinatorInput>(p0)
      27 -> arrayOfNulls<UpdateEmailCoordinatorOutput.Cancel>(p0)
      28 -> arrayOfNulls<UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail>(p0)
      else -> arrayOfNulls<GenericErrorInput>(p0)
    }
  }
}
