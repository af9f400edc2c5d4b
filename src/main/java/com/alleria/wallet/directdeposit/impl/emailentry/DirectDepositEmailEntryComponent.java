package com.alleria.wallet.directdeposit.impl.emailentry;

// The generated component is cast to this type when DirectDepositEmailEntryFragment is injected.
public interface DirectDepositEmailEntryComponent {}
