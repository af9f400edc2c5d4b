/*
 * Rebuilds the two onboarding coordinator types from a parcel, one creator instance per kind
 * number. Both methods branch on the same kind, and the cast to T is unchecked, so a creator whose
 * T differs from its kind's class fails only where the caller uses the value.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import app.messaging.DialogContent
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorInput
import com.alleria.uberprocard.onboarding.impl.coordinator.UpcOnboardingCoordinatorStateHolder

/**
 * Parcel creators of the onboarding coordinator classes, chosen by [kind]: 11 reads an
 * UpcOnboardingCoordinatorInput, 12 an UpcOnboardingCoordinatorStateHolder. Each reads the fields
 * in the order that class's writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class LorriRex<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Reads the string, then the dialog content with this class's loader; either may come back
        // null.
        11 -> UpcOnboardingCoordinatorInput(
            parcel.readString(),
            parcel.readParcelable<DialogContent>(UpcOnboardingCoordinatorInput::class.java.classLoader),
        )
        // Each flag is an Int where nonzero means true; a null string becomes empty.
        12 -> UpcOnboardingCoordinatorStateHolder(
            isLoginFlow = parcel.readInt() != 0,
            isCardActivated = parcel.readInt() != 0,
            strippedPhoneNumber = parcel.readString().orEmpty(),
            formattedPhoneNumber = parcel.readString().orEmpty(),
        )
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    /**
     * The array's element type is the kind's class, matching what createFromParcel builds.
     */
    override fun newArray(size: Int): Array<T> = when (kind) {
        11 -> arrayOfNulls<UpcOnboardingCoordinatorInput>(size)
        12 -> arrayOfNulls<UpcOnboardingCoordinatorStateHolder>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<T>
}
