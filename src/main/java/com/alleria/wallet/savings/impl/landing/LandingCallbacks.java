/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.alleria.wallet.savings.impl.landing;

public interface LandingCallbacks {
}
