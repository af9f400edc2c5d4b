package com.alleria.wallet.directdeposit.impl.employerselection;

// The generated component is cast to this type when DirectDepositEmployerSelectionFragment is injected.
public interface DirectDepositEmployerSelectionComponent {}
