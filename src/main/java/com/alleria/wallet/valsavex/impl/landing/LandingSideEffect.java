/*
 * Marker interface with no members for landing-screen side effects.
 */
package com.alleria.wallet.valsavex.impl.landing;

public interface LandingSideEffect {
}
