/*
 * Screen input that exposes a GalveMexOffer through getOffer.
 */
package app.ui.dispatch3;

import app.coordinator.ScreenInput;

import com.alleria.models.api.galvemex.GalveMexOffer;

public interface BenefitsOfferView extends ScreenInput {
    GalveMexOffer getOffer();
}
