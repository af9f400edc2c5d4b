package com.alleria.wallet.onboarding.impl.signup.walletrequirements;

// The generated component is cast to this type when WalletRequirementsInitialFragment is injected.
public interface WalletRequirementsComponent {}
