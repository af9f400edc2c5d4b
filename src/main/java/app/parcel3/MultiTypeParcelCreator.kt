/*
 * Rebuilds many unrelated Parcelable types from a Parcel through one Parcelable.Creator, with the
 * integer kind choosing the type. createAny reads that kind's fields in a fixed order and builds
 * the value. newArrayAny allocates an array whose element class matches the same kind, and
 * createFromParcel and newArray only cast those results to T. The kind is fixed at construction,
 * so each instance serves one type, and its reads must match the order and encoding that type was
 * written with. Any kind outside 0 to 28 falls through to StickyEvent.ChangeLocation.
 */
package app.parcel3

import com.google.android.material.badge.BadgeState.State as BadgeParams
import app.messaging.DialogContent
import app.messaging.TextSource
import android.os.Parcel
import android.os.Parcelable
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksOutput
import com.alleria.galvemex.impl.intro.GalveMexIntroInput
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.eventhandler.api.models.None
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorStateHolder
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorInput
import com.alleria.passcodebiometrics.api.PasscodeBiometricsCoordinatorOutput
import com.alleria.rewards.impl.components.TitleInfo
import com.alleria.wallet.atm.impl.locator.`AtmClusterItem$SelectedAtm` as SelectedAtm
import com.alleria.wallet.atm.impl.locator.`ZalroTecOutput$Finish` as ZalroTecFinish
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * A single set of Parcel methods to instantiate different Parcelable types.
 *
 * @param kind A constant indicating which [Parcelable] implementation will be used.
 */
@Suppress("UNCHECKED_CAST")
class MultiTypeParcelCreator<T>(
    val kind: Int
) : Parcelable.Creator<T> {
    /**
     * Reads the parcel field by field for the chosen kind and returns the new value typed as Any,
     * so one when expression can return all these unrelated types. Reading too few or too many
     * values, or reading them in another order, shifts every later read from the same parcel.
     */
    private fun createAny(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                // Singleton kinds read and discard one int before returning the shared object, so
                // the parcel position still advances. The same pattern repeats for kinds 1, 2, 4,
                // 5, 15, 16, 18, 19, 25, 26 and 28.
                parcel.readInt()
                MoveSpeedOutput.CloseClicked
            }
            1 -> {
                parcel.readInt()
                MoveSpeedOutput.ContinueClicked
            }
            2 -> {
                parcel.readInt()
                MoveSpeedOutput.TryInstantClicked
            }
            3 -> {
                // Booleans travel as ints. Any nonzero value, such as 1 or 2, gives true, and only
                // 0 gives false.
                val flag = parcel.readInt() != 0
                GalveMexCoordinatorStateHolder(flag)
            }
            4 -> {
                parcel.readInt()
                AppIntroductionOutput.BackClicked
            }
            5 -> {
                parcel.readInt()
                AppIntroductionOutput.ContinueClicked
            }
            6 -> {
                // Kind 6 reads three string and int pairs after the flag. Each string goes through
                // !!, so a null string in the parcel throws NullPointerException before the
                // content is built.
                val flag = parcel.readInt() != 0
                val firstText = parcel.readString()
                val firstValue = parcel.readInt()
                val secondText = parcel.readString()
                val secondValue = parcel.readInt()
                val thirdText = parcel.readString()
                val thirdValue = parcel.readInt()
                WhiteLabelLandingContent(flag, firstText!!, firstValue, secondText!!, secondValue, thirdText!!, thirdValue)
            }
            7 -> {
                // The title is required and the info may be null. Both are read with the class
                // loader of TitleInfo, so the parcel can resolve the nested Parcelable classes.
                val title = parcel.readParcelable<Parcelable>(TitleInfo::class.java.classLoader) as TextSource?
                val info = parcel.readParcelable<Parcelable>(TitleInfo::class.java.classLoader) as TextSource?
                TitleInfo(title!!, info)
            }
            8 -> {
                // Optional ints are stored as a presence int, followed by the value only when
                // present. For ints 1, 42, 0, first becomes 42, second becomes null, and the next
                // read starts at the dialog. The two tests are written differently but both treat
                // 0 as absent. The dialog may be null; the landing content may not.
                val first: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val second: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val dialog = parcel.readParcelable<Parcelable>(
                    WhiteLabelOnboardingCoordinatorInput::class.java.classLoader
                ) as DialogContent?
                val content = parcel.readParcelable<Parcelable>(
                    WhiteLabelOnboardingCoordinatorInput::class.java.classLoader
                ) as WhiteLabelLandingContent?
                WhiteLabelOnboardingCoordinatorInput(first, second, dialog, content!!)
            }
            9 -> {
                // Same optional-int encoding as kind 8, without the dialog and content that follow
                // there.
                val first: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val second: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                WhiteLabelOnboardingCoordinatorStateHolder(first, second)
            }
            // Kinds 10 to 12 and 14 build types that carry their own creators now, and hand off to
            // them: the Atm and then the text; the single placeholder int; the state holder's fields
            // in write order; and Material's badge state.
            10 -> SelectedAtm.CREATOR.createFromParcel(parcel)
            11 -> ZalroTecFinish.CREATOR.createFromParcel(parcel)
            12 -> ZalroTecStateHolder.CREATOR.createFromParcel(parcel)
            13 -> {
                // Kind 13 reads ten fields in this order: flag, card, account, an optional amount
                // in the presence-int encoding, four more flags, text and transfer request data.
                // Card, account, amount, text and request data may all be null, since none of them
                // is forced with !!.
                val flag = parcel.readInt() != 0
                val card = parcel.readParcelable<Parcelable>(
                    ValsaVexCoordinatorStateHolder::class.java.classLoader
                ) as ValsaVexCard?
                val account = parcel.readParcelable<Parcelable>(
                    ValsaVexCoordinatorStateHolder::class.java.classLoader
                ) as EbtCardAccount?
                val amount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                val secondFlag = parcel.readInt() != 0
                val thirdFlag = parcel.readInt() != 0
                val fourthFlag = parcel.readInt() != 0
                val fifthFlag = parcel.readInt() != 0
                val text = parcel.readString()
                val requestData = parcel.readParcelable<Parcelable>(
                    ValsaVexCoordinatorStateHolder::class.java.classLoader
                ) as EbtTransferRequestData?
                ValsaVexCoordinatorStateHolder(
                    flag, card, account, amount, secondFlag, thirdFlag, fourthFlag, fifthFlag, text, requestData
                )
            }
            14 -> BadgeParams.CREATOR.createFromParcel(parcel)
            15 -> {
                parcel.readInt()
                GalveMexHowItWorksOutput.CloseClicked
            }
            16 -> {
                parcel.readInt()
                EmailEntryInput.Onboarding
            }
            17 -> {
                // The email may be null here, unlike kind 20, where !! makes it required.
                val email = parcel.readString()
                EmailEntryInput.Update(email)
            }
            18 -> {
                parcel.readInt()
                EmailEntryOutput.BackClicked
            }
            19 -> {
                parcel.readInt()
                EmailEntryOutput.CloseClicked
            }
            20 -> {
                val email = parcel.readString()
                EmailEntryOutput.ContinueClicked(email!!)
            }
            21 -> {
                // Four flags come before the text, and the text is passed on even when null.
                val first = parcel.readInt() != 0
                val second = parcel.readInt() != 0
                val third = parcel.readInt() != 0
                val fourth = parcel.readInt() != 0
                val text = parcel.readString()
                PasscodeBiometricsCoordinatorInput(first, second, third, fourth, text)
            }
            22 -> {
                val text = parcel.readString()
                PasscodeBiometricsCoordinatorOutput.Success(text!!)
            }
            23 -> {
                // The index is read before the value, and the value may be null.
                val index = parcel.readInt()
                val value = parcel.readString()
                DisplayedField(index, value)
            }
            24 -> {
                val flag = parcel.readInt() != 0
                GalveMexIntroInput(flag)
            }
            25 -> {
                parcel.readInt()
                GalveMexIntroOutput.CloseClicked
            }
            26 -> {
                parcel.readInt()
                GalveMexIntroOutput.GetStartedClicked
            }
            27 -> {
                // Both strings are required. The first null one throws NullPointerException, so
                // the second is never checked.
                val first = parcel.readString()
                val second = parcel.readString()
                Authenticate(first!!, second!!)
            }
            28 -> {
                parcel.readInt()
                None
            }
            else -> {
                // Every kind not matched above lands here, including negative numbers and anything
                // above 28. It reads one required string.
                val location = parcel.readString()
                StickyEvent.ChangeLocation(location!!)
            }
        }
    }

    /**
     * Allocates an array of nulls whose runtime element class is the concrete type for this kind.
     * An array returned through newArray as Array<T?> therefore has the class callers expect.
     * Kinds map the same way as in createAny, with the same default.
     */
    private fun newArrayAny(size: Int): Array<Any?> {
        val array: Array<out Any?> = when (kind) {
            0 -> arrayOfNulls<MoveSpeedOutput.CloseClicked>(size)
            1 -> arrayOfNulls<MoveSpeedOutput.ContinueClicked>(size)
            2 -> arrayOfNulls<MoveSpeedOutput.TryInstantClicked>(size)
            3 -> arrayOfNulls<GalveMexCoordinatorStateHolder>(size)
            4 -> arrayOfNulls<AppIntroductionOutput.BackClicked>(size)
            5 -> arrayOfNulls<AppIntroductionOutput.ContinueClicked>(size)
            6 -> arrayOfNulls<WhiteLabelLandingContent>(size)
            7 -> arrayOfNulls<TitleInfo>(size)
            8 -> arrayOfNulls<WhiteLabelOnboardingCoordinatorInput>(size)
            9 -> arrayOfNulls<WhiteLabelOnboardingCoordinatorStateHolder>(size)
            10 -> arrayOfNulls<SelectedAtm>(size)
            11 -> arrayOfNulls<ZalroTecFinish>(size)
            12 -> arrayOfNulls<ZalroTecStateHolder>(size)
            13 -> arrayOfNulls<ValsaVexCoordinatorStateHolder>(size)
            14 -> arrayOfNulls<BadgeParams>(size)
            15 -> arrayOfNulls<GalveMexHowItWorksOutput.CloseClicked>(size)
            16 -> arrayOfNulls<EmailEntryInput.Onboarding>(size)
            17 -> arrayOfNulls<EmailEntryInput.Update>(size)
            18 -> arrayOfNulls<EmailEntryOutput.BackClicked>(size)
            19 -> arrayOfNulls<EmailEntryOutput.CloseClicked>(size)
            20 -> arrayOfNulls<EmailEntryOutput.ContinueClicked>(size)
            21 -> arrayOfNulls<PasscodeBiometricsCoordinatorInput>(size)
            22 -> arrayOfNulls<PasscodeBiometricsCoordinatorOutput.Success>(size)
            23 -> arrayOfNulls<DisplayedField>(size)
            24 -> arrayOfNulls<GalveMexIntroInput>(size)
            25 -> arrayOfNulls<GalveMexIntroOutput.CloseClicked>(size)
            26 -> arrayOfNulls<GalveMexIntroOutput.GetStartedClicked>(size)
            27 -> arrayOfNulls<Authenticate>(size)
            28 -> arrayOfNulls<None>(size)
            else -> arrayOfNulls<StickyEvent.ChangeLocation>(size)
        }
        // The cast is unchecked for generics but succeeds at runtime because JVM arrays are
        // covariant. Storing an element of another type into the result would raise
        // ArrayStoreException.
        return array as Array<Any?>
    }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
