package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

import app.coordinator.ViewStateParcelable;

/**
 * Marker output type for this screen; it declares nothing beyond ViewStateParcelable.
 */
public interface WalletRequirementsInitialOutput extends ViewStateParcelable {
}
