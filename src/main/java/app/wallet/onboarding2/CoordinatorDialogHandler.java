/*
 * Forwards two kinds of callback from the coordinator activity to its view model, chosen by the
 * variant fixed at construction: variant 0 turns an UpdateAddressEvent into AddressUpdated, and
 * every other variant dispatches CardActivationFinished.
 */
package app.wallet.onboarding2;

import addressupdate.UpdateAddressEvent;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoordinatorDialogHandler implements Function2 {
   public final int variant;
   public final WalletOnboardingCoordinatorActivity activity;

   public CoordinatorDialogHandler(WalletOnboardingCoordinatorActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   /**
    * The second argument is never read; with variant 0 the first argument must be an
    * UpdateAddressEvent or the cast throws ClassCastException.
    */
   public final Object invoke(Object event, Object changed) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      WalletOnboardingCoordinatorActivity activity = this.activity;
      switch (variant) {
         case 0: {
            UpdateAddressEvent updateAddressEvent = (UpdateAddressEvent)event;
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(new AddressUpdated(updateAddressEvent));
            return unit;
         }
         // Ignores the event itself and sends the shared CardActivationFinished instance.
         default: {
            int version = WalletOnboardingCoordinatorActivity.VERSION;
            activity.getViewModel().dispatchAction(CardActivationFinished.INSTANCE);
            return unit;
         }
      }
   }
}
