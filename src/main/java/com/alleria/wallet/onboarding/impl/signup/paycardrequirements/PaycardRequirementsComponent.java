package com.alleria.wallet.onboarding.impl.signup.paycardrequirements;

// The generated component is cast to this type when PaycardRequirementsFragment is injected.
public interface PaycardRequirementsComponent {}
