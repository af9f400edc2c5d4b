package com.alleria.onboarding.base.impl.appintroduction;

public final class AppIntroductionInvoker implements Om.a_2 {
   public final int selector;
   public final AppIntroductionFragment fragment;

   public AppIntroductionInvoker(AppIntroductionFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   // The selector picks which fragment callback this instance runs.
   @Override
   public final Object invoke() {
      // Only 0 sends the back output. Every other selector value, including negatives, sends the
      // continue output.
      switch (this.selector) {
         case 0:
            return AppIntroductionFragment.sendBackOutput(this.fragment);
         default:
            return AppIntroductionFragment.sendContinueOutput(this.fragment);
      }
   }
}
