package com.alleria.wallet.directdeposit.impl.share;

// The generated component is cast to this type when DirectDepositShareFragment is injected.
public interface DirectDepositShareComponent {}
