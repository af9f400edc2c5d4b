/*
 * Wraps one of two AccountAlreadyActiveFragment output events as a Kotlin Function0 for use as a
 * no-argument callback.
 */
package com.alleria.onboarding.weltafen.impl.alreadyactive;

public final class AccountAlreadyActiveInvoker implements kotlin.jvm.functions.Function0 {
   public final int selector;
   /**
    * The fragment whose sendOutput receives the event on each invoke.
    */
   public final AccountAlreadyActiveFragment fragment;

   public AccountAlreadyActiveInvoker(AccountAlreadyActiveFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   // The selector picks which fragment callback this instance runs.
   @Override
   public final Object invoke() {
      // 0 sends CloseClicked; any other selector, negative ones included, sends ContinueClicked;
      // Unit is returned either way.
      switch (this.selector) {
         case 0:
            this.fragment.sendOutput(AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$CloseClicked.INSTANCE);
            return kotlin.Unit.INSTANCE;
         default:
            this.fragment.sendOutput(AccountAlreadyActiveFragment$Companion$AccountAlreadyActiveOutput$ContinueClicked.INSTANCE);
            return kotlin.Unit.INSTANCE;
      }
   }
}
