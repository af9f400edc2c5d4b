package com.alleria.wallet.withdraw.impl.connections;

// The generated component is cast to this type when BankConnectionsFragment is injected.
public interface BankConnectionsComponent {}
