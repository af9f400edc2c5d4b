package app.messaging

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.state.ConnectionType
import app.ui.theme.LocationMode
import com.alleria.androidextensions.api.util.StringOrResValue
import parcelable.ParcelableExtra
import parcelable.ParcelableSource
import payload.Payload

// A single creator for many parcelable types; `kind` selects which type is read.
@Suppress("UNCHECKED_CAST")
internal class ModelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * Each branch reads fields in a fixed order, so the writer for that kind must write the same
     * fields in the same order. The result is cast to T unchecked, so a kind that does not match T
     * fails only where the value is used. Any kind outside 0 to 28, negatives included, falls to
     * the last branch.
     */
    override fun createFromParcel(src: Parcel): T = when (kind) {
        // A null string here throws a NullPointerException instead of producing a value.
        0 -> StringOrResValue.StringValue(src.readString()!!)
        1 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput(
            src.readParcelable<com.alleria.models.api.locations.LocationSelectionFlow>(com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput::class.java.classLoader)!!,
            if (src.readInt() == 0) null else src.readLong(),
            src.readString()!!,
            ArrayList<Parcelable>().also {
                // The count is read first; a count of 0 or less leaves the list empty.
                val count = src.readInt()
                // Elements are read with the class loader of LocationSearchInput, so their classes
                // must be reachable through it.
                repeat(count) { _ -> it.add(src.readParcelable<Parcelable>(com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput::class.java.classLoader)!!) }
            }
        )
        // The object is a shared instance, so no state is restored; the int is read and dropped
        // only to move the position past 4 bytes.
        2 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked.apply {
            src.readInt()
        }
        3 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.LocationSelected(src.readString()!!)
        4 -> com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.SsoLocationSelected(
            src.readString()!!,
            src.readString()!!
        )
        // Booleans are stored as ints: 0 is false, any other value is true.
        5 -> com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput(
            accountPartial = src.readParcelable(com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput::class.java.classLoader),
            depositLimits = if (src.readInt() == 0) false else true
        )
        6 -> com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder(
            accountId = src.readParcelable(com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder::class.java.classLoader),
            depositLimitsOpen = if (src.readInt() == 0) false else true,
            routeSelectionEnablePayroll = if (src.readInt() == 0) false else true
        )
        // A null mode name fails the null check, and an unknown one makes valueOf throw.
        7 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput(
            LocationMode.valueOf(src.readString()!!),
            src.readString(),
            src.readString()
        )
        8 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.BackClicked.apply {
            src.readInt()
        }
        9 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ChildOrganizationsClosed.apply {
            src.readInt()
        }
        10 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearch(src.readParcelable<com.alleria.models.api.organizations.Organization>(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearch::class.java.classLoader)!!)
        11 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect(
            src.readString()!!,
            src.readParcelable(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect::class.java.classLoader)!!
        )
        12 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToSso(
            src.readString()!!,
            src.readParcelable(com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueFromOrganizationSearchToSso::class.java.classLoader)!!
        )
        13 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.ContinueToChildOrganizations(
            src.readString()!!,
            src.readString()
        )
        14 -> com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput.SkipOrganizationSearch.apply {
            src.readInt()
        }
        15 -> com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput(src.readParcelable<com.alleria.models.api.wallet.CardAccount>(com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput::class.java.classLoader)!!)
        16 -> com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput.Finish.apply {
            src.readInt()
        }
        // Tagged-field parcels: the low 16 bits of each header hold the field id.
        17 -> {
            // Fields arrive as tagged records until endPos. Ids not listed here are skipped, so
            // extra fields do not break the read. A field that never appears keeps its default,
            // here 0, 0 and null. If an id repeats, the last value wins.
            val endPos = app.ui2.ParcelReader.readHeader(src)
            var resultCode = 0
            var requestCode = 0
            var data: Intent? = null
            while (src.dataPosition() < endPos) {
                val headerStart = src.readInt()
                when (headerStart.toChar()) {
                    '\u0001' -> resultCode = app.ui2.ParcelReader.readIntField(headerStart, src)
                    '\u0002' -> requestCode = app.ui2.ParcelReader.readIntField(headerStart, src)
                    '\u0003' -> data = app.ui2.ParcelReader.readParcelableField(
                        src,
                        headerStart,
                        Intent.CREATOR
                    ) as Intent?
                    else -> app.ui2.ParcelReader.skipField(headerStart, src)
                }
            }
            app.ui2.ParcelReader.ensureAtEnd(endPos, src)
            records.IntentResult(resultCode, requestCode, data)
        }
        18 -> {
            val endPos = app.ui2.ParcelReader.readHeader(src)
            var title: String? = null
            var items: List<String>? = null
            while (src.dataPosition() < endPos) {
                val headerStart = src.readInt()
                when (headerStart.toChar()) {
                    '\u0001' -> items =
                        app.ui2.ParcelReader.readFieldSize(headerStart, src).let { size ->
                            if (size == 0) null else {
                                // After the list is read, the position is reset to dataEnd plus
                                // size, so exactly size bytes are consumed whatever the list read
                                // used. For size 40 at position 100, the next field starts at 140.
                                // A size of 0 gives null without reading anything.
                                val dataEnd = src.dataPosition()
                                src.createStringArrayList().also { src.setDataPosition(dataEnd + size) }
                            }
                        }
                    '\u0002' -> title = app.ui2.ParcelReader.readStringField(headerStart, src)
                    else -> app.ui2.ParcelReader.skipField(headerStart, src)
                }
            }
            app.ui2.ParcelReader.ensureAtEnd(endPos, src)
            records.StringListValue(title, items)
        }
        // This uses the same tagged layout as kind 17: id 1 is the index and id 2 the source, and
        // either one may be absent.
        19 -> {
            val endPos = app.ui2.ParcelReader.readHeader(src)
            var selectedIndex = 0
            var adapter: ParcelableSource? = null
            while (src.dataPosition() < endPos) {
                val headerStart = src.readInt()
                when (headerStart.toChar()) {
                    '\u0001' -> selectedIndex = app.ui2.ParcelReader.readIntField(headerStart, src)
                    '\u0002' -> adapter = app.ui2.ParcelReader.readParcelableField(
                        src,
                        headerStart,
                        ParcelableSource.CREATOR
                    ) as ParcelableSource?
                    else -> app.ui2.ParcelReader.skipField(headerStart, src)
                }
            }
            app.ui2.ParcelReader.ensureAtEnd(endPos, src)
            records.TypedValue2(selectedIndex, adapter)
        }
        // This uses the same tagged layout: id 1 is resId, id 2 the payload and id 3 the extra.
        // Absent fields stay 0 or null.
        20 -> {
            val endPos = app.ui2.ParcelReader.readHeader(src)
            var resId = 0
            var data: Payload? = null
            var extra: ParcelableExtra? = null
            while (src.dataPosition() < endPos) {
                val headerStart = src.readInt()
                when (headerStart.toChar()) {
                    '\u0001' -> resId = app.ui2.ParcelReader.readIntField(headerStart, src)
                    '\u0002' -> data =
                        app.ui2.ParcelReader.readParcelableField(src, headerStart, Payload.CREATOR) as Payload?
                    '\u0003' -> extra = app.ui2.ParcelReader.readParcelableField(
                        src,
                        headerStart,
                        ParcelableExtra.CREATOR
                    ) as ParcelableExtra?
                    else -> app.ui2.ParcelReader.skipField(headerStart, src)
                }
            }
            app.ui2.ParcelReader.ensureAtEnd(endPos, src)
            records.CompositeValue(resId, data, extra)
        }
        // A null string is passed through unchanged, unlike the kinds that apply a null check.
        21 -> com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson(src.readString())
        22 -> com.alleria.applaunch.api.DeepLinkPayload.UnknownDeepLink(src.readString())
        // The three flags are positional, so their read order must match the constructor's
        // parameter order.
        23 -> com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput(
            src.readParcelable<com.alleria.models.api.wallet.CardAccount>(com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput::class.java.classLoader)!!,
            src.readInt() != 0,
            src.readInt() != 0,
            src.readInt() != 0
        )
        24 -> com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink(src.readString())
        25 -> com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.BackClicked.apply {
            src.readInt()
        }
        26 -> com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput.Continue(src.readInt() != 0)
        // Fields are read positionally: the long id, strings, the connection, three flags, then
        // the providers. achProvider is required. instantTransfersProvider has a presence flag in
        // front of it, where 0 means null.
        27 -> com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem(
            id = src.readLong(),
            name = src.readString(),
            connection = src.readParcelable(com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem::class.java.classLoader),
            logoUrl = src.readString(),
            subtype = src.readString(),
            createdAt = src.readString(),
            usableForAchTransfers = src.readInt() != 0,
            usableForInstantTransfers = src.readInt() != 0,
            deletable = src.readInt() != 0,
            achProvider = ConnectionType.valueOf(src.readString()!!),
            instantTransfersProvider = if (src.readInt() == 0) null else ConnectionType.valueOf(
                src.readString()!!
            )
        )
        // Kind 28 is the last explicit kind; every higher or negative kind reads as
        // BankConnectionInstitutionViewItem.
        28 -> com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem(
            src.readLong(),
            src.readParcelable(com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem::class.java.classLoader)
        )
        else -> com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem(
            index = src.readLong(),
            connectionId = src.readLong(),
            name = src.readString(),
            logoUrl = src.readString(),
            connection = src.readParcelable(com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem::class.java.classLoader),
            pending = src.readInt() != 0
        )
    } as T

    /**
     * The kind-to-type mapping must mirror createFromParcel, including the same fallback type for
     * any unlisted kind.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<StringOrResValue.StringValue>(size)
        1 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput>(size)
        2 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.BackClicked>(size)
        3 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.LocationSelected>(size)
        4 -> arrayOfNulls<com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput.SsoLocationSelected>(size)
        5 -> arrayOfNulls<com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput>(size)
        6 -> arrayOfNulls<com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder>(
            size
        )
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
        17 -> arrayOfNulls<records.IntentResult>(size)
        18 -> arrayOfNulls<records.StringListValue>(size)
        19 -> arrayOfNulls<records.TypedValue2>(size)
        20 -> arrayOfNulls<records.CompositeValue>(size)
        21 -> arrayOfNulls<com.alleria.applaunch.api.DeepLinkPayload.DeepLinkPathJson>(size)
        22 -> arrayOfNulls<com.alleria.applaunch.api.DeepLinkPayload.UnknownDeepLink>(size)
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
        28 -> arrayOfNulls<com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem>(
            size
        )
        else -> arrayOfNulls<com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem>(
            size
        )
    } as Array<T?>
}
