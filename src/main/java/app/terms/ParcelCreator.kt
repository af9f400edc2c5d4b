/*
 * Rebuilds objects of 30 model and UI types from a Parcel and allocates typed arrays for the same
 * types, choosing the type by the integer kind fixed at construction. Kinds 0 to 28 map to the
 * same type in createFromParcel and newArray, and any other kind, negative ones included, falls to
 * WelcomeOutput.Continue in both. Most branches read fields positionally, so their read order must
 * match how the parcel was written. Kind 5 instead walks self-describing field headers up to an
 * end position. The creator holds no state besides kind, so one instance per kind is enough.
 */
package app.terms

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import app.ui2.ParcelReader
import account.model.AccountNumberButtonState
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest as AddressSearchResult
import com.alleria.account.core.impl.upgrade.landing.UpgradeLandingFragment
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationOutput
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationStateHolder
import com.alleria.models.api.ewa.EmployeeEarning
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.ewa.PaycardVersion
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.ewa.TabaPayRsaKey
import com.alleria.models.api.ewa.TimeTracking
import com.alleria.models.api.ewa.TransactionBalance
import com.alleria.models.api.ewa.UserSettings
import com.alleria.models.api.location.Location
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.terms.TermsStateHolder
import com.alleria.onboarding.base.api.upc.UpcActiveVirtualCardOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder
import mfa.MfaNotificationType
import com.google.android.gms.common.Feature as SearchItem
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction as SecurityCheckChallenge

/**
 * Parcelable creator shared by several types; [kind] selects the type that is read or allocated.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch reads from the parcel's current position onward. A null met by !! throws
     * NullPointerException, and a string that names no enum constant makes valueOf throw
     * IllegalArgumentException, so malformed input fails rather than producing a partly filled
     * object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            // Kinds 0, 1, 6, 7, 19 to 22 and 24, plus the fallback, consume one int and ignore its
            // value. They return the same singleton whatever that int held. Dropping the read
            // would leave that int in place for whatever reads the parcel next.
            0 -> {
                parcel.readInt()
                TermsOutput.CloseClicked
            }
            1 -> {
                parcel.readInt()
                TermsOutput.ContinueClicked
            }
            // Reads the TermsFailure constant name, then an int, then four ints that become
            // booleans through != 0, so 1, 2 or -1 read as true and only 0 reads as false.
            2 -> TermsStateHolder(
                TermsFailure.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
            3 -> {
                // Reads type, first, second, text, then challenge, the order writeToParcel wrote
                // them in. Reordering these reads would shift every later field.
                val type = MfaNotificationType.valueOf(parcel.readString()!!)
                val first = parcel.readInt()
                val second = parcel.readInt()
                val text = parcel.readString()
                val challenge = parcel.readParcelable<SecurityCheckChallenge>(
                    SecurityCheckStateHolder::class.java.classLoader
                )
                SecurityCheckStateHolder(type, first, second, text, challenge!!)
            }
            4 -> {
                // Both parcelables are read with this class's class loader. A null for either
                // makes the !! throw, and the button state must be the exact name of an
                // AccountNumberButtonState constant.
                val ach = parcel.readParcelable<Ach>(AccountNumbersStateHolder::class.java.classLoader)
                val partner = parcel.readParcelable<BankPartner>(AccountNumbersStateHolder::class.java.classLoader)
                val buttonState = AccountNumberButtonState.valueOf(parcel.readString()!!)
                AccountNumbersStateHolder(ach!!, partner!!, buttonState)
            }
            5 -> {
                // readHeader returns the absolute end position of this object's data, and the loop
                // below consumes fields until dataPosition reaches it.
                val end = ParcelReader.readHeader(parcel)
                var items: ArrayList<SearchItem>? = null
                var flag = false
                var thirdText: String? = null
                var fourthText: String? = null
                // Each field header carries its field id in the low 16 bits.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> items = ParcelReader.readTypedList(parcel, header, SearchItem.CREATOR)
                        '\u0002' -> flag = ParcelReader.readBoolean(header, parcel)
                        '\u0003' -> thirdText = ParcelReader.readString(header, parcel)
                        '\u0004' -> fourthText = ParcelReader.readString(header, parcel)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                // items has no default, so a parcel without field 1 throws on the !! below, while
                // flag, thirdText and fourthText stay false or null when their fields are absent.
                ParcelReader.ensureAtEnd(end, parcel)
                AddressSearchResult(items!!, flag, thirdText, fourthText)
            }
            6 -> {
                parcel.readInt()
                UpgradeLandingFragment.Companion.UpgradeLandingOutput.CloseClicked
            }
            7 -> {
                parcel.readInt()
                UpgradeLandingFragment.Companion.UpgradeLandingOutput.ContinueClicked
            }
            // Kinds 8 to 18 read fixed field sequences, and kinds 11, 12 and 14 rebuild enums from
            // their constant names.
            8 -> EmployeeEarning(parcel.readString()!!, parcel.readInt())
            9 -> OrganizationGroup(parcel.readString()!!, parcel.readString())
            // Reads 21 values in constructor order: 2 strings, 6 booleans, 3 strings, 2 booleans,
            // 1 string, 6 booleans, and last a PaycardVersion built by its CREATOR from the same
            // parcel, so that object's data must follow directly after the final boolean.
            10 -> OrganizationSettings(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PaycardVersion.CREATOR.createFromParcel(parcel),
            )
            11 -> PaycardMode.valueOf(parcel.readString()!!)
            12 -> PaycardVersion.valueOf(parcel.readString()!!)
            // The two values are 8-byte longs, unlike the 4-byte ints that kind 17 reads for
            // TransactionBalance.
            13 -> PayoutLimits(parcel.readLong(), parcel.readLong())
            14 -> PayoutStatus.valueOf(parcel.readString()!!)
            15 -> TabaPayRsaKey(parcel.readString()!!, parcel.readString()!!)
            16 -> TimeTracking(parcel.readString()!!, parcel.readDouble())
            17 -> TransactionBalance(parcel.readInt(), parcel.readInt())
            18 -> UserSettings(parcel.readInt() != 0)
            19 -> {
                parcel.readInt()
                UpcActiveVirtualCardOutput.ContinueClicked
            }
            20 -> {
                parcel.readInt()
                ReplacementCardOutput.CloseClicked
            }
            21 -> {
                parcel.readInt()
                ReplacementCardOutput.ContinueWithCardActivation
            }
            22 -> {
                parcel.readInt()
                ReplacementCardOutput.ContinueWithCardOrder
            }
            23 -> {
                // The element count comes first. A count of 0 skips the loop and yields an empty
                // list, while a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable>(size)
                var i = 0
                // The loop stops only when the counter returned by L0_2.f equals size, so
                // termination depends on that return value.
                while (i != size) {
                    i = L0_2.f(LorraNixConfirmationInput::class.java, parcel, list, i, 1)
                }
                LorraNixConfirmationInput(list)
            }
            24 -> {
                parcel.readInt()
                LorraNixConfirmationOutput.CloseClicked
            }
            25 -> LorraNixConfirmationOutput.ContinueClicked(parcel.readInt(), parcel.readInt())
            26 -> {
                // This uses the same count-then-elements layout as kind 23, with this class's
                // class object passed instead.
                val size = parcel.readInt()
                val list = ArrayList<Parcelable>(size)
                var i = 0
                while (i != size) {
                    i = L0_2.f(LorraNixConfirmationStateHolder::class.java, parcel, list, i, 1)
                }
                LorraNixConfirmationStateHolder(list)
            }
            // Five strings that must be non-null, a boolean read from an int, then a string that
            // may stay null.
            27 -> Location(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
            )
            // A null string becomes an empty one through orEmpty, so WelcomeInput always receives
            // a non-null second argument.
            28 -> WelcomeInput(parcel.readInt() != 0, parcel.readString().orEmpty())
            else -> {
                // Any kind outside 0 to 28 reaches this branch, so an unlisted kind yields
                // WelcomeOutput.Continue rather than throwing.
                parcel.readInt()
                WelcomeOutput.Continue
            }
        }
    }

    /**
     * Returns an array whose runtime element type is the chosen class. For example, kind 8 with
     * size 3 gives an EmployeeEarning array of three nulls. The unchecked cast succeeds at runtime
     * because every such array is an object array, but storing an element of another type in it
     * would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // The kind numbers here must stay paired with the branches of createFromParcel, including
        // the shared fallback.
        val array: Array<*> = when (kind) {
            0 -> arrayOfNulls<TermsOutput.CloseClicked>(size)
            1 -> arrayOfNulls<TermsOutput.ContinueClicked>(size)
            2 -> arrayOfNulls<TermsStateHolder>(size)
            3 -> arrayOfNulls<SecurityCheckStateHolder>(size)
            4 -> arrayOfNulls<AccountNumbersStateHolder>(size)
            5 -> arrayOfNulls<AddressSearchResult>(size)
            6 -> arrayOfNulls<UpgradeLandingFragment.Companion.UpgradeLandingOutput.CloseClicked>(size)
            7 -> arrayOfNulls<UpgradeLandingFragment.Companion.UpgradeLandingOutput.ContinueClicked>(size)
            8 -> arrayOfNulls<EmployeeEarning>(size)
            9 -> arrayOfNulls<OrganizationGroup>(size)
            10 -> arrayOfNulls<OrganizationSettings>(size)
            11 -> arrayOfNulls<PaycardMode>(size)
            12 -> arrayOfNulls<PaycardVersion>(size)
            13 -> arrayOfNulls<PayoutLimits>(size)
            14 -> arrayOfNulls<PayoutStatus>(size)
            15 -> arrayOfNulls<TabaPayRsaKey>(size)
            16 -> arrayOfNulls<TimeTracking>(size)
            17 -> arrayOfNulls<TransactionBalance>(size)
            18 -> arrayOfNulls<UserSettings>(size)
            19 -> arrayOfNulls<UpcActiveVirtualCardOutput.ContinueClicked>(size)
            20 -> arrayOfNulls<ReplacementCardOutput.CloseClicked>(size)
            21 -> arrayOfNulls<ReplacementCardOutput.ContinueWithCardActivation>(size)
            22 -> arrayOfNulls<ReplacementCardOutput.ContinueWithCardOrder>(size)
            23 -> arrayOfNulls<LorraNixConfirmationInput>(size)
            24 -> arrayOfNulls<LorraNixConfirmationOutput.CloseClicked>(size)
            25 -> arrayOfNulls<LorraNixConfirmationOutput.ContinueClicked>(size)
            26 -> arrayOfNulls<LorraNixConfirmationStateHolder>(size)
            27 -> arrayOfNulls<Location>(size)
            28 -> arrayOfNulls<WelcomeInput>(size)
            else -> arrayOfNulls<WelcomeOutput.Continue>(size)
        }
        return array as Array<Any?>
    }
}
