/*
 * Interface with no methods, usable only as a type tag.
 */
package com.alleria.wallet.savings.impl.landing;

public interface LandingMarker {
}
