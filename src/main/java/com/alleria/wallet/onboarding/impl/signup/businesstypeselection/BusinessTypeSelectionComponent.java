package com.alleria.wallet.onboarding.impl.signup.businesstypeselection;

// The generated component is cast to this type when BusinessTypeSelectionFragment is injected.
public interface BusinessTypeSelectionComponent {}
