/*
 * Marker interface with no members; Initialize implements it.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public interface ViewEvent {
}
