/*
 * Rebuilds a withdraw coordinator state holder from a parcel by reading its fields in a fixed
 * sequence: transfer type, serialized amount, card info, transfer types, card account, an optional
 * connection list, a Plaid account, then two ints. The sequence must match the order in which the
 * holder was written, because a parcel has no field names and a shifted read returns wrong values
 * or fails.
 */
package app.withdraw2

import android.os.Parcel
import android.os.Parcelable

import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorStateHolder

import java.math.BigDecimal

class WithdrawCoordinatorStateHolderCreator :
  Parcelable.Creator<WithdrawCoordinatorStateHolder> {

  override fun createFromParcel(parcel: Parcel): WithdrawCoordinatorStateHolder {
    val type = parcel.readParcelable<TransferType>(WithdrawCoordinatorStateHolder::class.java.classLoader)
    // The amount comes back through Java serialization.
    val amount = parcel.readSerializable() as BigDecimal?
    val cardExist = parcel.readParcelable<TabaPayCardInfo.CardExist>(
      WithdrawCoordinatorStateHolder::class.java.classLoader
    )
    val transferTypes = parcel.readParcelable<TransferTypes>(
      WithdrawCoordinatorStateHolder::class.java.classLoader
    )
    val cardAccount = parcel.readParcelable<CardAccount>(WithdrawCoordinatorStateHolder::class.java.classLoader)
    // A zero marker means the list was written as null
    val connections: ArrayList<PlaidConnection>?
    if (parcel.readInt() == 0) {
      connections = null
    } else {
      // A marker of 1 followed by a size of 2 means the next two values read are connections.
      val size = parcel.readInt()
      connections = ArrayList(size)
      for (i in 0 until size) {
        // Each element is read on its own.
        connections.add(parcel.readParcelable<PlaidConnection>(WithdrawCoordinatorStateHolder::class.java.classLoader)!!)
      }
    }
    val plaidAccount = parcel.readParcelable<PlaidAccount>(
      WithdrawCoordinatorStateHolder::class.java.classLoader
    )
    // Type, amount, transfer types and card account must be present, so a null in any of them
    // throws NullPointerException here; the two ints are read in argument order as the last
    // values.
    return WithdrawCoordinatorStateHolder(
      type!!,
      amount!!,
      cardExist,
      transferTypes!!,
      cardAccount!!,
      connections,
      plaidAccount,
      parcel.readInt(),
      parcel.readInt()
    )
  }

  override fun newArray(size: Int): Array<WithdrawCoordinatorStateHolder?> = arrayOfNulls(size)
}
