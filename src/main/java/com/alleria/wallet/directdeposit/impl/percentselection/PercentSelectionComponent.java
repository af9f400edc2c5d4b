package com.alleria.wallet.directdeposit.impl.percentselection;

// The generated component is cast to this type when PercentSelectionFragment is injected.
public interface PercentSelectionComponent {}
