package com.alleria.wallet.managefunds.impl.otcwithdrawal;

// The generated component is cast to this type when OtcWithdrawalFragment is injected.
public interface OtcWithdrawalComponent {}
