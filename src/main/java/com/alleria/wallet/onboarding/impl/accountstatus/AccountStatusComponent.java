package com.alleria.wallet.onboarding.impl.accountstatus;

// The generated component is cast to this type when AccountStatusFragment is injected.
public interface AccountStatusComponent {}
