/*
 * Rebuilds each CashFlowRowItem subtype from a parcel, with one creator per subtype. The error
 * state, header, locked state and both top-spending placeholders read a single int and return that
 * subtype's one object. Spend-and-limit and the top-spending cell read their fields in constructor
 * order. Each creator must read exactly what its type writes, in the same order, or every later
 * read from the same parcel is shifted.
 */
package app.parcelables

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CashFlowRowItem

/*
 * The CREATORs of CashFlowRowItem (an API model): each reads what the type writes in writeToParcel, as the
 * shared R8 creator named at it did, so the model no longer depends on the screens that creator builds.
 */

/** CashFlowRowItem.CashFlowErrorState (as account.model.ParcelableFactory kind 0). */
object CashFlowRowItemCashFlowErrorStateCreator : Parcelable.Creator<CashFlowRowItem.CashFlowErrorState> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowErrorState {
          // The int is read only to move the parcel past it; the object returned is the same
          // whatever its value.
          val value = parcel.readInt()
          return CashFlowRowItem.CashFlowErrorState
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowErrorState?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowHeader (as account.model.ParcelableFactory kind 1). */
object CashFlowRowItemCashFlowHeaderCreator : Parcelable.Creator<CashFlowRowItem.CashFlowHeader> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowHeader {
          val value = parcel.readInt()
          return CashFlowRowItem.CashFlowHeader
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowHeader?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowLockedState (as account.model.ParcelableFactory kind 2). */
object CashFlowRowItemCashFlowLockedStateCreator : Parcelable.Creator<CashFlowRowItem.CashFlowLockedState> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowLockedState {
          // As in the error state creator, the int is consumed and its value ignored.
          val value = parcel.readInt()
          return CashFlowRowItem.CashFlowLockedState
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowLockedState?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowSpendAndLimit (as account.model.ParcelableFactory kind 3). */
object CashFlowRowItemCashFlowSpendAndLimitCreator : Parcelable.Creator<CashFlowRowItem.CashFlowSpendAndLimit> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowSpendAndLimit {
          // The first int is used as is. The optional long follows a presence flag: a flag of 0
          // gives null and nothing more is read, while a 1 followed by 500 gives 500.
          return CashFlowRowItem.CashFlowSpendAndLimit(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
          )
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowSpendAndLimit?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowTopSpendingCell (as account.model.ParcelableFactory kind 4). */
object CashFlowRowItemCashFlowTopSpendingCellCreator : Parcelable.Creator<CashFlowRowItem.CashFlowTopSpendingCell> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowTopSpendingCell {
          // The name comes first, then the int; a null string ends in NullPointerException from
          // the !! check.
          return CashFlowRowItem.CashFlowTopSpendingCell(parcel.readString()!!, parcel.readInt())
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowTopSpendingCell?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowTopSpendingEmptyState (as account.model.ParcelableFactory kind 5). */
object CashFlowRowItemCashFlowTopSpendingEmptyStateCreator : Parcelable.Creator<CashFlowRowItem.CashFlowTopSpendingEmptyState> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowTopSpendingEmptyState {
          val value = parcel.readInt()
          return CashFlowRowItem.CashFlowTopSpendingEmptyState
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowTopSpendingEmptyState?> = arrayOfNulls(size)
}

/** CashFlowRowItem.CashFlowTopSpendingHeader (as account.model.ParcelableFactory kind 6). */
object CashFlowRowItemCashFlowTopSpendingHeaderCreator : Parcelable.Creator<CashFlowRowItem.CashFlowTopSpendingHeader> {
    override fun createFromParcel(parcel: Parcel): CashFlowRowItem.CashFlowTopSpendingHeader {
          // This is the same single-int read as the other placeholder rows, and the value is
          // discarded.
          val value = parcel.readInt()
          return CashFlowRowItem.CashFlowTopSpendingHeader
    }

    override fun newArray(size: Int): Array<CashFlowRowItem.CashFlowTopSpendingHeader?> = arrayOfNulls(size)
}
