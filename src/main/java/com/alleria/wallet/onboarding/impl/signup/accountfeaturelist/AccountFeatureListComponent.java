package com.alleria.wallet.onboarding.impl.signup.accountfeaturelist;

// The generated component is cast to this type when AccountFeatureListFragment is injected.
public interface AccountFeatureListComponent {}
