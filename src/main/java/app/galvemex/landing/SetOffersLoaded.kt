/*
 * A shared state-holder transform for both failure paths: it keeps the current offers and always
 * sets isError to true.
 */
package app.galvemex.landing

import com.alleria.galvemex.impl.landing.GalveMexLandingStateHolder

internal object SetOffersLoaded : Function1<GalveMexLandingStateHolder, GalveMexLandingStateHolder> {
    override fun invoke(holder: GalveMexLandingStateHolder): GalveMexLandingStateHolder = GalveMexLandingStateHolder(offers = holder.offers, isError = true)
}
