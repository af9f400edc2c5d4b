package com.alleria.wallet.withdraw.impl.instanttransfer;

// The generated component is cast to this type when InstantTransferUpsellFragment is injected.
public interface InstantTransferUpsellComponent {}
