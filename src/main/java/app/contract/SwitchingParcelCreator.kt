/*
 * Rebuilds about thirty app types from a Parcel and allocates typed arrays for them; the
 * constructor's type number picks the branch, with 0 to 28 naming one type each and any other
 * value meaning StringOrResValue.ResValue. Most branches read values in a fixed sequence, so each
 * read must match what was written at that position. Types 6 to 16 instead read a tagged region
 * whose fields may come in any order, with unknown ids skipped and missing ones left at the
 * defaults set before the loop. The companion writers emit that tagged form for NamedBundleRecord
 * and RecordSummary, using the ids that types 10 and 15 read back.
 */
package app.contract

import app.records.AccountDetails
import app.records.BinaryPayload
import app.records.BundleHolder
import app.records.CompositeRecord
import app.records.ExtrasHolder
import app.records.IntegerList
import app.records.LabeledCount
import app.records.NamedBundleRecord
import app.records.PayloadList
import app.records.RangeInfo
import app.records.RecordSummary
import app.values.LongPair

import app.messaging.TextSource

import app.ui2.ParcelReader
import app.ui2.ParcelWriter

import androidx.fragment.app.L0_2

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.sso.SsoValidation
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.deeplink.ActivateInstantCardDeepLink
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.alleria.wallet.deposit.impl.checkdeposit.CheckDepositOutput
import com.google.android.gms.maps.model.LatLng

// One creator shared by several parcelable types; [type] selects the type to read or allocate.
class SwitchingParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Every read advances the parcel position, so in the sequential branches one misread shifts
     * every later value. Each !! throws NullPointerException when the stream holds null for a
     * value the type requires.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(`in`: Parcel): Any = when (type) {
        // Type 0 reads a single required SsoValidation using the class loader of SsoSignUp.
        0 -> SignUpCoordinatorInput.SsoSignUp(
            `in`.readParcelable<SsoValidation>(SignUpCoordinatorInput.SsoSignUp::class.java.classLoader)!!
        )
        // Type 1 reads a required Merchant, then a string that may be null; type 5 also reuses
        // this branch for its nested merchant.
        1 -> CashDepositClusterItem.SelectedMerchant(
            `in`.readParcelable<Merchant>(CashDepositClusterItem.SelectedMerchant::class.java.classLoader)!!,
            `in`.readString()
        )
        // Type 2 reads only a required Merchant and has no string after it.
        2 -> CashDepositClusterItem.UnselectedMerchant(
            `in`.readParcelable<Merchant>(CashDepositClusterItem.UnselectedMerchant::class.java.classLoader)!!
        )
        // The int is read and dropped only to move past it; the result is the shared object, so no
        // per-instance state comes from the stream.
        3 -> {
            `in`.readInt()
            CashDepositMapOutput.CloseClicked
        }
        // Same pattern as type 3, returning LearnMoreClicked.
        4 -> {
            `in`.readInt()
            CashDepositMapOutput.LearnMoreClicked
        }
        // The int before the merchant is a presence flag: 0 gives null, anything else means a
        // SelectedMerchant follows, read through this creator's type 1 (SelectedMerchant's CREATOR)
        // with no class name in the stream.
        5 -> CashDepositMapStateHolder(
            `in`.readInt() != 0,
            `in`.readParcelable<LatLng>(CashDepositMapStateHolder::class.java.classLoader)!!,
            if (`in`.readInt() == 0) null else SwitchingParcelCreator(1).createFromParcel(`in`) as CashDepositClusterItem.SelectedMerchant,
            `in`.readInt() != 0,
            `in`.readParcelable<RollingMapResultsCache<Merchant>>(CashDepositMapStateHolder::class.java.classLoader)!!
        )
        // end is the position where this object's region stops, and the loop reads one field at a
        // time until the position reaches it. For example, ids 1, 2 and 3 fill begin, count and
        // finish, an id such as 9 goes to skipField, and a missing id leaves its value at 0.
        6 -> {
            val end = ParcelReader.readHeader(`in`)
            var begin = 0L
            var finish = 0L
            var count = 0
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                // the low 16 bits of a field header hold the field id
                when (header and 0xFFFF) {
                    1 -> begin = ParcelReader.readLongField(header, `in`)
                    2 -> count = ParcelReader.readIntField(header, `in`)
                    3 -> finish = ParcelReader.readLongField(header, `in`)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            // The constructor takes begin, finish, count, which is not the id order 1, 3, 2.
            RangeInfo(begin, finish, count)
        }
        // Type 7 reads field ids 2 to 12, and id 1 or any other id is skipped. The summary and the
        // three named records are nested objects read through their own CREATORs. A field absent
        // from the stream keeps the null, 0 or false set below.
        7 -> {
            val end = ParcelReader.readHeader(`in`)
            var requiredId: String? = null
            var optionalName: String? = null
            var requiredSummary: RecordSummary? = null
            var status: String? = null
            var primary: NamedBundleRecord? = null
            var secondary: NamedBundleRecord? = null
            var tertiary: NamedBundleRecord? = null
            var createdAtMillis = 0L
            var updatedAtMillis = 0L
            var totalAmount = 0L
            var isActive = false
            // If an id appears twice, the later value overwrites the earlier one, as in every
            // tagged loop in this method.
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                when (header and 0xFFFF) {
                    2 -> requiredId = ParcelReader.readStringField(header, `in`)
                    3 -> optionalName = ParcelReader.readStringField(header, `in`)
                    4 -> requiredSummary = ParcelReader.readParcelableField(`in`, header, RecordSummary.CREATOR)
                    5 -> createdAtMillis = ParcelReader.readLongField(header, `in`)
                    6 -> isActive = ParcelReader.readBooleanField(header, `in`)
                    7 -> status = ParcelReader.readStringField(header, `in`)
                    8 -> primary = ParcelReader.readParcelableField(`in`, header, NamedBundleRecord.CREATOR)
                    9 -> updatedAtMillis = ParcelReader.readLongField(header, `in`)
                    10 -> secondary = ParcelReader.readParcelableField(`in`, header, NamedBundleRecord.CREATOR)
                    11 -> totalAmount = ParcelReader.readLongField(header, `in`)
                    12 -> tertiary = ParcelReader.readParcelableField(`in`, header, NamedBundleRecord.CREATOR)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            CompositeRecord(
                requiredId, optionalName, requiredSummary, createdAtMillis, isActive, status,
                primary, updatedAtMillis, secondary, totalAmount, tertiary
            )
        }
        // Only field id 1 carries the bundle and every other field is skipped; if id 1 never
        // appears, the holder gets null.
        8 -> {
            val end = ParcelReader.readHeader(`in`)
            var extrasBundle: Bundle? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                if ((header and 0xFFFF) != 1) {
                    ParcelReader.skipField(header, `in`)
                    continue
                }
                extrasBundle = ParcelReader.readBundleField(header, `in`)
            }
            ParcelReader.finishHeader(end, `in`)
            BundleHolder(extrasBundle)
        }
        // Same shape as type 8, but the bundle is taken from field id 2 instead of id 1.
        9 -> {
            val end = ParcelReader.readHeader(`in`)
            var extrasBundle: Bundle? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                if ((header and 0xFFFF) != 2) {
                    ParcelReader.skipField(header, `in`)
                    continue
                }
                extrasBundle = ParcelReader.readBundleField(header, `in`)
            }
            ParcelReader.finishHeader(end, `in`)
            ExtrasHolder(extrasBundle)
        }
        // Reads the layout writeNamedBundleRecord produces: 2 name, 3 extras, 4 tag, 5 sortOrder.
        // Field 3 is a nested ExtrasHolder, the counterpart of the writer's writeParcelableField
        // call.
        10 -> {
            val end = ParcelReader.readHeader(`in`)
            var sortOrder = 0L
            var name: String? = null
            var extras: ExtrasHolder? = null
            var tag: String? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                when (header and 0xFFFF) {
                    2 -> name = ParcelReader.readStringField(header, `in`)
                    3 -> extras = ParcelReader.readParcelableField(`in`, header, ExtrasHolder.CREATOR)
                    4 -> tag = ParcelReader.readStringField(header, `in`)
                    5 -> sortOrder = ParcelReader.readLongField(header, `in`)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            NamedBundleRecord(name, extras, tag, sortOrder)
        }
        // Type 11 reads ids 1 label, 2 count and 3 rank.
        11 -> {
            val end = ParcelReader.readHeader(`in`)
            var rank = 0
            var count = 0L
            var label: String? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                when (header and 0xFFFF) {
                    1 -> label = ParcelReader.readStringField(header, `in`)
                    2 -> count = ParcelReader.readLongField(header, `in`)
                    3 -> rank = ParcelReader.readIntField(header, `in`)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            // The constructor takes count first, even though its field id is 2.
            LabeledCount(count, label, rank)
        }
        // Type 12 reads ids 1 to 7, and the constructor arguments follow that id order.
        12 -> {
            val end = ParcelReader.readHeader(`in`)
            var bytes: ByteArray? = null
            var name: String? = null
            var extras: Bundle? = null
            var channel: String? = null
            var identifier = 0L
            var updatedBy = 0L
            var revision = 0
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                when (header and 0xFFFF) {
                    1 -> identifier = ParcelReader.readLongField(header, `in`)
                    2 -> bytes = ParcelReader.readByteArrayField(header, `in`)
                    3 -> name = ParcelReader.readStringField(header, `in`)
                    4 -> extras = ParcelReader.readBundleField(header, `in`)
                    5 -> revision = ParcelReader.readIntField(header, `in`)
                    6 -> updatedBy = ParcelReader.readLongField(header, `in`)
                    7 -> channel = ParcelReader.readStringField(header, `in`)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            BinaryPayload(identifier, bytes, name, extras, revision, updatedBy, channel)
        }
        // Type 13 reads an int list stored under field id 1, with its length prefix inside the
        // field body.
        13 -> {
            val end = ParcelReader.readHeader(`in`)
            var values: ArrayList<Int>? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                if ((header and 0xFFFF) != 1) {
                    ParcelReader.skipField(header, `in`)
                    continue
                }
                // size is the byte length of the field body counted from fieldStart, the position
                // just after the header and size have been read.
                val size = ParcelReader.readFieldSize(header, `in`)
                val fieldStart = `in`.dataPosition()
                // A zero-size field has no body to read or jump over, so the list becomes null and
                // the loop goes straight to the next header.
                if (size == 0) {
                    values = null
                    continue
                }
                val collection = ArrayList<Int>()
                val itemCount = `in`.readInt()
                repeat(itemCount) { collection.add(`in`.readInt()) }
                values = collection
                // Jumping to fieldStart + size keeps the next header aligned whatever the item
                // loop consumed. For example, size 12 holds a count of 2 and two 4-byte ints, so
                // the jump lands exactly where the loop already stopped.
                `in`.setDataPosition(fieldStart + size)
            }
            ParcelReader.finishHeader(end, `in`)
            IntegerList(values)
        }
        // Type 14 reads field id 1 as a typed list of BinaryPayload, with each element built by
        // BinaryPayload.CREATOR.
        14 -> {
            val end = ParcelReader.readHeader(`in`)
            var payloads: ArrayList<BinaryPayload>? = null
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                if ((header and 0xFFFF) != 1) {
                    ParcelReader.skipField(header, `in`)
                    continue
                }
                payloads = ParcelReader.readTypedListField(`in`, header, BinaryPayload.CREATOR)
            }
            ParcelReader.finishHeader(end, `in`)
            PayloadList(payloads)
        }
        // Reads the layout writeRecordSummary produces; the four boxed fields stay null when their
        // id never appears.
        15 -> {
            val end = ParcelReader.readHeader(`in`)
            var label: String? = null
            var optionalTimestamp: Long? = null
            var rating: Float? = null
            var title: String? = null
            var subtitle: String? = null
            var amount: Double? = null
            var timestamp = 0L
            var id = 0
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                when (header and 0xFFFF) {
                    1 -> id = ParcelReader.readIntField(header, `in`)
                    2 -> label = ParcelReader.readStringField(header, `in`)
                    3 -> timestamp = ParcelReader.readLongField(header, `in`)
                    // A zero-size field and an absent field both give null; otherwise the size is
                    // checked against 8, the size writeRecordSummary declares for field 4, before
                    // the long is read.
                    4 -> {
                        val size = ParcelReader.readFieldSize(header, `in`)
                        optionalTimestamp = if (size == 0) {
                            null
                        } else {
                            ParcelReader.enforceFieldSize(`in`, size, 8)
                            `in`.readLong()
                        }
                    }
                    // Unlike fields 4 and 8, rating has no zero-size test here and goes straight
                    // through readFloatField.
                    5 -> rating = ParcelReader.readFloatField(header, `in`)
                    6 -> title = ParcelReader.readStringField(header, `in`)
                    7 -> subtitle = ParcelReader.readStringField(header, `in`)
                    // Same zero-size rule as field 4, but the 8-byte body is read as a double.
                    8 -> {
                        val size = ParcelReader.readFieldSize(header, `in`)
                        amount = if (size == 0) {
                            null
                        } else {
                            ParcelReader.enforceFieldSize(`in`, size, 8)
                            `in`.readDouble()
                        }
                    }
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            RecordSummary(id, label, timestamp, optionalTimestamp, rating, title, subtitle, amount)
        }
        // Defaults differ by field. Most start at 0, false or null, four strings start empty, and
        // monthlyAllowanceCents, isPrimaryAccount, emailNotificationsEnabled and
        // tokenExpiresAtMillis start at nonzero values; any field absent from the stream keeps its
        // default.
        16 -> {
            val end = ParcelReader.readHeader(`in`)
            var isEmailVerified = false
            var authProvider = 0
            var isAccountLocked = false
            var isCashEnabled = false
            var zipCode = 0
            var interestRateScaled = 0
            var registeredAtMillis = 0L
            var updatedAtMillis = 0L
            var ownerUserId = 0L
            var lastLoginMillis = 0L
            var cashLimitCents = 0L
            var availableCashCents = 0L
            var overdraftLimitCents = 0L
            var legalFirstName: String? = ""
            var legalLastName: String? = ""
            var street: String? = ""
            var countryCode: String? = ""
            var id: String? = null
            var displayName: String? = null
            var primaryEmail: String? = null
            var phoneNumber: String? = null
            var authToken: String? = null
            var localeTag: String? = null
            var smsOptIn: Boolean? = null
            var tags: ArrayList<String>? = null
            var stateCode: String? = null
            var city: String? = null
            var monthlyAllowanceCents = 100
            var isPrimaryAccount = true
            var emailNotificationsEnabled = true
            // -2147483648 is Int.MIN_VALUE widened to Long, and it is kept when field 11 is
            // absent.
            var tokenExpiresAtMillis = -2147483648L
            while (`in`.dataPosition() < end) {
                val header = `in`.readInt()
                // Ids 1, 13, 17, 19, 20, 24 and 33 have no case here, so like any unknown id they
                // are skipped.
                when (header and 0xFFFF) {
                    2 -> id = ParcelReader.readStringField(header, `in`)
                    3 -> displayName = ParcelReader.readStringField(header, `in`)
                    4 -> primaryEmail = ParcelReader.readStringField(header, `in`)
                    5 -> phoneNumber = ParcelReader.readStringField(header, `in`)
                    6 -> registeredAtMillis = ParcelReader.readLongField(header, `in`)
                    7 -> updatedAtMillis = ParcelReader.readLongField(header, `in`)
                    8 -> authToken = ParcelReader.readStringField(header, `in`)
                    9 -> isPrimaryAccount = ParcelReader.readBooleanField(header, `in`)
                    10 -> isEmailVerified = ParcelReader.readBooleanField(header, `in`)
                    11 -> tokenExpiresAtMillis = ParcelReader.readLongField(header, `in`)
                    12 -> localeTag = ParcelReader.readStringField(header, `in`)
                    14 -> ownerUserId = ParcelReader.readLongField(header, `in`)
                    15 -> authProvider = ParcelReader.readIntField(header, `in`)
                    16 -> emailNotificationsEnabled = ParcelReader.readBooleanField(header, `in`)
                    18 -> isAccountLocked = ParcelReader.readBooleanField(header, `in`)
                    // smsOptIn has three states: a zero size gives null, and otherwise a 4-byte
                    // int is read where any nonzero value is true. This keeps false distinct from
                    // absent.
                    21 -> {
                        val size = ParcelReader.readFieldSize(header, `in`)
                        smsOptIn = if (size == 0) {
                            null
                        } else {
                            ParcelReader.enforceFieldSize(`in`, size, 4)
                            `in`.readInt() != 0
                        }
                    }
                    22 -> lastLoginMillis = ParcelReader.readLongField(header, `in`)
                    // The list is read with createStringArrayList and the position is then forced
                    // to fieldStart + size, the same alignment rule as type 13; a zero size gives
                    // null.
                    23 -> {
                        val size = ParcelReader.readFieldSize(header, `in`)
                        val fieldStart = `in`.dataPosition()
                        if (size == 0) {
                            tags = null
                        } else {
                            tags = `in`.createStringArrayList()
                            `in`.setDataPosition(fieldStart + size)
                        }
                    }
                    25 -> legalFirstName = ParcelReader.readStringField(header, `in`)
                    26 -> legalLastName = ParcelReader.readStringField(header, `in`)
                    27 -> stateCode = ParcelReader.readStringField(header, `in`)
                    28 -> isCashEnabled = ParcelReader.readBooleanField(header, `in`)
                    29 -> cashLimitCents = ParcelReader.readLongField(header, `in`)
                    30 -> monthlyAllowanceCents = ParcelReader.readIntField(header, `in`)
                    31 -> street = ParcelReader.readStringField(header, `in`)
                    32 -> zipCode = ParcelReader.readIntField(header, `in`)
                    34 -> availableCashCents = ParcelReader.readLongField(header, `in`)
                    35 -> city = ParcelReader.readStringField(header, `in`)
                    36 -> countryCode = ParcelReader.readStringField(header, `in`)
                    37 -> overdraftLimitCents = ParcelReader.readLongField(header, `in`)
                    38 -> interestRateScaled = ParcelReader.readIntField(header, `in`)
                    else -> ParcelReader.skipField(header, `in`)
                }
            }
            ParcelReader.finishHeader(end, `in`)
            // The 31 arguments follow ascending field id order, from id through
            // interestRateScaled.
            AccountDetails(
                id, displayName, primaryEmail, phoneNumber, registeredAtMillis, updatedAtMillis, authToken,
                isPrimaryAccount, isEmailVerified, tokenExpiresAtMillis, localeTag, ownerUserId, authProvider,
                emailNotificationsEnabled, isAccountLocked, smsOptIn, lastLoginMillis, tags, legalFirstName,
                legalLastName, stateCode, isCashEnabled, cashLimitCents, monthlyAllowanceCents, street, zipCode,
                availableCashCents, city, countryCode, overdraftLimitCents, interestRateScaled
            )
        }
        // Kotlin evaluates arguments left to right, so the first long in the stream becomes the
        // first value of the pair.
        17 -> LongPair(`in`.readLong(), `in`.readLong())
        // Left-to-right evaluation maps the five ints, in stream order, to the constructor's five
        // parameters.
        18 -> AnimationType.Custom(
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt()
        )
        19 -> {
            `in`.readInt()
            AnimationType.Present
        }
        20 -> {
            `in`.readInt()
            AnimationType.Push
        }
        // A null string in the stream makes the !! throw instead of building the deep link.
        21 -> ActivateInstantCardDeepLink(
            `in`.readString()!!
        )
        22 -> {
            // The leading int is the element count and becomes the list's initial capacity; a
            // negative count makes the ArrayList constructor throw IllegalArgumentException.
            val size = `in`.readInt()
            val list = ArrayList<Any?>(size)
            var index = 0
            // The loop ends only when the returned index equals size exactly.
            while (index != size) {
                index = L0_2.f(GroupedDepositTransactionsListStateHolder::class.java, `in`, list, index, 1)
            }
            // The boolean int, where nonzero means true, comes after the list, so its position
            // depends on every element having been consumed first.
            GroupedDepositTransactionsListStateHolder(
                list as List<Nothing>,
                `in`.readInt() != 0
            )
        }
        23 -> {
            `in`.readInt()
            CheckDepositOutput.CloseClicked
        }
        24 -> {
            `in`.readInt()
            CheckDepositOutput.ContinueClicked
        }
        // The first two texts are required, the third may be null, an int flag follows where
        // nonzero means true, and the last text may be null.
        25 -> DialogContent.Custom(
            `in`.readParcelable<TextSource>(DialogContent.Custom::class.java.classLoader)!!,
            `in`.readParcelable<TextSource>(DialogContent.Custom::class.java.classLoader)!!,
            `in`.readParcelable<TextSource>(DialogContent.Custom::class.java.classLoader),
            `in`.readInt() != 0,
            `in`.readParcelable<TextSource>(DialogContent.Custom::class.java.classLoader)
        )
        26 -> DialogContent.Error(
            `in`.readParcelable<TextSource>(DialogContent.Error::class.java.classLoader),
            `in`.readParcelable<TextSource>(DialogContent.Error::class.java.classLoader),
            `in`.let {
                // A nullable int is stored as a presence int followed by the value: 0 gives null
                // and reads nothing more, while 1 followed by 7 gives 7.
                if (it.readInt() == 0) null else it.readInt()
            }
        )
        // Both texts are read directly with ResValue.CREATOR, with no class name or presence int
        // before them, so the stream must hold two ResValue bodies back to back and neither can be
        // null.
        27 -> DialogContent.GenericError(
            StringOrResValue.ResValue.CREATOR.createFromParcel(`in`),
            StringOrResValue.ResValue.CREATOR.createFromParcel(`in`)
        )
        // Same two-ResValue layout as type 27, building NoInternet instead.
        28 -> DialogContent.NoInternet(
            StringOrResValue.ResValue.CREATOR.createFromParcel(`in`),
            StringOrResValue.ResValue.CREATOR.createFromParcel(`in`)
        )
        else -> {
            // Any type outside 0 to 28, negative ones included, lands here. It reads a message
            // int, then a counted argument list like type 22, then a nullable int in the
            // presence-flag form of type 26.
            val errorMessage = `in`.readInt()
            val size = `in`.readInt()
            val formatArgs = ArrayList<Any?>(size)
            var index = 0
            while (index != size) {
                index = L0_2.f(StringOrResValue.ResValue::class.java, `in`, formatArgs, index, 1)
            }
            val errorCount = if (`in`.readInt() == 0) null else `in`.readInt()
            StringOrResValue.ResValue(
                errorMessage,
                formatArgs as List<Nothing>,
                errorCount
            )
        }
    }

    /**
     * The mapping mirrors createFromParcel. Each array is created with its real element class and
     * only cast to Array<Any?>, so storing an object of another type in it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (type) {
        0 -> arrayOfNulls<SignUpCoordinatorInput.SsoSignUp>(size) as Array<Any?>
        1 -> arrayOfNulls<CashDepositClusterItem.SelectedMerchant>(size) as Array<Any?>
        2 -> arrayOfNulls<CashDepositClusterItem.UnselectedMerchant>(size) as Array<Any?>
        3 -> arrayOfNulls<CashDepositMapOutput.CloseClicked>(size) as Array<Any?>
        4 -> arrayOfNulls<CashDepositMapOutput.LearnMoreClicked>(size) as Array<Any?>
        5 -> arrayOfNulls<CashDepositMapStateHolder>(size) as Array<Any?>
        6 -> arrayOfNulls<RangeInfo>(size) as Array<Any?>
        7 -> arrayOfNulls<CompositeRecord>(size) as Array<Any?>
        8 -> arrayOfNulls<BundleHolder>(size) as Array<Any?>
        9 -> arrayOfNulls<ExtrasHolder>(size) as Array<Any?>
        10 -> arrayOfNulls<NamedBundleRecord>(size) as Array<Any?>
        11 -> arrayOfNulls<LabeledCount>(size) as Array<Any?>
        12 -> arrayOfNulls<BinaryPayload>(size) as Array<Any?>
        13 -> arrayOfNulls<IntegerList>(size) as Array<Any?>
        14 -> arrayOfNulls<PayloadList>(size) as Array<Any?>
        15 -> arrayOfNulls<RecordSummary>(size) as Array<Any?>
        16 -> arrayOfNulls<AccountDetails>(size) as Array<Any?>
        17 -> arrayOfNulls<LongPair>(size) as Array<Any?>
        18 -> arrayOfNulls<AnimationType.Custom>(size) as Array<Any?>
        19 -> arrayOfNulls<AnimationType.Present>(size) as Array<Any?>
        20 -> arrayOfNulls<AnimationType.Push>(size) as Array<Any?>
        21 -> arrayOfNulls<ActivateInstantCardDeepLink>(size) as Array<Any?>
        22 -> arrayOfNulls<GroupedDepositTransactionsListStateHolder>(size) as Array<Any?>
        23 -> arrayOfNulls<CheckDepositOutput.CloseClicked>(size) as Array<Any?>
        24 -> arrayOfNulls<CheckDepositOutput.ContinueClicked>(size) as Array<Any?>
        25 -> arrayOfNulls<DialogContent.Custom>(size) as Array<Any?>
        26 -> arrayOfNulls<DialogContent.Error>(size) as Array<Any?>
        27 -> arrayOfNulls<DialogContent.GenericError>(size) as Array<Any?>
        28 -> arrayOfNulls<DialogContent.NoInternet>(size) as Array<Any?>
        else -> arrayOfNulls<StringOrResValue.ResValue>(size) as Array<Any?>
    }

    /**
     * Writers for the tagged form. Each wraps its fields between beginHeader and endHeader,
     * passing back the value beginHeader returned.
     */
    companion object {
        /**
         * Fields are written in the order 2, 3, 4, 5, which type 10 reads back. parcelableFlags is
         * passed only to the nested extras.
         */
        @JvmStatic
        fun writeNamedBundleRecord(value: NamedBundleRecord, parcel: Parcel, parcelableFlags: Int) {
            // 20293 (0x4F45) is the id of the object header
            val parcelStart = ParcelWriter.beginHeader(20293, parcel)
            ParcelWriter.writeStringField(parcel, 2, value.name)
            ParcelWriter.writeParcelableField(parcel, 3, value.extras, parcelableFlags)
            ParcelWriter.writeStringField(parcel, 4, value.tag)
            // The declared size 8 must equal the bytes written next, because readers such as type
            // 13 and type 16's tags jump by that size.
            ParcelWriter.writeFieldHeader(parcel, 5, 8)
            parcel.writeLong(value.sortOrder)
            ParcelWriter.endHeader(parcelStart, parcel)
        }

        /**
         * The non-nullable id and timestamp are always written. Fields 4, 5 and 8 are left out
         * entirely when null, so type 15 keeps its null default for them. A non-null Long or
         * Double is declared with size 8, and the Float with size 4.
         */
        @JvmStatic
        fun writeRecordSummary(value: RecordSummary, parcel: Parcel) {
            val parcelStart = ParcelWriter.beginHeader(20293, parcel)
            // Size 4 matches the single int written for the id.
            ParcelWriter.writeFieldHeader(parcel, 1, 4)
            parcel.writeInt(value.id)
            ParcelWriter.writeStringField(parcel, 2, value.label)
            ParcelWriter.writeFieldHeader(parcel, 3, 8)
            parcel.writeLong(value.timestamp)
            val optionalTimestamp = value.optionalTimestamp
            // Writing nothing for a null value, rather than an empty field, still reads back as
            // null, because the reader starts optionalTimestamp at null.
            if (optionalTimestamp != null) {
                ParcelWriter.writeFieldHeader(parcel, 4, 8)
                parcel.writeLong(optionalTimestamp)
            }
            val rating = value.rating
            if (rating != null) {
                ParcelWriter.writeFieldHeader(parcel, 5, 4)
                parcel.writeFloat(rating)
            }
            ParcelWriter.writeStringField(parcel, 6, value.title)
            ParcelWriter.writeStringField(parcel, 7, value.subtitle)
            val amount = value.amount
            if (amount != null) {
                ParcelWriter.writeFieldHeader(parcel, 8, 8)
                parcel.writeDouble(amount)
            }
            ParcelWriter.endHeader(parcelStart, parcel)
        }
    }
}
