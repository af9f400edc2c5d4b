package com.alleria.wallet.onboarding.impl.signup.accounttypeselection;

// The generated component is cast to this type when CompareAccountTypesFragment is injected.
public interface CompareAccountTypesComponent {}
