package com.alleria.wallet.directdeposit.impl.primer;

// The generated component is cast to this type when DirectDepositPrimerFragment is injected.
public interface DirectDepositPrimerComponent {}
