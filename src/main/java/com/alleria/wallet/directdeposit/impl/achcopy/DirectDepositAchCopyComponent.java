package com.alleria.wallet.directdeposit.impl.achcopy;

// The generated component is cast to this type when DirectDepositAchCopyFragment is injected.
public interface DirectDepositAchCopyComponent {}
