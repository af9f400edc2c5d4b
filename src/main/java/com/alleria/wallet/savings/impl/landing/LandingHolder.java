/*
 * Final class with no fields or methods beyond the default constructor.
 */
package com.alleria.wallet.savings.impl.landing;

public final class LandingHolder {
}
