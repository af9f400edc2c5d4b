package com.alleria.wallet.onboarding.impl.signup.kyc;

// The generated component is cast to this type when KycPrecursorFragment is injected.
public interface KycPrecursorComponent {}
