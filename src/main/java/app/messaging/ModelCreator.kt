/*
 * Rebuilds parcelable values from a Parcel with one Parcelable.Creator class, where the integer
 * kind given at construction picks both the type that is built and the element type of new arrays.
 * createFromParcel and newArray switch on the same kinds, so a kind added to one needs a matching
 * branch in the other. Some kinds read their fields directly, some hand the parcel to the type's
 * own creator, and several return the same object each time after consuming one int. The creator
 * holds no state beyond kind, so one instance can serve every read of its type.
 */
package app.messaging

import android.os.Parcel
import android.os.Parcelable
import app.ui.theme.LocationMode
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlinx.parcelize.parcelableCreator

// A single creator for many parcelable types; `kind` selects which type is read.
@Suppress("UNCHECKED_CAST")
internal class ModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * Each branch reads fields in a fixed order, so the writer for that kind must write the same
     * fields in the same order. The result is cast to T unchecked, so a kind that does not match T
     * fails only where the value is used. Any kind not listed (5, 6, 17 to 20, above 28,
     * negatives) falls to the last branch.
     */
    override fun createFromParcel(src: Parcel): T = when (kind) {
        // Kind 0 reads one string, and a null string fails the non-null check.
        0 -> StringOrResValue.StringValue(src.readString()!!)
        // Reads four fields in order: a selection flow, an optional long, a required string and a
        // counted list. The optional long is a flag int followed by the value. A flag of 0 gives
        // null and reads nothing more, a flag of 1 followed by 42 gives 42, and any nonzero flag
        // counts as present. Nested parcelables load with this input class's class loader.
        1 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput(
            src.readParcelable<com.alleria.models.api.locations.LocationSelectionFlow>(com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput::class.java.classLoader)!!,
            if (src.readInt() == 0) null else src.readLong(),
            src.readString()!!,
            ArrayList<Parcelable>().also {
                // The list is prefixed by its size. A count of 2 reads exactly two parcelables,
                // and a count of zero or below leaves the list empty because repeat does nothing.
                val count = src.readInt()
                // A null element fails the non-null check rather than being stored.
                repeat(count) { _ -> it.add(src.readParcelable<Parcelable>(com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput::class.java.classLoader)!!) }
            }
        )
        // Kinds that map to a single object still read one int, which keeps the read position in
        // step with a writer that writes one. The int's value is ignored, and apply returns the
        // object unchanged.
        2 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked.apply {
            src.readInt()
        }
        // One required string.
        3 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.LocationSelected(src.readString()!!)
        // Two required strings, read in the order the constructor takes them.
        4 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.SsoLocationSelected(
            src.readString()!!,
            src.readString()!!
        )
        // Kinds 5 and 6 (the deposit coordinator's input and state holder) and 17 to 20 (tagged
        // SafeParcelable records of the Play services library, which reads them itself) are not read
        // here: no file names those kinds; those types read themselves with their own creators.
        // A null mode name fails the null check, and an unknown one makes valueOf throw.
        7 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput(
            LocationMode.valueOf(src.readString()!!),
            src.readString(),
            src.readString()
        )
        // Same single-object pattern: one int is read and discarded.
        8 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked.apply {
            src.readInt()
        }
        9 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed.apply {
            src.readInt()
        }
        // The organization loads with this output class's class loader, and a missing value fails
        // the non-null check.
        10 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearch(src.readParcelable<com.alleria.models.api.organizations.Organization>(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearch::class.java.classLoader)!!)
        // The string comes first, then a parcelable whose type is inferred from the constructor
        // parameter. A writer that swapped the order would misread both fields.
        11 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect(
            src.readString()!!,
            src.readParcelable(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect::class.java.classLoader)!!
        )
        12 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToSso(
            src.readString()!!,
            src.readParcelable(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToSso::class.java.classLoader)!!
        )
        // Only the second string may be null, so a null written there reads back as null instead
        // of failing.
        13 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueToChildOrganizations(
            src.readString()!!,
            src.readString()
        )
        // One int is read and discarded before the object is returned.
        14 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch.apply {
            src.readInt()
        }
        // A single required card account.
        15 -> com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput(src.readParcelable<com.alleria.models.api.wallet.CardAccount>(com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput::class.java.classLoader)!!)
        16 -> com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput.Finish.apply {
            src.readInt()
        }
        // The deep-link payloads and the bank-connection items read themselves with their own
        // creators (Parcelize, or the item's CREATOR), so these kinds hand over to them.
        21 -> parcelableCreator<com.alleria.applaunch.api.DeepLinkPathJson>().createFromParcel(src)
        22 -> parcelableCreator<com.alleria.applaunch.api.UnknownDeepLink>().createFromParcel(src)
        // Three flags follow the card account. Each is an int where 0 is false and any other value
        // is true, so 0, 1, 2 read as false, true, true.
        23 -> com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput(
            src.readParcelable<com.alleria.models.api.wallet.CardAccount>(com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput::class.java.classLoader)!!,
            src.readInt() != 0,
            src.readInt() != 0,
            src.readInt() != 0
        )
        // The only field is a string that may be null.
        24 -> com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink(src.readString())
        // One int is read and discarded, as for the other single objects.
        25 -> com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.BackClicked.apply {
            src.readInt()
        }
        // The flag reads as true for any nonzero int.
        26 -> com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.Continue(src.readInt() != 0)
        27 -> com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem.CREATOR.createFromParcel(src)
        28 -> com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem.CREATOR.createFromParcel(src)
        // Every kind not listed reads as BankConnectionInstitutionViewItem.
        else -> com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem.CREATOR.createFromParcel(src)
    } as T

    /**
     * Each kind builds a null-filled array of the exact type createFromParcel returns for it, so
     * kind 3 with size 4 gives four nulls typed as LocationSelected. The cast is unchecked, so a
     * kind that does not match T fails at the caller. Kinds without a branch, including 5, 6 and
     * 17 to 20, get the institution item array, matching createFromParcel's last branch.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<StringOrResValue.StringValue>(size)
        1 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput>(size)
        2 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked>(size)
        3 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.LocationSelected>(size)
        4 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.SsoLocationSelected>(size)
        7 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput>(size)
        8 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked>(
            size
        )
        9 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed>(
            size
        )
        10 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearch>(
            size
        )
        11 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect>(
            size
        )
        12 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToSso>(
            size
        )
        13 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueToChildOrganizations>(
            size
        )
        14 -> arrayOfNulls<com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch>(
            size
        )
        15 -> arrayOfNulls<com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput>(size)
        16 -> arrayOfNulls<com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput.Finish>(
            size
        )
        21 -> arrayOfNulls<com.alleria.applaunch.api.DeepLinkPathJson>(size)
        22 -> arrayOfNulls<com.alleria.applaunch.api.UnknownDeepLink>(size)
        23 -> arrayOfNulls<com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput>(
            size
        )
        24 -> arrayOfNulls<com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink>(size)
        25 -> arrayOfNulls<com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.BackClicked>(
            size
        )
        26 -> arrayOfNulls<com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.Continue>(
            size
        )
        27 -> arrayOfNulls<com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem>(
            size
        )
        // Kind 28 is the last listed kind. A new kind needs a branch here and in createFromParcel,
        // or it will read and allocate as the institution item.
        28 -> arrayOfNulls<com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem>(
            size
        )
        else -> arrayOfNulls<com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem>(
            size
        )
    } as Array<T?>
}
