package com.alleria.wallet.onboarding.impl.signup.dobentry;

// The generated component is cast to this type when DobEntryFragment is injected.
public interface DobEntryComponent {}
