/*
 * Carries an UpdateKycState step and two KycStatus values across suspensions of
 * handleKycStatus$app, and re-enters that method with itself on resume.
 */
package app.wallet.onboarding2;

import com.alleria.models.api.wallet.kyc.KycStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KycStatusContinuation extends ContinuationImpl {
   public UpdateKycState step;
   public KycStatus kycStatus;
   public KycStatus secondKycStatus;
   public Object result;
   public int label;
   public final WalletOnboardingViewModel viewModel;

   public KycStatusContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-entry passes a null UpdateKycState; the resumed call works from the values saved in
      // this object.
      return this.viewModel.handleKycStatus$app((UpdateKycState) null, this);
   }
}
