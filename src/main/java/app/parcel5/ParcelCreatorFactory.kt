/*
 * Rebuilds values from a Parcel for one family of screen inputs, outputs, state holders and
 * models, using a single creator class whose index selects the type. createFromParcel and newArray
 * both branch on the same index, so one index must mean the same type in both tables. createAny
 * reads fields in the order they were written and hands nested lists to createList. Reads must
 * stay in step with the writer: a parcel has no field markers, so one missed or extra read shifts
 * every later field.
 */
package app.parcel5

import app.messaging.TextSource
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.terms.TermsData
import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import app.parcel8.CardOrderOption
import app.ui.style.GenericSimpleStyle
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.view.StatementWebViewInput
import com.alleria.account.statements.impl.view.StatementWebViewOutput
import com.alleria.account.statements.impl.view.StatementWebViewStateHolder
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput
import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import com.alleria.onboarding.weltafen.api.ClaimWalletAccountDeepLink
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorInput
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorStateHolder
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusViewState
import java.io.File

// Reads a size-prefixed list whose elements are loaded with the owner's class loader.
private fun <T> createList(parcel: Parcel, owner: Class<*>): ArrayList<T> {
    // The element count comes first in the parcel, before any element data.
    val size = parcel.readInt()
    // A negative count makes the ArrayList constructor throw IllegalArgumentException, while zero
    // skips the loop and returns an empty list.
    val list = ArrayList<T>(size)
    var i = 0
    // The loop ends only when the index returned by L0_2.f equals size exactly, so each call's
    // returned value decides how many rounds run.
    while (i != size) {
        i = L0_2.f(owner, parcel, list, i, 1)
    }
    return list
}

/**
 * Serves as the Parcelable.Creator for whichever of 30 types index names: 0 through 28 each map to
 * one type, and every other value, negative or too large, falls to
 * AddressConfirmationOutput.PrimaryButtonClicked. index is fixed at construction, so each instance
 * serves one type for its whole lifetime.
 */
class ParcelCreatorFactory<T>(val index: Int) : Parcelable.Creator<T> {
    /**
     * Kotlin evaluates constructor arguments left to right, so the order of the read calls in each
     * argument list is the order in which fields are taken from the parcel.
     */
    private fun createAny(parcel: Parcel): Any {
        return when (index) {
            // Object cases still read one int and drop it, which moves the parcel position past
            // the single value written for them; cases 8, 9, 12, 13, 20, 27 and 28 do the same.
            0 -> {
                parcel.readInt()
                EwaOrderCardOutput.OrderCardClicked
            }

            1 -> {
                // Each readString()!! throws NullPointerException on a null string, while the bare
                // readString() calls accept null. The two booleans are stored as ints, where zero
                // is false and any other value is true.
                Organization(
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(),
                    when (parcel.readInt()) {
                        // The last field is preceded by a presence flag. A flag of 0 gives null
                        // and reads nothing more; any other flag reads the value from the next
                        // int, so flag 1 followed by 42 yields 42.
                        0 -> null
                        else -> parcel.readInt()
                    }
                )
            }

            // createList reads the list, with UnacceptedTermsCoordinatorInput's class as the owner
            // whose class loader is used.
            2 -> UnacceptedTermsCoordinatorInput(
                createList(
                    parcel,
                    UnacceptedTermsCoordinatorInput::class.java
                )
            )

            // readParcelable returns null when a null was written; the holder takes no null, so
            // that fails here.
            3 -> UnacceptedTermsCoordinatorStateHolder(
                parcel.readParcelable<TermsData>(
                    UnacceptedTermsCoordinatorStateHolder::class.java.classLoader
                )!!
            )

            // The !! throws on a null name first, and valueOf throws IllegalArgumentException when
            // the stored name matches no CardOrderOption constant.
            4 -> CardActivationCoordinatorOutput.ContinueWithCardOrder(CardOrderOption.valueOf(parcel.readString()!!))
            5 -> CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult(
                parcel.readParcelable<InstantCardLookUpResult>(
                    CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult::class.java.classLoader
                )!!
            )

            // Any nonzero int reads as true, not only 1.
            6 -> CardActivationCoordinatorOutput.Finish(parcel.readInt() != 0)
            // The statement item is built inline by the Parcelize creator of its own type, with no
            // null marker before it, and three booleans follow it in order.
            7 -> StatementWebViewInput(
                parcelableCreator<StatementCellElement.StatementItemElement>().createFromParcel(parcel),
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )

            8 -> {
                parcel.readInt()
                StatementWebViewOutput.Finish
            }

            9 -> {
                parcel.readInt()
                StatementWebViewOutput.PopBackStack
            }

            // The File comes back through Java serialization and may be null; the cast throws
            // ClassCastException if the stored object is of another type.
            10 -> StatementWebViewStateHolder(
                parcel.readSerializable() as File?,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            // One boolean comes before the list and four more follow it, matching the order of the
            // constructor's arguments.
            11 -> QualificationsInput(
                parcel.readInt() != 0,
                createList(
                    parcel,
                    QualificationsInput::class.java
                ),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            12 -> {
                parcel.readInt()
                QualificationsOutput.CloseClicked
            }

            13 -> {
                parcel.readInt()
                QualificationsOutput.HelpClicked
            }

            // V2 reads one required string and V3 reads two, with the first string going to the
            // first parameter, so the two cases cannot read each other's data.
            14 -> ClaimWalletAccountDeepLink.V2(parcel.readString()!!)
            15 -> ClaimWalletAccountDeepLink.V3(parcel.readString()!!, parcel.readString()!!)
            // The middle string is the only one of the three allowed to be null.
            16 -> CountryCode(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
            17 -> CardActivationCoordinatorInput(
                parcel.readParcelable<CardActivationType>(
                    CardActivationCoordinatorInput::class.java.classLoader
                )!!
            )

            // Of the three parcelables read here, only the first is forced non-null. The second
            // and third, and the final string, may be null, and their types are inferred from the
            // constructor.
            18 -> CardActivationCoordinatorStateHolder(
                parcel.readParcelable<CardActivationType>(
                    CardActivationCoordinatorStateHolder::class.java.classLoader
                )!!,
                parcel.readInt() != 0,
                parcel.readParcelable(
                    CardActivationCoordinatorStateHolder::class.java.classLoader
                ),
                parcel.readParcelable(
                    CardActivationCoordinatorStateHolder::class.java.classLoader
                ),
                parcel.readString()
            )

            // The view state comes before the style name, and that name must match a
            // GenericSimpleStyle constant or valueOf throws.
            19 -> AccountStatusInput(
                parcel.readParcelable<AccountStatusViewState>(
                    AccountStatusInput::class.java.classLoader
                )!!, GenericSimpleStyle.valueOf(parcel.readString()!!)
            )

            20 -> {
                parcel.readInt()
                AccountStatusOutput.Close
            }

            21 -> AccountStatusOutput.Continue(
                parcel.readParcelable<AccountStatusViewState>(
                    AccountStatusOutput.Continue::class.java.classLoader
                )!!
            )

            // AlreadyActive and UberRedirect both start with a plain int and then read parcelables
            // with their own class loader. UberRedirect reads one more TextSource between its two
            // ResValue reads, so a parcel written for one does not line up with the other.
            22 -> AccountStatusViewState.AlreadyActive(
                parcel.readInt(),
                parcel.readParcelable<StringOrResValue.ResValue>(
                    AccountStatusViewState.AlreadyActive::class.java.classLoader
                )!!,
                parcel.readParcelable<TextSource>(
                    AccountStatusViewState.AlreadyActive::class.java.classLoader
                )!!,
                parcel.readParcelable<StringOrResValue.ResValue>(
                    AccountStatusViewState.AlreadyActive::class.java.classLoader
                )!!
            )

            23 -> AccountStatusViewState.UberRedirect(
                parcel.readInt(),
                parcel.readParcelable<StringOrResValue.ResValue>(
                    AccountStatusViewState.UberRedirect::class.java.classLoader
                )!!,
                parcel.readParcelable<TextSource>(
                    AccountStatusViewState.UberRedirect::class.java.classLoader
                )!!,
                parcel.readParcelable<TextSource>(
                    AccountStatusViewState.UberRedirect::class.java.classLoader
                )!!,
                parcel.readParcelable<StringOrResValue.ResValue>(
                    AccountStatusViewState.UberRedirect::class.java.classLoader
                )!!
            )

            // Cases 24 to 26 all start with a non-null Address. AddressUpdate reads one boolean
            // after it, while CardReorder and Onboarding each read three.
            24 -> AddressConfirmationInput.AddressUpdate(
                parcel.readParcelable<Address>(
                    AddressConfirmationInput.AddressUpdate::class.java.classLoader
                )!!, parcel.readInt() != 0
            )

            25 -> AddressConfirmationInput.CardReorder(
                parcel.readParcelable<Address>(
                    AddressConfirmationInput.CardReorder::class.java.classLoader
                )!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )

            26 -> AddressConfirmationInput.Onboarding(
                parcel.readParcelable<Address>(
                    AddressConfirmationInput.Onboarding::class.java.classLoader
                )!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
            )

            27 -> {
                parcel.readInt()
                AddressConfirmationOutput.BackClicked
            }

            28 -> {
                parcel.readInt()
                AddressConfirmationOutput.CloseClicked
            }

            else -> AddressConfirmationOutput.PrimaryButtonClicked(
                parcel.readParcelable<Address>(
                    AddressConfirmationOutput.PrimaryButtonClicked::class.java.classLoader
                )!!, parcel.readInt() != 0
            )
        }
    }

    /**
     * Holds the same index-to-type table as createAny, so adding or moving a type means changing
     * both tables together. Each array has length size and is filled with nulls.
     */
    private fun newArrayAny(size: Int): Array<out Any?> = when (index) {
        0 -> arrayOfNulls<EwaOrderCardOutput.OrderCardClicked>(size)
        1 -> arrayOfNulls<Organization>(size)
        2 -> arrayOfNulls<UnacceptedTermsCoordinatorInput>(size)
        3 -> arrayOfNulls<UnacceptedTermsCoordinatorStateHolder>(size)
        4 -> arrayOfNulls<CardActivationCoordinatorOutput.ContinueWithCardOrder>(size)
        5 -> arrayOfNulls<CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult>(size)
        6 -> arrayOfNulls<CardActivationCoordinatorOutput.Finish>(size)
        7 -> arrayOfNulls<StatementWebViewInput>(size)
        8 -> arrayOfNulls<StatementWebViewOutput.Finish>(size)
        9 -> arrayOfNulls<StatementWebViewOutput.PopBackStack>(size)
        10 -> arrayOfNulls<StatementWebViewStateHolder>(size)
        11 -> arrayOfNulls<QualificationsInput>(size)
        12 -> arrayOfNulls<QualificationsOutput.CloseClicked>(size)
        13 -> arrayOfNulls<QualificationsOutput.HelpClicked>(size)
        14 -> arrayOfNulls<ClaimWalletAccountDeepLink.V2>(size)
        15 -> arrayOfNulls<ClaimWalletAccountDeepLink.V3>(size)
        16 -> arrayOfNulls<CountryCode>(size)
        17 -> arrayOfNulls<CardActivationCoordinatorInput>(size)
        18 -> arrayOfNulls<CardActivationCoordinatorStateHolder>(size)
        19 -> arrayOfNulls<AccountStatusInput>(size)
        20 -> arrayOfNulls<AccountStatusOutput.Close>(size)
        21 -> arrayOfNulls<AccountStatusOutput.Continue>(size)
        22 -> arrayOfNulls<AccountStatusViewState.AlreadyActive>(size)
        23 -> arrayOfNulls<AccountStatusViewState.UberRedirect>(size)
        24 -> arrayOfNulls<AddressConfirmationInput.AddressUpdate>(size)
        25 -> arrayOfNulls<AddressConfirmationInput.CardReorder>(size)
        26 -> arrayOfNulls<AddressConfirmationInput.Onboarding>(size)
        27 -> arrayOfNulls<AddressConfirmationOutput.BackClicked>(size)
        28 -> arrayOfNulls<AddressConfirmationOutput.CloseClicked>(size)
        else -> arrayOfNulls<AddressConfirmationOutput.PrimaryButtonClicked>(size)
    }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
