/*
 * Empty interface that Hilt_GooglePaySuccessFragment.inject casts its component to before reading
 * scope.
 */
package com.alleria.wallet.googlepay.impl.success;

public interface GooglePaySuccessComponent {
}
