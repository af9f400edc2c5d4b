/*
 * Final class with no fields or methods; it holds no state.
 */
package com.alleria.wallet.valsavex.impl.landing;

public final class LandingPlaceholder {
}
