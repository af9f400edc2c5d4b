/*
 * Rebuilds Parcelable objects from a Parcel, and the numeric kind chooses both what is read and
 * what is built. BaseParcelCreator keeps a lambda whose receiver is the Parcel, and
 * createFromParcel just runs it. ShareParcelCreator picks that lambda once, in its super
 * constructor argument, by switching on kind, and newArray switches on the same kind again to pick
 * the array element type. A Parcel holds values with no names or tags, so each branch must read in
 * exactly the written order, and both switches must stay in step when a kind is added or
 * renumbered.
 */
package app.branch.ui

import android.os.Parcel
import android.os.Parcelable
import account.model.AtmLimitState
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorInput
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput
import com.alleria.rewards.impl.blocker.RewardsBlocker
import com.alleria.rewards.impl.blocker.RewardsBlockerInput
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput
import com.alleria.rewards.impl.blocker.RewardsBlockerStateHolder
import com.alleria.wallet.atm.impl.limits.AtmLimitsOutput
import com.alleria.wallet.atm.impl.limits.AtmLimitsStateHolder
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellStateHolder
import java.io.File

/**
 * Turns a Parcel-receiver lambda into a Parcelable.Creator, so the lambda calls readInt,
 * readString and the other Parcel methods directly on the parcel being read; newArray is left to
 * subclasses.
 */
abstract class BaseParcelCreator<T>(
    val block: Parcel.() -> T
) : Parcelable.Creator<T> {
    /**
     * Each read inside block advances the parcel's position, so the result depends on where the
     * parcel stood when this is called.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return block.invoke(parcel)
    }
}

/**
 * Kinds 0 to 28 each pick one type; any other value, negatives included, yields
 * ValsaVexCoordinatorOutput.Finish.
 */
class ShareParcelCreator(val kind: Int) : BaseParcelCreator<Parcelable>(
    block = when (kind) {
        0 -> {
            {
                // The int is read and discarded, so the parcel moves past it while its value never
                // changes the result; kinds 4, 6 to 8, 12 to 14, 17, 18, 20, 22 to 24 and the
                // fallback do the same.
                readInt()
                DirectDepositShareOutput.CloseClicked
            }
        }
        1 -> {
            {
                // readString can return null; the path is never written as null, so a null reads as empty.
                DirectDepositShareOutput.FileSubmitted(filePath = readString().orEmpty())
            }
        }
        2 -> {
            {
                // Kotlin evaluates arguments left to right, so the argument order here is the read
                // order. Each nullable int comes as a flag then a value: flag 0 gives null and
                // reads nothing more, while flag 1 followed by 250 gives 250. entrySubtitleStringRes has no
                // flag and is never null.
                DirectDepositShareOutput.NavigateToEmailEntry(
                    depositAmount = if (readInt() == 0) null else readInt(),
                    depositPercent = if (readInt() == 0) null else readInt(),
                    entrySubtitleStringRes = readInt()
                )
            }
        }
        3 -> {
            {
                // One flagged pair: flag 0 gives a null initialPercent and reads nothing more,
                // while flag 1 then 40 gives 40.
                DirectDepositShareOutput.NavigateToPercentSelection(
                    initialPercent = if (readInt() == 0) null else readInt()
                )
            }
        }
        4 -> {
            {
                readInt()
                DirectDepositShareOutput.ShareOptionSelected
            }
        }
        5 -> {
            {
                // Eleven values in fixed order. Each Boolean is an int where any nonzero value
                // means true. The signature may come back null. Both files are read as
                // Serializable and cast with as File?, so null stays null, while any other class
                // throws ClassCastException. The two nullable ints use the flag-then-value layout,
                // so the count of ints read varies: both null costs two ints, both set costs four.
                DirectDepositShareStateHolder(
                    isEnabled = readInt() != 0,
                    isCheckingBalance = readInt() != 0,
                    isFormLoading = readInt() != 0,
                    authenticationSignature = readString(),
                    deviceCache = readSerializable() as File?,
                    depositCache = readSerializable() as File?,
                    percentSelected = if (readInt() == 0) null else readInt(),
                    payDayAmountCents = if (readInt() == 0) null else readInt(),
                    isFormUpdateRequired = readInt() != 0,
                    emailSubmitted = readInt() != 0,
                    showBottomSheet = readInt() != 0
                )
            }
        }
        6 -> {
            {
                readInt()
                DisputeCenterInput.Cases
            }
        }
        7 -> {
            {
                readInt()
                DisputeCenterInput.Intake
            }
        }
        8 -> {
            {
                readInt()
                DisputeCenterOutput.Finished
            }
        }
        9 -> {
            {
                // readParcelable finds the nested Parcelable's class through the loader passed,
                // here the enclosing type's; a null result is kept, so uri may be null, and kind
                // 10 reads the same way.
                SsoDeepLinkCoordinatorInput(
                    uri = readParcelable(SsoDeepLinkCoordinatorInput::class.java.classLoader)
                )
            }
        }
        10 -> {
            {
                SsoDeepLinkCoordinatorStateHolder(
                    uri = readParcelable(SsoDeepLinkCoordinatorStateHolder::class.java.classLoader)
                )
            }
        }
        11 -> {
            {
                // The !! turns a null nested parcelable into a NullPointerException, so connection
                // is never null; kinds 15, 19 and 21 enforce their single field the same way.
                InstantTransferUpsellInput(
                    connection = readParcelable(InstantTransferUpsellInput::class.java.classLoader)!!
                )
            }
        }
        12 -> {
            {
                readInt()
                InstantTransferUpsellOutput.Cancel
            }
        }
        13 -> {
            {
                readInt()
                InstantTransferUpsellOutput.UseInstant
            }
        }
        14 -> {
            {
                readInt()
                InstantTransferUpsellOutput.Wait
            }
        }
        15 -> {
            {
                InstantTransferUpsellStateHolder(
                    connection =
                        readParcelable(InstantTransferUpsellStateHolder::class.java.classLoader)!!
                )
            }
        }
        16 -> {
            {
                // Two strings read in order, url first; either may be null, and swapping the reads
                // would swap the fields.
                SsoWebViewInput(
                    url = readString(),
                    uxDescription = readString()
                )
            }
        }
        17 -> {
            {
                readInt()
                SsoWebViewOutput.CloseClicked
            }
        }
        18 -> {
            {
                readInt()
                RewardsBlocker.AccountSetup
            }
        }
        19 -> {
            {
                RewardsBlocker.Error(
                    dialogContent = readParcelable(RewardsBlocker.Error::class.java.classLoader)!!
                )
            }
        }
        20 -> {
            {
                readInt()
                RewardsBlocker.LocationAccess
            }
        }
        21 -> {
            {
                RewardsBlockerInput(
                    agreement = readParcelable(RewardsBlockerInput::class.java.classLoader)!!
                )
            }
        }
        22 -> {
            {
                readInt()
                RewardsBlockerOutput.ContinueFromLocationAccess
            }
        }
        23 -> {
            {
                readInt()
                RewardsBlockerOutput.ErrorTryAgain
            }
        }
        24 -> {
            {
                readInt()
                RewardsBlockerOutput.Finish
            }
        }
        25 -> {
            {
                // Unlike kind 21, agreement is left nullable, so a null parcelable passes through.
                RewardsBlockerStateHolder(
                    agreement = readParcelable(RewardsBlockerStateHolder::class.java.classLoader)
                )
            }
        }
        26 -> {
            {
                // The enum travels as its name: the !! throws on null, and valueOf throws
                // IllegalArgumentException unless the string matches a constant name exactly, case
                // included.
                AtmLimitsOutput.Finish(
                    state = AtmLimitState.valueOf(readString()!!)
                )
            }
        }
        27 -> {
            {
                // Seven values in order: a boolean int, two parcelables, a required string, a
                // parcelable, a plain int and a required string. Each nested parcelable is found
                // through AtmLimitsStateHolder's class loader, and both strings throw
                // NullPointerException when null. galdaVoValidationError has no flag, so it is
                // never null.
                AtmLimitsStateHolder(
                    galdaVoFormVisible = readInt() != 0,
                    oneTimeLimit = readParcelable(AtmLimitsStateHolder::class.java.classLoader),
                    dailyLimit = readParcelable(AtmLimitsStateHolder::class.java.classLoader),
                    oneTimeValidationError = readString()!!,
                    galdaVoInfo = readParcelable(AtmLimitsStateHolder::class.java.classLoader),
                    galdaVoValidationError = readInt(),
                    highestGaldaVoDescription = readString()!!
                )
            }
        }
        28 -> {
            {
                // A boolean int comes first, then a nullable parcelable; reversing the reads would
                // misalign both.
                ValsaVexCoordinatorInput(
                    shouldShowBannerToast = readInt() != 0,
                    ebtCardAccount = readParcelable(ValsaVexCoordinatorInput::class.java.classLoader)
                )
            }
        }
        else -> {
            {
                // Since every unmatched kind lands here, a kind number without a branch still
                // yields a working creator rather than failing at construction.
                readInt()
                ValsaVexCoordinatorOutput.Finish
            }
        }
    }
) {
    // Arrays carry the concrete element type of the kind.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Parcelable?> {
        // The cast to Array<Parcelable?> is unchecked, but the JVM array keeps its real element
        // type: kind 5 with size 3 gives a DirectDepositShareStateHolder array of three nulls, and
        // storing any other Parcelable into it throws ArrayStoreException.
        return when (kind) {
            0 -> arrayOfNulls<DirectDepositShareOutput.CloseClicked>(size)
            1 -> arrayOfNulls<DirectDepositShareOutput.FileSubmitted>(size)
            2 -> arrayOfNulls<DirectDepositShareOutput.NavigateToEmailEntry>(size)
            3 -> arrayOfNulls<DirectDepositShareOutput.NavigateToPercentSelection>(size)
            4 -> arrayOfNulls<DirectDepositShareOutput.ShareOptionSelected>(size)
            5 -> arrayOfNulls<DirectDepositShareStateHolder>(size)
            6 -> arrayOfNulls<DisputeCenterInput.Cases>(size)
            7 -> arrayOfNulls<DisputeCenterInput.Intake>(size)
            8 -> arrayOfNulls<DisputeCenterOutput.Finished>(size)
            9 -> arrayOfNulls<SsoDeepLinkCoordinatorInput>(size)
            10 -> arrayOfNulls<SsoDeepLinkCoordinatorStateHolder>(size)
            11 -> arrayOfNulls<InstantTransferUpsellInput>(size)
            12 -> arrayOfNulls<InstantTransferUpsellOutput.Cancel>(size)
            13 -> arrayOfNulls<InstantTransferUpsellOutput.UseInstant>(size)
            14 -> arrayOfNulls<InstantTransferUpsellOutput.Wait>(size)
            15 -> arrayOfNulls<InstantTransferUpsellStateHolder>(size)
            16 -> arrayOfNulls<SsoWebViewInput>(size)
            17 -> arrayOfNulls<SsoWebViewOutput.CloseClicked>(size)
            18 -> arrayOfNulls<RewardsBlocker.AccountSetup>(size)
            19 -> arrayOfNulls<RewardsBlocker.Error>(size)
            20 -> arrayOfNulls<RewardsBlocker.LocationAccess>(size)
            21 -> arrayOfNulls<RewardsBlockerInput>(size)
            22 -> arrayOfNulls<RewardsBlockerOutput.ContinueFromLocationAccess>(size)
            23 -> arrayOfNulls<RewardsBlockerOutput.ErrorTryAgain>(size)
            24 -> arrayOfNulls<RewardsBlockerOutput.Finish>(size)
            25 -> arrayOfNulls<RewardsBlockerStateHolder>(size)
            26 -> arrayOfNulls<AtmLimitsOutput.Finish>(size)
            27 -> arrayOfNulls<AtmLimitsStateHolder>(size)
            28 -> arrayOfNulls<ValsaVexCoordinatorInput>(size)
            else -> arrayOfNulls<ValsaVexCoordinatorOutput.Finish>(size)
        } as Array<Parcelable?>
    }
}
