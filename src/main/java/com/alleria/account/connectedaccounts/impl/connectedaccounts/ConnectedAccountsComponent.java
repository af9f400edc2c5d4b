package com.alleria.account.connectedaccounts.impl.connectedaccounts;

// The generated component is cast to this type when ConnectedAccountsFragment is injected.
public interface ConnectedAccountsComponent {}
