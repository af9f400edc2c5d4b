/*
 * An action carrying the tapped offer, which handleAction passes on as an OfferClicked output.
 */
package app.galvemex.landing

import com.alleria.models.api.galvemex.GalveMexOffer

internal data class HandleOfferClick(val offer: GalveMexOffer) : GalveMexLandingAction
