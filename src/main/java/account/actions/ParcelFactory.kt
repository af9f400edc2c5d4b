/*
 * Rebuilds parcelled values of many types from one Parcelable.Creator, where the kind given at
 * construction picks both the type createFromParcel reads and the element type newArray allocates.
 * Each branch reads values strictly in sequence from the parcel's current position, so the order
 * must match the order they were written, and one misplaced read shifts every later value.
 * Nullable values are marked either by a leading int flag, 0 meaning null, or by a read that
 * itself returns null, and each !! turns an unexpected null into a NullPointerException. Singleton
 * results read and drop one int before returning their shared instance.
 */
package account.actions

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import app.messaging.TextSource
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorInput
import com.alleria.ewa.lorranix.impl.coordinator.LorraNixCoordinatorStateHolder
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.AppInfo
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.EmailVerificationSentInput
import com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent.`EmailVerificationSentOutput$Finish`
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import com.alleria.signature.impl.utils.SignEvent
import com.alleria.wallet.card.impl.shared.setpin.SetPinStateHolder
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideStateHolder
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder
import com.plaid.link.event.LinkEventViewName
import com.plaid.link.result.LinkSuccess
import i3.H_2
import i3.v0_2
import i3.w0_2
import account.model.MarqetaComponentTheme
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import wallet.feature.NetworkFeature
import java.util.ArrayList

/** Parcelable creators, the type to create chosen by [kind]. */
internal class ParcelFactory(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(p0: Parcel) = when (kind) {

        0 -> {
            // CardAccount is read before AppInfo, as the constructor takes them; the arguments are
            // named, so each value reaches its own field.
            val account = p0.readParcelable<CardAccount>(
                BillPayGuideStateHolder::class.java.classLoader
            )
            val info = p0.readParcelable<AppInfo>(
                BillPayGuideStateHolder::class.java.classLoader
            )
            // The theme travels as its enum name; a name with no matching constant makes valueOf
            // throw IllegalArgumentException, and a null name throws at the !!.
            val theme = MarqetaComponentTheme.valueOf(
                p0.readString()!!
            )
            val s = p0.readString()
            // Each !! turns a null read into a NullPointerException, so a parcel lacking the
            // account, info or token yields no holder.
            BillPayGuideStateHolder(
                appInfo = info!!,
                cardAccount = account!!,
                authToken = s!!,
                marqetaComponentTheme = theme
            )
        }

        // Reads the result code, then an int flag: 0 means no data Intent, and anything else means
        // an Intent follows, read in place through Intent.CREATOR. For example, the ints -1 then 0
        // give ActivityResult(-1, null).
        1 -> ActivityResult(
            p0.readInt(),
            if (p0.readInt() == 0) null else Intent.CREATOR.createFromParcel(
                p0
            )
        )

        // The third int is taken as the flags mask and the fourth as the flag values;
        // intentSenderRequest hands them to setFlags with the values first. The fill-in Intent may
        // be null, the IntentSender may not.
        2 -> intentSenderRequest(
            p0.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            p0.readParcelable<Intent?>(Intent::class.java.classLoader),
            p0.readInt(),
            p0.readInt()
        )

        3 -> {
            // The leading int is the element count and also sizes the list up front. The loop ends
            // only when the index returned by L0_2.f equals that count; with a count of 0 it is
            // never called and the input gets an empty list.
            val readInt = p0.readInt()
            val arrayList = ArrayList<Parcelable>(readInt)
            var i = 0
            while (i != readInt) {
                i = L0_2.f(LorraNixCoordinatorInput::class.java, p0, arrayList, i, 1)
            }
            LorraNixCoordinatorInput(arrayList)
        }

        4 -> {
            val readInt = p0.readInt()
            val arrayList = ArrayList<Parcelable>(readInt)
            var i = 0
            while (i != readInt) {
                // Same count-driven loop as kind 3, passing LorraNixCoordinatorStateHolder's class
                // instead.
                i = L0_2.f(
                    LorraNixCoordinatorStateHolder::class.java,
                    p0,
                    arrayList,
                    i,
                    1
                )
            }
            LorraNixCoordinatorStateHolder(arrayList)
        }

        // The flow is stored as its constant's name; a missing or unknown name throws.
        5 -> LocationSelectionFlow.valueOf(p0.readString()!!)
        6 -> {
            val flowState = hi.f_2()
            // Fields are set on a fresh instance in read order, the int first, then a nullable
            // Parcelable loaded with hi.f_2's class loader.
            flowState.a = p0.readInt()
            flowState.b =
                p0.readParcelable<ei.f_2?>(hi.f_2::class.java.classLoader)
            flowState
        }

        7 -> {
            val confettiEventState = H_2()
            confettiEventState.a = p0.readInt()
            confettiEventState.b = p0.readInt()
            // Only an int of exactly 1 reads as true; 0, 2 or -1 all give false.
            confettiEventState.c = (p0.readInt() == 1)
            confettiEventState
        }

        8 -> {
            val intArrayState = v0_2()
            intArrayState.a = p0.readInt()
            intArrayState.b = p0.readInt()
            intArrayState.d = (p0.readInt() == 1)
            // The array length travels as its own int. A length of 0 or less leaves c as the
            // constructor set it, while a positive length builds an array that readIntArray fills,
            // which needs the parcel's stored array length to match.
            val readInt = p0.readInt()
            if (readInt > 0) {
                intArrayState.c = IntArray(
                    readInt
                ).also {
                    p0.readIntArray(
                        it
                    )
                }
            }
            intArrayState
        }

        9 -> {
            val slotTable = w0_2()
            slotTable.a = p0.readInt()
            slotTable.b = p0.readInt()

            val readInt = p0.readInt()
            // Unlike kind 8, the count is kept in c even when it is 0 or negative, and d is filled
            // only for a positive count.
            slotTable.c = readInt
            if (readInt > 0) {
                slotTable.d = IntArray(
                    readInt
                ).also {
                    p0.readIntArray(
                        it
                    )
                }
            }

            val readInt2 = p0.readInt()
            // The second array follows the same rule, with e holding its count and f its contents.
            slotTable.e = readInt2
            if (readInt2 > 0) {
                slotTable.f = IntArray(
                    readInt2
                ).also {
                    p0.readIntArray(
                        it
                    )
                }
            }

            // The three flags come after both arrays and before the list, and each is true only
            // for exactly 1.
            slotTable.h = (p0.readInt() == 1)
            slotTable.i = (p0.readInt() == 1)
            slotTable.j = (p0.readInt() == 1)

            // The list comes last and is read with v0_2's class loader; readArrayList gives null
            // when a null list was written.
            slotTable.g = p0.readArrayList(
                v0_2::class.java.classLoader
            )
            slotTable
        }

        10 -> {
            // The int is read and dropped only to move past it; the same CloseClicked instance
            // comes back on every call.
            p0.readInt()
            NotificationPermissionOutput.CloseClicked
        }

        11 -> {
            p0.readInt()
            NotificationPermissionOutput.NotificationPermissionGranted
        }

        // Address is read in place through its CREATOR, with no class header, unlike the
        // readParcelable calls elsewhere. The two booleans accept any nonzero int, the network
        // feature follows an int flag where 0 means null, and the final string may be null.
        12 -> Atm(
            p0.readString()!!,
            Address.CREATOR.createFromParcel(p0),
            p0.readDouble(),
            p0.readDouble(),
            p0.readInt() != 0,
            p0.readInt() != 0,
            if (p0.readInt() == 0) null else NetworkFeature.valueOf(
                p0.readString()!!
            ),
            p0.readString()
        )

        // Same leading layout as Atm, a required string, an in-place Address and two doubles, with
        // nothing after.
        13 -> Merchant(
            p0.readString()!!,
            Address.CREATOR.createFromParcel(p0),
            p0.readDouble(),
            p0.readDouble()
        )

        // The TextSource is required; a null read throws at the !!.
        14 -> SignatureInput(
            p0.readParcelable<TextSource>(SignatureInput::class.java.classLoader)!!
        )

        15 -> {
            p0.readInt()
            SignatureOutput.Accepted
        }

        16 -> {
            p0.readInt()
            SignatureOutput.BackClicked
        }

        // An int comes first, then two strings that must both be non-null.
        17 -> EwaAddDirectDepositInput(
            p0.readInt(),
            p0.readString()!!,
            p0.readString()!!
        )

        18 -> {
            p0.readInt()
            EwaAddDirectDepositOutput.AddDirectDepositClicked
        }

        19 -> {
            p0.readInt()
            EwaAddDirectDepositOutput.BackClicked
        }

        20 -> {
            p0.readInt()
            EwaAddDirectDepositOutput.HelpClicked
        }

        21 -> EmailVerificationSentInput(
            p0.readString()!!
        )

        22 -> {
            p0.readInt()
            `EmailVerificationSentOutput$Finish`
        }

        23 -> {
            // The long and int are read before the two floats, in the constructor's order; the
            // arguments are named, so each value reaches its own field.
            val readLong = p0.readLong()
            val readInt = p0.readInt()
            val readFloat = p0.readFloat()
            val readFloat2 = p0.readFloat()
            SignEvent(x = readFloat, y = readFloat2, action = readInt, timestamp = readLong)
        }

        // The Card is required, and any nonzero int after it gives true.
        24 -> SetPinStateHolder(
            p0.readParcelable<Card?>(SetPinStateHolder::class.java.classLoader)!!,
            p0.readInt() != 0
        )

        // Only the coordinator input is required. The link success, account and view name may be null.
        25 -> PlaidCoordinatorStateHolder(
            p0.readString()!!,
            p0.readString()!!,
            p0.readParcelable<PlaidCoordinatorInput>(
                PlaidCoordinatorStateHolder::class.java.classLoader
            )!!,
            p0.readParcelable<LinkSuccess?>(
                PlaidCoordinatorStateHolder::class.java.classLoader
            ),
            p0.readParcelable<CardAccount?>(
                PlaidCoordinatorStateHolder::class.java.classLoader
            ),
            p0.readParcelable<LinkEventViewName?>(
                PlaidCoordinatorStateHolder::class.java.classLoader
            )
        )

        // Only the first string may be null. Each of the three flags is true for any nonzero int,
        // so 2 gives true here, whereas kinds 7 to 9 need exactly 1.
        26 -> StatementsCoordinatorInput(
            p0.readString(),
            p0.readInt() != 0,
            p0.readInt() != 0,
            p0.readInt() != 0
        )

        // Both strings are required; the flag is true for any nonzero int.
        27 -> EwaOrderCardInput(
            p0.readString()!!,
            p0.readString()!!,
            p0.readInt() != 0
        )

        28 -> {
            p0.readInt()
            EwaOrderCardOutput.BackClicked
        }

        else -> {
            // Any kind with no branch above, including negatives and anything past 28, reads one
            // int and returns HelpClicked.
            p0.readInt()
            EwaOrderCardOutput.HelpClicked
        }
    }

    /**
     * Allocates a null-filled array of the requested size; its kind-to-type mapping matches
     * createFromParcel branch for branch, including the else case.
     */
    override fun newArray(size: Int) = when (kind) {

        0 -> arrayOfNulls<BillPayGuideStateHolder>(
            size
        )

        1 -> arrayOfNulls<ActivityResult>(
            size
        )

        2 -> arrayOfNulls<IntentSenderRequest>(
            size
        )

        3 -> arrayOfNulls<LorraNixCoordinatorInput>(
            size
        )

        4 -> arrayOfNulls<LorraNixCoordinatorStateHolder>(
            size
        )

        5 -> arrayOfNulls<LocationSelectionFlow>(
            size
        )

        6 -> arrayOfNulls<hi.f_2>(
            size
        )

        7 -> arrayOfNulls<H_2>(
            size
        )

        8 -> arrayOfNulls<v0_2>(
            size
        )

        9 -> arrayOfNulls<w0_2>(
            size
        )

        10 -> arrayOfNulls<NotificationPermissionOutput.CloseClicked>(
            size
        )

        11 -> arrayOfNulls<NotificationPermissionOutput.NotificationPermissionGranted>(
            size
        )

        12 -> arrayOfNulls<Atm>(
            size
        )

        13 -> arrayOfNulls<Merchant>(
            size
        )

        14 -> arrayOfNulls<SignatureInput>(
            size
        )

        15 -> arrayOfNulls<SignatureOutput.Accepted>(
            size
        )

        16 -> arrayOfNulls<SignatureOutput.BackClicked>(
            size
        )

        17 -> arrayOfNulls<EwaAddDirectDepositInput>(
            size
        )

        18 -> arrayOfNulls<EwaAddDirectDepositOutput.AddDirectDepositClicked>(
            size
        )

        19 -> arrayOfNulls<EwaAddDirectDepositOutput.BackClicked>(
            size
        )

        20 -> arrayOfNulls<EwaAddDirectDepositOutput.HelpClicked>(
            size
        )

        21 -> arrayOfNulls<EmailVerificationSentInput>(
            size
        )

        22 -> arrayOfNulls<`EmailVerificationSentOutput$Finish`>(
            size
        )

        23 -> arrayOfNulls<SignEvent>(
            size
        )

        24 -> arrayOfNulls<SetPinStateHolder>(
            size
        )

        25 -> arrayOfNulls<PlaidCoordinatorStateHolder>(
            size
        )

        26 -> arrayOfNulls<StatementsCoordinatorInput>(
            size
        )

        27 -> arrayOfNulls<EwaOrderCardInput>(
            size
        )

        28 -> arrayOfNulls<EwaOrderCardOutput.BackClicked>(
            size
        )

        else -> arrayOfNulls<EwaOrderCardOutput.HelpClicked>(
            size
        )
    }
}

/** IntentSenderRequest's constructor is internal; its Builder makes the same request. */
private fun intentSenderRequest(intentSender: IntentSender, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int) =
    IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
