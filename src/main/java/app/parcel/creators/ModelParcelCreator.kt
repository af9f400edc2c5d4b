package app.parcel.creators

import kotlinx.parcelize.parcelableCreator

import account.model.VerificationStatus
import android.os.Parcel
import android.os.Parcelable
import app.banner2.BannerSavedState
import app.banner2.ConnectionState
import app.buttons.CoreButtonState
import app.savings.ContributionFrequency
import app.search.queries.SearchQuery
import app.search.results.SearchResult
import app.sources.ParcelSource
import app.ui2.ParcelReader
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorStateHolder
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryStateHolder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * One creator serves many types, and creatorId picks which one is read. A parcel carries no field
 * names, so each branch must read fields in exactly the order and encoding they were written.
 */
public class ModelParcelCreator<T>(private val creatorId: Int) : Parcelable.Creator<T> {
    private fun createAny(parcel: Parcel): Any = when(creatorId) {
        0 -> with(parcel) {
            AgreementCompanion(
            pendingIntent = readParcelable(FragmentLambda::class.java.classLoader),
            updatedFragmentsAvailable = readInt() != 0,
            )

    }

        1 -> with(parcel) {
            UpdateAddressCoordinatorStateHolder(
            email = readString(),
            )

    }

        2 -> with(parcel) {
            KycStatus(
            attempted = readInt() != 0,
            userDob = readString(),
            verificationStatus = readInt().let { if (it == 0) null else VerificationStatus.valueOf(readString()!!) },
            inquiryId = readString(),
            inquiryMode = readString(),
            inquiryPassed = readInt() != 0,
            hasExistingAccount = readInt()!!.let { if (it == 0) null else readInt() != 0 },
            raltaRel = readInt().let { if(it == 0) null else Address.CREATOR.createFromParcel(this) },
            postalAddress = readInt().let { if(it == 0) null else Address.CREATOR.createFromParcel(this) },
            additionalDocumentationAttempted = readInt() != 0,
            additionalDocumentationEnabled = readInt() != 0,
            isUsResident = readInt() != 0,
            isBusinessAccount = readInt() != 0,
            isMinor = readInt() != 0,
            hasSSNOnFile = readInt() != 0,
            minimumAllowedAge = readInt().let { if(it == 0) null else readInt() },
            )

    }

        // For singleton objects the int is read and discarded to keep the parcel position in step.
        // The same instance is always returned.
        3 -> with(parcel) {
            readInt()
            KycStatus.UpgradeStatus.EligibleForUpgrade
        }

        4 -> with(parcel) {
            readInt()
            KycStatus.UpgradeStatus.Failed
        }

        5 -> with(parcel) {
            readInt()
            KycStatus.UpgradeStatus.InReview
        }

        6 -> with(parcel) {
            KycUris(
            startUri = readString(),
            additionalDocumentationUri = readString()!!,
            )

    }

        7 -> with(parcel) {
            LoginCoordinatorStateHolder(
            fromDeepLink = readInt().let { if (it == 0) null else readInt() != 0 },
            phoneNumber = readString(),
            internationalPhoneNumber = readString(),
            fromExternalSignup = readInt() != 0,
            )

    }

        8 -> with(parcel) {
            EwaTransactionsInput(
            fromDeepLink = readInt() != 0,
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

        12 -> with(parcel) {
            CoreButtonState(
            icon = readParcelable(CoreButtonState::class.java.classLoader),
            state = readInt(),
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

        15 -> with(parcel) {
            AutoContribution(
            activatedOn = readSerializable() as ZonedDateTime,
            monthlyContribution = readInt(),
            frequency = ContributionFrequency.valueOf(readString()!!),
            weekDay = readInt().let { if (it == 0) null else DayOfWeek.valueOf(readString()!!) },
            monthDay = readInt().let { if (it == 0) null else readInt() }          
            )

    }

        16 -> with(parcel) {
            SavingsGoal(
            goalId = readString(),
            goalAchievementDate = readSerializable() as LocalDate,
            goalAmountInCents = readInt().let { if (it == 0) null else readInt() },
            availableSaveBalanceInCents = readInt(),
            autoContribution = readInt().let { if (it == 0) null else parcelableCreator<AutoContribution>().createFromParcel(this) },          
            )

    }

        17 -> with(parcel) {
            DobEntryStateHolder(
            dob = readString(),
            dobEditEnabled = readInt() != 0,
            )

    }

        // This format is length-prefixed and tagged. readHeader gives the end position, fields may
        // come in any order, and unknown tags (including 4) are skipped. Fields that are absent
        // keep these defaults: Long.MAX_VALUE, 0, null and false.
        18 -> with(parcel) {
            val parcel = this
            val endPosition = ParcelReader.readHeader(parcel)
            var cursor: Long = Long.MAX_VALUE
            var limit = 0
            var actual: SearchResult? = null
            var greatest = false

            // The field id sits in the low 16 bits of each field header
            while (parcel.dataPosition() < endPosition) {
                val fieldTag = parcel.readInt()
                when (fieldTag.toChar()) {
                    '\u0001' -> cursor = ParcelReader.readLongField(fieldTag, parcel)
                    '\u0002' -> limit = ParcelReader.readIntField(fieldTag, parcel)
                    '\u0003' -> greatest = ParcelReader.readBooleanField(fieldTag, parcel)
                    '\u0005' -> actual = ParcelReader.readParcelableField(parcel, fieldTag, SearchResult.CREATOR)
                    else -> ParcelReader.skipField(fieldTag, parcel)
                }
            }
            // This runs only after every field up to endPosition has been consumed or skipped.
            ParcelReader.finish(endPosition, parcel)

            SearchQuery(

            anchor = cursor,

            actual = actual,
            limit = limit,

            greatest = greatest,

            )

    }

        // All reading for id 19 is done by ParcelSource's own constructor.
        19 -> ParcelSource(parcel)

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
     * Ids that are not matched here also produce BannerSavedState arrays, just as in
     * createFromParcel.
     */
    private fun newArrayAny(size: Int): Array<out Any?> = when(creatorId) {
        0 -> arrayOfNulls<FragmentLambda>(size)

        1 -> arrayOfNulls<UpdateAddressCoordinatorStateHolder>(size)

        2 -> arrayOfNulls<KycStatus>(size)

        3 -> arrayOfNulls<KycStatus.UpgradeStatus.EligibleForUpgrade>(size)

        4 -> arrayOfNulls<KycStatus.UpgradeStatus.Failed>(size)

        5 -> arrayOfNulls<KycStatus.UpgradeStatus.InReview>(size)

        6 -> arrayOfNulls<KycUris>(size)

        7 -> arrayOfNulls<LoginCoordinatorStateHolder>(size)

        8 -> arrayOfNulls<EwaTransactionsInput>(size)

        9 -> arrayOfNulls<EwaTransactionsOutput.BackClicked>(size)

        10 -> arrayOfNulls<EwaTransactionsOutput.CloseClicked>(size)

        11 -> arrayOfNulls<EwaTransactionsOutput.NavigateToTransactionDetails>(size)

        12 -> arrayOfNulls<CoreButtonState>(size)

        13 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Canceled>(size)

        14 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Success>(size)

        15 -> arrayOfNulls<AutoContribution>(size)

        16 -> arrayOfNulls<SavingsGoal>(size)

        17 -> arrayOfNulls<DobEntryStateHolder>(size)

        18 -> arrayOfNulls<SearchQuery>(size)

        19 -> arrayOfNulls<ParcelSource>(size)

        else -> arrayOfNulls<BannerSavedState>(size)
    }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
