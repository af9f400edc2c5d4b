/*
 * Final class with no declared fields, constants or methods.
 */
package com.alleria.wallet.googlepay.impl.success;

public final class GooglePaySuccessConstants {
}
