package com.alleria.wallet.withdraw.impl.confirmation;

// The generated component is cast to this type when WithdrawConfirmationFragment is injected.
public interface WithdrawComponent {}
