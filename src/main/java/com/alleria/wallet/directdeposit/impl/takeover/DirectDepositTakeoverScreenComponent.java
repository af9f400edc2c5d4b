package com.alleria.wallet.directdeposit.impl.takeover;

// The generated component is cast to this type when DirectDepositTakeoverFragment is injected.
public interface DirectDepositTakeoverScreenComponent {}
