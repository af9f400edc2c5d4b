/*
 * Empty interface; Hilt_SavingsLandingFragment.inject casts the generated component to it.
 */
package com.alleria.wallet.savings.impl.landing;

public interface SavingsLandingComponent {
}
