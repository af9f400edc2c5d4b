/*
 * Rebuilds the app's parcelled screen inputs, outputs and view types from a Parcel, with one
 * creator instance per type picked by the integer passed to the constructor. Android calls
 * createFromParcel to rebuild one value and newArray to allocate a typed array, and both switch on
 * the same index. Each branch reads its fields in a fixed sequence that must match, field for
 * field, the order in which that value was written, or every later read in the parcel shifts.
 * Field-less object types still consume one int, and nested parcelables are loaded through the
 * outer type's class loader.
 */
package lorrirex

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.ResourceHelper
import app.messaging.DialogContent
import app.ui2.ParcelReader
import account.model.AtmLimitState
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.wallet.atm.api.limits.coordinator.AtmLimitsCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerInput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsStateHolder
import java.time.YearMonth

/**
 * One creator serves many types, chosen by the index given at construction. createFromParcel and
 * newArray must map each index to the same type, and any index outside 1..28 falls to the
 * DirectDepositShareOutput.BackClicked branch. (Kinds 0 and 17, Play services safe-parcelable
 * types that R8 merged in and no app class builds, are left out.)
 */
public class ParcelCreator(val `class`: Int) : Parcelable.Creator<Any> {
  /**
   * Returns a new instance per call for data types, and the shared object for field-less types;
   * the result is typed Any, so callers cast it to the type they expect.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    // Indexes 0 and 17 match no case, so they take the else branch like any other unmatched index.
    return when (`class`) {
      1-> run {
        // Booleans are stored as ints where any nonzero value is true, so a stored 2 reads as true
        // just as 1 does.
        val showCancel = parcel.readInt() != 0
        val showTransactions = parcel.readInt() != 0
        EarnedRewardsInput(showCancel, showTransactions)
      }
      2-> run {
        // The int is read only to advance the parcel past it; its value is ignored and the
        // singleton is returned as is.
        parcel.readInt()
        EarnedRewardsOutput.BackClicked
      }
      3-> run {
        parcel.readInt()
        EarnedRewardsOutput.CloseClicked
      }
      4-> run {
        // The nested item is resolved with the class loader of the outer type; if the parcel holds
        // null there, the !! below throws NullPointerException instead of building an output with
        // a missing item.
        val item = parcel.readParcelable<RewardsHistoryDetailedItem>(EarnedRewardsOutput.MonthRowClicked::class.java.classLoader)
        EarnedRewardsOutput.MonthRowClicked(item!!)
      }
      5-> run {
        // A null string, as readString yields for a null entry, makes the !! below throw
        // NullPointerException.
        val year = parcel.readString()
        EarnedRewardsOutput.YearRowClicked(year!!)
      }
      6-> run {
        val showBackButton = parcel.readInt() != 0
        DirectDepositPrimerInput(showBackButton)
      }
      7-> run {
        parcel.readInt()
        DirectDepositPrimerOutput.BackClicked
      }
      8-> run {
        parcel.readInt()
        DirectDepositPrimerOutput.CloseClicked
      }
      9-> run {
        parcel.readInt()
        DirectDepositPrimerOutput.ContinueClicked
      }
      10-> run {
        // The element count comes first and also sizes the list up front, so a stored 3 means
        // exactly three items follow.
        val size = parcel.readInt()
        val plaidConnections = ArrayList<PlaidConnection>(size)
        var index = 0
        // The loop stops only when the returned index equals size exactly; a count of 0 skips it
        // and yields an empty list.
        while (index != size) {
          // Each call receives the list and the current index and returns the index to continue
          // from, which becomes the next loop test.
          index = ResourceHelper.readParcelableItem(BankConnectionsInput::class.java, parcel, plaidConnections, index, 1)
        }
        BankConnectionsInput(plaidConnections)
      }
      11-> run {
        parcel.readInt()
        BankConnectionsOutput.BackClicked
      }
      12-> run {
        parcel.readInt()
        BankConnectionsOutput.CloseClicked
      }
      13-> run {
        val account = parcel.readParcelable<PlaidAccount>(BankConnectionsOutput.Continue::class.java.classLoader)
        BankConnectionsOutput.Continue(account!!)
      }
      14-> run {
        val connection = parcel.readParcelable<PlaidConnection>(BankConnectionsOutput.ContinueToInstantTransfer::class.java.classLoader)
        BankConnectionsOutput.ContinueToInstantTransfer(connection!!)
      }
      15-> run {
        val dialog = parcel.readParcelable<DialogContent>(BankConnectionsOutput.ShowTerminatingErrorDialog::class.java.classLoader)
        BankConnectionsOutput.ShowTerminatingErrorDialog(dialog!!)
      }
      16-> run {
        // The id string is read before the count and the items, which is the reverse of what a
        // reader might expect from the constructor's shape, and that order must be kept.
        val id = parcel.readString()
        val size = parcel.readInt()
        val connections = ArrayList<PlaidConnection>(size)
        var index = 0
        while (index != size) {
          index = ResourceHelper.readParcelableItem(BankConnectionsStateHolder::class.java, parcel, connections, index, 1)
        }
        BankConnectionsStateHolder(id!!, connections)
      }
      18-> run {
        val org = parcel.readParcelable<Organization>(OrganizationSearchLandingInput::class.java.classLoader)
        OrganizationSearchLandingInput(org!!)
      }
      19-> run {
        parcel.readInt()
        OrganizationSearchLandingOutput.BackClicked
      }
      20-> run {
        val org = parcel.readParcelable<Organization>(OrganizationSearchLandingOutput.Continue::class.java.classLoader)
        OrganizationSearchLandingOutput.Continue(org!!)
      }
      21-> run {
        val item = parcel.readParcelable<RewardsHistoryDetailedItem>(HistoryViewType.Month::class.java.classLoader)
        HistoryViewType.Month(item!!)
      }
      22-> run {
        // The cast to the non-null YearMonth throws if the stored value is null or of another
        // type.
        val month = parcel.readSerializable() as YearMonth
        HistoryViewType.Year(month)
      }
      23-> run {
        val showCancel = parcel.readInt() != 0
        // The fields are read in the order they were written (the flag first, then the view
        // type), which is also the constructor's argument order.
        val viewType = parcel.readParcelable<HistoryViewType>(RewardsHistoryInput::class.java.classLoader)
        RewardsHistoryInput(showCancel, viewType!!)
      }
      24-> run {
        parcel.readInt()
        RewardsHistoryOutput.BackClicked
      }
      25-> run {
        parcel.readInt()
        RewardsHistoryOutput.CloseClicked
      }
      26-> run {
        val item = parcel.readParcelable<RewardsHistoryDetailedItem>(RewardsHistoryOutput.MonthRowClicked::class.java.classLoader)
        RewardsHistoryOutput.MonthRowClicked(item!!)
      }
      27-> run {
        // The enum is looked up by its name, so a name no AtmLimitState constant has throws
        // IllegalArgumentException and a null string throws at !!.
        val state = AtmLimitState.valueOf(parcel.readString()!!)
        AtmLimitsCoordinatorOutput.Finish(state)
      }
      28-> run {
        // Seven fields are read in constructor order, taking seven ints or eight when the optional
        // percentage is present.
        val buttonText = parcel.readInt()
        val isMinor = parcel.readInt() != 0
        val isSpendOnly = parcel.readInt() != 0
        val pct = parcel.readInt()
        // The optional int is a presence flag followed by the value only when the flag is nonzero:
        // ints 1, 40 give 40 and consume two ints, while a single 0 gives null and the next int is
        // read as manual.
        val pctNoPay = if (parcel.readInt() != 0) parcel.readInt() else null
        val manual = parcel.readInt() != 0
        val show = parcel.readInt() != 0
        DirectDepositShareInput(buttonText, isMinor, isSpendOnly, pct, pctNoPay, manual, show)
      }
      else-> run {
        // Every unmatched index lands here, consuming one int and returning
        // DirectDepositShareOutput.BackClicked.
        parcel.readInt()
        DirectDepositShareOutput.BackClicked
      }
    } as Any
  }

  /**
   * Each branch must name the same type as the matching createFromParcel branch, so arrays and
   * rebuilt elements agree.
   */
  override fun newArray(size: Int): Array<Any?> {
    // The arrays keep their real element class after the cast to Array<Any?>, so storing a value
    // of another type throws ArrayStoreException on the JVM.
    return when (`class`) {
      1-> run {
        arrayOfNulls<EarnedRewardsInput>(size)
      }
      2-> run {
        arrayOfNulls<EarnedRewardsOutput.BackClicked>(size)
      }
      3-> run {
        arrayOfNulls<EarnedRewardsOutput.CloseClicked>(size)
      }
      4-> run {
        arrayOfNulls<EarnedRewardsOutput.MonthRowClicked>(size)
      }
      5-> run {
        arrayOfNulls<EarnedRewardsOutput.YearRowClicked>(size)
      }
      6-> run {
        arrayOfNulls<DirectDepositPrimerInput>(size)
      }
      7-> run {
        arrayOfNulls<DirectDepositPrimerOutput.BackClicked>(size)
      }
      8-> run {
        arrayOfNulls<DirectDepositPrimerOutput.CloseClicked>(size)
      }
      9-> run {
        arrayOfNulls<DirectDepositPrimerOutput.ContinueClicked>(size)
      }
      10-> run {
        arrayOfNulls<BankConnectionsInput>(size)
      }
      11-> run {
        arrayOfNulls<BankConnectionsOutput.BackClicked>(size)
      }
      12-> run {
        arrayOfNulls<BankConnectionsOutput.CloseClicked>(size)
      }
      13-> run {
        arrayOfNulls<BankConnectionsOutput.Continue>(size)
      }
      14-> run {
        arrayOfNulls<BankConnectionsOutput.ContinueToInstantTransfer>(size)
      }
      15-> run {
        arrayOfNulls<BankConnectionsOutput.ShowTerminatingErrorDialog>(size)
      }
      16-> run {
        arrayOfNulls<BankConnectionsStateHolder>(size)
      }
      18-> run {
        arrayOfNulls<OrganizationSearchLandingInput>(size)
      }
      19-> run {
        arrayOfNulls<OrganizationSearchLandingOutput.BackClicked>(size)
      }
      20-> run {
        arrayOfNulls<OrganizationSearchLandingOutput.Continue>(size)
      }
      21-> run {
        arrayOfNulls<HistoryViewType.Month>(size)
      }
      22-> run {
        arrayOfNulls<HistoryViewType.Year>(size)
      }
      23-> run {
        arrayOfNulls<RewardsHistoryInput>(size)
      }
      24-> run {
        arrayOfNulls<RewardsHistoryOutput.BackClicked>(size)
      }
      25-> run {
        arrayOfNulls<RewardsHistoryOutput.CloseClicked>(size)
      }
      26-> run {
        arrayOfNulls<RewardsHistoryOutput.MonthRowClicked>(size)
      }
      27-> run {
        arrayOfNulls<AtmLimitsCoordinatorOutput.Finish>(size)
      }
      28-> run {
        arrayOfNulls<DirectDepositShareInput>(size)
      }
      else-> run {
        // This fallback mirrors the else branch of createFromParcel, so unmatched indexes, 17
        // included, get DirectDepositShareOutput.BackClicked arrays.
        arrayOfNulls<DirectDepositShareOutput.BackClicked>(size)
      }
    } as Array<Any?>
  }
}
