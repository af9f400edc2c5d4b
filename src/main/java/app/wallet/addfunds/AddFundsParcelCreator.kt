/*
 * Rebuilds add-funds sheet inputs, output events and row values from a Parcel, picking the type by
 * the constructor's id. createFromParcel reads the values strictly in sequence, because a Parcel
 * carries no field names, so each branch must read in the same order the values were written.
 * newArray allocates the typed array for the same id, so one instance serves a single type for
 * both calls.
 */
package app.wallet.addfunds

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType
import kotlinx.parcelize.parcelableCreator

// Shared creator; id selects which add-funds type is read from or allocated for the parcel.
class AddFundsParcelCreator(val id: Int) : Parcelable.Creator<Any> {
  /**
   * Booleans are read as ints, where any nonzero value means true. Each readParcelable result is
   * forced non-null with !!, so a missing PayoutLimits throws instead of yielding null.
   */
  override fun createFromParcel(`parcel`: Parcel): Any = when (id) {
    // Minor reads five values in order, and its last two ints become showCashDeposit and
    // showValsaVexOption.
    0 -> AddFundsBottomSheetInput.Minor(
      payoutLimits = parcel.readParcelable<PayoutLimits>(AddFundsBottomSheetInput.Minor::class.java.classLoader)!!,
      isEwaEligible = `parcel`.readInt() != 0,
      balance = `parcel`.readInt(),
      showCashDeposit = `parcel`.readInt() != 0,
      showValsaVexOption = `parcel`.readInt() != 0,
    )

    // Paycard reads only three values. Example: PayoutLimits, then 1, then 500 gives isEwaEligible
    // true and balance 500.
    1 -> AddFundsBottomSheetInput.Paycard(
      payoutLimits = parcel.readParcelable<PayoutLimits>(AddFundsBottomSheetInput.Paycard::class.java.classLoader)!!,
      isEwaEligible = `parcel`.readInt() != 0,
      balance = `parcel`.readInt(),
    )

    // A nullable ValsaVexRowValues is preceded by an int flag. A flag of 0 means null, and anything
    // else means the value's own fields follow.
    2 -> AddFundsBottomSheetInput.Standard(
      payoutLimits = parcel.readParcelable<PayoutLimits>(AddFundsBottomSheetInput.Standard::class.java.classLoader)!!,
      isEwaEligible = `parcel`.readInt() != 0,
      balance = `parcel`.readInt(),
      showCashDeposit = `parcel`.readInt() != 0,
      ebtRowValues = `parcel`.run { if (readInt() == 0) null else parcelableCreator<AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues>().createFromParcel(parcel) },
      isRestricted = `parcel`.readInt() != 0,
      orgName = `parcel`.readString(),
    )

    // Each output branch from 3 to 9 reads one int and discards it, which moves the parcel past
    // that value. It then returns the shared object instead of building a new one.
    3 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.AccountUpgradeClicked
    }

    4 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.BankOrOtherAppClicked
    }

    5 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.CashDepositClicked
    }

    6 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.CheckDepositClicked
    }

    7 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.DirectDepositClicked
    }

    8 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.ValsaVexClicked
    }

    9 -> {
      `parcel`.readInt()
      AddFundsBottomSheetOutput.EwaClicked
    }

    else -> AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues(
      isConnected = `parcel`.readInt() != 0,
      remainingTransfers = `parcel`.readInt(),
    )
  }

  /**
   * This must return the same type that createFromParcel builds for the same id. Any id outside 0
   * to 9, including negatives, falls back to ValsaVexRowValues.
   */
  override fun newArray(size: Int): Array<out Any?> = when (id) {
    // The size comes straight from the caller, and every slot starts as null.
    0 -> arrayOfNulls<AddFundsBottomSheetInput.Minor>(size)
    1 -> arrayOfNulls<AddFundsBottomSheetInput.Paycard>(size)
    2 -> arrayOfNulls<AddFundsBottomSheetInput.Standard>(size)
    3 -> arrayOfNulls<AddFundsBottomSheetOutput.AccountUpgradeClicked>(size)
    4 -> arrayOfNulls<AddFundsBottomSheetOutput.BankOrOtherAppClicked>(size)
    5 -> arrayOfNulls<AddFundsBottomSheetOutput.CashDepositClicked>(size)
    6 -> arrayOfNulls<AddFundsBottomSheetOutput.CheckDepositClicked>(size)
    7 -> arrayOfNulls<AddFundsBottomSheetOutput.DirectDepositClicked>(size)
    8 -> arrayOfNulls<AddFundsBottomSheetOutput.ValsaVexClicked>(size)
    9 -> arrayOfNulls<AddFundsBottomSheetOutput.EwaClicked>(size)
    else -> arrayOfNulls<AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues>(size)
  }
}
