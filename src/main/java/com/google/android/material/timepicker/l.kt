/*
 * Rebuilds values from a Parcel for many unrelated types, with the id [a] fixed at construction
 * choosing one branch in both createFromParcel and newArray, so the two `when` blocks must list
 * the same ids. Each branch reads its fields in a fixed order, and that order must match the order
 * the type was written in. Singleton objects only consume one int. Id 1 walks a SafeParcel-framed
 * object field by field, and ids 25 to 27 fill lists through counted loops. Any id not matched,
 * such as 19 to 21 or anything above 28, falls through to TermsOutput.BackClicked in both methods.
 */
package com.google.android.material.timepicker

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import account.model.CardReorderReason
import com.alleria.account.core.impl.profile.EditProfileInput
import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.core.impl.profile.EditProfileStateHolder
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.models.api.valsavex.BalanceCheckData
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsInput
import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.securitycheck.api.SecurityCheckInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.google.firebase.messaging.RemoteMessage
import benefits.MarketplaceCategory
import mfa.MfaNotificationType
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import securitycheck.SecurityCheckChallenge
import app.terms.TermsFailure
import app.terms.TermsState
import java.time.ZonedDateTime

/** Creator shared by several parcelable types; [a] selects the type that is read. */
class l(@JvmField val a: Int) : Parcelable.Creator<Any> {
    /**
     * Enum fields are read as names through valueOf, which throws IllegalArgumentException on an
     * unknown name. The `!!` reads throw if a null string was stored.
     */
    override fun createFromParcel(source: Parcel): Any = when (a) {
        0 -> {
            // Four ints are read in sequence as hour, minute, format, then page; swapping two
            // reads would silently mix up the values.
            val hour = source.readInt()
            val minute = source.readInt()
            val format = source.readInt()
            val page = source.readInt()
            TimeModel(hour, minute, format, page)
        }
        1 -> {
            // validateObjectHeader returns the end position of this object, and the loop below
            // reads until the data position reaches it.
            val length = SafeParcelReader.validateObjectHeader(source)
            var bundle: Bundle? = null
            while (source.dataPosition() < length) {
                val header = source.readInt()
                // The low 16 bits of each header are the field id. Field 2 holds the bundle, and
                // every other field is skipped by its encoded size so the reader stays aligned.
                when ((header and 0xFFFF).toChar()) {
                    '\u0002' -> bundle = SafeParcelReader.createBundle(source, header)
                    else -> SafeParcelReader.skipUnknownField(source, header)
                }
            }
            // ensureAtEnd checks that reading stopped exactly at the computed end. If field 2
            // never appeared, RemoteMessage receives a null bundle.
            SafeParcelReader.ensureAtEnd(source, length)
            RemoteMessage(bundle)
        }
        2 -> EditProfileInput(
            source.readString(),
        )
        // The int is read and discarded before the shared instance is returned, which moves the
        // read position past one int.
        3 -> EditProfileOutput.BackClicked.also { source.readInt() }
        4 -> EditProfileStateHolder(
            source.readString(),
        )
        // The category is read before the second string, so the stored order must be the enum name
        // first.
        5 -> GalveMexOffer(
            MarketplaceCategory.valueOf(source.readString()!!),
            source.readString()!!,
        )
        // Booleans are stored as ints: 0 reads as false and any other value, such as 1 or -1,
        // reads as true.
        6 -> PaycardRequirementsInput(
            source.readInt() != 0,
        )
        7 -> PaycardRequirementsOutput.BackClicked.also { source.readInt() }
        8 -> PaycardRequirementsOutput.CloseClicked.also { source.readInt() }
        9 -> PaycardRequirementsOutput.ContinueClicked.also { source.readInt() }
        10 -> {
            // The constructor takes its arguments in a different order than they are read. The
            // reads follow the parcel layout: type, contact info, two ints, then the challenge.
            val type = MfaNotificationType.valueOf(source.readString()!!)
            val contactInfo = source.readString()
            val firstValue = source.readInt()
            val secondValue = source.readInt()
            // A null challenge makes the `!!` below throw instead of building the input.
            val challenge = source.readParcelable<SecurityCheckChallenge>(SecurityCheckInput::class.java.classLoader)
            SecurityCheckInput(firstValue, secondValue, challenge!!, contactInfo, type)
        }
        11 -> SecurityCheckOutput.Cancel.also { source.readInt() }
        // Unlike the other outputs here, this one carries a value, so it reads an enum name
        // instead of discarding an int.
        12 -> SecurityCheckOutput.ResendLinkClicked(MfaNotificationType.valueOf(source.readString()!!))
        13 -> SecurityCheckTertiaryButtonAction.GetHelp(
            source.readInt() != 0,
        )
        14 -> SecurityCheckTertiaryButtonAction.ResendLink.also { source.readInt() }
        15 -> CardReorderReasonInput(
            source.readInt() != 0,
        )
        16 -> CardReorderReasonOutput.BackClicked.also { source.readInt() }
        17 -> CardReorderReasonOutput.CloseClicked.also { source.readInt() }
        18 -> CardReorderReasonOutput.Continue(CardReorderReason.valueOf(source.readString()!!))
        // Ids 19 to 21 were Play services' own SafeParcelable types (a boolean and an int, a
        // PendingIntent, an int and a boolean) that R8 had merged in here; they parcel through
        // the creators of their own library, so no app class asks for them.
        22 -> BalanceCheckData(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readSerializable() as ZonedDateTime,
        )
        23 -> ValsaVexCard(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null
                else source.readInt(),
            if (source.readInt() == 0) null
                else source.readLong(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            if (source.readInt() == 0) null
                else source.readInt(),
        )
        24 -> {
            // The amount is read third but passed second, so the constructor order and the parcel
            // order differ on purpose.
            val clientRequestId = source.readString()!!
            val correlationId = source.readString()!!
            val amountInCents = source.readInt()
            EbtTransferRequestData(
                clientRequestId,
                amountInCents,
                correlationId,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
        }
        25 -> {
            // The list length comes first. The loop then runs until the position returned by
            // L0_2.f equals that length, so it only stops when the position lands on the size
            // exactly.
            val termsSize = source.readInt()
            val termsList = ArrayList<Term>(termsSize)
            var listPos = 0
            while (listPos != termsSize) {
                listPos = L0_2.f(
                    TermsData::class.java,
                    source,
                    termsList,
                    listPos,
                    1
                )
            }
            // The second list has its own length prefix and its own position counter, read after
            // the first list is complete.
            val carouselTermsSize = source.readInt()
            val carouselTermsList = ArrayList<TermsState>(carouselTermsSize)
            var carouselTermsListPos = 0
            while (carouselTermsListPos != carouselTermsSize) {
                carouselTermsListPos = L0_2.f(
                    TermsData::class.java,
                    source,
                    carouselTermsList,
                    carouselTermsListPos,
                    1
                )
            }
            TermsData(
                termsList,
                carouselTermsList,
                source.readInt(),
            )
        }
        26 -> {
            // Cases 26 and 27 share one layout: failure name, an int, two flags, then a counted
            // list of terms. They differ only in the class passed to L0_2.f and the type they
            // build.
            val failure = TermsFailure.valueOf(source.readString()!!)
            val intValue = source.readInt()
            val firstFlag = source.readInt() != 0
            val secondFlag = source.readInt() != 0
            val size = source.readInt()
            val items = ArrayList<Term>(size)
            var position = 0
            while (position != size) {
                position = L0_2.f(
                    TermsInput.Card::class.java,
                    source,
                    items,
                    position,
                    1
                )
            }
            TermsInput.Card(failure, intValue, firstFlag, secondFlag, items)
        }
        27 -> {
            // This branch has the same layout as case 26 and yields TermsInput.General.
            val failure = TermsFailure.valueOf(source.readString()!!)
            val intValue = source.readInt()
            val firstFlag = source.readInt() != 0
            val secondFlag = source.readInt() != 0
            val size = source.readInt()
            val items = ArrayList<Term>(size)
            var position = 0
            while (position != size) {
                position = L0_2.f(
                    TermsInput.General::class.java,
                    source,
                    items,
                    position,
                    1
                )
            }
            TermsInput.General(failure, intValue, firstFlag, secondFlag, items)
        }
        28 -> {
            TermsInput.Inline(
                source.readParcelable<Term>(TermsInput.Inline::class.java.classLoader)!!,
                source.readInt(),
                TermsFailure.valueOf(source.readString()!!),
                source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
            )
        }
        else -> {
            // The fallback consumes one int and returns TermsOutput.BackClicked for every id not
            // listed above.
            source.readInt()
            TermsOutput.BackClicked
        }
    }

    /**
     * This method uses the same ids as createFromParcel, so an array's element type matches the
     * objects that branch builds. The fallback again covers ids 19 to 21 and anything unmatched.
     */
    override fun newArray(size: Int): Array<out Any?> = when (a) {
        0 -> arrayOfNulls<TimeModel>(size)
        1 -> arrayOfNulls<RemoteMessage>(size)
        2 -> arrayOfNulls<EditProfileInput>(size)
        3 -> arrayOfNulls<EditProfileOutput.BackClicked>(size)
        4 -> arrayOfNulls<EditProfileStateHolder>(size)
        5 -> arrayOfNulls<GalveMexOffer>(size)
        6 -> arrayOfNulls<PaycardRequirementsInput>(size)
        7 -> arrayOfNulls<PaycardRequirementsOutput.BackClicked>(size)
        8 -> arrayOfNulls<PaycardRequirementsOutput.CloseClicked>(size)
        9 -> arrayOfNulls<PaycardRequirementsOutput.ContinueClicked>(size)
        10 -> arrayOfNulls<SecurityCheckInput>(size)
        11 -> arrayOfNulls<SecurityCheckOutput.Cancel>(size)
        12 -> arrayOfNulls<SecurityCheckOutput.ResendLinkClicked>(size)
        13 -> arrayOfNulls<SecurityCheckTertiaryButtonAction.GetHelp>(size)
        14 -> arrayOfNulls<SecurityCheckTertiaryButtonAction.ResendLink>(size)
        15 -> arrayOfNulls<CardReorderReasonInput>(size)
        16 -> arrayOfNulls<CardReorderReasonOutput.BackClicked>(size)
        17 -> arrayOfNulls<CardReorderReasonOutput.CloseClicked>(size)
        18 -> arrayOfNulls<CardReorderReasonOutput.Continue>(size)
        22 -> arrayOfNulls<BalanceCheckData>(size)
        23 -> arrayOfNulls<ValsaVexCard>(size)
        24 -> arrayOfNulls<EbtTransferRequestData>(size)
        25 -> arrayOfNulls<TermsData>(size)
        26 -> arrayOfNulls<TermsInput.Card>(size)
        27 -> arrayOfNulls<TermsInput.General>(size)
        28 -> arrayOfNulls<TermsInput.Inline>(size)
        else -> arrayOfNulls<TermsOutput.BackClicked>(size)
    }
}
