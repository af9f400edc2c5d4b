/*
 * Adapts one of two AppIntroductionFragment output events to a Kotlin Function0, so it can be
 * passed where a no-argument callback is expected.
 */
package com.alleria.onboarding.base.impl.appintroduction;

public final class AppIntroductionInvoker implements kotlin.jvm.functions.Function0 {
   public final int selector;
   public final AppIntroductionFragment fragment;

   public AppIntroductionInvoker(AppIntroductionFragment fragment, int selector) {
      this.selector = selector;
      this.fragment = fragment;
   }

   // The selector picks which fragment callback this instance runs.
   @Override
   public final Object invoke() {
      // 0 sends BackClicked; every other selector value sends ContinueClicked, and both paths
      // return Unit.
      switch (this.selector) {
         case 0:
            this.fragment.sendOutput(com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput.BackClicked.INSTANCE);
            return kotlin.Unit.INSTANCE;
         default:
            this.fragment.sendOutput(com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput.ContinueClicked.INSTANCE);
            return kotlin.Unit.INSTANCE;
      }
   }
}
