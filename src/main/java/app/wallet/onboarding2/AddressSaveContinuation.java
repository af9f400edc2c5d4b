/*
 * Saves the Address and the resume label of a suspended resolveAddressStatus call on
 * WalletOnboardingViewModel, and re-enters that method with itself when the awaited result
 * arrives.
 */
package app.wallet.onboarding2;

import com.alleria.models.api.profile.Address;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddressSaveContinuation extends ContinuationImpl {
   public Address address;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public AddressSaveContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes null for the first parameter; the call continues from this object's saved
      // label.
      return this.viewModel.resolveAddressStatus(null, this);
   }
}
