package com.alleria.wallet.managefunds.impl.movefunds;

// The generated component is cast to this type when MoveFundsBottomSheetFragment is injected.
public interface MoveFundsComponent {}
