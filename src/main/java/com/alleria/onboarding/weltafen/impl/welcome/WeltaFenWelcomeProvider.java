package com.alleria.onboarding.weltafen.impl.welcome;

import functions.Producer;

/**
 * Maps a click kind to the matching fragment handler.
 */
public final class WeltaFenWelcomeProvider implements Producer {

    public final int kind;
    public final WeltaFenWelcomeFragment fragment;

    public WeltaFenWelcomeProvider(WeltaFenWelcomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 closes. Any other value, not just 1, continues.
        switch (kind) {
            case 0:
                return WeltaFenWelcomeFragment.onCloseClicked(fragment);
            default:
                return WeltaFenWelcomeFragment.onContinueClicked(fragment);
        }
    }
}
