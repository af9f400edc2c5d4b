/*
 * Rebuilds many screen inputs, outputs and state holders from a Parcel through one
 * Parcelable.Creator whose integer kind picks the target type. createFromParcel passes the parcel
 * to createAny, which reads fields in the order they were written and builds the object for that
 * kind. newArray passes the size to newArrayAny, which returns an array of nulls typed for the
 * same kind. Both functions branch on the same kind values, so a kind's branch in each must name
 * the same class. Kinds outside 0 to 28 fall through to DisconnectAccountStateHolder in both.
 */
package app.parcelables

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType as DisconnectAccountConnection
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountInput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountStateHolder
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsOutput
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.onboarding.base.api.signup.accounttypeselection.CompareAccountTypesOutput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryInput
import com.alleria.onboarding.base.api.signup.dobentry.DobEntryOutput
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import com.alleria.wallet.card.impl.addupdatecard.CardFormData
import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry
import com.alleria.wallet.card.impl.addupdatecard.coordinator.AddUpdateCardCoordinatorStateHolder
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryInput
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryOutput
import com.alleria.wallet.card.impl.addupdatecard.entry.CardEntryStateHolder
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import java.time.ZonedDateTime

/**
 * kind is fixed for the life of the creator, and the casts to T are unchecked, so a mismatch
 * between T and what kind builds does not fail here but where the caller uses the value.
 */
class ParcelableCreatorDispatcher<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
  /**
   * Each read advances the parcel position, so a branch must read exactly what the writer wrote,
   * in the same order; one read too many or too few shifts every later field.
   */
  private fun createAny(`in`: Parcel) = when (kind) {
      0 -> {
          // A leading int is read and discarded to step past what was written for this singleton,
          // and the same object instance is returned every time.
          `in`.readInt()
          CompareAccountTypesOutput.CloseClicked
      }
      // Booleans arrive as ints where any nonzero value is true, so the ints 1, 0, 2 give true,
      // false, true.
      1 -> BarcodeScannerInput(
          `in`.readInt() != 0, `in`.readInt() != 0, `in`.readInt() != 0
      )
      2 -> {
          `in`.readInt()
          BarcodeScannerOutput.BackClicked
      }
      // readString()!! throws a NullPointerException if the parcel holds a null string at this
      // position.
      3 -> BarcodeScannerOutput.BarcodeScanned(
          `in`.readString()!!)
      4 -> {
          `in`.readInt()
          BarcodeScannerOutput.CloseClicked
      }
      5 -> {
          `in`.readInt()
          BarcodeScannerOutput.ManualEntryClicked
      }
      // The card form data is preceded by a presence int: 0 yields null with nothing more read,
      // and any other value hands the parcel to CardFormData's own creator.
      6 -> AddUpdateCardCoordinatorStateHolder(
          `in`.createStringArrayList()!!,
          if (`in`.readInt() == 0) null else parcelableCreator<CardFormData>().createFromParcel(`in`)
      )
      // readSerializable deserializes the value, and the nullable cast lets a null date pass
      // through.
      7 -> OtcWithdrawalInput(
          `in`.readInt(), `in`.readSerializable() as ZonedDateTime?
      )
      8 -> {
          `in`.readInt()
          OtcWithdrawalOutput.CloseClicked
      }
      9 -> OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl(
          `in`.readString()!!)
      10 -> {
          `in`.readInt()
          PasscodeSettingsOutput.CloseClicked
      }
      11 -> PasscodeSettingsStateHolder(
          `in`.readInt() != 0, `in`.readString()!!
      )
      // Unlike ContinueClicked below, the string here may be null because no !! is applied.
      12 -> DobEntryInput(
          `in`.readString(), `in`.readInt() != 0
      )
      13 -> {
          `in`.readInt()
          DobEntryOutput.BackClicked
      }
      14 -> {
          `in`.readInt()
          DobEntryOutput.CloseClicked
      }
      15 -> DobEntryOutput.ContinueClicked(
          `in`.readString()!!)
      // An int is followed by three optional ints, each preceded by a flag; the ints 5, 1, 7, 0,
      // 1, 3 give 5, 7, null, 3, and then a string list is read.
      16 -> CardEntryInput(
          `in`.readInt(), if (`in`.readInt() == 0) null else `in`.readInt(),
          if (`in`.readInt() == 0) null else `in`.readInt(),
          if (`in`.readInt() != 0) `in`.readInt() else null, `in`.createStringArrayList(
      )!!
      )
      17 -> {
          `in`.readInt()
          CardEntryOutput.CloseClicked
      }
      18 -> {
          // The list is prefixed by its length; a count of 0 gives an empty list, and a negative
          // count makes the ArrayList constructor throw an IllegalArgumentException.
          val count = `in`.readInt()
          val list = ArrayList<PaymentCardFormEntry>(count)
          repeat(count) { list.add(parcelableCreator<PaymentCardFormEntry>().createFromParcel(`in`)) }
          CardEntryOutput.ContinueClicked(list)
      }
      // Seven strings are read in order, and each must be non-null.
      19 -> CardEntryStateHolder(
          `in`.readString()!!, `in`.readString()!!,
          `in`.readString()!!, `in`.readString()!!,
          `in`.readString()!!, `in`.readString()!!,
          `in`.readString()!!
      )
      20 -> {
          `in`.readInt()
          PlaidCoordinatorInput.AddBank
      }
      // The class loader of the enclosing type lets readParcelable find the PlaidConnection class;
      // no !! is applied, so the connection may be null, and the long after it is present only
      // when its flag is nonzero.
      21 -> PlaidCoordinatorInput.InitializeWithToken(
          `in`.readParcelable<PlaidConnection>(PlaidCoordinatorInput.InitializeWithToken::class.java.classLoader),
              if (`in`.readInt() == 0) null else `in`.readLong())
      22 -> PlaidCoordinatorInput.UpdateLink(
          `in`.readParcelable<PlaidConnection>(PlaidCoordinatorInput.UpdateLink::class.java.classLoader),
              if (`in`.readInt() == 0) null else `in`.readLong())
      23 -> {
          `in`.readInt()
          PlaidCoordinatorOutput.Canceled
      }
      // Unlike the two inputs above, this output requires a non-null connection.
      24 -> PlaidCoordinatorOutput.NewConnection(
          `in`.readParcelable<PlaidConnection>(PlaidCoordinatorOutput.NewConnection::class.java.classLoader)!!)
      25 -> {
          `in`.readInt()
          PlaidCoordinatorOutput.Reconnected
      }
      // A non-null parcelable connection is followed by a non-null string.
      26 -> DisconnectAccountInput(
          `in`.readParcelable<DisconnectAccountConnection>(DisconnectAccountInput::class.java.classLoader)!!,
          `in`.readString()!!
      )
      27 -> {
          `in`.readInt()
          DisconnectAccountOutput.BackClicked
      }
      28 -> DisconnectAccountOutput.ShowDisconnectedToast(
          `in`.readParcelable<DisconnectAccountConnection>(DisconnectAccountOutput.ShowDisconnectedToast::class.java.classLoader)!!)
      else -> DisconnectAccountStateHolder(
          `in`.readParcelable<DisconnectAccountConnection>(DisconnectAccountStateHolder::class.java.classLoader)!!,
          `in`.readString()!!
      )
  }

  /**
   * arrayOfNulls creates an array whose runtime element type is the kind's class, so later stores
   * of other types would fail; a negative size throws a NegativeArraySizeException.
   */
  private fun newArrayAny(size: Int): Array<Any?> = when (kind) {
      0 -> arrayOfNulls<CompareAccountTypesOutput.CloseClicked>(
          size)
      1 -> arrayOfNulls<BarcodeScannerInput>(
          size)
      2 -> arrayOfNulls<BarcodeScannerOutput.BackClicked>(
          size)
      3 -> arrayOfNulls<BarcodeScannerOutput.BarcodeScanned>(
          size)
      4 -> arrayOfNulls<BarcodeScannerOutput.CloseClicked>(
          size)
      5 -> arrayOfNulls<BarcodeScannerOutput.ManualEntryClicked>(
          size)
      6 -> arrayOfNulls<AddUpdateCardCoordinatorStateHolder>(
          size)
      7 -> arrayOfNulls<OtcWithdrawalInput>(
          size)
      8 -> arrayOfNulls<OtcWithdrawalOutput.CloseClicked>(
          size)
      9 -> arrayOfNulls<OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl>(
          size)
      10 -> arrayOfNulls<PasscodeSettingsOutput.CloseClicked>(
          size)
      11 -> arrayOfNulls<PasscodeSettingsStateHolder>(
          size)
      12 -> arrayOfNulls<DobEntryInput>(
          size)
      13 -> arrayOfNulls<DobEntryOutput.BackClicked>(
          size)
      14 -> arrayOfNulls<DobEntryOutput.CloseClicked>(
          size)
      15 -> arrayOfNulls<DobEntryOutput.ContinueClicked>(
          size)
      16 -> arrayOfNulls<CardEntryInput>(
          size)
      17 -> arrayOfNulls<CardEntryOutput.CloseClicked>(
          size)
      18 -> arrayOfNulls<CardEntryOutput.ContinueClicked>(
          size)
      19 -> arrayOfNulls<CardEntryStateHolder>(
          size)
      20 -> arrayOfNulls<PlaidCoordinatorInput.AddBank>(
          size)
      21 -> arrayOfNulls<PlaidCoordinatorInput.InitializeWithToken>(
          size)
      22 -> arrayOfNulls<PlaidCoordinatorInput.UpdateLink>(
          size)
      23 -> arrayOfNulls<PlaidCoordinatorOutput.Canceled>(
          size)
      24 -> arrayOfNulls<PlaidCoordinatorOutput.NewConnection>(
          size)
      25 -> arrayOfNulls<PlaidCoordinatorOutput.Reconnected>(
          size)
      26 -> arrayOfNulls<DisconnectAccountInput>(
          size)
      27 -> arrayOfNulls<DisconnectAccountOutput.BackClicked>(
          size)
      // Kind 28, with any other kind falling to DisconnectAccountStateHolder, matching the else
      // branch in createAny.
      28 -> arrayOfNulls<DisconnectAccountOutput.ShowDisconnectedToast>(
          size)
      else -> arrayOfNulls<DisconnectAccountStateHolder>(
          size)
  } as Array<Any?>

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
