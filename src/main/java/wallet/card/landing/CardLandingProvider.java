/*
 * Zero-argument function bound to a CardLandingFragment. Mode 0 forwards to the send-button
 * handler and any other mode to the close handler, and the handler's return value becomes the
 * result.
 */
package wallet.card.landing;

import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment;

public final class CardLandingProvider implements kotlin.jvm.functions.Function0<Object> {
    public final CardLandingFragment fragment;
    public final int mode;

    public CardLandingProvider(CardLandingFragment cardLandingFragment, int i) {
        this.mode = i;
        this.fragment = cardLandingFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return CardLandingFragment.sendButtonClicked(this.fragment);
            default:
                return CardLandingFragment.sendCloseClicked(this.fragment);
        }
    }
}
