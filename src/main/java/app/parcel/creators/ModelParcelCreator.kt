package app.parcel.creators

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.banner2.BannerSavedState
import app.banner2.ConnectionState
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.kyc.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.Failed
import com.alleria.models.api.wallet.kyc.InReview
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder

/**
 * One creator serves many types, and creatorId picks which one is read. A parcel carries no field
 * names, so each branch must read fields in exactly the order and encoding they were written.
 */
public class ModelParcelCreator<T>(private val creatorId: Int) : Parcelable.Creator<T> {
    private fun createAny(parcel: Parcel): Any = when(creatorId) {
        // Kind 0 read an AgreementCompanion (a parcelable pending intent and a flag), kind 12 a
        // CoreButtonState, kind 18 a SearchQuery and kind 19 a ParcelSource: types of R8-merged
        // library code that no file or table names. Nothing builds this creator with those ids, so
        // they are left out here and fall to the else branch.

        1 -> with(parcel) {
            UpdateAddressCoordinatorStateHolder(
            email = readString(),
            )

    }

        // Kinds 2, 6, 7 and 15 to 17 build Parcelize types, whose generated creators read the fields
        // in the order they are written.
        2 -> parcelableCreator<KycStatus>().createFromParcel(parcel)

        // For singleton objects the int is read and discarded to keep the parcel position in step.
        // The same instance is always returned.
        3 -> with(parcel) {
            readInt()
            EligibleForUpgrade
        }

        4 -> with(parcel) {
            readInt()
            Failed
        }

        5 -> with(parcel) {
            readInt()
            InReview
        }

        6 -> parcelableCreator<KycUris>().createFromParcel(parcel)

        7 -> parcelableCreator<LoginCoordinatorStateHolder>().createFromParcel(parcel)

        8 -> with(parcel) {
            EwaTransactionsInput(
            showBack = readInt() != 0,
            )

    }

        9 -> with(parcel) {
            readInt()
            EwaTransactionsOutput.BackClicked
        }

        10 -> with(parcel) {
            readInt()
            EwaTransactionsOutput.CloseClicked
        }

        11 -> with(parcel) {
            EwaTransactionsOutput.NavigateToTransactionDetails(
            transaction = readParcelable<EwaTransaction>(EwaTransactionsOutput.NavigateToTransactionDetails::class.java.classLoader)!!,
            )

    }

        13 -> with(parcel) {
            readInt()
            UpdatePhoneCoordinatorOutput.Canceled
        }

        14 -> with(parcel) {
            readInt()
            UpdatePhoneCoordinatorOutput.Success
        }

        15 -> parcelableCreator<AutoContribution>().createFromParcel(parcel)

        16 -> parcelableCreator<SavingsGoal>().createFromParcel(parcel)

        17 -> parcelableCreator<DobEntryStateHolder>().createFromParcel(parcel)

        else -> with(parcel) {
            BannerSavedState(
            superState = readParcelable(BannerSavedState::class.java.classLoader),
            visibility = readInt(),
            isExpanded = readInt() != 0,
            connectionState = readString().let {
                // The state is stored as a display string. Any unrecognized or null value falls
                // back to CONNECTED.
                when (it) {
                    "Disconnected" -> ConnectionState.DISCONNECTED
                    "Reconnecting" -> ConnectionState.RECONNECTING
                    "Reconnected" -> ConnectionState.RECONNECTED
                    else -> ConnectionState.CONNECTED
                }
            }          
            )

    }

    }


    /**
     * Ids that are not matched here (0, 12, 18, 19 and from 20 on) also produce BannerSavedState
     * arrays, just as in createFromParcel.
     */
    private fun newArrayAny(size: Int): Array<out Any?> = when(creatorId) {
        1 -> arrayOfNulls<UpdateAddressCoordinatorStateHolder>(size)

        2 -> arrayOfNulls<KycStatus>(size)

        3 -> arrayOfNulls<EligibleForUpgrade>(size)

        4 -> arrayOfNulls<Failed>(size)

        5 -> arrayOfNulls<InReview>(size)

        6 -> arrayOfNulls<KycUris>(size)

        7 -> arrayOfNulls<LoginCoordinatorStateHolder>(size)

        8 -> arrayOfNulls<EwaTransactionsInput>(size)

        9 -> arrayOfNulls<EwaTransactionsOutput.BackClicked>(size)

        10 -> arrayOfNulls<EwaTransactionsOutput.CloseClicked>(size)

        11 -> arrayOfNulls<EwaTransactionsOutput.NavigateToTransactionDetails>(size)

        13 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Canceled>(size)

        14 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Success>(size)

        15 -> arrayOfNulls<AutoContribution>(size)

        16 -> arrayOfNulls<SavingsGoal>(size)

        17 -> arrayOfNulls<DobEntryStateHolder>(size)

        else -> arrayOfNulls<BannerSavedState>(size)
    }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
