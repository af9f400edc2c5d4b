/*
 * A single Parcelable creator that serves several types, chosen by the kind given at construction.
 * Kinds 0 to 3 build the four landing outputs, and any other value builds the state holder. Reads
 * must follow the order in which each type was written.
 */
package app.galvemex.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingStateHolder
import com.alleria.models.api.galvemex.GalveMexOffer

class LandingParcelCreator (
    private val kind: Int,
) : Parcelable.Creator<Any> {

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<GalveMexLandingOutput.BackClicked>(size)
        1 -> arrayOfNulls<GalveMexLandingOutput.HelpClicked>(size)
        2 -> arrayOfNulls<GalveMexLandingOutput.HowItWorksClicked>(size)
        3 -> arrayOfNulls<GalveMexLandingOutput.OfferClicked>(size)
        else -> arrayOfNulls<GalveMexLandingStateHolder>(size)
    }

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Kinds 0 to 2 read and discard one int, then return the shared object.
        0 -> let {
            parcel.readInt()
            GalveMexLandingOutput.BackClicked
        }
        1 -> let {
            parcel.readInt()
            GalveMexLandingOutput.HelpClicked
        }
        2 -> let {
            parcel.readInt()
            GalveMexLandingOutput.HowItWorksClicked
        }
        // This throws if the parcel holds a null offer.
        3 -> GalveMexLandingOutput.OfferClicked(offer = parcel.readParcelable<GalveMexOffer>(GalveMexLandingOutput.OfferClicked::class.java.classLoader)!!)
        else -> {
            // Parcel layout: a count, that many offers, then an int flag. For example, reading 2,
            // offerA, offerB, 1 gives a holder with two offers and isError true, because any
            // nonzero flag counts as true.
            val size = parcel.readInt()
            val offers = ArrayList<GalveMexOffer>(size)
            repeat(size) { offers.add(parcel.readParcelable<GalveMexOffer>(GalveMexLandingStateHolder::class.java.classLoader)!!) }
            GalveMexLandingStateHolder(
                offers = offers,
                isError = parcel.readInt() != 0,
            )
        }
    }
}
