/*
 * Empty final class with no fields or methods; its instances carry no state.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class ConnectedAccountsPlaceholder {}
