package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer;

// The generated component is cast to this type when CardTermsPrimerFragment is injected.
public interface CardTermsPrimerComponent {}
