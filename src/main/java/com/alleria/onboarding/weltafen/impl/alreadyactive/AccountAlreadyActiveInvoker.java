package com.alleria.onboarding.weltafen.impl.alreadyactive;

public final class AccountAlreadyActiveInvoker implements Om.a_2 {
   public final int selector;
   public final AccountAlreadyActiveFragment fragment;

   public AccountAlreadyActiveInvoker(AccountAlreadyActiveFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   // The selector picks which fragment callback this instance runs.
   @Override
   public final Object invoke() {
      // Selector 0 runs the close callback. Any other value, not just 1, runs the continue
      // callback.
      switch (this.selector) {
         case 0:
            return AccountAlreadyActiveFragment.onCloseClicked(this.fragment);
         default:
            return AccountAlreadyActiveFragment.onContinueClicked(this.fragment);
      }
   }
}
