package com.alleria.wallet.onboarding.impl.signup.accounttypeselection;

// The generated component is cast to this type when AccountTypeSelectionFragment is injected.
public interface AccountTypeSelectionComponent {}
