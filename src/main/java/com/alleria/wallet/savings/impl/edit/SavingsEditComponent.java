/*
 * Empty interface; inject casts the fragment's built component to it.
 */
package com.alleria.wallet.savings.impl.edit;

public interface SavingsEditComponent {
}
