package com.alleria.wallet.managefunds.impl.addfunds;

// The generated component is cast to this type when AddFundsBottomSheetFragment is injected.
public interface AddFundsBottomSheetComponent {}
