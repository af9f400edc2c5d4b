package com.alleria.wallet.onboarding.impl.signup.accountapproved;

// The generated component is cast to this type when AccountApprovedFragment is injected.
public interface AccountApprovedComponent {}
