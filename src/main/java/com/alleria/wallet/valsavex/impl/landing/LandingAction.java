/*
 * Marker interface placing landing actions such as LaunchFaqs and ShowToast under ViewEffect.
 */
package com.alleria.wallet.valsavex.impl.landing;

import app.coordinator.ViewEffect;

public interface LandingAction extends ViewEffect {
}
